package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.utils.Common

internal fun MasterSearchAdapter.removeSeriesFavourite(
    streamID: Int,
    categoryID: String?,
    name: String?
) {
    // Matches on stream, category, "series" type, name and current user; skipped when
    // liveStreamDBHandler is null.
    liveStreamDBHandler?.deleteFavourite(
        streamID,
        categoryID,
        "series",
        name,
        Common.getUserID(context)
    )

}
