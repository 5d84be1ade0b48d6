/*
 * Builds a TV screen of series with a slider of up to three posters on top and, below it, a
 * vertical list of category rows, each holding a horizontal list of series, with an optional
 * Favorites row at position 0. onCreateView fills the slider at once and starts a coroutine that
 * reads categories, series and favourites from the database on the IO dispatcher, then builds the
 * rows adapter on the main thread. The hosting DashboardTVActivity sends D-pad keys to onKeyDown,
 * which walks screenNumber through states 0 to 3 by swapping constraint sets, focus blocks and
 * header visibility. Each favourites refresh clears favouriteStreams under favouritesMutex,
 * reloads it off the main thread, then adds or removes the Favorites row and tells the activity
 * whether that row is showing.
 */
package com.galvalio.smarterspro.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.adapter.MoviesSliderAdapter
import com.galvalio.smarterspro.adapter.SeriesCategoriesAdapter
import com.galvalio.smarterspro.adapter.SeriesPosterAdapter
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.databinding.FragmentSeriesBinding
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.model.LiveStreamCategoryIdDBModel
import com.galvalio.smarterspro.model.PasswordStatusDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.model.SeriesModelClass
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SeriesFragment : Fragment() {

    /**
     * Time in epoch milliseconds of the last accepted D-pad press. It is shared by all four
     * directions, so a DOWN at t=1000 makes an UP at t=1200 count as too soon (200 < 350) and be
     * consumed.
     */
    private var DPADLastPressTimeVOD: Long = 0

    /**
     * Minimum gap in milliseconds between accepted UP or DOWN presses; DpadPauseTimeLeftRight is
     * the gap for LEFT or RIGHT, checked only while a poster item (rl_outer) has focus.
     */
    private val DpadPauseTime = 350
    private val DpadPauseTimeLeftRight = 150
    /**
     * Null until onCreateView runs; every use goes through ?. so view work is skipped while it is
     * null.
     */
    internal var binding: FragmentSeriesBinding? = null
    private var seriesSliderAdapter: MoviesSliderAdapter? = null
    /**
     * Supplied by setMainBinding; until then the tab background, header, logo and profile changes
     * in the key handlers do nothing.
     */
    private var mainBinding: ActivityDashboardTvBinding? = null
    private var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    /**
     * Constraints read from fragment_series_2, applied on entering the category rows (screenNumber
     * 2) and on coming back up from screen 3.
     */
    private val constraintSetMainContent = ConstraintSet()
    /**
     * Constraints read from fragment_series_3, applied when moving down from screen 2 to screen 3.
     */
    private val constraintSetMainContent2 = ConstraintSet()
    private var layoutManagerMoviesSlider: RecyclerView.LayoutManager? = null
    private var slideDown: Animation? = null
    var fadeIn: Animation? = null
    /**
     * Last row index reported through onReceiveRowIndex, -1 until the first report; the favourites
     * refresh methods pass it to the adapter.
     */
    private var rowIndex = -1
    /**
     * Row index whose title is currently zoomed, or -1 for none; screenNo1_dpadUP sets it back to
     * -1 so the next report zooms again.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    /**
     * Snapshot of the inflated layout's own constraints, which screenNo1_dpadUP restores when
     * returning to the slider state.
     */
    private val constraintSetHeadertitles = ConstraintSet()
    /**
     * Display density, used to turn dp into px as (dp * scale + 0.5) truncated; with density 2,
     * 10dp gives 20 px.
     */
    var scale = 0f
    /**
     * Set to true when there are no category rows to show.
     */
    private var blockDPAD = false
    /**
     * Rows handed to SeriesCategoriesAdapter: an optional Favorites row at index 0, then one row
     * per category that has series.
     */
    internal var finalSeriesList: ArrayList<SeriesModelClass> = ArrayList()
    internal var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    internal var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var sliderImages: ArrayList<RecentMoviesInfoModel>? = null
    internal var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    var screenNumber = 0 // 0 - tab selected, 1 - slider selected, 2 - categories lists selected, 3 - opened main recycler/poster

    private var categoryPasswordStatuses: ArrayList<PasswordStatusDBModel>? = null
    /**
     * Set by favoriteRowRemoved and cleared on its first use in screenNo2_dpadUP, where it forces
     * the return to screen 2 even when rowIndex is not the first category row.
     */
    private var isFavoritesRowRemoved = false
    /**
     * Rebuilt by getUnlockedFavourites on every call, so it holds only the last filtering result.
     */
    private var unlockedFavourites: ArrayList<FavouriteDBModel> = ArrayList()
    /**
     * Series resolved from the user's favourites; every refresh clears it and refills it while
     * holding favouritesMutex, and Favorites rows get a copy of it.
     */
    private val favouriteStreams: ArrayList<SeriesDBModel> = ArrayList()
    // Held by each load or refresh of favouriteStreams, from the clear until the row is built,
    // so two refreshes close together do not fill the list at once.
    private val favouritesMutex = Mutex()
    /**
     * Category IDs that have a password set, refilled by getPasswordSetCategories.
     */
    private var listPassword: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        // Cloning after inflation records the layout's starting constraints, which become the
        // header state used by screenNo1_dpadUP.
        constraintSetHeadertitles.clone(binding?.layout)
        // Cloning from a layout resource inflates that layout only to read its constraints; the
        // fragment's views stay the same.
        constraintSetMainContent.clone(activity, R.layout.fragment_series_2)
        constraintSetMainContent2.clone(activity, R.layout.fragment_series_3)
        slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down)

        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        // Read here, before setSliderAdapter, because the slider's alignment offset is computed
        // from it.
        scale = resources.displayMetrics.density
        // If the handler cannot be built, liveStreamDBHandler stays null and the later calls that
        // use ?. do nothing.
        try {
            liveStreamDBHandler = LiveStreamDBHandler(requireContext())
        } catch (e: Exception) {
        }
        // The slider is set up synchronously, while mainContentRecyclerView only starts a
        // coroutine, so the view is returned before the rows are loaded.
        setSliderAdapter()
        mainContentRecyclerView()

        return binding?.root
    }

    private fun mainContentRecyclerView() {
        // Runs on lifecycleScope, so the work is cancelled with the fragment's lifecycle; holding
        // favouritesMutex keeps any favourites refresh from clearing favouriteStreams in the
        // middle of the first load.
        lifecycleScope.launch(Dispatchers.Main) {
            favouritesMutex.withLock {
                // Shows the shimmer and hides both lists until the data is ready;
                // hideSeriesLoadingShimmer undoes this on both outcomes below.
                showSeriesLoadingShimmer()

                // 1. Sab kaam background me karo (Thread 1)
                withContext(Dispatchers.IO) {
                    // Clears and refills finalSeriesList and favouriteStreams away from the main
                    // thread; everything after this line runs back on the main thread.
                    loadMainContentData(this@SeriesFragment)
                }

                // 2. Ab UI par wapas aao aur baaki kaam karo (Main Thread)
                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(true)
                    // The Favorites row uses category ID "-1" and a copy of favouriteStreams, so a
                    // later clear of favouriteStreams does not empty the list the row already
                    // holds.
                    val smc = SeriesModelClass().apply {
                        currentIndexPosition = 0
                        liveStreamCategoryID = "-1"
                        liveStreamCategoryName = "Favorites"
                        seriesList = ArrayList(favouriteStreams)
                    }
                    // Inserted at index 0 after the category rows were numbered 1 to n, so the
                    // Favorites row keeps position index 0.
                    finalSeriesList.add(0, smc)
                } else {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(false)
                }

                // Empty means no unprotected category had any series; a Favorites row alone also
                // counts as content.
                if (finalSeriesList.isNotEmpty()) {
                    // Fails with an exception if the binding has gone, because of the !! on the
                    // palette view.
                    seriesCategoriesAdapter = SeriesCategoriesAdapter(
                        requireContext(),
                        finalSeriesList,
                        binding?.posterBGColorPalleteView!!,
                        lifecycleScope,
                        liveStreamDBHandler
                    )

                    // UI Setup
                    if (binding?.rvMainContent != null) {
                        // 1dp in px; with density 2.5 this is (2.5 + 0.5) truncated = 3.
                        val spaceVerticalPixels = (1 * resources.displayMetrics.density + 0.5f).toInt()
                        // Aligns the selected row against the list's minimum edge at 40% of its
                        // height plus the small offset above.
                        val parentAlignment = ParentAlignment(ParentAlignment.Edge.MIN, spaceVerticalPixels, 0.4f, true, false)
                        binding?.rvMainContent?.setParentAlignment(parentAlignment, true)
                        binding?.rvMainContent?.setHasFixedSize(true)
                        // Lets focus leave through the front of the list, upward towards the
                        // slider, but not through the back after the last row.
                        binding?.rvMainContent?.setFocusOutAllowed(true, false)
                        // The decoration count is checked so that a second run does not stack
                        // another 50 px gap between rows.
                        if (binding?.rvMainContent?.itemDecorationCount == 0) binding?.rvMainContent?.addItemDecoration(DpadLinearSpacingDecoration.create(50, 0, 0))


                        binding?.rvMainContent?.adapter = seriesCategoriesAdapter

                        binding?.rvMainContent?.addOnLayoutCompletedListener(LayoutCompletedCallback(this@SeriesFragment))

                        (context as DashboardTVActivity).setLoadingSeriesContent(false)
                        hideSeriesLoadingShimmer()
                        (context as DashboardTVActivity).isFragmentLoadedCompletely("done")
                    }

                } else {
                    // No rows: shows the empty container, hides both lists and marks the fragment
                    // as loaded so the dashboard stops waiting.
                    binding?.containerNoContent?.visibility = View.VISIBLE
                    binding?.rvMainContent?.visibility = View.GONE
                    binding?.rvSliderMovies?.visibility = View.GONE
                    blockDPAD = true
                    hideSeriesLoadingShimmer()
                    (context as DashboardTVActivity).isFragmentLoadedCompletely("done")
                    try{
                        binding?.tvEmptyTitle?.setText("No Series Available")
                    }catch (_: Exception){

                    }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher from mainContentRecyclerView, with this fragment passed as
     * fragment. It builds one row per unprotected category that has series, marks the first and
     * last rows, numbers them from 1, and then loads favourites.
     */
    private fun loadMainContentData(fragment: SeriesFragment) {
        // 1. Pehle dono lists saaf karein taaki purana data duplicate na ho
        fragment.seriesCategoryList.clear()
        // Clearing first means a second load replaces the rows instead of appending to them.
        fragment.finalSeriesList.clear()


        // 2. Category IDs fetch karein
        val seriesCategoryIDs = getAllSeriesCategoryIDs()

        // One database query per category; a category whose query returns null or an empty list
        // gets no row.
        for (categoryID in seriesCategoryIDs) {

            val seriesListWithCategoryID = fragment.liveStreamDBHandler!!.getSeriesStreamsWithCategoryID(
                categoryID.liveStreamCategoryID.toString(),
                null,  // runningAdapterResumePosition
                Common.getUserID(requireContext())
            )
            // Only categories with at least one series become rows, so row count can be smaller
            // than category count.
            if (!seriesListWithCategoryID.isNullOrEmpty()) {
                val smc = SeriesModelClass()
                try {
                    smc.liveStreamCategoryName = categoryID.liveStreamCategoryName
                } catch (e: Exception) {
                }

                smc.currentIndexPosition = 0
                smc.isLastCategory = false
                smc.isFirstCategory = false
                smc.seriesList = seriesListWithCategoryID
                smc.liveStreamCategoryID = categoryID.liveStreamCategoryID.toString()
                fragment.finalSeriesList.add(smc)

            }
        }



        // With one row, that row is both the first and the last category.
        if (fragment.finalSeriesList.size > 0) {
            fragment.finalSeriesList[0].isFirstCategory = true
            fragment.finalSeriesList[fragment.finalSeriesList.size - 1].isLastCategory = true
        }

        // Rows report their one-based index (0 is the Favorites row), as onReceiveRowIndex counts them
        for ((index, model) in fragment.finalSeriesList.withIndex()) {
            // With three category rows, positions become 1, 2 and 3.
            model.currentIndexPosition = index + 1
        }

        // 3. Favorites load karein
        fragment.getFavouritesFromDB()
    }

    /**
     * Returns all series categories for the current user except those Common.isCategoryProtected
     * reports as protected, so protected categories never get a row.
     */
    private fun getAllSeriesCategoryIDs(): List<LiveStreamCategoryIdDBModel> {
        val userID = Common.getUserID(requireContext())
        val all = liveStreamDBHandler!!.getAllSeriesCategories(userID)
        return all.filter { !Common.isCategoryProtected(userID, it.liveStreamCategoryID.toString()) }
    }

    /**
     * Shows both lists again and stops and hides the shimmer; called once loading ends, with or
     * without content.
     */
    private fun hideSeriesLoadingShimmer() {
        // UI Controls
        binding?.rvSliderMovies?.visibility = View.VISIBLE
        binding?.rvMainContent?.visibility = View.VISIBLE
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
    }

    private fun showSeriesLoadingShimmer() {
        binding?.rvSliderMovies?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    /**
     * Picks up to three slider posters at random from AppConst.seriesFragmentPosterList and sets
     * up the slider list. Ten stored posters give three random ones; two give both. Any exception
     * leaves sliderImages with whatever was already added, and the adapter is still built from it.
     */
    private fun setSliderAdapter() {
        sliderImages = ArrayList()
        try {
            // Shuffles the shared list in place, so other users of
            // AppConst.seriesFragmentPosterList see the new order too.
            AppConst.seriesFragmentPosterList.shuffle()
            val insertSlidersImages: ArrayList<RecentMoviesInfoModel> =
                ArrayList<RecentMoviesInfoModel>()
            if (AppConst.seriesFragmentPosterList.size > 3) {
                for (i in 0..2) insertSlidersImages.add(AppConst.seriesFragmentPosterList.get(i))
            } else {
                insertSlidersImages.addAll(AppConst.seriesFragmentPosterList)
            }
            insertSlidersImages.shuffle()

            // Both tests reduce to size < 3; in the other branch the loop stops once three posters
            // are in sliderImages.
            if (insertSlidersImages.size <= 0 || insertSlidersImages.size < 3) {
                sliderImages?.addAll(insertSlidersImages)
            } else {
                for (i in 0..<insertSlidersImages.size) {
                    sliderImages?.add(insertSlidersImages.get(i))
                    if (sliderImages?.size == 3) break
                }
            }
        } catch (_: Exception) {
        }

        seriesSliderAdapter = MoviesSliderAdapter(
            requireContext(),
            sliderImages!!,
            binding?.posterBGColorPalleteView!!,
            "series",
            liveStreamDBHandler
        )

        if (binding?.rvSliderMovies != null) {
            // Lays out extra items before the start equal to half the slider's width, and none
            // after the end.
            binding?.rvSliderMovies?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Reads the width every time layout asks, so it follows the slider's current
                    // size.
                    return binding?.rvSliderMovies?.width!! / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })

            // 35dp offset in px; with density 2 this is (70 + 0.5) truncated = 70.
            val spaceVerticalPixels = (35 * scale + 0.5f).toInt()
            // Aligns the selected poster at 45% of the slider with the 35dp offset, against both
            // the start and end edges.
            val parentAlignment = ParentAlignment(ParentAlignment.Edge.MIN_MAX, spaceVerticalPixels, 0.45f, true,false)
            binding?.rvSliderMovies?.setParentAlignment(parentAlignment, true)

            val fastInterpolator = LinearInterpolator()
            binding?.rvSliderMovies?.setSmoothScrollBehavior(SmoothScrollConfig(fastInterpolator))
            binding?.rvSliderMovies?.setHasFixedSize(true)
            // Focus cannot leave the slider by itself in either direction; up and down moves are
            // handled in onKeyDown instead.
            binding?.rvSliderMovies?.setFocusOutAllowed(false, false)
            binding?.rvSliderMovies?.adapter = seriesSliderAdapter

            // Keeps the slider's layout manager once a layout pass has finished.
            binding?.rvSliderMovies?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    layoutManagerMoviesSlider = binding?.rvSliderMovies?.layoutManager
                }
            })
        }
    }

    /**
     * Zooms in the title of the reported row and zooms out its neighbours. Rows are numbered with
     * 0 for Favorites, so without that row the adapter position is rowIndex - 1; for example
     * rowIndex 3 maps to position 2, with 1 and 3 zoomed out. Rows whose view is off screen are
     * skipped, and nothing changes while layoutManagerMainContent is null.
     */
    fun onReceiveRowIndex(rowIndex: Int) {
        this.rowIndex = rowIndex
        // A repeat report for the row already zoomed does nothing.
        if (this.rowIndex != currentlyZoomRecyclerViewIndex) {
            var i =
                if ((context as DashboardTVActivity).isSeriesFavoritesRowShowing()) rowIndex else rowIndex - 1

            try {
                //Make previous Category Title zoom out
                if (layoutManagerMainContent != null && layoutManagerMainContent?.findViewByPosition(i - 1) != null) {
                    if (layoutManagerMainContent?.findViewByPosition(i - 1)
                            ?.findViewById<View>(R.id.category_name) != null
                    ) {
                        val tv = layoutManagerMainContent?.findViewByPosition(i - 1)
                            ?.findViewById<TextView>(R.id.category_name)
                        if (context != null) {
                            tv?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.categoryTitleColor
                                )
                            )
                        }
                        tv?.pivotX = 0f
                        tv?.alpha = 0.5f
                        tv?.animate()?.scaleX(1f)
                            ?.scaleY(1f)?.setDuration(300)?.start()
                    }
                }
            } catch (_: Exception) {
            }


            //Zoom in current Category Title
            try {
                // The current title grows from its left edge (pivotX 0) to 1.8 x 1.7 over 300 ms,
                // with a 10dp bottom padding under it.
                if (layoutManagerMainContent != null && layoutManagerMainContent?.findViewByPosition(i) != null) {
                    if (layoutManagerMainContent?.findViewByPosition(i)
                            ?.findViewById<View>(R.id.category_name) != null
                    ) {
                        val tv = layoutManagerMainContent?.findViewByPosition(i)
                            ?.findViewById<TextView>(R.id.category_name)
                        if (context != null) {
                            tv?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.categoryTitleColor
                                )
                            )
                        }
                        tv?.pivotX = 0f
                        tv?.alpha = 1f

                        val dp10 = (10 * scale + 0.5f).toInt()  // 10dp → px
                        tv?.setPadding(0, 0, 0, dp10)
                        tv?.animate()?.scaleX(1.8f)
                            ?.scaleY(1.7f)?.setDuration(300)?.start()
                    }

                    // Recorded only when the current row's view exists, so a report for an
                    // off-screen row is tried again on the next call.
                    currentlyZoomRecyclerViewIndex = rowIndex
                }
            } catch (_: Exception) {
            }


            try {
                //Make next Category Title zoom out
                if (layoutManagerMainContent != null && layoutManagerMainContent?.findViewByPosition(i + 1) != null) {
                    if (layoutManagerMainContent?.findViewByPosition(i + 1)
                            ?.findViewById<View>(R.id.category_name) != null
                    ) {
                        val tv =
                            layoutManagerMainContent?.findViewByPosition(i + 1)
                                ?.findViewById<TextView>(R.id.category_name)
                        if (context != null) {
                            tv?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.categoryTitleColor
                                )
                            )
                        }
                        tv?.pivotX = 0f
                        tv?.alpha = 0.5f
                        // The row below loses its padding as well as its zoom, so it matches a
                        // title that was never zoomed.
                        tv?.setPadding(0, 0, 0, 0)
                        tv?.animate()?.scaleX(1f)
                            ?.scaleY(1f)?.setDuration(300)?.start()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Called by the dashboard for each key press. Returning true consumes the key; returning false
     * lets the focused view handle it too, so a move into screen 3 or a move up from screen 3 also
     * scrolls the list. BACK is always handed to the activity.
     */
    fun onKeyDown(currentKeyCode: Int, event: KeyEvent?): Boolean {
        val focusedView = activity?.currentFocus
        val activity = (activity as DashboardTVActivity?)
        val isProfileOpen = activity?.checkProfileFragmentIsOpen()
        when (currentKeyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // While the rows are still loading, every DOWN press is consumed.
                if ((context as DashboardTVActivity).isLoadingSeriesContent()) {
                    return true
                }
                if (!isProfileOpen!!) {
                    // Within 350 ms of the last accepted press the key is consumed without any
                    // change; otherwise the time is recorded and the press goes on.
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                        return true
                    } else {
                        DPADLastPressTimeVOD = System.currentTimeMillis()
                    }
                    // Screen 0 to 1: the rows list is made unfocusable, the slider focusable, and
                    // the series tab is drawn as active while focus moves to the slider.
                    if (screenNumber == 0) { //tab is selected
                        screenNumber++

                        Common.animationCompleteCallback(binding?.layout)

                        Common.blockFocus(binding?.rvMainContent)
                        Common.unBlockFocus(binding?.rvSliderMovies)


                        //Header title background
                        mainBinding?.tabSeries?.setBackgroundResource(R.drawable.shape_header_titles_active)

                        binding?.rvSliderMovies?.requestFocus()

                        return true
                    } else if (screenNumber == 1) { //slider is selected
                        // Screen 1 to 2: the rows layout is applied, the dashboard header, logo
                        // and profile are hidden, focus blocking swaps from rows to slider, and
                        // the top and bottom shadows fade in over 500 ms.
                        screenNumber++

                        Common.animationCompleteCallback(binding?.layout)
                        constraintSetMainContent.applyTo(binding?.layout)
                        mainBinding?.containerHeader?.visibility = View.GONE
                        mainBinding?.ivLogo?.visibility = View.GONE
                        mainBinding?.cvProfile?.visibility = View.GONE

                        Common.blockFocus(binding?.rvSliderMovies)
                        Common.unBlockFocus(binding?.rvMainContent)

                        val animSliderPosterFocalizer = AnimatorSet()
                        animSliderPosterFocalizer.playTogether(
                            ObjectAnimator.ofFloat(
                                binding?.viewParentTopShadow,
                                "alpha",
                                0f,
                                1f
                            ),
                            ObjectAnimator.ofFloat(
                                binding?.viewParentBottomShadow,
                                "alpha",
                                0f,
                                1f
                            )
                        )
                        animSliderPosterFocalizer.duration = 500
                        animSliderPosterFocalizer.start()
                        binding?.rvMainContent?.requestFocus()
                        return true
                    } else if (screenNumber == 2) { //categories' lists are selected
                        // With a single row there is nowhere lower to go, so the state stays at 2
                        // and the key is consumed.
                        if (finalSeriesList.size == 1) return true
                        // Not consumed after this step, so the rows list also receives the DOWN
                        // and moves to the next row.
                        screenNumber++

                        constraintSetMainContent2.applyTo(binding?.layout)
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (!isProfileOpen!!) {

                    // The 150 ms gap applies only while a poster item has focus; other LEFT
                    // presses go straight through.
                    if (focusedView?.id == R.id.rl_outer) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = System.currentTimeMillis()
                        }
                    }
                } else {
                    // With the profile open, LEFT closes it and moves focus back to the profile
                    // card.
                    activity?.hideProfileFragment()
                    mainBinding?.cvProfile?.requestFocus()
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!isProfileOpen!!) {
                    // Leaving the series tab towards the next tab blocks both lists so focus
                    // cannot fall into this fragment's content while its tab is not selected.
                    if (focusedView?.id == R.id.tab_series) {
                        Common.blockFocus(binding?.rvSliderMovies)
                        Common.blockFocus(binding?.rvMainContent)
                    } else if (focusedView?.id == R.id.rl_outer) {
                        // Same 150 ms gap as for LEFT, again only while a poster item has focus.
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = System.currentTimeMillis()
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (!isProfileOpen!!) {

                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                        return true
                    } else {
                        DPADLastPressTimeVOD = System.currentTimeMillis()
                    }

                    // Screen 0 ignores UP; screens 1 and 2 step back one state and consume the
                    // key; screen 3 runs screenNo2_dpadUP and then lets the rows list handle the
                    // key as well.
                    if (screenNumber == 0) {
                        return true
                    } else if (screenNumber == 1) {
                        screenNo0_dpadUP()
                        return true
                    } else if (screenNumber == 2) {
                        screenNo1_dpadUP()
                        return true
                    } else if (screenNumber == 3) {
                        screenNo2_dpadUP(false)
                    }

                }
            }

            // BACK is always consumed here; what happens next is up to the activity's backPressed.
            KeyEvent.KEYCODE_BACK -> {
                (context as? DashboardTVActivity)?.backPressed()
                return true
            }
        }
        return false
    }

    /**
     * Returns to state 0: the series tab gets its normal selector and focus, and the palette view
     * goes back to the theme's default colour.
     */
    fun screenNo0_dpadUP() {
        try {
            screenNumber = 0
            mainBinding?.tabSeries?.setBackgroundResource(R.drawable.selector_header_titles)
            mainBinding?.tabSeries?.requestFocus()
            Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
        } catch (_: Exception) {
        }
    }

    /**
     * Steps from state 2 to 1. It restores the header constraints, makes the slider focusable,
     * shows and fades in the header, logo and profile over 1000 ms, fades the shadows out over 500
     * ms, and resets the first row's title. Setting currentlyZoomRecyclerViewIndex to -1 lets the
     * next row report zoom a title again. Any exception stops the remaining steps without being
     * reported.
     */
    fun screenNo1_dpadUP() {
        try {
            screenNumber--

            Common.animationCompleteCallback(binding?.layout)
            constraintSetHeadertitles.applyTo(binding?.layout)

            Common.unBlockFocus(binding?.rvSliderMovies)

            mainBinding?.containerHeader?.visibility = View.VISIBLE
            mainBinding?.ivLogo?.visibility = View.VISIBLE
            mainBinding?.cvProfile?.visibility = View.VISIBLE


            val slide2 = AnimatorSet()
            slide2.playTogether(
                ObjectAnimator.ofFloat(
                    mainBinding?.containerHeader,
                    "alpha",
                    0f, 1f
                ),
                ObjectAnimator.ofFloat(
                    mainBinding?.ivLogo,
                    "alpha",
                    0f, 1f
                ),
                ObjectAnimator.ofFloat(
                    mainBinding?.cvProfile,
                    "alpha",
                    0f, 1f
                )
            )
            slide2.duration = 1000
            slide2.start()


            val animSliderPosterFocalizer = AnimatorSet()
            animSliderPosterFocalizer.playTogether(
                ObjectAnimator.ofFloat(
                    binding?.viewParentTopShadow,
                    "alpha",
                    1f,
                    0f
                ),
                ObjectAnimator.ofFloat(
                    binding?.viewParentBottomShadow,
                    "alpha",
                    1f,
                    0f
                )
            )
            animSliderPosterFocalizer.duration = 500
            animSliderPosterFocalizer.start()

            //reset the first row's category title
            hideOverlayMainContentFirstRow()



            currentlyZoomRecyclerViewIndex = -1
            binding?.rvSliderMovies?.requestFocus()
        }catch (_:Exception){}
    }


    /**
     * Returns from state 3 to 2 when the row being left is the first category row, when
     * needsBackMarbleEffect is true, or once after favoriteRowRemoved. onKeyDown calls it before
     * the list moves, so rowIndex is the row being left. Without favourites, leaving row 2 for row
     * 1 brings the slider back from 40 px above over 300 ms and reapplies the rows layout.
     */
    fun screenNo2_dpadUP(needsBackMarbleEffect : Boolean){
        try {
            // Forces state 3 and selects row 0 so that the decrement below always lands on state
            // 2.
            if (needsBackMarbleEffect){
                screenNumber = 3

                binding?.rvMainContent?.setSelectedPosition(0)
            }

            // The first category row is numbered 1 when Favorites is shown and 2 when it is not.
            val firstCategoryRow = if ((context as DashboardTVActivity).isSeriesFavoritesRowShowing()) 1 else 2
            if (rowIndex == firstCategoryRow || needsBackMarbleEffect || isFavoritesRowRemoved) {
                if ( isFavoritesRowRemoved) isFavoritesRowRemoved = false
                screenNumber--

                binding?.rvSliderMovies?.visibility = View.VISIBLE

                val anim: ObjectAnimator = ObjectAnimator.ofFloat(
                    binding?.rvSliderMovies,
                    "translationY",
                    -40f,
                    0f
                )  //slide the slider back in from above to its original location
                anim.setDuration(300)
                anim.start()

                constraintSetMainContent.applyTo(binding?.layout)

            }

        }catch (_:Exception){}
    }



    /**
     * Redraws every row of the rows adapter.
     */
    fun notifyFullAdapter() {
        seriesCategoriesAdapter?.notifyDataSetChanged()
    }

    fun notifySliderAdapter() {
        seriesSliderAdapter?.notifyDataSetChanged()
    }

    /**
     * Zooms the title of adapter position 0 to 1.2 and animates its bottom padding from 0 to 12 px
     * over 300 ms; position is not used. A non-zero bottom padding is taken to mean the title is
     * already zoomed, so repeat calls do nothing.
     */
    fun zoomInCategoriesTitle(position: Int) {
        try {
            if (layoutManagerMainContent?.findViewByPosition(0)?.findViewById<View>(R.id.category_name) != null) {
                val tv =
                    layoutManagerMainContent?.findViewByPosition(0)
                        ?.findViewById<TextView>(R.id.category_name)
                if (tv != null && tv.paddingBottom == 0) {
                    if (context != null) {
                        tv.setTextColor(
                            Common.getColorAccordingToTheme(
                                context,
                                R.attr.categoryTitleColor
                            )
                        )
                    }
                    tv.pivotX = 0f
                    tv.alpha = 1f
                    tv.animate().scaleX(1.2f)
                        .scaleY(1.2f).setDuration(300).start()
                    // ofInt reports Int values; each update applies the current one as the bottom
                    // padding.
                    val animator: ValueAnimator = ValueAnimator.ofInt(0, 12) // Animate bottom padding from 0 to 12px
                    animator.duration = 300
                    animator.addUpdateListener { animation: ValueAnimator ->
                        tv.setPadding(
                            0,
                            0,
                            0,
                            Integer.parseInt(animation.animatedValue.toString())
                        )
                    }
                    animator.start()
                }

            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Undoes zoomInCategoriesTitle on position 0: scale back to 1 and padding from 12 px down to 0
     * over 300 ms, only while padding is above 0; position is not used.
     */
    fun zoomOutCategoriesTitle(position: Int) {
        try {
            if (layoutManagerMainContent?.findViewByPosition(0)?.findViewById<View>(R.id.category_name) != null) {
                val tv =
                    layoutManagerMainContent?.findViewByPosition(0)
                        ?.findViewById<TextView>(R.id.category_name)
                // A missing title view throws here and the exception is swallowed by the catch
                // below.
                if (tv?.paddingBottom!! > 0) {
                    if (context != null) {
                        tv.setTextColor(
                            Common.getColorAccordingToTheme(
                                context,
                                R.attr.categoryTitleColor
                            )
                        )
                    }
                    tv.pivotX = 0f
                    tv.alpha = 1f
                    tv.animate().scaleX(1f)
                        .scaleY(1f).setDuration(300).start()
                    val animator: ValueAnimator = ValueAnimator.ofInt(12, 0) // Animate bottom padding from 12px to 0
                    animator.duration = 300
                    animator.addUpdateListener { animation: ValueAnimator ->
                        tv.setPadding(
                            0,
                            0,
                            0,
                            Integer.parseInt(animation.animatedValue.toString())
                        )
                    }
                    animator.start()
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Must be called before the key handlers can change the dashboard header, logo, profile or
     * series tab.
     */
    fun setMainBinding(dashboardBinding: ActivityDashboardTvBinding){
        mainBinding = dashboardBinding
    }

    /**
     * Puts row 0's title back to normal scale, full alpha and no padding, clearing any zoom from
     * onReceiveRowIndex or zoomInCategoriesTitle.
     */
    private fun hideOverlayMainContentFirstRow() {
        try {
            if (layoutManagerMainContent != null && layoutManagerMainContent?.findViewByPosition(0) != null) {
                if (layoutManagerMainContent?.findViewByPosition(0)?.findViewById<View>(R.id.category_name) != null
                ) {
                    val tv = layoutManagerMainContent?.findViewByPosition(0)
                        ?.findViewById<TextView>(R.id.category_name)
                    if (context != null) {
                        tv?.setTextColor(Common.getColorAccordingToTheme(context, R.attr.categoryTitleColor))
                    }
                    tv?.pivotX = 0f
                    tv?.alpha = 1f
                    tv?.setPadding(0, 0, 0, 0)
                    tv?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.start()
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        try {
            // The fade-in runs only when AppConst.shouldAnimateFragmentOnResume is set;
            // super.onResume is called after it either way.
            if (AppConst.shouldAnimateFragmentOnResume) {
                binding?.layout?.startAnimation(fadeIn)
            }
        } catch (e: Exception) {
        }
        super.onResume()
    }

    /**
     * Writes the count into the title of the focused row, giving "Favorites(3)" for 3. With no
     * focused child the cast fails and the call does nothing, and the title changed is whichever
     * row has focus.
     */
    fun notifyFavoriteRowTitle(favoritesCount: Int) {
        try {
            val categoryTitle = binding?.rvMainContent?.focusedChild
                ?.findViewById<View>(R.id.category_name) as TextView
            categoryTitle.text = "Favorites(" + favoritesCount + ")"
        } catch (_: Exception) {
        }
    }

    /**
     * Forwards the ID to the poster adapter of the row that has focus; with no focused row or a
     * different adapter type the exception is swallowed and nothing is updated.
     */
    fun notifySubAdapterWithStreamID(seriesIndexPositionToNotify: String) {
        try{
            val seriesPosterLists =
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)
            (seriesPosterLists?.adapter as SeriesPosterAdapter).notifyItemPosition(
                seriesIndexPositionToNotify
            )
        }catch (_:Exception){}
    }

    /**
     * Same lookup as notifySubAdapterWithStreamID, passing a list of stream IDs instead of one.
     */
    fun notifySubAdapterWithStreamIDAfterResume(streamIDList: ArrayList<String>) {
        try {
            val seriesPosterLists =
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)
            (seriesPosterLists?.adapter as SeriesPosterAdapter).notifyStreamIDs(streamIDList)
        } catch (_: Exception) {
        }
    }


    /**
     * Uses the focused row's poster adapter, as notifySubAdapterWithStreamID does, and fails
     * quietly the same way.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        try {
            val seriesPosterLists =
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)

            (seriesPosterLists?.adapter as SeriesPosterAdapter).updateFavoriteStatusInPopUpWindow()
        } catch (_: Exception) {

        }
    }

    fun notifyRowWithCategoryID(categoryID: String){
        seriesCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }

    /**
     * Position 0 is the Favorites row only while it is showing; otherwise this redraws the first
     * category row.
     */
    fun notifyFavoriteRowOnly(){
        seriesCategoriesAdapter?.notifyItemChanged(0)
    }

    /**
     * Rebuilds the favourites list under favouritesMutex and, if any remain, hands a new Favorites
     * row to the adapter along with rowIndex and the caller's details; if none remain, the adapter
     * removes the row at position 0. The activity is told in both cases whether the row is
     * showing.
     */
    fun updateSeriesFavoritesInAdapter(
        calledFrom: String?,
        categoryID: String?,
        streamID: Int
    ) {
        lifecycleScope.launch(Dispatchers.Main){
            favouritesMutex.withLock {
                // Cleared on the main thread before the reload, still inside the lock, so only one
                // refresh fills the list at a time.
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    refreshFavouritesInAdapter()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(true)
                    val smc = SeriesModelClass().apply {
                        currentIndexPosition = 0
                        liveStreamCategoryID = "-1"  // Special ID for favorites
                        liveStreamCategoryName = "Favorites"
                        seriesList = ArrayList(favouriteStreams)
                    }
                    seriesCategoriesAdapter?.addFavoritesInAdapter(smc,rowIndex,calledFrom,categoryID,streamID)
                } else {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(false)
                    seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex,calledFrom,0)
                }
            }
        }
    }

    /**
     * Same flow as updateSeriesFavoritesInAdapter after a favourite is removed; when the last one
     * goes, the removal uses the given position and the top picks and continue watching lists are
     * told about streamID.
     */
    fun removeSeriesFavoritesFromAdapter(calledFrom: String, position: Int, categoryID: String?, streamID: Int) {
        lifecycleScope.launch(Dispatchers.Main){
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    refreshFavouritesAfterRemove()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(true)
                    val smc = SeriesModelClass().apply {
                        currentIndexPosition = 0
                        liveStreamCategoryID = "-1"  // Special ID for favorites
                        liveStreamCategoryName = "Favorites"
                        seriesList = ArrayList(favouriteStreams)
                    }
                    seriesCategoriesAdapter?.addFavoritesInAdapter(smc,rowIndex,calledFrom,categoryID,streamID)
                } else {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(false)
                    seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex,calledFrom,position)
                    (context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString())
                    (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(streamID)
                }
            }
        }
    }

    /**
     * Same refresh for a change made from top picks; the adapter is updated through its top-picks
     * methods and rowIndex is not used.
     */
    fun updateSeriesAdapterFromTopPicks(categoryID: String?, topPicksCatindex: Int) {
        lifecycleScope.launch(Dispatchers.Main){
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    refreshFavouritesFromTopPicks()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(true)
                    val smc = SeriesModelClass().apply {
                        currentIndexPosition = 0
                        liveStreamCategoryID = "-1"  // Special ID for favorites
                        liveStreamCategoryName = "Favorites"
                        seriesList = ArrayList(favouriteStreams)
                    }
                    seriesCategoriesAdapter?.updateAdapterFromTopPicks(smc)
                } else {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(false)
                    seriesCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                }
            }
        }
    }

    /**
     * Returns the favourites whose category ID matches none of the protected IDs; a favourite with
     * a null category ID is kept. With favourites in categories "5" and "7" and "7" protected,
     * only the "5" favourite is returned. Time is favourites times protected IDs.
     */
    private fun getUnlockedFavourites(
        favs: ArrayList<FavouriteDBModel>?,
        listPassword: ArrayList<String>
    ): ArrayList<FavouriteDBModel> {
        unlockedFavourites = ArrayList()
        for (fav in favs!!) {
            var isProtected = false
            for (pw in listPassword) {
                if (fav.categoryID != null && fav.categoryID.equals(pw)) {
                    isProtected = true
                    break
                }
            }
            if (!isProtected) unlockedFavourites.add(fav)
        }
        return unlockedFavourites
    }

    /**
     * Returns the IDs of categories whose password status equals AppConst.PASSWORD_SET for the
     * current user.
     */
    private fun getPasswordSetCategories(): ArrayList<String> {
        // listPassword is a new list on each call, so a lock removed since the last call drops out.
        listPassword = ArrayList()
        // Throws when liveStreamDBHandler is null; getFavouritesFromDB catches it, leaving
        // favouriteStreams empty.
        categoryPasswordStatuses = liveStreamDBHandler?.getAllPasswordStatus(Common.getUserID(requireContext()))!!

        if (categoryPasswordStatuses != null) {
            for (passwordModel in categoryPasswordStatuses!!) {
                if (passwordModel.passwordStatus.equals(AppConst.PASSWORD_SET)) {
                    listPassword.add(passwordModel.passwordStatusCategoryId!!)
                }
            }
        }
        return listPassword
    }

    /**
     * Refreshes favourites after the screen resumes. If some remain, the adapter gets the new
     * Favorites row. If none remain, the next step depends on where the screen resumed from and on
     * rowIndex: row 0 removes the row and returns to the slider state after 250 ms; row 1
     * refocuses through favoriteRowRemoved; other rows only update lists when the resume source is
     * empty.
     */
    fun updateSeriesAdapterAfterResume(
        categoryID: String?,
        streamIDList: ArrayList<String>
    ) {
       lifecycleScope.launch(Dispatchers.Main){
           favouritesMutex.withLock {
               favouriteStreams.clear()
               withContext(Dispatchers.IO) {
                   refreshFavouritesAfterResume()
               }

               if (favouriteStreams.isNotEmpty()) {
                   (context as DashboardTVActivity).setSeriesFavoritesRowShowing(true)
                   val smc = SeriesModelClass().apply {
                       currentIndexPosition = 0
                       liveStreamCategoryID = "-1"  // Special ID for favorites
                       liveStreamCategoryName = "Favorites"
                       seriesList = ArrayList(favouriteStreams)
                   }
                   seriesCategoriesAdapter?.updateAdapterAfterResume(smc, rowIndex, categoryID, streamIDList)
               } else {
                   (context as DashboardTVActivity).setSeriesFavoritesRowShowing(false)
                   // Resuming from search or top picks only refreshes those lists and removes the
                   // row through the top-picks path; rowIndex is not looked at.
                   if (AppConst.isSeriesFragmentResumedFrom == "search" || AppConst.isSeriesFragmentResumedFrom == "Top_Picks_Adapter"){
                       if (context is DashboardTVActivity) {
                           (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                           (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(streamIDList)
                           seriesCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                       }
                   }else if (rowIndex == 0){
                       seriesCategoriesAdapter?.removeFavoriteRow()
                       (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                       (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(streamIDList)
                       (context as DashboardTVActivity).notifySeriesRowWithCategoryID(categoryID!!)
                       // The 250 ms delay gives the row removal time to settle before the layout
                       // moves back up to the slider state.
                       val handler = Handler(Looper.getMainLooper())
                       handler.postDelayed({
                           screenNo1_dpadUP()
                       }, 250)

                   }else if (rowIndex == 1) {
                       if(context is DashboardTVActivity){
                            // The adapter reports whether a row was removed; only then is focus
                            // restored at AppConst.seriesClickedIndex.
                            val isFavoriteRowRemoved = seriesCategoriesAdapter?.removeFavoriteRow() as Boolean
                           (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                           (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(streamIDList)
                           (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(streamIDList)
                           if (isFavoriteRowRemoved){
                               favoriteRowRemoved(AppConst.seriesClickedIndex)
                           }
                       }
                   }else{
                       if(AppConst.isSeriesFragmentResumedFrom == ""){
                           if(context is DashboardTVActivity){
                               seriesCategoriesAdapter?.removeFavoriteRow()
                               (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                               (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(streamIDList)
                               (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(streamIDList)
                           }
                       }
                   }
               }
           }
       }
    }

    /**
     * Same refresh as updateSeriesAdapterFromTopPicks, used after a change made in the main
     * search.
     */
    fun updateSeriesAdapterFromMasterSearch() {
        lifecycleScope.launch(Dispatchers.Main){
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    refreshFavouritesFromMasterSearch()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(true)
                    val smc = SeriesModelClass().apply {
                        currentIndexPosition = 0
                        liveStreamCategoryID = "-1"  // Special ID for favorites
                        liveStreamCategoryName = "Favorites"
                        seriesList = ArrayList(favouriteStreams)
                    }
                    seriesCategoriesAdapter?.updateAdapterFromTopPicks(smc)
                } else {
                    (context as DashboardTVActivity).setSeriesFavoritesRowShowing(false)
                    seriesCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                }
            }
        }
    }


    /**
     * An empty action selects row 0 after 100 ms, once the inserted row has had time to lay out;
     * any other action redraws all rows.
     */
    fun favoriteRowInsertedFirstTime(action: String?) {
        if (action == ""){
            try {
                binding?.rvMainContent?.postDelayed({
                    binding?.rvMainContent?.setSelectedPosition(0)
                }, 100)

            }catch (e:Exception){
            }
        }else{
            seriesCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets isFavoritesRowRemoved, selects row 0 after 150 ms, and 150 ms after that selects the
     * given poster in the focused row and calls screenNo2_dpadUP. The flag makes that call return
     * to state 2. The delays are nested so each step waits for the one before it.
     */
    fun favoriteRowRemoved(rowIndexNeedFocusAfterRemove: Int) {
        try {
            isFavoritesRowRemoved = true
            binding?.rvMainContent?.postDelayed({
                binding?.rvMainContent?.setSelectedPosition(0)
                binding?.rvMainContent?.postDelayed({
                    binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)?.setSelectedPosition(rowIndexNeedFocusAfterRemove)
                    screenNo2_dpadUP(false)
                }, 150)
            }, 150)
        }catch (e:Exception){
        }
    }

    /**
     * On a category row (rowIndex 1 or more) this selects poster 1 in the focused row; on row 0 or
     * before any report it returns to the slider state.
     */
    fun resetFocus() {
           if (rowIndex >= 1) {
               try {
                   binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)?.setSelectedPosition(1)
               }catch (_:Exception){}
           }else{
               screenNo1_dpadUP()
           }
    }

    /**
     * Fills favouriteStreams with the user's favourite series, dropping those in
     * password-protected categories and those that do not resolve to a series with a name. It runs
     * on the IO dispatcher from loadMainContentData. An exception ends the loop, keeping the
     * series already added.
     */
    fun getFavouritesFromDB() {
        try {
            favouriteStreams.clear()
            val favs = liveStreamDBHandler?.getAllFavourites("series",Common.getUserID(requireContext()))!!
            // Get all password-protected category IDs for the current user
            listPassword = getPasswordSetCategories()

            // Filter out favorites that belong to protected categories
            val filteredFavs = if (listPassword.size > 0 && favs.size > 0) {
                getUnlockedFavourites(favs, listPassword)
            } else {
                favs
            }

            for (fav in filteredFavs) {
                // Try to fetch full series using its ID
                val streams = liveStreamDBHandler?.getSeriesStreamsWithSeriesId(
                    fav.streamID.toString()
                )
                // A favourite whose series lookup gives null or an empty name is left out of the
                // row.
                if (streams != null && !streams.name.isNullOrEmpty()) {
                    favouriteStreams.add(streams)
                }
            }
            // Shuffled on every load, so the Favorites row order changes between loads.
            favouriteStreams.shuffle()
        }catch (_:Exception){}
    }


}
