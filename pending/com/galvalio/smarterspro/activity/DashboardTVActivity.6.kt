package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.LiveFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import java.util.UUID
import kotlin.system.exitProcess

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog {

    internal var binding: ActivityDashboardTvBinding? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null

    internal var liveStreamDBHandler: LiveStreamDBHandler? = null
    private lateinit var userName: String
    private lateinit var password: String

    internal var myAdapter: DashboardTVAdapter? = null
    private var context: Context? = null
    private var childFragment: ProfileFragment? = null

    private var shouldDPADListenEvents = false

    // speech recognizer related
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardTvBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        context = this
        if (Common.getNightMode(this)) binding!!.ivLogo.setImageResource(R.drawable.logo_splash_dark_theme)
        else binding!!.ivLogo.setImageResource(R.drawable.logo_splash_light_theme)
        showShimmer()
        loginPreferencesSharedPref =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        setupPlaylistIcon()
        // getString with a non-null default only returns null if the preferences object is null,
        // in which case the assertion throws.
        userName = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
        liveStreamDBHandler = LiveStreamDBHandler(context)
        // The shared poster list is cleared before refilling it from the database, so entries from
        // an earlier creation are not duplicated.
        AppConst.homeFragmentPosterList.clear()
        fetchLastAddedMoviesSeriesFromDB()

        // speech recognizer related
        try {
            // Speech setup failures are ignored, leaving the recognizer null.
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this@DashboardTVActivity)
        } catch (ex: Exception) {
        }

        // for clearing cache
        if (Common.getAutoClearCache(context)) {
            // The counter is incremented on every launch with auto-clear enabled and read back
            // afterwards, so the check below sees the stored value; a null count is never
            // incremented and never triggers a clear.
            var clearCacheCount = Common.getCacheClearCount(context)
            if (clearCacheCount != null) Common.setCacheClearCount(clearCacheCount + 1, context)
            clearCacheCount = Common.getCacheClearCount(context)
            if (clearCacheCount != null) {
                // Cache is deleted once every 20 launches, for example on the 20th launch after a
                // reset the count reaches 20, is set back to 0 and the cache is cleared.
                if (clearCacheCount >= 20) {
                    Common.setCacheClearCount(0, context)
                    Common.deleteCache(context)
                }
            }
        }

        // A random UUID token is created only when none is stored yet, so later launches keep the
        // same token.
        val token = Common.getSBPPanelAnnouncementsToken(this)
        if (token == null || token.isEmpty()) {
            val uniqueID = UUID.randomUUID().toString()
            Common.setSBPPanelAnnouncementsToken(uniqueID, this)
        }
        handleBackPress()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // While the flag is false every key press is swallowed by returning true, so neither the
        // pages nor the default handling (including back) react to D-pad input.
        return if (!shouldDPADListenEvents) {
            // do nothing
            true
        } else {
            // here we intercept all key events
            val childFragment = checkProfileFragmentIsOpen()!!
            if (childFragment) {
                // if profile fragment is open
                try {
                    // Any exception from the profile fragment's handler is reported as "not
                    // handled" (false) instead of crashing key dispatch.
                    this.childFragment?.onKeyDown(keyCode, event, currentFocus) == true
                } catch (ex: Exception) {
                    false
                }
            } else {
                // profile fragment is closed, forward the event to the fragment of the current page
                val item: Fragment? =
                    myAdapter?.getItem(binding?.viewPager2?.currentItem!!)

                when (item) {
                    is HomeFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is MasterSearchFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is LiveFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is MoviesFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is SeriesFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    else -> {
                        // Pages without their own key handler fall back to the default activity
                        // behaviour.
                        super.onKeyDown(keyCode, event)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            binding?.shimmerLayout?.d()
        } catch (ex: Exception) {
        }
    }

    override fun onPositiveButtonClickedFromDialog() {
        // Closes every activity in the task and then ends the process with status 0.
        finishAffinity()
        exitProcess(0)
    }

    fun onReceiveRowIndex(rowIndex: Int) {
        when (val item = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
            is HomeFragment -> {
                item.onReceiveRowIndex(rowIndex)
            }
            is MoviesFragment -> {
                item.onReceiveRowIndex(rowIndex)
            }
            is SeriesFragment -> {
                item.onReceiveRowIndex(rowIndex)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 100 is the request code used for the microphone permission; a denied or empty result
            // only shows a toast.
            100 -> {
                // Request for microphone permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecognizer()
                } else {
                    Toast.makeText(this@DashboardTVActivity, "Permission Denied!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> {}
        }
    }
}
