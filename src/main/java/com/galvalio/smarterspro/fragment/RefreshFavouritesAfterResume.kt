/*
 * Delegates to getFavouritesFromDB, so favourites are re-read on each call.
 */
package com.galvalio.smarterspro.fragment

suspend fun SeriesFragment.refreshFavouritesAfterResume() {
    getFavouritesFromDB()
}
