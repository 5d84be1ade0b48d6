/*
 * Stores a search result as a VOD favourite for the current user.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common

internal fun MasterSearchAdapter.addVodFavourite(
    categoryID: String?,
    streamID: Int,
    name: String?,
    position: Int
) {
    val model = FavouriteDBModel()
    model.categoryID = categoryID
    model.streamID = streamID
    model.name = name
    // If searchList or its item is null, num becomes the text "null".
    model.num = searchList?.get(position)?.num.toString()
    model.userID = Common.getUserID(context)
    liveStreamDBHandler?.addToFavourite(model, "vod")
}
