/*
 * Rebuilds the stored series streams from the given callbacks, then prunes user data that no
 * longer matches the new catalogue. After the table is emptied and refilled, series favourites and
 * continue-watching entries whose IDs are missing from the fresh series ID list are collected.
 * Each group is then deleted with one comma-joined call. Every step after the emptying sits in a
 * try block whose exceptions are dropped, and the import status is marked downloaded afterwards
 * either way.
 */
package com.galvalio.smarterspro.activity

import android.text.TextUtils
import com.galvalio.smarterspro.callback.GetSeriesStreamCallback
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.utils.AppConst

internal class SeriesStreamsImport(
    private val activity: ImportDataActivity,
    private val callbacks: List<GetSeriesStreamCallback>
) {

    fun execute() {

        activity.liveStreamDBHandler?.makeEmptySeriesStreams()

        try {
            activity.emptySeries = false
            val isInserted = activity.liveStreamDBHandler?.addAllSeriesStreams(callbacks as ArrayList<GetSeriesStreamCallback>)
            // If the handler is null, isInserted is null and the !! throws; the catch below
            // absorbs it, so pruning is skipped.
            if (isInserted!!) {
                val favouriteStreamIDsToDeleteArrayList = ArrayList<String>()
                var allAvailableSeriesIDs = ArrayList<SeriesDBModel>()
                // The catalogue IDs are loaded whether or not favourites exist, since the
                // continue-watching pass below needs them too.
                allAvailableSeriesIDs = activity.liveStreamDBHandler!!.allSeriesIDs

                // Favourites Series Delete
                val existingFavouriteStreamIDs = activity.liveStreamDBHandler!!.getAllFavouritesStreamIDs("series")
                if (existingFavouriteStreamIDs!!.size > 0) {
                    for (i in existingFavouriteStreamIDs.indices) {
                        val currentFavouritesStreamID = existingFavouriteStreamIDs[i].streamID!!
                        // A favourite is queued only when the catalogue is non-empty and holds no
                        // matching ID; for example, favourites 5 and 9 checked against catalogue
                        // IDs 5 and 7 queue only "9".
                        if (allAvailableSeriesIDs.isNotEmpty() && allAvailableSeriesIDs.none { it.seriesID == currentFavouritesStreamID }) {
                            favouriteStreamIDsToDeleteArrayList.add("" + currentFavouritesStreamID)
                        }
                    }
                }
                if (favouriteStreamIDsToDeleteArrayList.size > 0) {
                    val favRemovedSeriesIds = TextUtils.join(",", favouriteStreamIDsToDeleteArrayList)
                    activity.liveStreamDBHandler?.deleteFavAfterUpdate(favRemovedSeriesIds)
                }
                // Favourites Series Delete

                // Series Recently Delete
                val continueWatchingSeriesIDToDeleteArrayList = ArrayList<String>()
                val episodesContinueWatching = activity.liveStreamDBHandler!!.allSeriesContinueWatchingSeriesIDs
                if (episodesContinueWatching!!.size > 0) {
                    for (i in episodesContinueWatching.indices) {
                        val currentSeriesID = episodesContinueWatching[i].seriesId!!
                        // The catalogue ID is turned into a string so it can be compared with the
                        // text series ID stored for continue watching.
                        if (allAvailableSeriesIDs.isNotEmpty() && allAvailableSeriesIDs.none { it.seriesID.toString() == currentSeriesID }) {
                            continueWatchingSeriesIDToDeleteArrayList.add(currentSeriesID)
                        }
                    }
                }
                if (continueWatchingSeriesIDToDeleteArrayList.size > 0) {
                    val seriesRemovedSeriesIDs = TextUtils.join(",", continueWatchingSeriesIDToDeleteArrayList)
                    activity.liveStreamDBHandler?.deleteContinueWatchingSeriesAfterUpdate(seriesRemovedSeriesIDs)
                }

                // Series Recently Delete

            }
        } catch (ignored: Exception) {
        }
        // This runs after the try block, so the series status is marked downloaded even when
        // insertion or pruning failed.
        activity.liveStreamDBHandler?.updateImportStatus("series", AppConst.DOWNLOADED_STATUS)
    }
}
