/*
 * Builds a settings list of five general options, each paired with its current value from the
 * hosting SettingsActivity's shared preferences, a Common helper or the watch-history database.
 * onCreateView inflates the binding and then calls setupGeneralSettingsRecyclerview, which builds
 * the row models, creates the adapter and sets up the DpadRecyclerView's layout space, alignment,
 * scrolling and focus before attaching the adapter. The fragment must be hosted by a
 * SettingsActivity, because its context is cast to that type.
 */
package com.galvalio.smarterspro.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.adapter.GeneralSettingsAdapter
import com.galvalio.smarterspro.databinding.FragmentGeneralSettingsBinding
import com.galvalio.smarterspro.model.SettingsSubOptionsModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment


class GeneralSettingsFragment : Fragment() {
    /**
     * Stays null until onCreateView runs, so every use goes through safe calls.
     */
    var binding: FragmentGeneralSettingsBinding? = null
    var generalSettingsAdapter: GeneralSettingsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGeneralSettingsBinding.inflate(inflater, container, false)
        // Setup must come after inflation, because it reads the list from the binding.
        setupGeneralSettingsRecyclerview()

        return binding?.root
    }

    /**
     * Does nothing before onCreateView, since the binding is still null then, and any exception
     * from requestFocus is ignored.
     */
    fun requestFocusFirstItem() {
        try {
            binding?.rvGeneralSettings?.requestFocus()
        } catch (e: Exception) {
        }
    }

    fun setupGeneralSettingsRecyclerview() {
        // Throws ClassCastException if the fragment is attached to any other activity.
        val settingsActivity = context as SettingsActivity
        val activeSubtitlesBool =
            settingsActivity.sharedPrefs?.getBoolean(
                AppConst.LOGIN_PREF_ACTIVE_SUBTITLES,
                AppConst.defaultActiveSubtitles
            )
        // The !! throws if the activity's sharedPrefs is null. A stored true is shown as "Enabled"
        // and a stored false as "Disabled".
        val activeSubtitlesString = if (activeSubtitlesBool!!) "Enabled" else "Disabled"

        val autoPlayVideosBool =
            settingsActivity.sharedPrefs?.getBoolean(
                AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS,
                AppConst.defaultAutoPlayVideos
            )
        val autoPlayVideosString = if (autoPlayVideosBool!!) "Enabled" else "Disabled"

        val autoClearCacheBool: Boolean? = Common.getAutoClearCache(settingsActivity)
        val autoClearCacheString = if (autoClearCacheBool!!) "Enabled" else "Disabled"

        // Shown as the history row's value, so a count of 12 reads "12 Items".
        val totalCount = settingsActivity.liveStreamDBHandler?.getRecentWatchCount()

        // Falls back to AppConst.USER_AGENT when no custom agent is saved, and the raw string
        // becomes the row's value.
        val userAgentString = settingsActivity.sharedPrefs?.getString(
            AppConst.LOGIN_PREF_USER_AGENT,
            AppConst.USER_AGENT
        )!!

        // The order of the add calls is the order of the rows on screen. Each row's type string
        // tells the rows apart, while isActive holds the status text shown for it.
        val titleList = arrayListOf<SettingsSubOptionsModel>()
        titleList.add(
            SettingsSubOptionsModel(
                desc = "Subtitle Tracks",
                icon = R.drawable.icon_subtitles,
                type = "fragment_active_subtitle",
                isActive = activeSubtitlesString
            )
        )

        titleList.add(
            SettingsSubOptionsModel(
                desc = "Autoplay Next Episode",
                icon = R.drawable.icon_autoplay_next_episode,
                type = "fragment_autoplay_next_episode",
                isActive = autoPlayVideosString
            )
        )

        titleList.add(
            SettingsSubOptionsModel(
                desc = "Auto Clear Cache",
                icon = R.drawable.icon_auto_clear_cache,
                type = "fragment_auto_clear_cache",
                isActive = autoClearCacheString
            )
        )

        titleList.add(
            SettingsSubOptionsModel(
                desc = "Watching History",
                icon = R.drawable.icon_watching_history,
                type = "fragment_watching_history",
                isActive = "$totalCount Items"
            )
        )

        titleList.add(
            SettingsSubOptionsModel(
                desc = "User Agent",
                icon = R.drawable.icon_user_agent,
                type = "fragment_user_agent",
                isActive = userAgentString
            )
        )
        generalSettingsAdapter =
            GeneralSettingsAdapter(this.requireContext(), titleList)

        // Lays out no extra space after the end, but does lay out extra space before the start.
        binding?.rvGeneralSettings?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }

            // lay out extra items before the start, half the list width
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Reads the list's width each time a layout runs, so a list 800 px wide lays out
                // 400 px of extra items before the start.
                val totalSpace = binding?.rvGeneralSettings?.width!!
                return totalSpace / 2
            }
        }
        )
        // Turns 0 dp into pixels with +0.5 rounding, so the result is always 0.
        val space =
            (0 * binding?.rvGeneralSettings?.context?.resources?.displayMetrics!!.density + 0.5f).toInt()

        // Aligns to the list's MIN edge with a zero offset and a fraction of 0.5.
        val alignParams = ParentAlignment(
            ParentAlignment.Edge.MIN,
            space,
            0.5f, true, false
        )
        binding?.rvGeneralSettings?.setParentAlignment(alignParams, true)


        val interpolator = LinearInterpolator()

        binding?.rvGeneralSettings?.let {
            // Every smooth scroll takes 200 ms whatever the distance, and all scrolls share the
            // one linear interpolator created above.
            it.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return 200
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                    return interpolator
                }
            })
        }

        binding?.rvGeneralSettings?.setHasFixedSize(true)


        // Stops D-pad focus from leaving the list past its first or last item.
        binding?.rvGeneralSettings?.setFocusOutAllowed(false, false)

        binding?.rvGeneralSettings?.adapter = generalSettingsAdapter

        binding?.rvGeneralSettings?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
            }
        })
    }

    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * Animates scaleX from its current value to the target over 400 ms. performScaleYAnimation
         * does the same for scaleY.
         */
        private fun performScaleXAnimation(noFocus: Float, view: View) {
            val scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", noFocus)
            scaleXUp.duration = 400
            scaleXUp.start()
        }

        private fun performScaleYAnimation(noFocus: Float, view: View) {
            val scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", noFocus)
            scaleYUp.duration = 400
            scaleYUp.start()
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
        }
    }
}
