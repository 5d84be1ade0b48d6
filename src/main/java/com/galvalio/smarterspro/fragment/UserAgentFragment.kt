/*
 * Shows the base panel's text field, filled with the stored agent or AppConst.USER_AGENT when none
 * is stored, and a single Save row that saves the field and reports it to the activity.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** The user agent sent to the server, typed in and saved in the login preferences. */
class UserAgentFragment : SettingsOptionsFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the base onCreateView has found etValue; making the field visible also makes
        // requestFocusFirstItem focus it instead of Save.
        etValue?.visibility = View.VISIBLE
        etValue?.setText((context as? SettingsActivity)?.sharedPrefs?.getString(AppConst.LOGIN_PREF_USER_AGENT, AppConst.USER_AGENT))
    }

    override fun options() = listOf("Save")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        // Blank input such as "   " saves the default; any other text is saved untrimmed.
        val userAgent = etValue?.text?.toString()?.ifBlank { AppConst.USER_AGENT } ?: AppConst.USER_AGENT
        prefs?.edit()?.putString(AppConst.LOGIN_PREF_USER_AGENT, userAgent)?.apply()
        activity.updateUserAgentSettings(userAgent)
    }
}
