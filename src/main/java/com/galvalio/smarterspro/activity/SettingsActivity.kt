/*
 * Runs a settings screen laid out as three side-by-side stages, numbered 0 to 2 in screenNumber:
 * the menu list alone, then a second fragment container, then a third. Moving between stages
 * applies one of three ConstraintSets to the root layout, runs a 300 ms alpha animation on the
 * back arrow and shadow views, and moves focus into the fragment now in front. D-pad right moves
 * forward, while D-pad left and Back move back, and all of them go through one throttle timestamp
 * shared by every arrow key. Fragments report a changed value through the update* methods, which
 * step back from stage 2 to stage 1 and, 500 ms later, write the value into the subtitle text of a
 * row in the second container's list. onCreate must clone the three constraint sets before any key
 * or back event can use them.
 */
package com.galvalio.smarterspro.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.SettingsAdapter
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivitySettingsBinding
import com.galvalio.smarterspro.fragment.AboutFragment
import com.galvalio.smarterspro.fragment.AutoClearCacheFragment
import com.galvalio.smarterspro.fragment.AutoPlayNextEpisodeFragment
import com.galvalio.smarterspro.fragment.BufferSizeLimitFragment
import com.galvalio.smarterspro.fragment.FragmentOpenGL
import com.galvalio.smarterspro.fragment.FragmentOpenSL
import com.galvalio.smarterspro.fragment.GeneralSettingsFragment
import com.galvalio.smarterspro.fragment.ParentalControlFragment
import com.galvalio.smarterspro.fragment.PlayerDecoderFragment
import com.galvalio.smarterspro.fragment.PlayerSettingsFragment
import com.galvalio.smarterspro.fragment.SpeedTestFragment
import com.galvalio.smarterspro.fragment.SubtitleFragment
import com.galvalio.smarterspro.fragment.SwitchThemeFragment
import com.galvalio.smarterspro.fragment.UserAgentFragment
import com.galvalio.smarterspro.fragment.WatchingHistoryFragment
import com.galvalio.smarterspro.model.SettingsModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment

class SettingsActivity : BaseActivity() {

    var binding: ActivitySettingsBinding? = null
    private var loginSharedPreferences: SharedPreferences? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
        private set
    var adapterSettings: SettingsAdapter? = null
    /**
     * Current stage: 0 shows the menu only, 1 the second container, 2 the third. Forward moves
     * start only from 0 or 1, and backward moves start only from 1 or 2, so key and back handling
     * keep it within 0..2.
     */
    var screenNumber: Int = 0
    var layoutManagerSettings: RecyclerView.LayoutManager? = null
    /**
     * Time of the last accepted D-pad press, shared by all four directions, so a left press that
     * comes right after an up press is throttled too.
     */
    private var DPADLastPressTimeVOD: Long = 0
    private val DpadPauseTime = 150
    private val DpadPauseTimeLeftRight = 150
    /**
     * Stage 0 is cloned from the inflated layout in onCreate, and stages 1 and 2 from separate
     * layout resources, so each set holds a full target arrangement for the same root view.
     */
    var constraintSetScreen0: ConstraintSet = ConstraintSet()
    var constraintSetScreen1: ConstraintSet = ConstraintSet()
    var constraintSetScreen2: ConstraintSet = ConstraintSet()
    private val currentlySelectedFrag: String = ""
    /**
     * When false, left and right return false from onKeyDown without calling super; backPressed
     * sets it back to true.
     */
    var shouldNavigateBetweenScreens: Boolean = true
    /**
     * Only read on stage 1: when false, a right press is still consumed but the stage does not
     * change.
     */
    var shouldNavigateToRight: Boolean = true

    /**
     * Throttles D-pad keys and turns left and right into stage changes. Up and down are only
     * throttled and then fall through to super. Example: a press accepted at t=1000 ms makes one
     * at 1100 ms get dropped (100 < 150), and the timestamp stays 1000, so a press at 1160 ms is
     * accepted.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // A dropped press returns true, so it is consumed and does not update the
                // timestamp.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) return true
                DPADLastPressTimeVOD = System.currentTimeMillis()
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) return true
                DPADLastPressTimeVOD = System.currentTimeMillis()
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) return true
                DPADLastPressTimeVOD = System.currentTimeMillis()

                // Checked after the throttle, so a blocked press still counts as the last accepted
                // press.
                if (!shouldNavigateBetweenScreens) return false

                // On stage 0 there is nothing to the left, so the key falls through to super.
                when (screenNumber) {
                    1 -> {
                        screenNo0_dpadLEFT()
                        return true
                    }

                    2 -> {
                        screenNo1_dpadLEFT()
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) return true
                DPADLastPressTimeVOD = System.currentTimeMillis()

                if (!shouldNavigateBetweenScreens) return false

                when (screenNumber) {
                    0 -> {
                        // The counter goes up before the layout changes, so backPressed sees the
                        // new stage even if a later step throws.
                        screenNumber++
                        Common.animationCompleteCallback(binding?.layout)
                        // The menu list stays passed to blockFocus while stage 1 or 2 is in front;
                        // only the return to stage 0 calls unBlockFocus on it.
                        Common.blockFocus(binding?.rvSettings)
                        constraintSetScreen1.applyTo(binding?.layout)
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(
                            ObjectAnimator.ofFloat(binding?.ivSecondContainerBackArrow, "alpha", 0f, 1f),
                            ObjectAnimator.ofFloat(binding?.vSecondContainerShadow, "alpha", 1f, 0f)
                        )
                        animatorSet.duration = 300
                        animatorSet.start()

                        // The second container may hold any of these types or none. An exception
                        // from the focus call is swallowed, so the stage change above still
                        // stands.
                        try {
                            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                                is GeneralSettingsFragment -> fragment.requestFocusFirstItem()
                                is ParentalControlFragment -> fragment.requestFocusFirstItem()
                                is PlayerSettingsFragment -> fragment.requestFocusFirstItem()
                                is AboutFragment -> fragment.requestFocusFirstItem()
                                is SpeedTestFragment -> fragment.requestFocusFirstItem()
                                is SwitchThemeFragment -> fragment.requestFocusFirstItem()
                            }
                        } catch (_: Exception) {
                        }

                        return true
                    }

                    1 -> {
                        // The third container only comes in when shouldNavigateToRight allows it.
                        // Either way the key is consumed on stage 1, so right never reaches super
                        // from here.
                        if (shouldNavigateToRight) {
                            screenNumber++
                            Common.animationCompleteCallback(binding?.layout)
                            Common.blockFocus(binding?.rvSettings)
                            constraintSetScreen2.applyTo(binding?.layout)
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(
                                ObjectAnimator.ofFloat(binding?.vThirdContainerShadow, "alpha", 1f, 0f)
                            )
                            animatorSet.duration = 300
                            animatorSet.start()

                            try {
                                // Gives focus to the first item of whichever third-stage fragment
                                // is loaded; other types get no focus call.
                                when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)) {
                                    is SubtitleFragment -> fragment.requestFocusFirstItem()
                                    is AutoPlayNextEpisodeFragment -> fragment.requestFocusFirstItem()
                                    is AutoClearCacheFragment -> fragment.requestFocusFirstItem()
                                    is WatchingHistoryFragment -> fragment.requestFocusFirstItem()
                                    is UserAgentFragment -> fragment.requestFocusFirstItem()
                                    is PlayerDecoderFragment -> fragment.requestFocusFirstItem()
                                    is BufferSizeLimitFragment -> fragment.requestFocusFirstItem()
                                    is FragmentOpenSL -> fragment.requestFocusFirstItem()
                                    is FragmentOpenGL -> fragment.requestFocusFirstItem()
                                }
                            } catch (_: Exception) {
                            }

                            return true
                        }
                        return true
                    }
                }
            }
        }

        // Reached for up and down presses that pass the throttle, left on stage 0, right on stage
        // 2, and every other key.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unified back handler for both old and new Android versions.
     * - On API 33+: uses onBackInvokedCallback
     * - On API < 33: uses an OnBackPressedCallback
     */
    private fun handleBackPress() {
        // TIRAMISU is API 33. Newer systems get a dispatcher callback, and older ones a
        // lifecycle-bound OnBackPressedCallback; both lead to backPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backPressed()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backPressed()
                    }
                })
        }
    }

    /**
     * Re-enables horizontal navigation, then closes the activity from stage 0 or steps back one
     * stage from stages 1 and 2.
     */
    private fun backPressed() {
        if (!shouldNavigateBetweenScreens) shouldNavigateBetweenScreens = true

        when (screenNumber) {
            0 -> finish()
            1 -> screenNo0_dpadLEFT()
            2 -> screenNo1_dpadLEFT()
        }
    }

    /**
     * Reverses the 0→1 move: it restores the stage 0 set, fades the back arrow out and the shadow
     * in, and unblocks and refocuses the menu list. Any exception is swallowed, so screenNumber
     * may already be decremented when a later step fails.
     */
    private fun screenNo0_dpadLEFT() {
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            Common.unBlockFocus(binding?.rvSettings)
            constraintSetScreen0.applyTo(binding?.layout)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding?.ivSecondContainerBackArrow, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.vSecondContainerShadow, "alpha", 0f, 1f)
            )
            animatorSet.duration = 300
            animatorSet.start()
            binding?.rvSettings?.requestFocus()
        } catch (_: Exception) {
        }
    }

    /**
     * Reverses the 1→2 move. It assumes screenNumber is 2 and decrements it with no check, so the
     * update* methods that call it expect stage 2 to be in front.
     */
    private fun screenNo1_dpadLEFT() {
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            Common.blockFocus(binding?.rvSettings)
            constraintSetScreen1.applyTo(binding?.layout)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding?.vThirdContainerShadow, "alpha", 0f, 1f)
            )
            animatorSet.duration = 300
            animatorSet.start()

            // Here only these three second-stage types get their first item refocused; for other
            // types focus is left where it falls.
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is GeneralSettingsFragment -> fragment.requestFocusFirstItem()
                is PlayerSettingsFragment -> fragment.requestFocusFirstItem()
                is AboutFragment -> fragment.requestFocusFirstItem()
            }

            // Lets the third fragment hide its own back navigation now that it is no longer in
            // front.
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)) {
                is SubtitleFragment -> fragment.hideBackNavigation()
                is AutoPlayNextEpisodeFragment -> fragment.hideBackNavigation()
                is AutoClearCacheFragment -> fragment.hideBackNavigation()
                is WatchingHistoryFragment -> fragment.hideBackNavigation()
                is UserAgentFragment -> fragment.hideBackNavigation()
                is PlayerDecoderFragment -> fragment.hideBackNavigation()
                is BufferSizeLimitFragment -> fragment.hideBackNavigation()
                is FragmentOpenSL -> fragment.hideBackNavigation()
                is FragmentOpenGL -> fragment.hideBackNavigation()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the menu entries, and their order here sets the adapter positions. It also configures
     * scrolling and focus on the menu list.
     */
    private fun setSettingsAdapter() {
        val settingsModels = ArrayList<SettingsModel>()
        settingsModels.add(SettingsModel("General Settings", R.drawable.icon_general_settings, "fragment_general_settings"))
        settingsModels.add(SettingsModel("Parental Control", R.drawable.icon_parental_control, "fragment_parental_control"))
        settingsModels.add(SettingsModel("Player Settings", R.drawable.icon_player_settings, "fragment_player_settings"))
        settingsModels.add(SettingsModel("Speed Test", R.drawable.icon_speed_test, "fragment_speed_test"))
        settingsModels.add(SettingsModel("Switch Theme", R.drawable.icon_switch_theme, "fragment_switch_theme"))
        // The About entry is created but not added to the list
        SettingsModel("About", R.drawable.icon_about, "fragment_about")

        adapterSettings = SettingsAdapter(this, settingsModels)

        // The start edge gets half the list width as extra layout space and the end edge gets
        // none.
        binding?.rvSettings?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return (binding!!.rvSettings.width / 2)
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return (0)
            }
        })

        // Converts a dp value to pixels with rounding: 0 dp × density + 0.5 truncates to 0 px on
        // any density.
        val offset = (0 * binding!!.rvSettings.context.resources.displayMetrics.density + 0.5f).toInt()
        // Aligns the focused item to the MIN edge of the parent using that offset and a 0.5
        // fraction.
        val focusStrategy = ParentAlignment(ParentAlignment.Edge.MIN, offset, 0.5f, true, false)
        binding?.rvSettings?.setParentAlignment(focusStrategy, true)

        val interpolator = LinearInterpolator()

        // Every smooth scroll takes 200 ms with linear timing, whatever the distance or target
        // position.
        binding?.rvSettings?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(position: Int, distance: Int): Int {
                return 200
            }

            override fun configSmoothScrollByInterpolator(position: Int, distance: Int): Interpolator? {
                return interpolator
            }
        })

        binding?.rvSettings?.setHasFixedSize(true)
        // Focus may not leave the list through either end, so up and down at the ends stay inside
        // the menu.
        binding?.rvSettings?.setFocusOutAllowed(false, false)
        binding?.rvSettings?.setAdapter(adapterSettings)
        // layoutManagerSettings stays null until the first layout pass finishes, and is then
        // refreshed after every pass.
        binding?.rvSettings?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                layoutManagerSettings = binding?.rvSettings?.layoutManager
            }
        })
    }

    /**
     * Order matters: the binding must exist before cloning stage 0 from it, and the adapter must
     * be set before the list asks for focus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        liveStreamDBHandler = LiveStreamDBHandler(this)
        loginSharedPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)

        constraintSetScreen0.clone(binding?.layout)
        // Stages 1 and 2 come from alternative layouts, which only work if they use the same view
        // ids as the inflated root.
        constraintSetScreen1.clone(this, R.layout.activity_settings_1)
        constraintSetScreen2.clone(this, R.layout.activity_settings_2)

        setSettingsAdapter()
        binding?.rvSettings?.requestFocus()
        // The back callback is registered once here, so every Back press goes through backPressed.
        handleBackPress()
    }

    fun hideSoftKeyboard() {
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                currentFocus
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Called by fragments to show a dimming view behind their dialogs; hideDialogShadow removes it
     * with GONE.
     */
    fun showDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * Sets the heading of the second container. A null title clears the text.
     */
    fun changeTitleOfFragment(title: String?) {
        try {
            binding?.tvSecondContainerTitle?.text = title
        } catch (_: Exception) {
        }
    }

    fun updateThirdFragmentTitle(title: String?) {
    }

    /**
     * Steps back to stage 1, then after 500 ms (longer than the 300 ms animation) writes the
     * language into the subtitle of whichever row in the general settings list holds focus then.
     * If that fragment is not loaded or nothing is focused, the safe-call chain changes nothing.
     */
    fun updateSubtitlesSettings(language: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is GeneralSettingsFragment -> {
                    fragment.binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = language
                }
            }
        }, 500)
    }

    /**
     * With background true it behaves like the other update methods. With false it stays on the
     * current stage and writes into child view 1 of the list, which is the second attached row
     * view and is not necessarily adapter position 1 once the list has scrolled.
     */
    fun updateAutoPLayNextEpisodeSettings(activate: String?, background: Boolean) {
        if (background) {
            screenNo1_dpadLEFT()
            Handler(Looper.getMainLooper()).postDelayed({
                when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                    is GeneralSettingsFragment -> {
                        fragment.binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = activate
                    }
                }
            }, 500)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                    is GeneralSettingsFragment -> {
                        fragment.binding?.rvGeneralSettings?.getChildAt(1)?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = activate
                    }
                }
            }, 500)
        }
    }

    /**
     * Same step-back-then-delayed-write pattern as updateSubtitlesSettings, with the cache size
     * shown as is.
     */
    fun updateAutoClearCacheSettings(size: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is GeneralSettingsFragment -> {
                    fragment.binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = size
                }
            }
        }, 500)
    }

    /**
     * Appends " Items" to the count, so "12" shows "12 Items" and a null count shows "null Items"
     * through Kotlin's string template.
     */
    fun updateContinueWatchingSettings(itemCount: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is GeneralSettingsFragment -> {
                    fragment.binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = "$itemCount Items"
                }
            }
        }, 500)
    }

    /**
     * Shows the user agent in the focused general settings row after stepping back.
     */
    fun updateUserAgentSettings(userAgent: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is GeneralSettingsFragment -> {
                    fragment.binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = userAgent
                }
            }
        }, 500)
    }

    /**
     * From here on the target is the player settings list, so the write only happens when
     * PlayerSettingsFragment occupies the second container.
     */
    fun updatePlayerDecoderSettings(playerDecoder: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is PlayerSettingsFragment -> {
                    fragment.binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = playerDecoder
                }
            }
        }, 500)
    }

    /**
     * Same pattern for the buffer size limit text.
     */
    fun updateBufferSizeLimitSettings(limit: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is PlayerSettingsFragment -> {
                    fragment.binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = limit
                }
            }
        }, 500)
    }

    /**
     * Same pattern for the OpenSL value, written as the given string.
     */
    fun updateOpenSLSettings(openSLEnabled: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is PlayerSettingsFragment -> {
                    fragment.binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = openSLEnabled
                }
            }
        }, 500)
    }

    /**
     * Same pattern for the OpenGL value. Like the others, it posts to the main looper without
     * cancelling, so repeated calls each write after their own 500 ms delay.
     */
    fun updateOpenGLSettings(openGLEnabled: String?) {
        screenNo1_dpadLEFT()
        Handler(Looper.getMainLooper()).postDelayed({
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)) {
                is PlayerSettingsFragment -> {
                    fragment.binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = openGLEnabled
                }
            }
        }, 500)
    }
}
