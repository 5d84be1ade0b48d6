/*
 * Reloads favourites from the database by delegating entirely to getFavouritesFromDB.
 */
package com.galvalio.smarterspro.fragment

//top picks
fun MoviesFragment.reloadFavouritesAfterTopPicks() {
    getFavouritesFromDB()
}
