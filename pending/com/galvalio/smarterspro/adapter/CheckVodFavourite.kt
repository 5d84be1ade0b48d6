package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

fun checkVodFavourite(
    adapter: MasterSearchAdapter,
    streamID: Int,
    categoryID: String,
    checkFavourite: Ref.ObjectRef<ArrayList<FavouriteDBModel>?>
) {
    // Blocking call on the caller's thread. The result becomes null when the handler is null.
    checkFavourite.element = adapter.liveStreamDBHandler?.checkFavourite(
        streamID,
        categoryID,
        "vod",
        Common.getUserID(adapter.context)
    )
}
