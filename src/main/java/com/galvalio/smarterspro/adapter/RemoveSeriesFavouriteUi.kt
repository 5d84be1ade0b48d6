/*
 * Removes a series favourite from the continue-watching list, then hides the favourite icon. When
 * hosted by the TV dashboard, it also refreshes that screen's top-picks and series lists for the
 * stream.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showRemoveSeriesFavourite(
    holder: ContinueWatchingMoviesSeriesAdapter.ViewHolder,
    add: ContinueWatchingMoviesSeriesAdapter,
    streamID: Int,
    categoryID: String,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    name: String?
) {
    withContext(Dispatchers.IO) {
        removeSeriesFavouriteDb(recentMoviesInfoModel,streamID,add,categoryID,name)
    }
    holder.ivFavorite?.visibility = View.GONE
    // Any other host context only sees the icon hidden. The dashboard refresh here targets its
    // series list rather than the movie one.
    if(add.context is DashboardTVActivity){
        (add.context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString())
        (add.context as DashboardTVActivity).updateSeriesAdapterFromMasterSearch(categoryID, streamID)

    }
}
