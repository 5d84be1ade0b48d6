/*
 * Records a movie favourite, then shows the holder's favourite icon and tells a hosting
 * DashboardTVActivity to refresh its movie and continue-watching views.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addMovieFavourite(
    holder: TopPicksAdapter.ViewHolder,
    adapter: TopPicksAdapter,
    categoryID: String,
    streamID: Int,
    name: String,
    position: Int
) {
    // The database write runs on the IO dispatcher and completes before the icon is shown below.
    withContext(Dispatchers.IO) {
        addMovieFavouriteModel(categoryID, streamID, name, adapter, position)
    }

    holder.ivAddToFav?.visibility = View.VISIBLE

    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateMovieAdapterFromTopPicks(categoryID, streamID)
        (adapter.context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
    }
}
