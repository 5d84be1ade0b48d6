/*
 * Refreshes the stored VOD streams from the given callbacks, then removes movie favourites and
 * continue-watching entries whose stream IDs no longer appear among the stored movie stream IDs.
 * The table is emptied and the activity's emptyMovies flag is cleared before any insert. The
 * insert and both pruning passes run inside a try block that swallows exceptions. The movies
 * import status is set to downloaded at the end regardless of the outcome.
 */
package com.galvalio.smarterspro.activity

import android.text.TextUtils
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.utils.AppConst

internal class VodStreamsImport(
    private val activity: ImportDataActivity,
    private val callbacks: List<VodStreamsCallback>
) {

    fun execute() {
        activity.liveStreamDBHandler?.makeEmptyVODStreams()
        // The flag is cleared before the try, so it stays false even if the insert below throws.
        activity.emptyMovies = false

        try {
            val isInserted = activity.liveStreamDBHandler?.addAllAvailableMovies(callbacks)
            if (isInserted!!) {
                val favouriteStreamIDsToDeleteArrayList = ArrayList<String>()
                var allAvailableLiveMoviesStreamIDs = ArrayList<LiveStreamsDBModel>()
                // Loaded whether or not favourites exist, since the continue-watching check below
                // needs it too.
                allAvailableLiveMoviesStreamIDs = activity.liveStreamDBHandler!!.getAllLiveMoviesStreamIDs("movie")

                // Favourites Movies Delete
                val existingFavouriteStreamIDs = activity.liveStreamDBHandler!!.getAllFavouritesStreamIDs("vod")
                if (existingFavouriteStreamIDs!!.size > 0) {
                    for (i in existingFavouriteStreamIDs.indices) {
                        val currentFavouritesStreamID = existingFavouriteStreamIDs[i].streamID!!
                        // Favourite IDs are converted to strings to match the stored streamId, and
                        // an empty catalogue list deletes nothing.
                        if (allAvailableLiveMoviesStreamIDs.isNotEmpty() && allAvailableLiveMoviesStreamIDs.none { it.streamId.equals(currentFavouritesStreamID.toString()) }) {
                            favouriteStreamIDsToDeleteArrayList.add("" + currentFavouritesStreamID)
                        }
                    }
                }
                if (favouriteStreamIDsToDeleteArrayList.size > 0) {
                    // The IDs are joined into one comma-separated string for a single delete call;
                    // for example, 12 and 30 become "12,30".
                    val favRemovedLiveStreamIds = TextUtils.join(",", favouriteStreamIDsToDeleteArrayList)
                    activity.liveStreamDBHandler?.deleteFavAfterUpdate(favRemovedLiveStreamIds)
                }
                // Favourites Movies Delete

                // Movies Recently Delete
                val continueWatchingStreamIDToDeleteArrayList = ArrayList<String>()
                val moviesContinueWatchingIDs = activity.liveStreamDBHandler!!.allMoviesContinueWatchingStreamIDs
                if (moviesContinueWatchingIDs!!.size > 0) {
                    for (i in moviesContinueWatchingIDs.indices) {
                        val currentStreamID = moviesContinueWatchingIDs[i].streamId!!
                        // A stored entry whose streamId is null makes !! throw here; the catch
                        // absorbs it, and pruning ends for this run.
                        if (allAvailableLiveMoviesStreamIDs.isNotEmpty() && allAvailableLiveMoviesStreamIDs.none { it.streamId!! == currentStreamID }) {
                            continueWatchingStreamIDToDeleteArrayList.add(currentStreamID)
                        }
                    }
                }
                if (continueWatchingStreamIDToDeleteArrayList.size > 0) {
                    val removedLiveStreamIds = TextUtils.join(",", continueWatchingStreamIDToDeleteArrayList)
                    activity.liveStreamDBHandler?.deleteContinueWatchingAfterUpdate(removedLiveStreamIds)
                }
                // Movies Recently Delete

            }
        } catch (ignored: Exception) {
        }

        // This line is reached whether or not the try block completed.
        activity.liveStreamDBHandler?.updateImportStatus("movies", AppConst.DOWNLOADED_STATUS)
    }
}
