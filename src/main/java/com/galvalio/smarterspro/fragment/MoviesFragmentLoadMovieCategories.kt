/*
 * Builds one MoviesModelClass for each top-level movie category, fills it with that category's
 * movies from the database and appends it to finalMoviesList. It then reloads favourites.
 */
package com.galvalio.smarterspro.fragment

import com.galvalio.smarterspro.model.MoviesModelClass

fun MoviesFragment.loadMovieCategories() {
    movieCategoryList.clear()
    // The !! throws if liveStreamDBHandler is null or the query returns null.
    movieCategoryList =
        liveStreamDBHandler?.getAllMovieCategoriesHavingParentIdZero()!!

    for (i in movieCategoryList.indices) {
        val moviesModelClass = MoviesModelClass()
        // Positions are 1-based, so the first category gets 1.
        moviesModelClass.currentIndexPosition = (i + 1)
        moviesModelClass.liveStreamCategoryID = movieCategoryList[i].liveStreamCategoryID
        moviesModelClass.liveStreamCounter = movieCategoryList[i].liveStreamCounter
        moviesModelClass.liveStreamCategoryName = movieCategoryList[i].liveStreamCategoryName
        val moviesList =
            liveStreamDBHandler?.getAllLiveStreasWithCategoryIdLimit(
                movieCategoryList[i].liveStreamCategoryID, "movie"
            )!!
        moviesModelClass.moviesList = moviesList
        finalMoviesList.add(moviesModelClass)
    }

    getFavouritesFromDB()
}
