package com.galvalio.smarterspro.fragment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.MyAccountActivity
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.utils.Common

/**
 * The panel the profile tab opens over the dashboard's pages: My account, Settings, Update playlist
 * and the dark/light switch. The dashboard hands it every key while it is open.
 */
class ProfileFragment(private val mainBinding: ActivityDashboardTvBinding? = null) : Fragment(), View.OnClickListener {

    /**
     * Kept as a field so onResume can focus it each time the panel comes back.
     */
    private var tvMyAccount: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        tvMyAccount = view.findViewById(R.id.tv_my_account)
        tvMyAccount?.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_settings).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_update_playlist).setOnClickListener(this)
        val tvSwitchTheme = view.findViewById<TextView>(R.id.tv_switch_theme)
        tvSwitchTheme.setOnClickListener(this)
        // The label offers the opposite of the stored mode.
        tvSwitchTheme.setText(if (Common.getNightMode(requireContext())) R.string.switch_to_light_mode else R.string.switch_to_dark_mode)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The header and pages are blocked while the panel is open, so focus moves into it.
        tvMyAccount?.requestFocus()
    }

    override fun onClick(v: View) {
        // Clicks do nothing once the panel is no longer in a DashboardTVActivity.
        val dashboard = activity as? DashboardTVActivity ?: return
        when (v.id) {
            R.id.tv_my_account -> startActivity(Intent(dashboard, MyAccountActivity::class.java))
            R.id.tv_settings -> startActivity(Intent(dashboard, SettingsActivity::class.java))
            // Only this entry closes the panel; My account and Settings leave it open behind the
            // new activity.
            R.id.tv_update_playlist -> {
                dashboard.hideProfileFragment()
                dashboard.showRefreshAllContentDialog()
            }
            R.id.tv_switch_theme -> {
                // The dashboard and Home read the mode when they are made, so the dashboard starts again.
                Common.setNightMode(dashboard, !Common.getNightMode(dashboard))
                // The new dashboard starts before this one finishes, so the task is not left
                // without an activity.
                startActivity(Intent(dashboard, DashboardTVActivity::class.java))
                dashboard.finish()
            }
        }
    }

    /**
     * Back closes the panel (the dashboard's backPressed); other keys move focus among the entries.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent, focused: View?): Boolean {
        // Back is consumed; returning false for any other key leaves that key to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (activity as? DashboardTVActivity)?.backPressed()
            return true
        }
        return false
    }
}
