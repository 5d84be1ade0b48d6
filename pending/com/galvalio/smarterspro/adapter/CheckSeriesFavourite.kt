package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

private fun MasterSearchAdapter.checkSeriesFavourite(
    checkFavourite: Ref.ObjectRef<Any?>,
    streamID: Int,
    categoryID: String?
) {
    // Stays null when liveStreamDBHandler is null; the result is returned through the shared
    // reference.
    checkFavourite.element = liveStreamDBHandler?.checkFavourite(streamID, categoryID, "series",
        Common.getUserID(context)
    )

}
