/*
 * Suspends until getFavouritesFromDB finishes reloading the fragment's stored favourites.
 */
package com.galvalio.smarterspro.fragment

suspend fun SeriesFragment.refreshFavouritesFromTopPicks() {
    getFavouritesFromDB()
}
