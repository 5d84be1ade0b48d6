package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** How many items the watching history keeps. */
class WatchingHistoryFragment : SettingsOptionsFragment() {
    override fun options() = listOf("5", "10", "20", "30")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        activity.liveStreamDBHandler?.updateRecentWatchCount(option.toInt())
        activity.updateContinueWatchingSettings(option)
    }
}
