/*
 * Builds a favourite record for one search result and stores it through the database handler under
 * the "series" type.
 */
package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common

internal fun MasterSearchAdapter.saveFavouriteSeries(
    categoryID: String?,
    streamID: Int,
    name: String?,
    position: Int
) {
    val model = FavouriteDBModel()
    model.categoryID = categoryID
    model.streamID = streamID
    model.name = name
    // A null search list or entry gives the string "null" here, not a missing value.
    model.num = searchList?.get(position)?.num.toString()
    model.userID = Common.getUserID(context)
    liveStreamDBHandler?.addToFavourite(model, "series")
}
