/*
 * Copies the handler's last-added series into the activity. The !! throws when the handler or the
 * list it returns is null.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.database.LiveStreamDBHandler

class ImportDataActivityStartSeriesInfoRequest(private val activity: ImportDataActivity) {
    fun run() {
        val liveStreamDBHandler: LiveStreamDBHandler? = activity.liveStreamDBHandler
        activity.lastAddedSeries = liveStreamDBHandler?.getLastAddedSeries()!!
    }
}
