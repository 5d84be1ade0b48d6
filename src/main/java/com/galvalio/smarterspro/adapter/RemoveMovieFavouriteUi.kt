/*
 * Removes a movie favourite from the continue-watching list, then hides the favourite icon. When
 * hosted by the TV dashboard, it also refreshes that screen's top-picks and movie lists for the
 * stream.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showRemoveMovieFavourite(
    holder: ContinueWatchingMoviesSeriesAdapter.ViewHolder,
    add: ContinueWatchingMoviesSeriesAdapter,
    streamID: Int,
    categoryID: String,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    name: String?
) {
    withContext(Dispatchers.IO) {
        removeMovieFavouriteDb(recentMoviesInfoModel,streamID,add,categoryID,name)
    }
    // GONE also frees the icon's layout space. This runs only after the IO delete returns, because
    // withContext suspends until then.
    holder.ivFavorite?.visibility = View.GONE
    if(add.context is DashboardTVActivity){
        (add.context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString())
        (add.context as DashboardTVActivity).updateMovieAdapterFromMasterSearch(categoryID, streamID)
    }
}
