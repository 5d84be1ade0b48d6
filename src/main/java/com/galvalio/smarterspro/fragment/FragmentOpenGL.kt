package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** OpenGL rendering of the player on or off, in the login preferences. */
class FragmentOpenGL : SettingsOptionsFragment() {
    override fun options() = listOf("Enabled", "Disabled")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        // Stored as a boolean where only "Enabled" is true; with null prefs only the activity is
        // updated.
        prefs?.edit()?.putBoolean(AppConst.LOGIN_PREF_OPENGL, option == "Enabled")?.apply()
        activity.updateOpenGLSettings(option)
    }
}
