package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common

fun checkVodFavourite(
    adapter: MasterSearchAdapter,
    streamID: Int,
    categoryID: String?
): ArrayList<FavouriteDBModel>? {
    // Blocking call on the caller's thread. The result is null when the handler is null.
    return adapter.liveStreamDBHandler?.checkFavourite(
        streamID,
        categoryID,
        "vod",
        Common.getUserID(adapter.context)
    )
}
