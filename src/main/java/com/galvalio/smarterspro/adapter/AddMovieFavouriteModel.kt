/*
 * Builds a FavouriteDBModel for a Top Picks movie and hands it to the adapter's database handler
 * under the "vod" type.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.Common

fun addMovieFavouriteModel(categoryID: String,streamID: Int,name: String,adapter: TopPicksAdapter,position: Int){
    val favouriteDBModel = FavouriteDBModel()
    favouriteDBModel.categoryID = categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = name
    // The entry at position must be a RecentMoviesInfoModel, or this cast throws before anything
    // is saved.
    favouriteDBModel.num = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
    favouriteDBModel.userID = Common.getUserID(adapter.context)
    adapter.liveStreamDBHandler?.addToFavourite(favouriteDBModel,"vod")
}
