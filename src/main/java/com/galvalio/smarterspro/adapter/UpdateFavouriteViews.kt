/*
 * Saves a series favourite on the IO dispatcher, then shows the favourite icon and, when hosted in
 * DashboardTVActivity, refreshes that activity's related lists.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MasterSearchAdapter.updateFavouriteViews(
    holder: MasterSearchAdapter.ViewHolder,
    categoryID: String?,
    streamID: Int,
    name: String?,
    position: Int
) {
    withContext(Dispatchers.IO) {
        saveFavouriteSeries(categoryID, streamID, name, position)
    }
    // This runs back on the caller's context, and only after the save has completed.
    holder.ivFavorite?.visibility = View.VISIBLE
    (context as? DashboardTVActivity)?.apply {
        notifyTopPicksAdapter(streamID.toString())
        notifyContinueWatchingAdapterFavorites(streamID)
        updateSeriesAdapterFromMasterSearch(categoryID, streamID)
    }
}
