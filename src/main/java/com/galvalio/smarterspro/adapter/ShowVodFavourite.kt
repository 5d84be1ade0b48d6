/*
 * Marks a VOD item as a favourite: inserts the row on the IO dispatcher, shows the favourite icon,
 * then has DashboardTVActivity refresh top picks, continue watching and movie lists.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MasterSearchAdapter.showVodFavourite(
    holder: MasterSearchAdapter.ViewHolder,
    streamID: Int,
    categoryID: String?,
    name: String?,
    position: Int
) {
    withContext(Dispatchers.IO){addVodFavourite(categoryID, streamID, name, position)} // add to favourite table then update the adapter using categoryID
    // Set after the insert finishes, back on the caller's dispatcher, since withContext suspends
    // until the IO block returns.
    holder.ivFavorite?.visibility = View.VISIBLE
    if (context is DashboardTVActivity) {
        (context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString()) // update the favorite item from top picks
        (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
        (context as DashboardTVActivity).updateMovieAdapterFromMasterSearch(categoryID, streamID)
    }
}
