/*
 * Deletes a movie favourite for the current user through the adapter's database handler, under the
 * "vod" type. Nothing happens when the handler is null.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common

/**
 * The delete is keyed by the streamID, categoryID and name arguments, together with the user ID
 * read from the adapter's context.
 */
internal fun removeMovieFavouriteDb(
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    streamID: Int,
    add: ContinueWatchingMoviesSeriesAdapter,
    categoryID: String,
    name: String?
) {
    // Prepare FavouriteDBModel from the continue-watching item
    val objFav = FavouriteDBModel().apply {
        this.categoryID = recentMoviesInfoModel.categoryID
        this.streamID = streamID
        this.name = recentMoviesInfoModel.name
        this.num = recentMoviesInfoModel.num.toString()
        this.userID = Common.getUserID(add.context)
    }

    // Remove the movie from the favourites table
    add.liveStreamDBHandler?.deleteFavourite(
        streamID,
        categoryID,
        "vod",
        name, Common.getUserID(add.context)
    )
}
