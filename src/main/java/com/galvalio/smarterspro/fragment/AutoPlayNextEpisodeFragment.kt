package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** Autoplay of the next episode on or off, in the login preferences. */
class AutoPlayNextEpisodeFragment : SettingsOptionsFragment() {
    override fun options() = listOf("Enabled", "Disabled")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        // With null prefs nothing is saved, yet the activity is still told; only "Enabled" counts
        // as on.
        prefs?.edit()?.putBoolean(AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, option == "Enabled")?.apply()
        activity.updateAutoPLayNextEpisodeSettings(option, true)
    }
}
