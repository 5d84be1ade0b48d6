/*
 * Unfavourites a VOD item: deletes the row on the IO dispatcher, hides the favourite icon, then
 * has DashboardTVActivity refresh top picks, continue watching and movie lists.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MasterSearchAdapter.hideVodFavourite(
    holder: MasterSearchAdapter.ViewHolder,
    streamID: Int,
    categoryID: String?,
    name: String?,
    position: Int
) {
    withContext(Dispatchers.IO){removeVodFavourite(position,streamID,categoryID,name)}
    holder.ivFavorite?.visibility = View.GONE
    // Other hosts get only the icon change; the shared lists are refreshed only when the context
    // is DashboardTVActivity.
    if (context is DashboardTVActivity) {
        (context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString()) // update the favorite item from top picks
        (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
        (context as DashboardTVActivity).updateMovieAdapterFromMasterSearch(categoryID, streamID)
    }
}
