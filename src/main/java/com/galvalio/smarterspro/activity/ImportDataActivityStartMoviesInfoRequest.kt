/*
 * Loads the handler's last-added "movie" entries into the activity. The !! throws if the handler
 * or its result is null.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.database.LiveStreamDBHandler

class ImportDataActivityStartMoviesInfoRequest(private val activity: ImportDataActivity) {
    fun run() {
        val liveStreamDBHandler: LiveStreamDBHandler? = activity.liveStreamDBHandler
        activity.lastAddedMovies = liveStreamDBHandler?.getLastAddedMovies("movie")!!
    }
}
