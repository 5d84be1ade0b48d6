/*
 * Fills the activity's related movies list from the database when the category is available,
 * shuffling it and trimming long lists.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.model.LiveStreamsDBModel
import java.util.Collections
import kotlin.jvm.internal.Ref

class FetchRelatedMoviesTask(
    private val isCategoryAvailable: Ref.BooleanRef,
    private val activity: MoviesInfoActivity
) {

    fun run() {
        if (isCategoryAvailable.element) {
            activity.relatedMoviesList = activity.liveStreamDBHandler?.getRelatedLiveMoviesStreamsWithCategoryIdLimit(activity.categoryID, "movie")!!

            if (activity.relatedMoviesList?.isNotEmpty() == true) {
                Collections.shuffle(activity.relatedMoviesList)
                // A list of 20 becomes its first 15 shuffled items, while lists of 16 or fewer
                // stay whole.
                if((activity.relatedMoviesList?.size?:0) > 16) {
                    val list = activity.relatedMoviesList?.take(15)
                    activity.relatedMoviesList = list as ArrayList<LiveStreamsDBModel>
                }
            }
        }
    }
}
