/*
 * Re-reads favourites from the database by calling getFavouritesFromDB and nothing else.
 */
package com.galvalio.smarterspro.fragment

fun MoviesFragment.reloadFavouritesAfterResume() {
    getFavouritesFromDB()
}
