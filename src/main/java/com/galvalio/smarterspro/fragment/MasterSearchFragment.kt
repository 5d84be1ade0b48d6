/*
 * Runs a search screen for a TV dashboard. Each change to the search box queries the local
 * database for movie and series rows on an IO thread, turns them into SearchMoviesSeriesModelClass
 * items and shows them in a D-pad recycler, or shows an empty-state container when nothing
 * matches. onKeyDown is not a Fragment callback, so key events reach it only when a caller passes
 * them in. It moves focus through the screenNumber states, swapping between two constraint sets
 * and hiding or showing the activity header views, which are reached through mainBinding set by
 * setMainBinding. The text watcher and the result callback share interruptSearch, so a search that
 * finishes after the box was emptied clears the screen instead of showing rows.
 */
package com.galvalio.smarterspro.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.adapter.MasterSearchAdapter
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.databinding.FragmentMasterSearchBinding
import com.galvalio.smarterspro.model.SearchMoviesSeriesModelClass
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MasterSearchFragment : Fragment(), View.OnClickListener {
    /**
     * A new adapter replaces this one after every search that returns rows;
     * clearMasterSearchResults empties it through clearDataSet.
     */
    var adapterSearchedRecords: MasterSearchAdapter? = null
    private var binding: FragmentMasterSearchBinding? = null
    /**
     * Holds the constraints of the freshly inflated layout, which screenNo1_dpadUP reapplies when
     * focus leaves the results.
     */
    private val constraintSetHeadertitles = ConstraintSet()
    /**
     * Loaded from the second layout file without inflating it, and applied when D-pad down moves
     * from the search box to the results.
     */
    private val constraintSetSearchedResults = ConstraintSet()
    private var fadeIn: Animation? = null
    /**
     * One timestamp serves all four directions. For example, after DOWN is accepted at t=1000,
     * LEFT at 1100 is swallowed (100 < 150), UP at 1200 is swallowed (200 < 300) and UP at 1300 is
     * accepted.
     */
    private var DPADLastPressTimeVOD: Long = 0
    private val DpadPauseTime: Int
    private val DpadPauseTimeLeftRight: Int
    private var job: Job? = null
    private var layoutManagerSearchedRecords: RecyclerView.LayoutManager? = null
    private var mainBinding: ActivityDashboardTvBinding? = null
    /**
     * 0 means the header tab has focus, 1 the search box or orb, and 2 the results list; onKeyDown
     * and the two dpadUP methods move it one step at a time.
     */
    var screenNumber: Int = 0
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var searchResultsList: ArrayList<SearchMoviesSeriesModelClass> = ArrayList()

    /**
     * True once the box has been emptied, so a query that completes afterwards clears the screen
     * instead of filling it.
     */
    private var interruptSearch: Boolean = false

    init {
        DpadPauseTime =  300 // milliseconds
        DpadPauseTimeLeftRight = 150 // milliseconds
    }

    /**
     * Cancels any running query, then reads movie and series matches off the main thread and
     * publishes them through searchedRecordsAdapter.
     */
    private fun getSearchRecordsFromDB(query: String) {
        try {
            // Cancellation is requested before the new job is launched, so at most one query is
            // meant to publish at a time; any exception while cancelling is ignored.
            if (job?.isActive == true) {
                job?.cancel()
                job?.cancelChildren()
            }
        } catch (e: Exception) {
        }
        // The rows are gathered in this job's own list and handed over on the main thread. A job
        // that a newer query cancelled (blocking DB reads do not observe cancellation) is stopped
        // when withContext returns, so its rows never reach the results.
        job = lifecycleScope.launch(Dispatchers.Main) {
            val rows = ArrayList<SearchMoviesSeriesModelClass>()
            withContext(Dispatchers.IO) {
                // Both database reads finish before either conversion loop starts.
                val results = liveStreamDBHandler?.getSearchRecords(query)!!
                val resultsSeries = liveStreamDBHandler?.getSearchRecordsSeries(query)!!
                try {
                    // Movie rows are converted first, so in the combined list all movies come
                    // before all series.
                    if (results.isNotEmpty()) {
                        val size = results.size
                        for (i in 0 until size) {
                            val smsmc = SearchMoviesSeriesModelClass()
                            smsmc.cover = results[i].getStreamIcon()
                            smsmc.name = results[i].getName()
                            smsmc.streamID = results[i].getStreamId()
                            smsmc.setContainerExtension(results[i].getContaiinerExtension())
                            smsmc.categoryID = results[i].getCategoryId()
                            // A null num counts as 0, as an empty one does.
                            smsmc.num = Common.parseIntZero(results[i].getNum())
                            smsmc.url = results[i].getUrl()
                            // Movies take their rating from getRatingFromTen, while series below
                            // use getRating.
                            smsmc.rating = results[i].getRatingFromTen()
                            smsmc.type = "movies"
                            rows.add(smsmc)
                        }
                    }
                } catch (e: Exception) {
                }

                // ------------------------- SERIES RECORDS -------------------------
                try {
                    // Series rows carry plot, cast, director, genre, release date, trailer and
                    // backdrop, none of which movie rows set; their series id is stored as text in
                    // streamID.
                    if (resultsSeries.isNotEmpty()) {
                        val size = resultsSeries.size
                        for (i in 0 until size) {
                            val smsmc = SearchMoviesSeriesModelClass()
                            smsmc.num = Common.parseIntZero(resultsSeries[i].getNum())
                            smsmc.name = resultsSeries[i].getName()
                            smsmc.streamID = resultsSeries[i].getSeriesID().toString()
                            smsmc.cover = resultsSeries[i].getCover()
                            smsmc.description = resultsSeries[i].getPlot()
                            smsmc.cast = resultsSeries[i].getCast()
                            smsmc.director = resultsSeries[i].getDirector()
                            smsmc.genre = resultsSeries[i].getGenre()
                            smsmc.releaseDate = resultsSeries[i].getReleaseDate()
                            smsmc.lastModified = resultsSeries[i].getLast_modified()
                            smsmc.rating = resultsSeries[i].getRating()
                            smsmc.categoryID = resultsSeries[i].getCategoryId()
                            smsmc.youtubeTrailer = resultsSeries[i].getYouTubeTrailer()
                            smsmc.backdropPath = resultsSeries[i].getBackdrop()
                            smsmc.type = "series"
                            rows.add(smsmc)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // The shared list is replaced on the main thread, after the IO block has returned.
            searchResultsList.clear()
            searchResultsList.addAll(rows)
            searchedRecordsAdapter()
        }
    }


    /**
     * Chooses between clearing, showing results or showing the empty state, and always ends by
     * focusing the search box.
     */
    private fun searchedRecordsAdapter() {
        // An emptied box outranks any rows that arrived, even a non-empty list.
        if (interruptSearch) {
            clearMasterSearchResults()
        } else {
            if (searchResultsList.isNotEmpty()) {
                // Records found
                binding?.containerNoContent?.visibility = View.GONE
                binding?.rvSearchedRecords?.visibility = View.VISIBLE
                // A fresh adapter is built around the shared list, the fragment's lifecycle scope
                // and the database handler each time instead of updating the old one.
                adapterSearchedRecords = MasterSearchAdapter(
                    requireContext(),
                    searchResultsList,
                    lifecycleScope,
                    liveStreamDBHandler
                )
                if (binding?.rvSearchedRecords != null) {
                    binding?.rvSearchedRecords?.setAdapter(adapterSearchedRecords)
                }
            } else {
                // No records found
                binding?.containerNoContent?.visibility = View.VISIBLE
                binding?.rvSearchedRecords?.visibility = View.GONE
            }
        }

        // Return focus to the search box
        try {
            // Focus goes back to the box after each search so typing can continue.
            binding!!.etSearch.requestFocus()
        } catch (e: Exception) {
        }
    }

    /**
     * Configures scrolling and focus rules once, right after inflation; any failure leaves the
     * list with its defaults.
     */
    private fun setupRecyclerviewFirstTime() {
        try {
            val interpolator: Interpolator = LinearInterpolator()
            binding!!.rvSearchedRecords.setSmoothScrollBehavior(object :
                DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    // Every smooth scroll lasts 200 ms with a linear curve, however far it
                    // travels.
                    return 200 // Smooth scrolling duration
                }
                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })

            binding!!.rvSearchedRecords.setHasFixedSize(true)
            // With focus-out disabled, D-pad presses at the list edges stay inside it; leaving the
            // list is done by onKeyDown's UP branch.
            binding!!.rvSearchedRecords.setFocusOutAllowed(false, false)
            binding!!.rvSearchedRecords.setFocusOutSideAllowed(false, false)

            binding!!.rvSearchedRecords.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    // Refreshed after every completed layout so getLayoutManagerSearchedRecords
                    // returns the list's current manager.
                    layoutManagerSearchedRecords = binding?.rvSearchedRecords?.layoutManager
                }
            })
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Resets the screen so that neither results nor the empty-state container is visible.
     */
    fun clearMasterSearchResults() {
        try {
            // When the box holds text, clearing it fires onTextChanged with an empty sequence,
            // which sets interruptSearch and calls this method again.
            binding?.etSearch?.text?.clear()
            searchResultsList.clear()
            adapterSearchedRecords?.clearDataSet()
            binding?.rvSearchedRecords?.visibility = View.GONE
            binding?.containerNoContent?.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun getBinding(): FragmentMasterSearchBinding? {
        return binding
    }

    fun getFadeIn(): Animation? {
        return fadeIn
    }

    fun getLayoutManagerSearchedRecords(): RecyclerView.LayoutManager? {
        return layoutManagerSearchedRecords
    }

    /**
     * Only the search orb is handled; clicks on other views do nothing.
     */
    override fun onClick(v: View) {
        if (binding?.searchOrb != null && v.id == binding?.searchOrb!!.id) {
            val deviceName: String = Build.MODEL
            // Models whose name contains "AFT", in any case, get a toast instead of voice search.
            if (deviceName.contains("AFT", ignoreCase = true)) {
                Toast.makeText(context, "Action not supported", Toast.LENGTH_SHORT).show()
            } else {

                //trigger opening voice search on other devices
                try {
                    // Voice search is handed to DashboardTVActivity along with the box and orb;
                    // any other host gets no action.
                    if (requireContext() is DashboardTVActivity) {
                        (requireContext() as DashboardTVActivity).initializeSpeechRecognizer(
                            binding!!.etSearch,
                            binding!!.searchOrb
                        )
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMasterSearchBinding.inflate(inflater, container, false)

        // The clone must come from the newly inflated layout so it records the starting
        // constraints.
        constraintSetHeadertitles.clone(binding!!.layout)
        constraintSetSearchedResults.clone(activity, R.layout.fragment_master_search_2)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        binding!!.searchOrb.setOnClickListener(this)
        try {
            // If construction throws, the handler stays null.
            liveStreamDBHandler = LiveStreamDBHandler(requireContext())
        } catch (e: Exception) {
        }

        setupRecyclerviewFirstTime()

        //Set on OnFocusChangeAccountListener to all to the child views
        val onFocusChangeListener = OnFocusChangeAccountListener()
        // One listener instance serves both the orb and the box.
        binding!!.searchOrb.onFocusChangeListener = onFocusChangeListener
        binding!!.etSearch.onFocusChangeListener = onFocusChangeListener

        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke starts a new query. Typing "abc" launches three jobs, and each
                // new one cancels the one before.
                if (s?.length!! > 0) {
                    interruptSearch = false
                    getSearchRecordsFromDB(s.toString())
                } else {
                    // The flag is set before clearing so that a query still running drops its
                    // rows.
                    interruptSearch = true
                    clearMasterSearchResults()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        return binding!!.root
    }

    /**
     * Returns true when the key is consumed and false to let default handling move focus.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is always consumed, even when the host is not DashboardTVActivity.
            KeyEvent.KEYCODE_BACK -> {
                val currentContext = context
                if (currentContext is DashboardTVActivity) {
                    currentContext.backPressed()
                }
                return true
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Presses within 300 ms of the last accepted press are swallowed.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (screenNumber == 1) {
                    // Set focus to header titles
                    screenNo0_dpadUP()
                    return true
                } else if (screenNumber == 2 && AppConst.CURRENT_ITEM_INDEX < 6) {
                    screenNo1_dpadUP(true)
                    // Changing the screen from search results to search box
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // Moves from the header tab down to the box and marks the search tab active.
                if (screenNumber == 0) {
                    screenNumber++
                    mainBinding?.tabSearch?.setBackgroundResource(R.drawable.shape_header_titles_active)

                    binding?.etSearch?.requestFocus()
                    return true
                } else if (screenNumber == 1) {
                    try {
                        // An empty adapter keeps focus on the box. Before any search the adapter
                        // is null, so the throw is caught below and screenNumber is set back to 1.
                        if ((binding!!.rvSearchedRecords.adapter!!.itemCount) <= 0) {
                            return true
                        }
                        screenNumber++

                        Common.animationCompleteCallback(binding?.layout)
                        constraintSetSearchedResults.applyTo(binding?.layout)
                        // The activity header, logo and profile views are hidden while the results
                        // fill the screen.
                        mainBinding?.containerHeader?.visibility = View.GONE
                        mainBinding?.ivLogo?.visibility = View.GONE
                        mainBinding?.cvProfile?.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                        screenNumber = 1
                        return true
                    }

                    try {
                        binding!!.rvSearchedRecords.requestFocus()

                        // The palette view fades in over one second; the focus listener fades it
                        // out again only once it is fully opaque.
                        val animator =
                            ObjectAnimator.ofFloat(binding!!.posterBGColorPalleteView, "alpha", 0f, 1f)
                        animator.duration = 1000 //ms
                        animator.start()
                    } catch (e: java.lang.Exception) {
                    }

                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Left and right use the shorter 150 ms pause.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()

                // Locking the focus on tabs items
                if (activity != null && !(activity?.currentFocus == null) && activity?.currentFocus!!.id == R.id.tab_search
                ) {
                    return true
                }

                // With no activity or no focused view, LEFT is left to default handling.
                if (activity == null) {
                    return false
                } else if (activity?.currentFocus == null) {
                    return false
                }

                // Locking the focus on the last element in the orientation
                if (activity?.currentFocus!!.id == R.id.search_orb) {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()

                // RIGHT is consumed while the search box has focus, so focus does not move right
                // from it.
                if (activity != null && !(activity?.currentFocus == null) && activity?.currentFocus!!.id == R.id.et_search
                ) {
                    return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        try {
            // AppConst flags decide whether the layout fades in and whether its focus is blocked
            // or unblocked on each resume.
            if (AppConst.shouldAnimateFragmentOnResume) {
                binding?.layout?.startAnimation(fadeIn)
            }

            if (AppConst.blockMasterSearchFocusFirstTime) {
                Common.blockFocus(binding?.layout)
            } else {
                Common.unBlockFocus(binding?.layout)
            }
        } catch (e: java.lang.Exception) {
        }
        super.onResume()
    }

    /**
     * Moves from the search box back up to the header tab by restoring its selector background and
     * focusing it.
     */
    fun screenNo0_dpadUP() {
        try {
            screenNumber--
            mainBinding!!.tabSearch.setBackgroundResource(R.drawable.selector_header_titles)
            mainBinding!!.tabSearch.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Leaves the results for the search box by restoring the starting constraints and fading the
     * header views back in.
     */
    fun screenNo1_dpadUP(forceFocusOnFirstItem: Boolean) {
        try {
            if (forceFocusOnFirstItem) {
                // Removing the focus from focused record, to set the first record by default.
                binding?.rvSearchedRecords?.setSelectedPosition(0)
            }

            screenNumber--

            Common.animationCompleteCallback(binding?.layout)
            constraintSetHeadertitles.applyTo(binding?.layout)
            mainBinding?.containerHeader?.visibility = View.VISIBLE
            mainBinding?.ivLogo?.visibility = View.VISIBLE
            mainBinding?.cvProfile?.visibility = View.VISIBLE

            // The header, logo and profile fade in together over one second after being made
            // visible.
            val animatorSet = AnimatorSet()
            val header = ObjectAnimator.ofFloat(mainBinding?.containerHeader, "alpha", 0f, 1f)
            val logo = ObjectAnimator.ofFloat(mainBinding?.ivLogo, "alpha", 0f, 1f)
            val profile = ObjectAnimator.ofFloat(mainBinding?.cvProfile, "alpha", 0f, 1f)
            animatorSet.playTogether(header, logo, profile)
            animatorSet.setDuration(1000) //ms
            animatorSet.start()

            binding?.etSearch?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Replaces the binding that every view access in the fragment goes through.
     */
    fun setBinding(binding: FragmentMasterSearchBinding?) {
        this.binding = binding
    }

    fun setFadeIn(fadeIn: Animation?) {
        this.fadeIn = fadeIn
    }

    fun setLayoutManagerSearchedRecords(layoutManagerSearchedRecords: RecyclerView.LayoutManager?) {
        this.layoutManagerSearchedRecords = layoutManagerSearchedRecords
    }

    /**
     * Needed for the search tab and the header, logo and profile changes; until it is set, those
     * steps do nothing or stop at a caught exception.
     */
    fun setMainBinding(dashboardBinding: ActivityDashboardTvBinding) {
        mainBinding = dashboardBinding
    }

    companion object {
        private const val SPEECH_REQUEST_CODE = 0
    }

    /**
     * Scales the orb to 1.2 on focus and scales any view back to 1.0 when it loses focus; focusing
     * the box also fades out the palette view.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (v.id == R.id.search_orb) {
                    performScaleXAnimation(1.2f, v)
                    performScaleYAnimation(1.2f, v)
                } else if (v.id == R.id.et_search) {
                    // The fade-out starts only when alpha is exactly 1, so a fade-in still under
                    // way at 0.5 is left alone.
                    if (binding?.posterBGColorPalleteView?.alpha == 1f) {
                        val animator =
                            ObjectAnimator.ofFloat(binding?.posterBGColorPalleteView, "alpha", 1f, 0f)
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // The background is dropped only after the fade-out ends.
                                binding?.posterBGColorPalleteView?.background = null
                            }
                        })
                        animator.duration = 1000
                        animator.start()
                    }
                }
            } else {
                performScaleXAnimation(1.0f, v)
                performScaleYAnimation(1.0f, v)
            }
        }

        private fun performScaleXAnimation(i: Float, view: View) {
            // With a single target value, the animation runs from the view's current scaleX to the
            // target over 300 ms.
            val animator = ObjectAnimator.ofFloat(view, "scaleX", i)
            animator.duration = 300
            animator.start()
        }

        private fun performScaleYAnimation(v: Float, view: View) {
            // Same as the X animation, but on scaleY.
            val animator = ObjectAnimator.ofFloat(view, "scaleY", v)
            animator.duration = 300
            animator.start()
        }
    }
}
