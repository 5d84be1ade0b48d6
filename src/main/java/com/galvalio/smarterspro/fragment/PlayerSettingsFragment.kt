/*
 * Builds the player settings rows from the activity's preferences and shows them in a
 * DpadRecyclerView through GeneralSettingsAdapter. Each row carries a title, an icon, a tag string
 * such as fragment_player_decoder, and the option's current value as display text.
 */
package com.galvalio.smarterspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.adapter.GeneralSettingsAdapter
import com.galvalio.smarterspro.databinding.FragmentPlayerSettingsBinding
import com.galvalio.smarterspro.model.SettingsSubOptionsModel
import com.galvalio.smarterspro.utils.AppConst

/** The player settings panel: decoder, buffer size, OpenSL and OpenGL, as the player reads them. */
class PlayerSettingsFragment : Fragment() {
    /**
     * Null until onCreateView runs; requestFocusFirstItem does nothing while it is null.
     */
    var binding: FragmentPlayerSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerSettingsBinding.inflate(inflater, container, false)
        val prefs = (context as SettingsActivity).sharedPrefs
        // Each value falls back to a fixed default: a missing decoder reads "Hardware Decoder" and
        // a missing buffer limit reads "Default". The two booleans read false and so show
        // "Disabled", and a null prefs object gives the same defaults.
        val rows = arrayListOf(
            SettingsSubOptionsModel("Player Decoder", R.drawable.icon_player_settings, "fragment_player_decoder",
                prefs?.getString(AppConst.LOGIN_PREF_PLAYER_DECODER, "Hardware Decoder") ?: "Hardware Decoder"),
            SettingsSubOptionsModel("Buffer Size Limit", R.drawable.icon_player_settings, "fragment_buffer_size_limit",
                prefs?.getString(AppConst.LOGIN_PREF_BUFFER_SIZE_LIMIT, "Default") ?: "Default"),
            SettingsSubOptionsModel("OpenSL", R.drawable.icon_player_settings, "fragment_open_sl",
                if (prefs?.getBoolean(AppConst.LOGIN_PREF_OPENSL, false) == true) "Enabled" else "Disabled"),
            SettingsSubOptionsModel("OpenGL", R.drawable.icon_player_settings, "fragment_open_gl",
                if (prefs?.getBoolean(AppConst.LOGIN_PREF_OPENGL, false) == true) "Enabled" else "Disabled")
        )
        // Both arguments false keep D-pad focus from leaving past the list's first and last items.
        binding?.rvPlayerSettings?.setFocusOutAllowed(false, false)
        binding?.rvPlayerSettings?.adapter = GeneralSettingsAdapter(requireContext(), rows)
        return binding?.root
    }

    fun requestFocusFirstItem() {
        binding?.rvPlayerSettings?.requestFocus()
    }
}
