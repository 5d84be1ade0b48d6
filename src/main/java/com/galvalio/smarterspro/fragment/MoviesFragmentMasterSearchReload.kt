/*
 * Reloads favourites from the database by delegating entirely to getFavouritesFromDB.
 */
package com.galvalio.smarterspro.fragment

fun MoviesFragment.reloadFavouritesAfterMasterSearch() {
    getFavouritesFromDB()
}
