/*
 * Deletes series favourites in two ways: a MasterSearchAdapter extension deletes the row by
 * stream, category, name and user, while a suspend function for TopPicksAdapter runs
 * deleteSeriesFavourite on the IO dispatcher, then hides the card's icon and updates the dashboard
 * lists.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun MasterSearchAdapter.removeSeriesFavourite(
    streamID: Int,
    categoryID: String?,
    name: String?
) {
    // Runs on the calling thread; hideSeriesFavourite invokes it inside Dispatchers.IO.
    liveStreamDBHandler?.deleteFavourite(
        streamID,
        categoryID,
        "series",
        name,
        Common.getUserID(context)
    )

}

    suspend fun removeSeriesFavourite(
        holder: TopPicksAdapter.ViewHolder,
        adapter: TopPicksAdapter,
        categoryID: String,
        streamID: Int,
        position: Int,
        name: String
    ) {
        withContext(Dispatchers.IO) {
            deleteSeriesFavourite(
                adapter,
                position,
                streamID,
                categoryID,
                name
            )
        }
        // Runs after the IO block returns, so the icon hides only once the delete is done.
        holder.ivAddToFav?.visibility = View.GONE

        if (adapter.context is DashboardTVActivity) {
            (adapter.context as DashboardTVActivity).updateSeriesAdapterFromTopPicks(
                categoryID,
                streamID
            )
            (adapter.context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                streamID
            )
        }
    }
