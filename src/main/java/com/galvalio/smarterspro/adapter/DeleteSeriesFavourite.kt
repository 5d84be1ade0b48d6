/*
 * Removes a series favourite through the adapter's database handler, keyed by stream, category,
 * the "series" type, name and the current user's ID.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.Common

fun deleteSeriesFavourite(adapter: TopPicksAdapter, position: Int, streamID: Int, categoryID: String, name: String){
    val favouriteDBModel = FavouriteDBModel()
    // The list entry at position must be a RecentMoviesInfoModel, or these casts throw before the
    // delete runs.
    favouriteDBModel.categoryID = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).name
    favouriteDBModel.num = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
    favouriteDBModel.userID = Common.getUserID(adapter.context)
    adapter.liveStreamDBHandler?.deleteFavourite(streamID,categoryID,"series",name, Common.getUserID(adapter.context))
}
