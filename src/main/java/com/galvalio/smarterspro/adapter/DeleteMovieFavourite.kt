/*
 * Deletes a movie favourite by stream, category, the "vod" type, name and the current user's ID.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.utils.Common

fun deleteMovieFavourite(adapter: TopPicksAdapter, position: Int, streamID: Int, categoryID: String, name: String){
    adapter.liveStreamDBHandler?.deleteFavourite(streamID,categoryID,"vod",name, Common.getUserID(adapter.context))
}
