/*
 * Re-reads favourites via getFavouritesFromDB; it adds no step of its own.
 */
package com.galvalio.smarterspro.fragment

suspend fun SeriesFragment.refreshFavouritesInAdapter() {
    getFavouritesFromDB()
}
