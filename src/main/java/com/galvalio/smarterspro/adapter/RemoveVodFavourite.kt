/*
 * Deletes a VOD favourite for the current user matching stream ID, category and name.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common

internal fun MasterSearchAdapter.removeVodFavourite(
    position: Int,
    streamID: Int,
    categoryID: String?,
    name: String?
) {
    val model = FavouriteDBModel()
    model.categoryID = searchList?.get(position)?.categoryID
    model.streamID = streamID
    model.name = searchList?.get(position)?.name
    model.num = searchList?.get(position)?.num.toString()
    model.userID = Common.getUserID(context)
    // The delete uses the passed categoryID and name, not the values read from searchList above.
    liveStreamDBHandler?.deleteFavourite(
        streamID,
        categoryID,
        "vod",
        name,
        Common.getUserID(context)
    )
}
