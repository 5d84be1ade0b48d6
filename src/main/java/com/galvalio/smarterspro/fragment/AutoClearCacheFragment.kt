/*
 * Offers the choices Enabled and Disabled. When one is picked, it stores the choice as a boolean
 * through Common and passes the picked label on to the settings screen.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

/** Auto clear cache on or off, where the dashboard reads it (Common.getAutoClearCache). */
class AutoClearCacheFragment : SettingsOptionsFragment() {
    override fun options() = listOf("Enabled", "Disabled")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        // Only the exact label "Enabled" stores true; any other label stores false.
        Common.setAutoClearCache(activity, option == "Enabled")
        activity.updateAutoClearCacheSettings(option)
    }
}
