/*
 * Suspends while the fragment reloads its favourites from the database.
 */
package com.galvalio.smarterspro.fragment

suspend fun SeriesFragment.refreshFavouritesAfterRemove() {
    getFavouritesFromDB()
}
