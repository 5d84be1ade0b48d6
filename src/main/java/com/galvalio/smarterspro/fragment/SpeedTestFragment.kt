/*
 * Times one POST of the get_vod_streams action, with the stored username and password as form
 * fields, to the stored server's player_api.php, then shows body size over elapsed time in
 * megabits per second. The call runs on the IO dispatcher inside the view's lifecycle scope, so it
 * is cancelled with the view, and the text is set back on the main thread.
 */
package com.galvalio.smarterspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

/** The speed test panel: downloads the catalogue from the playlist's server and shows the speed. */
class SpeedTestFragment : Fragment() {
    private var tvSpeed: TextView? = null
    private var btnStart: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_speed_test, container, false)
        tvSpeed = view.findViewById(R.id.tv_speed)
        btnStart = view.findViewById(R.id.btn_start)
        btnStart?.setOnClickListener { startSpeedTest() }
        return view
    }

    fun requestFocusFirstItem() {
        btnStart?.requestFocus()
    }

    private fun startSpeedTest() {
        // Without a SettingsActivity host or its prefs, a click does nothing, not even the Testing
        // text.
        val prefs = (context as? SettingsActivity)?.sharedPrefs ?: return
        var server = prefs.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "") ?: ""
        if (!server.endsWith("/")) server += "/"
        val body = FormBody.Builder()
            .add("username", prefs.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: "")
            .add("password", prefs.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: "")
            .add("action", "get_vod_streams")
            .build()
        tvSpeed?.text = "Testing..."
        viewLifecycleOwner.lifecycleScope.launch {
            val mbps = withContext(Dispatchers.IO) {
                try {
                    val start = System.nanoTime()
                    val bytes = OkHttpClient().newCall(Request.Builder().url(server + "player_api.php").post(body).build())
                        .execute().use { it.body?.bytes()?.size ?: 0 }
                    // The clock covers connection setup, the request and reading the whole body.
                    // Example: 5,000,000 bytes in 2 s gives 5,000,000 × 8 / 1e6 / 2 = 20 Mbps.
                    val seconds = (System.nanoTime() - start) / 1e9
                    bytes * 8 / 1e6 / seconds
                } catch (e: Exception) {
                    null
                }
            }
            // Locale.US keeps a decimal point whatever the device locale, so 20 prints as "20.00
            // Mbps"; any caught exception shows Failed.
            tvSpeed?.text = if (mbps == null) "Failed" else String.format(Locale.US, "%.2f Mbps", mbps)
        }
    }
}
