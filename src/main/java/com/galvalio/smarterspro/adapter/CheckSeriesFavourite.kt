/*
 * Returns the favourite rows of type "series" that match the stream ID, category and current user
 * ID, as found by liveStreamDBHandler.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.model.FavouriteDBModel

internal fun MasterSearchAdapter.checkSeriesFavourite(
    streamID: Int,
    categoryID: String?
): ArrayList<FavouriteDBModel>? {
    // Null when liveStreamDBHandler is null.
    return liveStreamDBHandler?.checkFavourite(streamID, categoryID, "series",
        Common.getUserID(context)
    )

}
