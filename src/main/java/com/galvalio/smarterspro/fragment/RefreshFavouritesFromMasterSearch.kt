/*
 * Refreshes the fragment's favourites by re-querying the database through getFavouritesFromDB.
 */
package com.galvalio.smarterspro.fragment

suspend fun SeriesFragment.refreshFavouritesFromMasterSearch() {
    getFavouritesFromDB()
}
