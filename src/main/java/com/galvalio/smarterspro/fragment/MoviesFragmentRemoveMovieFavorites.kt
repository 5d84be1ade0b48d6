/*
 * Delegates to getFavouritesFromDB, which re-reads the favourites from the database.
 */
package com.galvalio.smarterspro.fragment

fun MoviesFragment.reloadFavouritesAfterRemove() {
    getFavouritesFromDB()
}
