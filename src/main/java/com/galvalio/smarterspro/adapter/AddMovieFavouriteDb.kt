/*
 * Builds a favourite record for a movie from the continue-watching item and the current user's ID,
 * then stores it under the "vod" type through the adapter's database handler.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common

internal fun addMovieFavouriteDb(
    categoryID: String,
    streamID: Int,
    name: String?,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    add: ContinueWatchingMoviesSeriesAdapter
) {
    val objFav = FavouriteDBModel()
    objFav.categoryID = categoryID
    objFav.streamID = streamID
    objFav.name = name
    objFav.num = recentMoviesInfoModel.num.toString()
    objFav.userID = Common.getUserID(add.context)
    // If the adapter has no database handler, nothing is stored and no error is raised.
    add.liveStreamDBHandler?.addToFavourite(objFav,  "vod")
}
