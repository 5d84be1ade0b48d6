/*
 * Delegates to getFavouritesFromDB so favourites are re-read from the database.
 */
package com.galvalio.smarterspro.fragment

fun MoviesFragment.reloadFavouritesInAdapter() {
    getFavouritesFromDB()
}
