/*
 * Deletes a movie favourite on the IO dispatcher, then hides the holder's favourite icon and lets
 * a hosting DashboardTVActivity refresh its movie and continue-watching views.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.activity.DashboardTVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeMovieFavourite(
    holder: TopPicksAdapter.ViewHolder,
    adapter: TopPicksAdapter,
    categoryID: String,
    streamID: Int,
    position: Int,
    name: String
) {
    withContext(Dispatchers.IO) {
        deleteMovieFavourite(
            adapter,
            position,
            streamID,
            categoryID,
            name
        )
    }
    // GONE, unlike the VISIBLE set when adding, so the icon also takes no layout space once
    // removed.
    holder.ivAddToFav?.visibility = View.GONE

    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateMovieAdapterFromTopPicks(categoryID, streamID)
        (adapter.context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
    }
}
