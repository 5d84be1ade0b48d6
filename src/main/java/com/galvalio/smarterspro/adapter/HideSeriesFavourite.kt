/*
 * Unfavourites a series: deletes the row on the IO dispatcher, hides the row's favourite icon,
 * then has DashboardTVActivity refresh its other lists holding that stream.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MasterSearchAdapter.hideSeriesFavourite(
    holder: MasterSearchAdapter.ViewHolder,
    streamID: Int,
    categoryID: String?,
    name: String?
) {
    // withContext suspends until the delete finishes, so the icon and the other lists change only
    // after the row is gone.
    withContext(Dispatchers.IO) {
        removeSeriesFavourite(streamID, categoryID, name)
    }
    holder.ivFavorite?.visibility = View.GONE
    if (context is DashboardTVActivity) {
        (context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString()) // update the favorite item from top picks
        (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
        (context as DashboardTVActivity).updateSeriesAdapterFromMasterSearch(categoryID, streamID)
    }
}
