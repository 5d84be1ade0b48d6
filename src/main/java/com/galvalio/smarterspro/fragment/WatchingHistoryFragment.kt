/*
 * Its single row clears continue-watching through the activity's database handler, raises the
 * shared AppConst flag, and passes the count read after the clear to the activity.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** Clears the watching history (continue watching) of this user. */
class WatchingHistoryFragment : SettingsOptionsFragment() {
    override fun options() = listOf("Clear Watching History")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        activity.liveStreamDBHandler?.clearContinueWatching()
        AppConst.shouldNotifyContinueWatchingAdapter = true
        activity.updateContinueWatchingSettings(activity.liveStreamDBHandler?.getRecentWatchCount().toString())
    }
}
