/*
 * Builds a TV movies screen with two parts: a top slider of at most three random posters, and a
 * vertical list of category rows that can carry a favourites row at index 0, marked by category ID
 * "-1". Rows load in lifecycleScope while favouritesMutex is held: the shimmer shows, database
 * reads run on Dispatchers.IO, and the adapter is attached back on the main thread. onKeyDown is
 * not a Fragment callback; it takes keys handed to it and moves screenNumber between header,
 * slider and content rows, swapping ConstraintSets and focus blocking at each step. Each
 * favourites refresh method clears favouriteStreams under the same mutex, reloads it on IO, then
 * adds or removes the favourites row through the adapter.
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
import com.galvalio.smarterspro.adapter.MovieCategoriesAdapter
import com.galvalio.smarterspro.adapter.MoviePosterAdapter
import com.galvalio.smarterspro.adapter.MoviesSliderAdapter
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.databinding.FragmentMoviesBinding
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.model.LiveStreamCategoryIdDBModel
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.MoviesModelClass
import com.galvalio.smarterspro.model.PasswordStatusDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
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

/**
 * Header views (tab, logo, profile card) are reached only through mainBinding, so screen changes
 * leave them untouched until setMainBinding has been called.
 */
class MoviesFragment : Fragment() {

    /**
     * Null until onCreateView inflates it; every view access goes through ?. so calls made without
     * a view do nothing rather than throw.
     */
    internal var binding: FragmentMoviesBinding? = null

    /**
     * Started on the root layout in onResume only when AppConst.shouldAnimateFragmentOnResume is
     * set; setFadeIn can swap it for another animation.
     */
    private var fadeIn: Animation? = null
    private var slideDown: Animation? = null

    /**
     * Rebuilt as a new list on each setSliderAdapter call and never holds more than three posters.
     */
    private var sliderImages: ArrayList<RecentMoviesInfoModel>? = null

    /**
     * Display density, used to turn dp into px with +0.5f rounding; for example, at density 2.0 a
     * 35 dp spacing gives 35 * 2 + 0.5 = 70.5, truncated to 70 px.
     */
    private var scale = 0f

    /**
     * Created only when at least one slider poster was picked; it stays null otherwise, and
     * notifySliderAdapter then does nothing.
     */
    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    /**
     * Replaced after every completed layout of the slider, so it refers to the current layout
     * manager once the first layout has finished.
     */
    private var layoutManagerMoviesSlider: RecyclerView.LayoutManager? = null

    private var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    /**
     * The title zoom methods look up row views through this with findViewByPosition; while it is
     * null they find nothing and change nothing.
     */
    internal var layoutManagerMainContent: RecyclerView.LayoutManager? = null

    /**
     * Minimum gap in milliseconds between accepted UP or DOWN presses; a press that comes sooner
     * is consumed and does not move the last press time forward.
     */
    private val DpadPauseTime = 350

    /**
     * Shorter gap in milliseconds, applied to LEFT and RIGHT only while a poster (rl_outer) has
     * focus.
     */
    private val DpadPauseTimeLeftRight = 150

    /**
     * System time of the last accepted press; the UP and DOWN debounce checks and the LEFT/RIGHT
     * checks on rl_outer all measure from it.
     */
    private var DPADLastPressTimeVOD: Long = 0
    var screenNumber: Int = 0  // 0 : Header tab || 1 : Top slider || 2, 3 : Main content rows
    /**
     * Last row index passed to onReceiveRowIndex, with -1 before any. screenNo2_dpadUP, resetFocus
     * and the favourites refreshes branch on it.
     */
    private var rowIndex = -1
    /**
     * rowIndex whose title is currently enlarged, or -1 for none. screenNo1_dpadUP resets it so
     * the title zooms again when focus returns to the rows.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    /**
     * Set once the load finds no rows; after that every DOWN press is consumed, so focus never
     * moves into the empty lists.
     */
    private var blockDPAD = false
    /**
     * Rows handed to MovieCategoriesAdapter. Category rows get currentIndexPosition = size + 1
     * when added, so with three categories and no favourites they are numbered 1, 2 and 3, which
     * leaves 0 for the favourites row inserted at the front.
     */
    internal var finalMoviesList: ArrayList<MoviesModelClass> = ArrayList()
    internal var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()

    /**
     * Filled from fragment_movies_2 in onCreateView and applied when focus enters the content rows
     * (screen 2) or returns to it from screen 3.
     */
    private val constraintSetMainContent = ConstraintSet()
    /**
     * Filled from fragment_movies_3 and applied when DOWN moves from screen 2 to screen 3.
     */
    private val constraintSetMainContent2 = ConstraintSet()
    /**
     * Copy of the inflated layout taken before any other set is applied; screenNo1_dpadUP restores
     * it when focus goes back to the slider.
     */
    private val constraintSetHeadertitles = ConstraintSet()

    /**
     * Stays null when construction throws, in which case every read below hits a !! and falls into
     * its catch with an empty or unchanged result.
     */
    internal var liveStreamDBHandler: LiveStreamDBHandler? = null

    private var categoryPasswordStatuses: ArrayList<PasswordStatusDBModel>? = null
    private var unlockedFavourites: ArrayList<FavouriteDBModel> = ArrayList()

    /**
     * Host activity binding, set through setMainBinding, and the only route to the header tab,
     * logo and profile card.
     */
    private var mainBinding: ActivityDashboardTvBinding? = null
    /**
     * Filled on the IO dispatcher and read on the main thread, only while favouritesMutex is held.
     * Each favourites row model gets an ArrayList copy, so a later clear does not empty a row
     * already in the adapter.
     */
    private val favouriteStreams: ArrayList<LiveStreamsDBModel> = ArrayList()
    // Held by each load or refresh of favouriteStreams, from the clear until the row is built,
    // so two refreshes close together do not fill the list at once.
    private val favouritesMutex = Mutex()

    /**
     * Set by favoriteRowRemoved so that the next screenNo2_dpadUP steps up one screen whatever
     * rowIndex is; that call clears it again.
     */
    private var isFavoritesRowRemoved = false
    /**
     * Overwritten by getPasswordSetCategories and by getFavouritesFromDB; holds the locked
     * category IDs from the latest read.
     */
    private var listPassword: ArrayList<String> = ArrayList()

    /**
     * Returns the IDs of categories marked PASSWORD_SET, and an empty list on any failure. It adds
     * to a new listPassword on each call, so a lock removed since the last call drops out.
     */
    private fun getPasswordSetCategories(): ArrayList<String> {
        return try {
            listPassword = ArrayList()
            // The !! throws when the handler is null or returns null; the catch then returns an
            // empty list, so callers treat a failed read as having no locked categories.
            categoryPasswordStatuses = liveStreamDBHandler?.getAllPasswordStatus(
                Common.getUserID(requireContext())
            )!!

            categoryPasswordStatuses?.let {
                for (i in it) {
                    if (i.passwordStatus.equals(AppConst.PASSWORD_SET)) {
                        // passwordStatus.equals on a nullable String is false for null, so such
                        // rows are skipped. A PASSWORD_SET row with a null category ID throws
                        // here, and the catch drops every ID gathered so far.
                        listPassword.add(i.passwordStatusCategoryId!!)
                    }
                }
            }
            listPassword

        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Keeps the favourites whose category is not locked. A favourite with a null category ID is
     * always kept, and the result also replaces unlockedFavourites.
     */
    private fun getUnlockedFavourites(
        favliveListDetail: ArrayList<FavouriteDBModel>?,
        lockedCategoryIds: ArrayList<String>
    ): ArrayList<FavouriteDBModel> {
        // A new list each call, so favourites left over from an earlier filter never carry into
        // this one.
        unlockedFavourites = ArrayList<FavouriteDBModel>()

        // The !! throws on a null input list. The only caller, getFavouritesFromDB, catches the
        // exception, and its favouriteStreams is left empty.
        for (favModel in favliveListDetail!!) {
            var isLocked = false
            // Stops at the first matching locked ID. For example, with locked ["5", "9"] and
            // favourites in categories "5", "7" and null, only the "7" and null entries are kept.
            varloop@ for (categoryId in lockedCategoryIds) {
                if (favModel.categoryID != null && favModel.categoryID.equals(categoryId)) {
                    isLocked = true
                    break@varloop
                }
            }
            if (!isLocked) {
                unlockedFavourites.add(favModel)
            }
        }

        return unlockedFavourites
    }

    /**
     * Clones the header layout and both content layouts, loads the animations, opens the database,
     * then starts the slider and the content load. The content body is dispatched to a later
     * main-thread turn, so the root is returned before any rows exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoviesBinding.inflate(inflater, container, false)

        // Must run before any other ConstraintSet is applied to binding.layout, because this copy
        // is what screenNo1_dpadUP restores.
        constraintSetHeadertitles.clone(binding?.layout)

        constraintSetMainContent.clone(activity, R.layout.fragment_movies_2)
        constraintSetMainContent2.clone(activity, R.layout.fragment_movies_3)

        slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        // Overrides any value set earlier through setScale.
        scale = resources.displayMetrics.density
        try {
            // Failure is ignored; liveStreamDBHandler stays null and the loads that follow end up
            // empty.
            liveStreamDBHandler = LiveStreamDBHandler(requireContext())
        } catch (_: Exception) {
        }

        // Slider first, so its adapter is in place before the shimmer hides the lists and
        // hideMoviesLoadingShimmer makes them visible.
        setSliderAdapter()
        mainContentRecyclerView()

        return binding?.root
    }

    /**
     * For Top|Slider
     */
    private fun setSliderAdapter() {
        // A new empty list, so the isNotEmpty check below always has a non-null list to test even
        // when the try fails.
        sliderImages = ArrayList()
        try {
            // Shuffles the shared AppConst list in place, so every caller of that list sees the
            // new order.
            AppConst.moviesFragmentPosterList.shuffle()
            var tempMoviesListAfterShufflingHalfList = ArrayList<RecentMoviesInfoModel>()

            // Takes the first three after the shuffle when there are more than three. Three or
            // fewer are taken whole, so the result holds at most three posters.
            if (AppConst.moviesFragmentPosterList.size > 3) {
                for (i in 0..2) {
                    tempMoviesListAfterShufflingHalfList.add(AppConst.moviesFragmentPosterList.get(i))
                }
            } else {
                tempMoviesListAfterShufflingHalfList.addAll(AppConst.moviesFragmentPosterList)
            }

            // Since the list holds at most three entries, the branch below copies all of them into
            // sliderImages; for example, ten posters give three random ones, two give both.
            tempMoviesListAfterShufflingHalfList.shuffle()

            if (tempMoviesListAfterShufflingHalfList.isNotEmpty()) {
                if (tempMoviesListAfterShufflingHalfList.size >= 3) {
                    for (i in tempMoviesListAfterShufflingHalfList.indices) {
                        sliderImages?.add(tempMoviesListAfterShufflingHalfList.get(i))
                        if (sliderImages?.size == 3) {
                            break
                        }
                    }
                } else {
                    sliderImages?.addAll(tempMoviesListAfterShufflingHalfList)
                }
            }

        } catch (_: Exception) {
        }

        // With no posters no adapter is created and the slider stays empty, though
        // hideMoviesLoadingShimmer still makes it visible.
        if (sliderImages?.isNotEmpty()!!) {
            moviesSliderAdapter = MoviesSliderAdapter(
                requireContext(),
                sliderImages!!,
                binding?.posterBGColorPalleteView!!,
                "movies",
                liveStreamDBHandler
            )

            if (binding?.rvSliderMovies != null) {
                // Lays out extra content of half the slider's width before the start and none
                // after the end.
                binding?.rvSliderMovies?.setExtraLayoutSpaceStrategy(object :
                    ExtraLayoutSpaceStrategy {
                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0
                    }

                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return binding?.rvSliderMovies?.width!! / 2
                    }
                })
                // For example, at density 1.5 this is 35 * 1.5 + 0.5 = 53 px.
                val spacing = (35 * scale + 0.5f).toInt()
                // Aligns the selected slider item using a 0.45 fraction of the parent and the 35
                // dp offset computed above, with MIN_MAX edge handling.
                val parentAlignment = ParentAlignment(
                    ParentAlignment.Edge.MIN_MAX,
                    spacing,
                    0.45f,
                    true,
                    false
                )
                binding?.rvSliderMovies?.setParentAlignment(parentAlignment, true)

                val linearInterpolator = LinearInterpolator()
                binding?.rvSliderMovies?.setSmoothScrollBehavior(
                    MoviesFragmentSliderScrollConfig(linearInterpolator)
                )
                binding?.rvSliderMovies?.setHasFixedSize(true)
                // Focus cannot leave through either end of the slider, so LEFT or RIGHT on the
                // first or last poster stays inside it.
                binding?.rvSliderMovies?.setFocusOutAllowed(
                    false, false
                )
                binding?.rvSliderMovies?.adapter = moviesSliderAdapter
                // The listener is added each time this runs and refreshes
                // layoutManagerMoviesSlider after every layout pass.
                binding?.rvSliderMovies?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                    override fun onLayoutCompleted(state: RecyclerView.State) {
                        layoutManagerMoviesSlider = binding?.rvSliderMovies?.getLayoutManager()
                    }
                })
            }
        }

    }

    /**
     * Rebinds every slider item; it does nothing when no slider adapter was created.
     */
    fun notifySliderAdapter() {
        moviesSliderAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the content rows. It reads favourites and categories on IO, inserts the favourites
     * row at index 0, attaches the adapter, then tells the activity loading is done. If no rows
     * result, it shows the empty state and blocks DOWN instead.
     */
    private fun mainContentRecyclerView() {
        // Launched on the fragment's lifecycleScope, so the body is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // The lock covers the whole build, so a favourites refresh called meanwhile waits
            // until finalMoviesList and the adapter exist.
            favouritesMutex.withLock {
                showMoviesLoadingShimmer()
                withContext(Dispatchers.IO) {
                    // Refills favouriteStreams with unlocked, named favourites in random order
                    // before the rows are assembled.
                    getFavouritesFromDB()
                    // Categories are only read when finalMoviesList is empty, so a view created again
                    // reuses the rows it already built; its old favourites row is dropped below.
                    if (finalMoviesList.isEmpty()) {
                        // On failure or a null result the exception is caught and
                        // movieCategoryList keeps its previous contents, which are empty on first
                        // use.
                        try {
                            movieCategoryList =
                                liveStreamDBHandler?.getAllLiveStreamsCategoriesID(
                                    Common.getUserID(requireContext()),
                                    Common.VOD
                                )!!
                        } catch (_: Exception) {
                        }

                        // streams of password protected categories stay hidden
                        val listHiddenPassword = getPasswordSetCategories()

                        for (categoriesListItem in movieCategoryList) {
                            // Categories without an ID are skipped.
                            val categoryID = categoriesListItem.liveStreamCategoryID ?: continue

                            // The query that excludes hidden categories is used only when at least
                            // one category is locked.
                            val allStreams = if (listHiddenPassword.size > 0) {
                                liveStreamDBHandler?.getAllLiveStreamsBYCategoryIidExceptHidden(
                                    categoryID,
                                    Common.VOD,
                                    Common.getUserID(requireContext()),
                                    listHiddenPassword,
                                    false
                                )
                            } else {
                                liveStreamDBHandler?.getAllLiveStreamsBYCategoryIid(
                                    categoryID,
                                    Common.VOD,
                                    Common.getUserID(requireContext())
                                )
                            } ?: continue

                            // only named streams, each once, in random order
                            val hashSet = LinkedHashSet<LiveStreamsDBModel>()
                            for (item in allStreams) {
                                if (item.name?.isNotEmpty() == true) {
                                    hashSet.add(item)
                                }
                            }
                            val streamsList = ArrayList<LiveStreamsDBModel>(hashSet)
                            streamsList.shuffle()

                            // Categories with no named streams get no row, so row count can be
                            // lower than category count.
                            if (streamsList.isNotEmpty()) {
                                val moviesModelClass = MoviesModelClass()
                                moviesModelClass.setLiveStreamCategoryID(categoryID)
                                moviesModelClass.setLiveStreamCategoryName(
                                    categoriesListItem.liveStreamCategoryName ?: ""
                                )
                                moviesModelClass.setMoviesList(streamsList)
                                moviesModelClass.setRowLastChosenItem(0)
                                // Set before the add, so the value is this row's position counting
                                // the favourites slot at 0.
                                moviesModelClass.setCurrentIndexPosition(finalMoviesList.size + 1)
                                finalMoviesList.add(moviesModelClass)
                            }
                        }
                    }
                }

                // A view created again reuses finalMoviesList, so an old favourites row left at
                // the front is dropped here before a fresh one is built.
                if (finalMoviesList.firstOrNull()?.getLiveStreamCategoryID() == "-1") finalMoviesList.removeAt(0)
                // isMovieFavoritesRowShowing in the activity is how onReceiveRowIndex and
                // screenNo2_dpadUP learn whether row indexes are shifted by the favourites row.
                if (favouriteStreams.isEmpty()) {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(false)
                } else {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(true)
                    val moviesModelClass = MoviesModelClass()
                    moviesModelClass.setCurrentIndexPosition(0)
                    moviesModelClass.setLiveStreamCategoryID("-1")
                    moviesModelClass.setLiveStreamCategoryName("Favorites")
                    moviesModelClass.setMoviesList(ArrayList(favouriteStreams))
                    // Inserted at index 0 with currentIndexPosition 0, ahead of the category rows
                    // numbered from 1.
                    finalMoviesList.add(0, moviesModelClass)
                }

                // The adapter receives finalMoviesList itself, so later changes to the list are
                // seen by the adapter once it is notified.
                if (finalMoviesList.isNotEmpty()) {
                    movieCategoriesAdapter = MovieCategoriesAdapter(
                        requireContext(),
                        finalMoviesList,
                        binding?.posterBGColorPalleteView!!,
                        lifecycleScope,
                        liveStreamDBHandler
                    )
                    if (binding?.rvMainContent != null) {
                        // For example, at density 2.0 this is 1 * 2 + 0.5 = 2.5, truncated to 2
                        // px.
                        val spacing = (1 * resources.displayMetrics.density + 0.5f).toInt()
                        val parentAlignment = ParentAlignment(
                            ParentAlignment.Edge.MIN,
                            spacing,
                            0.4f,
                            true,
                            false
                        )
                        binding?.rvMainContent?.setParentAlignment(parentAlignment, true)

                        binding?.rvMainContent?.setHasFixedSize(true)
                        // Focus may leave the rows through the top, which is how UP reaches the
                        // slider, but not through the bottom.
                        binding?.rvMainContent?.setFocusOutAllowed(
                            true, false
                        )

                        // Adds 50 px between rows with no edge spacing; the count check keeps
                        // repeated runs on the same view from stacking spacing.
                        if (binding?.rvMainContent?.itemDecorationCount == 0) binding?.rvMainContent?.addItemDecoration(DpadLinearSpacingDecoration.create(50, 0, 0))

                        binding?.rvMainContent?.adapter = movieCategoriesAdapter
                        binding?.rvMainContent?.addOnLayoutCompletedListener(MoviesFragmentLayoutCompletedListener(this@MoviesFragment))

                        (context as DashboardTVActivity).setLoadingMoviesContent(false)
                        // Runs after the activity's loading flag is cleared, so DOWN presses work
                        // once the lists become visible.
                        hideMoviesLoadingShimmer()
                        (context as DashboardTVActivity).isFragmentLoadedCompletely("done")
                    }
                } else {
                    // Empty state: both lists are hidden and blockDPAD makes every later DOWN
                    // press a no-op for this instance.
                    binding?.containerNoContent?.visibility = View.VISIBLE
                    binding?.rvMainContent?.visibility = View.GONE
                    binding?.rvSliderMovies?.visibility = View.GONE
                    blockDPAD = true
                    hideMoviesLoadingShimmer()
                    (context as DashboardTVActivity).isFragmentLoadedCompletely("done")
                    try {
                        binding?.tvEmptyTitle?.setText("No Movie Available")
                    } catch (_: Exception) {
                    }
                }

            }
        }
    }

    /**
     * Show shimmer layout.
     */
    private fun showMoviesLoadingShimmer() {
        // Hides both lists while the shimmer runs; hideMoviesLoadingShimmer reverses each step.
        binding?.rvSliderMovies?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE

        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    /**
     * Hide shimmer layout.
     */
    private fun hideMoviesLoadingShimmer() {
        // Shows both lists even if the slider has no adapter.
        binding?.rvSliderMovies?.visibility = View.VISIBLE
        binding?.rvMainContent?.visibility = View.VISIBLE
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
    }

    /**
     * Returns true to consume the key and false to leave it to default focus handling. UP and DOWN
     * are debounced by DpadPauseTime and move screenNumber one step: 0 header, 1 slider, 2 and 3
     * content rows. While the profile fragment is open, most keys return false.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentActiveFocus: View? = activity?.currentFocus
        val profileFragment = (activity as DashboardTVActivity?)?.checkProfileFragmentIsOpen()
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (!profileFragment!!) {
                    // For example, a press at 1000 ms followed by one at 1200 ms is consumed,
                    // since 200 < 350; the stored time stays 1000, so the next press is accepted
                    // from 1350 ms on.
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                        return true
                    }
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    // Screen 0 swallows UP. Screens 1 and 2 move up one screen themselves. Screen
                    // 3 returns false so the row list still moves focus up while screenNo2_dpadUP
                    // decides whether to step back to screen 2.
                    when (screenNumber) {
                        0 -> {
                            return true
                        }

                        1 -> {
                            screenNo0_dpadUP()
                            return true
                        }

                        2 -> {
                            screenNo1_dpadUP()
                            return true
                        }

                        3 -> {
                            screenNo2_dpadUP(false)
                            return false
                        }
                    }
                } else {
                    return false
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // DOWN is consumed while the activity reports content still loading or after the
                // empty state set blockDPAD.
                if (!(context as DashboardTVActivity).isLoadingMoviesContent() && !blockDPAD) {
                    if (!profileFragment!!) {

                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                            return true
                        }
                        DPADLastPressTimeVOD = System.currentTimeMillis()

                        when (screenNumber) {
                            0 -> {
                                // Header to slider: the content rows are blocked so the focus
                                // request lands on the slider, and the movies tab keeps its active
                                // look.
                                screenNumber += 1

                                Common.animationCompleteCallback(binding?.layout)
                                Common.blockFocus(binding?.rvMainContent)
                                Common.unBlockFocus(binding?.rvSliderMovies)
                                mainBinding?.tabMovies?.setBackgroundResource(com.galvalio.smarterspro.R.drawable.shape_header_titles_active)
                                binding?.rvSliderMovies?.requestFocus()
                                return true
                            }

                            1 -> {
                                // Slider to rows: the content layout is applied, header, logo and
                                // profile card are hidden, focus moves into the rows, and the two
                                // shadow views fade in over 500 ms.
                                screenNumber += 1

                                Common.animationCompleteCallback(binding?.layout)
                                constraintSetMainContent?.applyTo(binding?.layout)
                                mainBinding?.containerHeader?.visibility = View.GONE
                                mainBinding?.ivLogo?.visibility = View.GONE
                                mainBinding?.cvProfile?.visibility = View.GONE
                                Common.blockFocus(binding?.rvSliderMovies)
                                Common.unBlockFocus(binding?.rvMainContent)
                                binding?.rvMainContent?.requestFocus()

                                val showSlideMoviesFragment = AnimatorSet()
                                showSlideMoviesFragment.playTogether(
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
                                    ),
                                )
                                showSlideMoviesFragment?.duration = 500
                                showSlideMoviesFragment?.start()
                                return true
                            }

                            2 -> {
                                // With one row there is nowhere lower to go, so the press is
                                // consumed and the screen stays at 2.
                                if (finalMoviesList.size == 1) {
                                    return true
                                }

                                // Moves to screen 3 and returns false so the row list itself moves
                                // focus down. DOWN on screen 3 matches no branch and reaches the
                                // shared ending below.
                                screenNumber += 1
                                constraintSetMainContent2?.applyTo(binding?.layout)

                                return false
                            }

                        }
                    } else {
                        return false
                    }
                } else {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // While the profile fragment is open, LEFT closes it, moves focus to the profile
                // card and lets the key pass on.
                if (!profileFragment!!) {
                    // Only presses on a poster are debounced, using the shorter 150 ms gap; LEFT
                    // anywhere else is left to default handling.
                    if (currentActiveFocus != null && currentActiveFocus.id == com.galvalio.smarterspro.R.id.rl_outer) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        }
                    } else {
                        return false
                    }
                } else {
                    (activity as DashboardTVActivity?)?.hideProfileFragment()
                    mainBinding?.cvProfile?.requestFocus()
                    return false
                }

            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!profileFragment!!) {
                    // RIGHT on the movies tab blocks both lists so focus moves along the header
                    // rather than into the content.
                    if (currentActiveFocus != null && currentActiveFocus.id == com.galvalio.smarterspro.R.id.tab_movies) {
                        Common.blockFocus(binding?.rvSliderMovies)
                        Common.blockFocus(binding?.rvMainContent)
                        return false
                    } else if (currentActiveFocus != null && currentActiveFocus.id == com.galvalio.smarterspro.R.id.rl_outer) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }

            // BACK is always consumed, even when the context is not DashboardTVActivity and
            // nothing is done.
            KeyEvent.KEYCODE_BACK -> {
                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).backPressed()
                }
                return true
            }

            else -> {
                return false
            }
        }

        // Reached by UP with a screen number outside 0 to 3, by DOWN on screen 3, and by LEFT or
        // RIGHT on a poster past the 150 ms gap; the press time is recorded and the key is passed
        // on.
        DPADLastPressTimeVOD = System.currentTimeMillis()
        return false
    }

    /**
     * Enlarges the newly focused row's title and dims its neighbours. Without the favourites row,
     * rowIndex is one ahead of the adapter position; for example, rowIndex 2 maps to position 1,
     * so positions 0, 1 and 2 are styled. A repeat call for the row already zoomed does nothing.
     */
    fun onReceiveRowIndex(rowIndex: Int) {
        this.rowIndex = rowIndex
        if (this.rowIndex != currentlyZoomRecyclerViewIndex) {
            val rowPosition: Int
            // Mapping that applies when the favourites row is hidden: adapter positions are then
            // one lower than rowIndex.
            if (!(context as DashboardTVActivity).isMovieFavoritesRowShowing()) {
                rowPosition = rowIndex - 1
            } else {
                rowPosition = rowIndex
            }
            // categories title
            try {
                // Each of the three neighbours is handled in its own try, so a missing or failing
                // view does not stop the others. A pivot of 0 makes titles scale from their left
                // edge.
                if (layoutManagerMainContent?.findViewByPosition(rowPosition - 1) != null) {
                    //getting previous position holder
                    if (layoutManagerMainContent?.findViewByPosition(rowPosition - 1)
                            ?.findViewById<View>(com.galvalio.smarterspro.R.id.category_name) != null
                    ) {
                        val previousRowTitle =
                            layoutManagerMainContent?.findViewByPosition(rowPosition - 1)
                                ?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)
                        if (context != null && previousRowTitle != null) {
                            previousRowTitle.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.categoryTitleColor
                                )
                            )
                        }
                        previousRowTitle?.setPivotX(0F)
                        previousRowTitle?.setAlpha(0.5f)
                        previousRowTitle?.animate()
                            ?.scaleX(1f)
                            ?.scaleY(1f)
                            ?.setDuration(300)
                            ?.start()
                    }
                }
            } catch (_: Exception) {
            }
            try {
                // Current row: full alpha, a 10 dp bottom pad to make room, and a 1.8 x 1.7 scale
                // over 300 ms.
                if (layoutManagerMainContent?.findViewByPosition(rowPosition) != null) {
                    //getting current position holder
                    if (layoutManagerMainContent?.findViewByPosition(rowPosition)
                            ?.findViewById<View>(com.galvalio.smarterspro.R.id.category_name) != null
                    ) {
                        val currentRowTitle =
                            layoutManagerMainContent?.findViewByPosition(rowPosition)
                                ?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)
                        if (context != null && currentRowTitle != null) {
                            currentRowTitle.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.categoryTitleColor
                                )
                            )
                        }

                        currentRowTitle?.setPivotX(0F)
                        currentRowTitle?.setAlpha(1f)
                        // For example, at density 2.0 this is 10 * 2 + 0.5 = 20 px.
                        val paddingPixel = (10 * scale + 0.5f).toInt()
                        currentRowTitle?.setPadding(
                            0,
                            0,
                            0,
                            paddingPixel
                        )
                        currentRowTitle?.animate()
                            ?.scaleX(1.8f)
                            ?.scaleY(1.7f)
                            ?.setDuration(300)
                            ?.start()
                    }
                    // Recorded only when the current row's view was found, so a call for a row not
                    // yet laid out can zoom it on a later call.
                    currentlyZoomRecyclerViewIndex = this.rowIndex

                }
            } catch (_: Exception) {
            }
            try {
                // Next row: dimmed to half alpha, padding cleared and scale reset, so a title that
                // was zoomed before loses its extra space.
                if (layoutManagerMainContent?.findViewByPosition(rowPosition + 1) != null) {
                    //getting next position holder
                    if (layoutManagerMainContent?.findViewByPosition(rowPosition + 1)
                            ?.findViewById<View>(com.galvalio.smarterspro.R.id.category_name) != null
                    ) {
                        val nextRowTitle =
                            layoutManagerMainContent?.findViewByPosition(rowPosition + 1)
                                ?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)
                        if (context != null && nextRowTitle != null) {
                            nextRowTitle.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.categoryTitleColor
                                )
                            )
                        }

                        nextRowTitle?.setPivotX(0F)
                        nextRowTitle?.setAlpha(0.5f)
                        nextRowTitle?.setPadding(0, 0, 0, 0)
                        nextRowTitle?.animate()
                            ?.scaleX(1f)
                            ?.scaleY(1f)
                            ?.setDuration(300)
                            ?.start()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The fade runs before super.onResume; a failure to start it is ignored.
     */
    override fun onResume() {
        try {
            if (AppConst.shouldAnimateFragmentOnResume) {
                binding?.layout?.startAnimation(fadeIn)
            }
        } catch (_: Exception) {
        }
        super.onResume()
    }

    // screen changing
    fun screenNo0_dpadUP() {
        // Returns to the header: the movies tab gets its normal selector and focus, and the poster
        // palette view goes back to the theme colour.
        try {
            screenNumber = 0
            mainBinding?.tabMovies?.setBackgroundResource(com.galvalio.smarterspro.R.drawable.selector_header_titles)
            mainBinding?.tabMovies?.requestFocus()
            Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
        } catch (_: Exception) {
        }
    }

    /**
     * Steps screenNumber down by one, normally from 2 to 1. It restores the header layout and
     * shows the header with a 1000 ms fade, fades the shadows out over 500 ms, resets the first
     * row title, and refocuses the slider. The zoom index goes back to -1 so the next row focus
     * enlarges its title again.
     */
    fun screenNo1_dpadUP() {
        try {
            screenNumber -= 1

            Common.animationCompleteCallback(binding?.layout)
            constraintSetHeadertitles?.applyTo(binding?.layout)

            Common.unBlockFocus(binding?.rvSliderMovies)
            mainBinding?.containerHeader?.visibility = View.VISIBLE
            mainBinding?.ivLogo?.visibility = View.VISIBLE
            mainBinding?.cvProfile?.visibility = View.VISIBLE

            val showSlideHeaderShadow = AnimatorSet()
            showSlideHeaderShadow.playTogether(
                ObjectAnimator.ofFloat(mainBinding?.containerHeader, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(mainBinding?.ivLogo, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(mainBinding?.cvProfile, "alpha", 0f, 1f),
            )
            showSlideHeaderShadow?.duration = 1000
            showSlideHeaderShadow?.start()


            val hideSlideMoviesFragment = AnimatorSet()
            hideSlideMoviesFragment.playTogether(
                ObjectAnimator.ofFloat(binding?.viewParentTopShadow, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.viewParentBottomShadow, "alpha", 1f, 0f)
            )
            hideSlideMoviesFragment?.duration = 500
            hideSlideMoviesFragment?.start()

            // hide overlay from first main content recyclerview
            hideOverlayMainContentFirstRow()

            this.currentlyZoomRecyclerViewIndex = -1
            binding?.rvSliderMovies?.requestFocus()
        } catch (_: Exception) {
        }
    }

    /**
     * Decides whether UP from the rows leaves screen 3. That happens when rowIndex is the second
     * row: 1 with favourites shown, 2 without. It also happens after favoriteRowRemoved or when
     * isFavoritesRowFocused is true. Screen 3 then becomes 2, the slider reappears sliding down
     * from -40 px over 300 ms, and the content layout is applied again.
     */
    fun screenNo2_dpadUP(isFavoritesRowFocused: Boolean) {
        try {
            if (isFavoritesRowFocused) {
                screenNumber = 3
                binding?.rvMainContent?.setSelectedPosition(0)
            }

            var rowNumber = 2
            if ((context as DashboardTVActivity).isMovieFavoritesRowShowing()) {
                rowNumber = 1
            }

            if ((rowIndex == rowNumber) || isFavoritesRowFocused || isFavoritesRowRemoved) {

                if (isFavoritesRowRemoved) {
                    isFavoritesRowRemoved = false
                }

                screenNumber -= 1
                binding?.rvSliderMovies?.visibility = View.VISIBLE

                val translationY =
                    ObjectAnimator.ofFloat(binding?.rvSliderMovies, "translationY", -40f, 0f)
                translationY.duration = 300
                translationY.start()

                constraintSetMainContent?.applyTo(binding?.layout)
            }


        } catch (_: Exception) {
        }
    }

    // zoom in/out recyclerview categories title
    fun zoomOutCategoriesTitle(rowIndex: Int) {
        // Acts only on the title at adapter position 0, whatever rowIndex is passed. A bottom
        // padding above 0 marks that title as zoomed; scale returns to 1 and the padding animates
        // from 12 px to 0 over 300 ms.
        try {
            val firstRowTitleView =
                layoutManagerMainContent?.findViewByPosition(0)
                    ?.findViewById<View>(com.galvalio.smarterspro.R.id.category_name)
            val catTitle =
                layoutManagerMainContent?.findViewByPosition(0)
                    ?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)
            var titlePaddingBottom: Int? = 0
            if (catTitle != null) {
                titlePaddingBottom = catTitle.paddingBottom
            }
            if (firstRowTitleView != null && titlePaddingBottom as Int > 0) {
                if (context != null && catTitle != null) {
                    catTitle.setTextColor(Common.getColorAccordingToTheme(context, R.attr.categoryTitleColor))
                }

                catTitle?.setPivotX(0F)
                catTitle?.setAlpha(1f)
                catTitle?.animate()?.scaleX(1.0f)?.scaleY(1f)?.setDuration(300)?.start()

                val valueAnimator = ValueAnimator.ofInt(12, 0)
                valueAnimator.duration = 300
                valueAnimator.addUpdateListener { animation ->
                    catTitle?.setPadding(0, 0, 0, animation.animatedValue.toString().toInt())
                }
                valueAnimator.start();
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Mirror of zoomOutCategoriesTitle: it runs only while the first title's padding is 0, scales
     * it to 1.2 and animates the bottom padding from 0 to 12 px, so calling it twice in a row
     * zooms once.
     */
    fun zoomInCategoriesTitle(rowIndex: Int) {
        try {
            val firstRowTitleView =
                layoutManagerMainContent?.findViewByPosition(0)
                    ?.findViewById<View>(com.galvalio.smarterspro.R.id.category_name)
            val catTitle =
                layoutManagerMainContent?.findViewByPosition(0)
                    ?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)
            var titlePaddingBottom: Int? = 0
            if (catTitle != null) {
                titlePaddingBottom = catTitle.paddingBottom
            }
            if (firstRowTitleView != null && titlePaddingBottom == 0) {
                if (context != null && catTitle != null) {
                    catTitle.setTextColor(Common.getColorAccordingToTheme(context, R.attr.categoryTitleColor))
                }

                catTitle?.setPivotX(0F)
                catTitle?.setAlpha(1f)
                catTitle?.animate()?.scaleX(1.2f)?.scaleY(1.2f)?.setDuration(300)?.start()

                val valueAnimator = ValueAnimator.ofInt(0, 12)
                valueAnimator.duration = 300
                valueAnimator.addUpdateListener { animation ->
                    catTitle?.setPadding(0, 0, 0, animation.animatedValue.toString().toInt())
                }
                valueAnimator.start();
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Puts the first row title back to normal size, full alpha and no padding in one step, with no
     * padding animation.
     */
    private fun hideOverlayMainContentFirstRow() {
        try {
            if (layoutManagerMainContent?.findViewByPosition(0) != null) {
                //getting 0'th position holder
                if (layoutManagerMainContent?.findViewByPosition(0)
                        ?.findViewById<View>(com.galvalio.smarterspro.R.id.category_name) != null
                ) {
                    val firstRowTitle: TextView? =
                        layoutManagerMainContent?.findViewByPosition(0)
                            ?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)

                    if (context != null && firstRowTitle != null) {
                        firstRowTitle.setTextColor(
                            Common.getColorAccordingToTheme(context, R.attr.categoryTitleColor)
                        )
                    }

                    firstRowTitle?.setPivotX(0f)
                    firstRowTitle?.setAlpha(1f)
                    firstRowTitle?.setPadding(0, 0, 0, 0)
                    firstRowTitle?.animate()?.scaleX(1f)?.scaleY(1f)
                        ?.setDuration(300)?.start()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Rebinds every row; it does nothing before the adapter exists.
     */
    fun notifyFullAdapter() {
        movieCategoriesAdapter?.notifyDataSetChanged()
    }

    /**
     * Goes to the poster adapter inside the row that has focus. With no focused row, or an adapter
     * that is not a MoviePosterAdapter, the cast throws and the catch makes the call a no-op.
     */
    fun notifySubAdapterWithStreamID(moviesIndexPositionToNotify: String) {
        try {
            val subAdapter =
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(com.galvalio.smarterspro.R.id.mainRecyclerView)?.adapter
            (subAdapter as MoviePosterAdapter).notifyItemPosition(
                moviesIndexPositionToNotify
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Same lookup through the focused row as notifySubAdapterWithStreamID; it changes nothing
     * unless a poster row has focus.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        try {
            val subAdapter =
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(com.galvalio.smarterspro.R.id.mainRecyclerView)?.adapter
            (subAdapter as MoviePosterAdapter).updateFavoriteStatusInPopUpWindow()
        } catch (_: Exception) {
        }
    }

    /**
     * Same focused-row lookup, passing every stream ID at once.
     */
    fun notifySubAdapterWithStreamIDAfterResume(streamIDList: ArrayList<String>) {
        try {
            val subAdapter =
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(com.galvalio.smarterspro.R.id.mainRecyclerView)?.adapter
            (subAdapter as MoviePosterAdapter).notifyStreamIDs(streamIDList)

        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing before the adapter exists.
     */
    fun notifyRowWithCategoryID(categoryID: String) {
        movieCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }

    /**
     * Sets isFavoritesRowRemoved, then, after 150 ms, selects row 0. After 150 ms more, by which
     * time that row should hold focus, it selects removedItemIndex in the row's inner list and
     * runs screenNo2_dpadUP, which steps up a screen because of the flag.
     */
    fun favoriteRowRemoved(removedItemIndex: Int) {
        try {
            isFavoritesRowRemoved = true
            // The delays let each selection be laid out and focused before the next step reads
            // focusedChild.
            binding?.rvMainContent?.postDelayed({
                binding?.rvMainContent?.setSelectedPosition(0)
                binding?.rvMainContent?.postDelayed({
                    val subRecyclerView =
                        binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(
                            com.galvalio.smarterspro.R.id.mainRecyclerView
                        )
                    subRecyclerView?.setSelectedPosition(removedItemIndex)
                    screenNo2_dpadUP(false)
                }, 150)
            }, 150)

        } catch (_: Exception) {
        }

    }

    /**
     * Reloads favourites after one is removed, then gives the adapter either a new favourites row
     * or a removal at rowIndex. position is used only in the removal case, along with top picks
     * and continue watching updates for streamID.
     */
    fun removeMovieFavoritesFromAdapter(
        calledFrom: String,
        position: Int,
        categoryID: String?,
        streamID: Int
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            favouritesMutex.withLock {
                // Cleared on the main thread while the lock is held, so the reload below starts
                // from an empty list and no other refresh can add to it at the same time.
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    reloadFavouritesAfterRemove()
                }

                // The row model is built as in mainContentRecyclerView, with ID "-1", index 0 and
                // a copy of the list.
                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(true)
                    val moviesModelClass = MoviesModelClass()
                    moviesModelClass.setCurrentIndexPosition(0)
                    moviesModelClass.setLiveStreamCategoryID("-1")
                    moviesModelClass.setLiveStreamCategoryName("Favorites")
                    moviesModelClass.setMoviesList(ArrayList(favouriteStreams))
                    movieCategoriesAdapter?.addFavoritesInAdapter(
                        moviesModelClass,
                        rowIndex,
                        calledFrom,
                        categoryID,
                        streamID
                    )
                } else {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(false)
                    // Once the last favourite is gone, the other screens are told about streamID
                    // so they can refresh that stream too.
                    movieCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, calledFrom, position)
                    (context as DashboardTVActivity).notifyTopPicksAdapter(streamID.toString())
                    (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                        streamID
                    )
                }
            }
        }
    }

    /**
     * Same flow as removeMovieFavoritesFromAdapter, but a removal always passes position 0 and the
     * other screens are not notified.
     */
    fun updateMovieFavoritesInAdapter(
        calledFrom: String?,
        categoryID: String?,
        streamID: Int
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    reloadFavouritesInAdapter()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(true)
                    val moviesModelClass = MoviesModelClass()
                    moviesModelClass.setCurrentIndexPosition(0)
                    moviesModelClass.setLiveStreamCategoryID("-1")
                    moviesModelClass.setLiveStreamCategoryName("Favorites")
                    moviesModelClass.setMoviesList(ArrayList(favouriteStreams))
                    movieCategoriesAdapter?.addFavoritesInAdapter(
                        moviesModelClass,
                        rowIndex,
                        calledFrom,
                        categoryID,
                        streamID
                    )
                } else {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(
                        false
                    )
                    movieCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, calledFrom, 0)
                }
            }
        }
    }

    /**
     * Runs after returning to this screen. With favourites left, the row is updated in place; with
     * none left, the removal depends on where the user came from, per isMoviesFragmentResumedFrom,
     * and on rowIndex.
     */
    fun updateMoviesAdapterAfterResume(categoryID: String?, streamIDList: ArrayList<String>) {
        lifecycleScope.launch(Dispatchers.Main) {
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    reloadFavouritesAfterResume()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(true)
                    val moviesModelClass = MoviesModelClass()
                    moviesModelClass.setCurrentIndexPosition(0)
                    moviesModelClass.setLiveStreamCategoryID("-1")
                    moviesModelClass.setLiveStreamCategoryName("Favorites")
                    moviesModelClass.setMoviesList(ArrayList(favouriteStreams))
                    movieCategoriesAdapter?.updateAdapterAfterResume(
                        moviesModelClass,
                        rowIndex,
                        categoryID,
                        streamIDList
                    )
                } else {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(false)

                    // Coming back from search or top picks, the row is removed through
                    // removeFavoritesRowFromTopPicks and the other screens are refreshed with
                    // streamIDList.
                    if (AppConst.isMoviesFragmentResumedFrom == "search" || AppConst.isMoviesFragmentResumedFrom == "Top_Picks_Adapter") {
                        if (context is DashboardTVActivity) {
                            (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                streamIDList
                            )
                            movieCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                        }
                    } else if (rowIndex == 0) {
                        // The user was on the favourites row itself, so after removing it focus
                        // goes back to the slider 250 ms later through screenNo1_dpadUP.
                        movieCategoriesAdapter?.removeFavoriteRow()

                        (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                            streamIDList
                        )
                        (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                            streamIDList
                        )
                        (context as DashboardTVActivity).notifyMoviesRowWithCategoryID(categoryID!!)
                        // The delay gives the removal time to reach the list before the screen
                        // change runs.
                        Handler(Looper.getMainLooper()).postDelayed({ screenNo1_dpadUP() }, 250)
                    } else if (rowIndex == 1) {
                        if (context is DashboardTVActivity) {
                            // The as Boolean cast throws when the adapter is null.
                            val wasFavoriteFound =
                                movieCategoriesAdapter?.removeFavoriteRow() as Boolean
                            (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                streamIDList
                            )
                            // Reselects the item at AppConst.moviesClickedIndex and moves up a
                            // screen through favoriteRowRemoved.
                            if (wasFavoriteFound) {
                                favoriteRowRemoved(AppConst.moviesClickedIndex)
                            }
                        }
                    } else {
                        // For rows further down, the update runs only when
                        // isMoviesFragmentResumedFrom is empty.
                        if (AppConst.isMoviesFragmentResumedFrom == "") {
                            if (context is DashboardTVActivity) {
                                movieCategoriesAdapter?.removeFavoriteRow()
                                (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                    streamIDList
                                )
                                (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                    streamIDList
                                )
                                (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                    streamIDList
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Same clear, reload and rebuild as the other refreshes; both outcomes go through the top
     * picks adapter methods.
     */
    fun updateMovieAdapterFromTopPicks() {
        lifecycleScope.launch(Dispatchers.Main) {
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    reloadFavouritesAfterTopPicks()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(true)
                    val moviesModelClass = MoviesModelClass()
                    moviesModelClass.setCurrentIndexPosition(0)
                    moviesModelClass.setLiveStreamCategoryID("-1")
                    moviesModelClass.setLiveStreamCategoryName("Favorites")
                    moviesModelClass.setMoviesList(ArrayList(favouriteStreams))
                    movieCategoriesAdapter?.updateAdapterFromTopPicks(
                        moviesModelClass
                    )
                } else {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(false)
                    movieCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                }
            }
        }
    }

    /**
     * Identical to updateMovieAdapterFromTopPicks except for the reload call, and it uses the same
     * adapter methods.
     */
    fun updateMovieAdapterFromMasterSearch() {
        lifecycleScope.launch(Dispatchers.Main) {
            favouritesMutex.withLock {
                favouriteStreams.clear()
                withContext(Dispatchers.IO) {
                    reloadFavouritesAfterMasterSearch()
                }

                if (favouriteStreams.isNotEmpty()) {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(true)
                    val moviesModelClass = MoviesModelClass()
                    moviesModelClass.setCurrentIndexPosition(0)
                    moviesModelClass.setLiveStreamCategoryID("-1")
                    moviesModelClass.setLiveStreamCategoryName("Favorites")
                    moviesModelClass.setMoviesList(ArrayList(favouriteStreams))
                    movieCategoriesAdapter?.updateAdapterFromTopPicks(
                        moviesModelClass
                    )
                } else {
                    (context as DashboardTVActivity).setMovieFavoritesRowShowing(false)
                    movieCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                }
            }
        }
    }

    /**
     * Fills favouriteStreams with favourite VOD streams whose category is not locked and whose
     * name is not empty, in random order. Any exception stops the fill, keeping only what was
     * added before it.
     */
    fun getFavouritesFromDB() {
        try {
            // Cleared first so a repeated call never doubles entries; callers hold favouritesMutex
            // around this.
            favouriteStreams.clear()
            var favliveList = liveStreamDBHandler?.getAllFavourites(
                "vod",
                Common.getUserID(requireContext())
            )!!

            listPassword = getPasswordSetCategories()
            // The filter is skipped when nothing is locked or there are no favourites.
            if (listPassword.size > 0 && favliveList.size > 0) {
                favliveList = getUnlockedFavourites(favliveList, listPassword)
            }

            for (item in favliveList) {
                // Looks up the stream by category and stream ID; favourites with no matching row
                // are left out.
                val liveStreamsDBModel = liveStreamDBHandler?.getLiveStreamFavouriteRow(
                    item.categoryID,
                    item.streamID.toString()
                )

                if (liveStreamsDBModel != null) {
                    if (liveStreamsDBModel.name?.isNotEmpty() == true) {
                        favouriteStreams.add(liveStreamsDBModel)
                    }
                }
            }

            // Shuffled on every load, so the favourites row order changes each time it is rebuilt.
            favouriteStreams.shuffle()
        } catch (_: Exception) {
        }
    }

    /**
     * Replaces the animation onResume starts.
     */
    fun setFadeIn(fadeIn: Animation?) {
        this.fadeIn = fadeIn
    }

    fun getFadeIn(): Animation? {
        return fadeIn
    }

    /**
     * Must be set before header changes on key presses can take effect.
     */
    fun setMainBinding(dashboardBinding: ActivityDashboardTvBinding) {
        this.mainBinding = dashboardBinding
    }

    fun getScale(): Float {
        return scale
    }

    /**
     * Changes the dp to px factor used by later spacing and title padding; onCreateView overwrites
     * it with the display density.
     */
    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * This function is used for updating the favorite row count at head of the list.
     *
     * @param favoriteCount: It represents the number of liked streams that are showing on adapter
     */
    fun notifyFavoriteRowTitle(favoriteCount: Int) {
        // Writes to the title of whichever row holds focus, so it must be called while the
        // favourites row is focused; for example, a count of 3 shows "Favorites(3)".
        try {
            val categoryTitle =
                binding?.rvMainContent?.focusedChild?.findViewById<TextView>(com.galvalio.smarterspro.R.id.category_name)
            categoryTitle?.setText("Favorites(" + favoriteCount + ")")
        } catch (_: Exception) {
        }
    }

    /**
     * Rebinds adapter position 0, which is the favourites row whenever that row is shown.
     */
    fun notifyFavoriteRowOnly() {
        movieCategoriesAdapter?.notifyItemChanged(0)
    }

    /**
     * Selects the first row when [topPicksStream] is empty,
     * otherwise refreshes the whole adapter.
     */
    fun favoriteRowInsertedFirstTime(topPicksStream: String?) {

        // The 100 ms delay lets the new row reach the list before it is selected; a null argument
        // does not equal "" and takes the full refresh branch.
        if (topPicksStream == "") {
            try {
                binding?.rvMainContent?.postDelayed({
                    binding?.rvMainContent?.setSelectedPosition(0)
                }, 100)
            } catch (_: Exception) {
            }
        } else {
            movieCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * With rowIndex 1 or more, it selects the second poster (position 1) in the focused row's
     * inner list. For rowIndex 0 or -1, it returns to the slider through screenNo1_dpadUP.
     */
    fun resetFocus() {
        if (rowIndex >= 1) {
            try {
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(com.galvalio.smarterspro.R.id.mainRecyclerView)?.setSelectedPosition(1)
            } catch (_: Exception) {
            }
        } else {
            screenNo1_dpadUP()
        }
    }
}
