/*
 * Adds a movie favourite from the continue-watching list, then shows the favourite icon. When
 * hosted by the TV dashboard, it also refreshes that screen's top-picks and movie lists for the
 * stream.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showAddMovieFavourite(
    holder: ContinueWatchingMoviesSeriesAdapter.ViewHolder,
    add: ContinueWatchingMoviesSeriesAdapter,
    streamID: Int,
    categoryID: String,
    name: String?,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass
) {
    // withContext suspends until the database write finishes, so the icon and dashboard updates
    // below run only after it.
    withContext(Dispatchers.IO) {
        addMovieFavouriteDb(categoryID,streamID,name,recentMoviesInfoModel,add)
    }
    holder.ivFavorite?.visibility = View.VISIBLE
    if(add.context is DashboardTVActivity){
        (add.context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString())
        (add.context as DashboardTVActivity).updateMovieAdapterFromMasterSearch(categoryID, streamID)

    }
}
