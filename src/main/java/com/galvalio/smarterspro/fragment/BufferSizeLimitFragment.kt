/*
 * Lists four buffer size labels. When one is chosen, it saves that label itself as the preference
 * string and passes it to the settings screen.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** The player's buffer size limit, in the login preferences. */
class BufferSizeLimitFragment : SettingsOptionsFragment() {
    override fun options() = listOf("Default", "32 MB", "64 MB", "128 MB")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        // The stored value is the display text, for example "64 MB", so renaming an option changes
        // what gets saved. When prefs is null, nothing is saved, but the activity is still
        // updated.
        prefs?.edit()?.putString(AppConst.LOGIN_PREF_BUFFER_SIZE_LIMIT, option)?.apply()
        activity.updateBufferSizeLimitSettings(option)
    }
}
