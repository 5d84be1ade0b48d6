/*
 * Checks whether a movie, queried with the type "vod", is among the current user's favourites and
 * sets the row's badge to match. The lookup runs on the IO dispatcher, and the visibility update
 * runs afterwards on the caller's dispatcher.
 */
package com.galvalio.smarterspro.adapter

import android.view.View
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows the favourite badge when the movie is in the user's favourites.
suspend fun loadVodFavouriteIcon(
    holder: MasterSearchAdapter.ViewHolder,
    adapter: MasterSearchAdapter,
    streamID: Int,
    categoryID: Ref.ObjectRef<String>
) {
    val checkFavourite: Ref.ObjectRef<ArrayList<FavouriteDBModel>> = Ref.ObjectRef()
    // Starting from an empty list means a null handler, which fails the !!, or a swallowed query
    // exception ends with the badge hidden.
    checkFavourite.element = ArrayList()
    withContext(Dispatchers.IO) {
        try {
            checkFavourite.element = adapter.liveStreamDBHandler?.checkFavourite(
                streamID,
                categoryID.element,
                "vod",
                Common.getUserID(adapter.context)
            )!!
        } catch (ignored: Exception) {
        }
    }
    if (!checkFavourite.element!!.isEmpty()) {
        holder.ivFavorite?.visibility = View.VISIBLE
    } else {
        holder.ivFavorite?.visibility = View.GONE
    }
}
