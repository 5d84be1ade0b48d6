/*
 * Toggles the current movie's favourite state for the current user: on the IO dispatcher it
 * deletes the favourite if the database has one, else inserts one, and records "added" or
 * "removed" in the shared reference; the heart icon and related movies adapter are then updated on
 * the caller's dispatcher.
 */
package com.galvalio.smarterspro.activity

import androidx.core.content.res.ResourcesCompat
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleFavouriteTask(
    private val addOrRemove: Ref.ObjectRef<String>,
    private val activity: MoviesInfoActivity
) {

    suspend fun run() {

        // Same object as the constructor's reference, so the writes below are visible to the
        // caller.
        var addOrRemove = this.addOrRemove
        var checkFavourite = Ref.ObjectRef<ArrayList<FavouriteDBModel>?>()
        withContext(Dispatchers.IO) {
            checkFavourite.element = activity.liveStreamDBHandler?.checkFavourite(activity.streamID, activity.categoryID,"vod", Common.getUserID(activity.context!!))

            // Any matching row means the movie is already a favourite; a null result from the
            // handler throws here.
            if(checkFavourite.element?.size!! > 0) {
                // -------Remove

                val model = FavouriteDBModel()
                model.categoryID = activity.categoryID
                model.streamID = activity.streamID
                model.name = activity.title
                model.num = activity.num
                model.userID = Common.getUserID(activity.context!!)

                // Deletion is matched by stream, category, "vod" type, title and user ID.
                activity.liveStreamDBHandler?.deleteFavourite(activity.streamID, activity.categoryID,"vod", activity.title, Common.getUserID(activity.context!!))
                addOrRemove.element = "removed"
            }
            else {
                // Add to favourite
                val model = FavouriteDBModel()
                model.categoryID = activity.categoryID
                model.streamID = activity.streamID
                model.name = activity.title
                model.num = activity.num
                model.userID = Common.getUserID(activity.context!!)

                activity.liveStreamDBHandler?.addToFavourite(model,"vod")
                addOrRemove.element = "added"
            }
        }



        // Runs after withContext returns, on the caller's dispatcher, which must be the main
        // thread for these view updates.
        if (addOrRemove.element.equals("added")) {
            activity.binding?.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, R.drawable.add_to_fav_heart, null))
        } else {
            activity.binding?.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, R.drawable.icon_add_to_fav, null))
        }

        activity.adapterRelatedMovies?.notifySingleStreamID(activity.streamID.toString())
    }
}
