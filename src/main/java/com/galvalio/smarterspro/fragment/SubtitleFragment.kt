/*
 * Only the exact label "Enabled" stores true and any other label stores false. The chosen label
 * still goes to the activity when prefs is null and nothing is saved.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** Subtitle tracks on or off, in the login preferences. */
class SubtitleFragment : SettingsOptionsFragment() {
    override fun options() = listOf("Enabled", "Disabled")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        prefs?.edit()?.putBoolean(AppConst.LOGIN_PREF_ACTIVE_SUBTITLES, option == "Enabled")?.apply()
        activity.updateSubtitlesSettings(option)
    }
}
