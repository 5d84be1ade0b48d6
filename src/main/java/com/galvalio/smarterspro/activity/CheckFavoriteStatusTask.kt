/*
 * Stores the current user's favourite rows for the activity's stream and category, type "vod", in
 * the shared reference, for the caller to read afterwards.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

class CheckFavoriteStatusTask(
    private val checkFavourite: Ref.ObjectRef<ArrayList<FavouriteDBModel>?>,
    private val activity: MoviesInfoActivity
) {

    fun run() {
        checkFavourite.element = activity.liveStreamDBHandler?.checkFavourite(activity.streamID, activity.categoryID,"vod", Common.getUserID(activity.context!!))

    }
}
