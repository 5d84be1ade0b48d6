package com.galvalio.smarterspro.activity

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.model.PasswordDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.MyCustomEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dashboard screen for TV. Focus on a tab view selects the ViewPager page for that tab and also
 * hosts the dialog that sets up the parental PIN.
 */
class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog {
    var binding: ActivityDashboardTvBinding? = null

    var myAdapter: DashboardTVAdapter? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null

    var liveStreamDBHandler: LiveStreamDBHandler? = null

    /**
     * Focus-driven tab switching: tag "search" selects page 0, "home" page 1, "movies" page 2 and
     * "series" page 3, while "profile" opens the profile fragment instead of a page.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    AppConst.shouldAnimateFragmentOnResume = true

                    // Any exception thrown while switching pages is swallowed, so a failed switch
                    // leaves the current page shown without crashing.
                    if (v?.tag == "search") {
                        AppConst.blockMasterSearchFocusFirstTime = false
                        binding?.viewPager2?.j(0, false)
                    } else if (v?.tag == "home") {

                        // Before returning to home, the search page results are cleared and the
                        // search orb stopped. The cast assumes item 0 is a MasterSearchFragment,
                        // and a failed cast is ignored.
                        try {
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(0) != null) {
                                    (myAdapter?.getItem(0) as MasterSearchFragment).clearMasterSearchResults()
                                    stopSearchOrb()
                                }
                            }
                        } catch (e: Exception) {
                        }
                        binding?.viewPager2?.j(1, false)
                    } else if (v?.tag == "movies") {
                        binding?.viewPager2?.j(2, false)
                        // Movies and series both reset the category title zoom with argument 0
                        // after switching.
                        zoomOutCategoriesTitle(0)
                    } else if (v?.tag == "series") {
                        binding?.viewPager2?.j(3, false)
                        zoomOutCategoriesTitle(0)
                    } else if (v?.tag == "profile") {
                        showProfileFragment()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Dialog with eight single-digit fields. Fields 1–4 hold the new PIN and 5–8 the confirmation.
     * Saving stores the PIN and turns on adult content blocking, while cancelling records a skip.
     */
    inner class CustomDialogSetupParentalPin(c: Activity) :
        Dialog(c) {
        lateinit var et1: MyCustomEditText
        lateinit var et2: MyCustomEditText
        lateinit var et3: MyCustomEditText
        lateinit var et4: MyCustomEditText
        lateinit var et5: MyCustomEditText
        lateinit var et6: MyCustomEditText
        lateinit var et7: MyCustomEditText
        lateinit var et8: MyCustomEditText

        lateinit var btnSave : LinearLayout
        lateinit var btnCancel : LinearLayout

        private var tvSave: TextView? = null
        private var tvCancel: TextView? = null

        /**
         * Save and cancel labels turn white while their button has focus and go back to the
         * theme's White03 colour when focus leaves.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                try {
                    if (hasFocus) {
                        if (v?.tag == "btn_save"){
                            tvSave?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white,null))
                        } else if (v?.tag == "btn_cancel"){
                            tvCancel?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white,null))
                        }
                    } else {
                        val color = Common.getColorAccordingToTheme(context, AppConst.White03)
                        if (v?.tag == "btn_save"){
                            tvSave?.setTextColor(color)
                        } else if (v?.tag == "btn_cancel"){
                            tvCancel?.setTextColor(color)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_setup_parental_pin)

            et1 = findViewById(R.id.et1)
            et2 = findViewById(R.id.et2)
            et3 = findViewById(R.id.et3)
            et4 = findViewById(R.id.et4)
            et5 = findViewById(R.id.et5)
            et6 = findViewById(R.id.et6)
            et7 = findViewById(R.id.et7)
            et8 = findViewById(R.id.et8)

            btnSave = findViewById(R.id.btn_save)
            btnCancel = findViewById(R.id.btn_cancel)

            tvCancel = findViewById(R.id.tv_cancel)
            tvSave = findViewById(R.id.tv_save)

            // The cancel button is relabelled so that cancelling reads as skipping the PIN setup.
            tvCancel?.text = "Skip"

            btnSave.onFocusChangeListener = this.OnFocusChangeAccountListener()
            btnCancel.onFocusChangeListener = this.OnFocusChangeAccountListener()

            // Each field gets its own listener instance bound to this dialog.
            et1.setListener(parentalPinListener1(this))

            et2.setListener(parentalPinListener2(this))

            et3.setListener(parentalPinListener3(this))

            et4.setListener(parentalPinListener4(this))

            et5.setListener(parentalPinListener5(this))

            et6.setListener(parentalPinListener6(this))

            et7.setListener(parentalPinListener7(this))

            et8.setListener(parentalPinListener8(this))

            et1.requestFocus()

            btnSave.setOnClickListener {
                // The `!!` throws if the preferences object is null, because getString only falls
                // back to "" when the key is missing.
                val loginUsername = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

                // All eight fields must be non-empty, otherwise nothing is saved and a toast asks
                // for every field.
                if (et1.text.toString().isNotEmpty() && et2.text.toString().isNotEmpty() && et3.text.toString().isNotEmpty() && et4.text.toString().isNotEmpty() && et5.text.toString().isNotEmpty() && et6.text.toString().isNotEmpty() && et7.text.toString().isNotEmpty() && et8.text.toString().isNotEmpty()) {
                    val firstPin = "" + et1.text+et2.text+et3.text+et4.text
                    val confirmPin = "" + et5.text+et6.text+et7.text+et8.text

                    // The two PINs are compared as parsed integers, not as strings, so leading
                    // zeros are not part of the match. For example "0123" and "123" would both
                    // give 123. The stored password is that integer as text, so a PIN of "0042" is
                    // saved as "42".
                    val parseFirstPin = Common.parseIntZero(firstPin)
                    val parseConfirmPin = Common.parseIntZero(confirmPin)

                    if (parseFirstPin == parseConfirmPin) {
                        val passwordDBModel = PasswordDBModel()
                        passwordDBModel.userPassword = parseFirstPin.toString()
                        passwordDBModel.userDetail = loginUsername
                        passwordDBModel.passwordStatus = "true"
                        passwordDBModel.userId = Common.getUserID(this@DashboardTVActivity)

                        liveStreamDBHandler?.addParentalPassword(passwordDBModel)
                        // The blocking flag is persisted and the cached adult category IDs are
                        // cleared, so the next load rebuilds them under the new setting.
                        loginPreferencesSharedPref?.edit()?.putBoolean(AppConst.BLOCK_ADULT_CONTENT, true)?.apply()
                        AppConst.needToCheckAdultBlockStatus = false
                        AppConst.adultCategoryIDList.clear()
                        // The coroutine starts on Dispatchers.Default but hands everything
                        // straight to the UI thread, because the list reloads and fragment
                        // refreshes touch views.
                        lifecycleScope.launch(Dispatchers.Default) {
                            runOnUiThread {
                                reInitializeLiveStreamsAndVodDBLists()
                                getMasterUserLiveStreams(AppConst.BLOCK_ADULT_CONTENT)

                                // Refresh Home Fragment
                                val homeFragment = myAdapter?.getItem(1) as HomeFragment
                                homeFragment.refreshFragment()

                                // Refresh Movie Fragment
                                MoviesFragment.needToRefreshMovies = true
                                myAdapter?.fragmentList?.forEach { fragment ->
                                    if (fragment is MoviesFragment && MoviesFragment.needToRefreshMovies) {
                                        fragment.loadMoviesData()
                                    }
                                }

                                // Refresh Series Fragment
                                SeriesFragment.needToRefreshSeries = true
                                myAdapter?.fragmentList?.forEach { fragment ->
                                    if (fragment is SeriesFragment && SeriesFragment.needToRefreshSeries) {
                                        fragment.loadSeriesData()
                                    }
                                }

                                // The dialog is dismissed only after the refreshes have run on the
                                // UI thread.
                                dismiss()
                            }
                        }

                    } else {
                        Common.showToast(this@DashboardTVActivity, "New Pin Code and Confirm Pin Code did not match")
                    }
                } else {
                    Common.showToast(this@DashboardTVActivity, "Please fill all fields")
                }
            }

            btnCancel.setOnClickListener{
                // Skipping writes a skip status instead of a password, then hides the shadow
                // overlay and returns focus to the home tab.
                liveStreamDBHandler?.addParentalPasswordSkipStatus("skip")

                binding?.viewDialogShadow?.visibility = View.GONE
                binding?.tabHome?.requestFocus()

                dismiss()
            }
        }
    }
}
