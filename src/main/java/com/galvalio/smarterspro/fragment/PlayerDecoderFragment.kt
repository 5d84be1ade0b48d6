/*
 * Offers the hardware and software decoder choices. When one is chosen, it saves the chosen label
 * itself as a preference string and passes it to the settings screen.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst

/** The player's decoder, in the login preferences. */
class PlayerDecoderFragment : SettingsOptionsFragment() {
    override fun options() = listOf("Hardware Decoder", "Software Decoder")

    override fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String) {
        // The display text is what gets stored, so the label list must match the defaults the list
        // rows read back. When prefs is null, nothing is saved, but the activity is still told.
        prefs?.edit()?.putString(AppConst.LOGIN_PREF_PLAYER_DECODER, option)?.apply()
        activity.updatePlayerDecoderSettings(option)
    }
}
