package com.galvalio.smarterspro.activity

import android.content.Intent
import android.os.Bundle
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityRoutingBinding
import com.galvalio.smarterspro.utils.AppConst

/**
 * The launcher. Logged in, it goes on to the dashboard, or to the import when neither movies nor
 * series have been downloaded; logged out, it shows the login choices, of which XC API opens the
 * login.
 */
class RoutingActivity : BaseActivity() {

    private var binding: ActivityRoutingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved non-empty username counts as logged in. An empty or missing one shows the login
        // choices.
        if (!sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "").isNullOrEmpty()) {
            val liveStreamDBHandler = LiveStreamDBHandler(this)
            // Either type being downloaded skips the import; no other import status is checked
            // here.
            val imported = liveStreamDBHandler.getImportStatus("movies") == AppConst.DOWNLOADED_STATUS ||
                liveStreamDBHandler.getImportStatus("series") == AppConst.DOWNLOADED_STATUS
            startActivity(Intent(this, if (imported) DashboardTVActivity::class.java else ImportDataActivity::class.java))
            // Finished so back from the next screen does not come back here.
            finish()
            return
        }
        binding = ActivityRoutingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.clXcApi?.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Focus starts on the XC API choice so a D-pad can select it at once.
        binding?.clXcApi?.requestFocus()
    }
}
