/*
 * Records a series favourite, then shows the holder's favourite icon and tells a hosting
 * DashboardTVActivity to refresh its series and continue-watching views.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addSeriesFavourite(
    holder: TopPicksAdapter.ViewHolder,
    adapter: TopPicksAdapter,
    categoryID: String,
    streamID: Int,
    name: String,
    position: Int
) {
    withContext(Dispatchers.IO) {
        addSeriesFavouriteModel(categoryID, streamID, name, adapter, position)
    }

    // This runs only after the IO write returns, back on the coroutine's original context.
    holder.ivAddToFav?.visibility = View.VISIBLE

    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateSeriesAdapterFromTopPicks(categoryID, streamID)
        (adapter.context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
    }
}
