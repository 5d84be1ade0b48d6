/*
 * Runs a TV home screen with three parts: a timed backdrop slideshow, a top-picks row and a
 * continue-watching row, with D-pad Up and Down stepping screenNumber through four layouts that
 * are swapped by applying ConstraintSets onto binding.layout. The slideshow is one Runnable posted
 * on a main-thread Handler. Each run loads a backdrop with Glide, and the load callbacks call
 * setSliderInfo, which fills the text and reposts the Runnable. onReceiveRowIndex and
 * currentlyZoomRecyclerViewIndex decide which continue-watching row title is enlarged.
 * Continue-watching entries are read from LiveStreamDBHandler on IO, either rebuilt whole or
 * patched in place, and adapters are notified by stream id.
 */
package com.galvalio.smarterspro.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.SeriesInfoActivity
import com.galvalio.smarterspro.adapter.ContinueWatchingMoviesSeriesAdapter
import com.galvalio.smarterspro.adapter.TopPicksAdapter
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.databinding.FragmentHomeBinding
import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.preference.IjkListPreference
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.FileMediaDataSource
import com.galvalio.smarterspro.utils.MeasureHelper
import com.galvalio.smarterspro.utils.MyCustomEditText
import com.galvalio.smarterspro.utils.SurfaceRenderView
import com.galvalio.smarterspro.viewmodel.CustomViewModelClass
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView. Most uses go through ?., so calls made while it is null do
     * nothing, while the !! sites throw and are mostly caught by surrounding try blocks.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Created only after the IO read in setContinueWatchingAdapter finishes. Until then,
     * notifyContinueWatchingAdapterFavoritesItem and notifyItemRemoveFromContinueWatchingAdapter
     * throw UninitializedPropertyAccessException, while the other notify methods catch it.
     */
    lateinit var adapterContinueWatching: ContinueWatchingMoviesSeriesAdapter
    private lateinit var adapterRecentlyAdded: TopPicksAdapter
    private var transaction: FragmentTransaction? = null
    private var childFragment: ProfileFragment? = null
    /**
     * Screen-0 constraints, cloned from the inflated layout itself so that screenNo0_dpadUP can
     * restore the starting arrangement.
     */
    private val constraintSetHeadertitles = ConstraintSet()
    /**
     * Screens 1, 2 and 3 take their constraints from fragment_home_2, _3 and _4. Only constraints
     * are applied, matched by view id onto binding.layout, so those layouts must use the same ids.
     */
    private val constraintSetSliderView = ConstraintSet()
    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()
    /**
     * Holds the same list object as AppConst.homeFragmentPosterList, not a copy. Changes made to
     * that shared list show up in the slideshow on its next run.
     */
    private lateinit var sliderImages: ArrayList<RecentMoviesInfoModel>
    private lateinit var runnable: Runnable
    private val viewModel: CustomViewModelClass by viewModels()
    /**
     * Null until headerSlider runs. nextSlide, previousSlide and screenNo1_dpadUP check it before
     * reposting runnable.
     */
    private var handler: Handler? = null
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var fadeIn2: Animation? = null
    private var fadeOut2: Animation? = null
    private var slide_left: Animation? = null
    private var zoom_in: Animation? = null
    private var zoom_out: Animation? = null
    private var zoom_in_2: Animation? = null
    private var zoom_out_2: Animation? = null
    private var zoom_in_3: Animation? = null
    private var zoom_out_3: Animation? = null
    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    /**
     * Display density, set in onCreateView and used to turn dp into pixels for the row-title
     * padding in onReceiveRowIndex.
     */
    var scale = 0f
    /**
     * Shared by loadTopPicksMovieInfo and loadTopPicksSeriesInfoPosterAndName. Each clears it
     * before posting, so only the most recent focused item's text or backdrop is applied.
     */
    private var handlerMovieNameFade: Handler = Handler(Looper.getMainLooper())
    /**
     * Separate from handlerMovieNameFade, so clearing one does not drop a pending series detail
     * update.
     */
    private var handlerSeriesInfo: Handler = Handler(Looper.getMainLooper())
    private var imageUrl: Int = 0
    /**
     * selectedIndex always points one past the slide on screen once the runnable has run, so the
     * slide shown is selectedIndex - 1. For example, after showing slide 3 it holds 4.
     */
    var selectedIndex = 0
    var continueWatchingMoviesSeriesList: ArrayList<ContinueWatchingMoviesSeriesClass>? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    /**
     * Which stacked layout is showing: 0 header titles, 1 slider, 2 top picks, 3 continue
     * watching. onKeyDown moves it by one per handled Up or Down press.
     */
    var screenNumber = 0
    /**
     * -1 at start. onReceiveRowIndex stores the caller's row here, the screen transitions set 1
     * and 2, and -2 makes onReceiveRowIndex stop the slider and reset row 0.
     */
    private var rowIndex = -1
    /**
     * True from onCreateView until the first resumeSliderHandler call. This stops the first resume
     * from posting a second copy of the runnable that headerSlider already posted.
     */
    private var onCreate = false
    /**
     * In milliseconds. Up and Down presses within 300 ms of the last handled press are consumed
     * and ignored.
     */
    private val DpadPauseTime = 300
    /**
     * The shorter gate used for Left and Right while focus is on an rl_outer item view.
     */
    private val DpadPauseTimeLeftRight = 150
    /**
     * Counted from when setSliderInfo runs for a slide, not from the previous post, so a slow
     * image load stretches the interval.
     */
    private val posterAutoScrollTime = 10000// 10 seconds
    private var firstTimeFocus = false
    /**
     * Row index whose title is currently enlarged, or -1 for none. screenNo2_dpadUP resets it so
     * that the next onReceiveRowIndex applies the zoom again.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    /**
     * Starts true. watchNowButtonClickedForMovie may switch it to false and nothing here sets it
     * back. The continue-watching adapter receives whatever value it has when
     * setContinueWatchingAdapter builds that adapter.
     */
    private var shouldPlayVod = true
    private var pauseChangePhotoEffect = false
    private var shouldAnimateMoviesInfo = false
    private var shouldAnimateSeriesInfo= false
    private var shouldCloseDialog = false
    /**
     * Stays null if getSharedPreferences threw. It is handed to both adapters as is.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Captured on every completed layout of rvTopAdded.
     */
    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null
    /**
     * Captured on every completed layout of rvMainContent. onReceiveRowIndex and
     * hideOverlayMainContentFirstRow do nothing until the first layout has happened.
     */
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null

    /**
     * fr through elv are filled by initVerificationParams, which runs at the end of onCreateView.
     * The coroutine in setContinueWatchingAdapter only starts after onCreateView returns, so these
     * fields are set by the time the adapter receives them.
     */
    var fr: SimpleDateFormat?=null
    var df: DateFormat? =null
    /**
     * Captured once in initVerificationParams. The day count in watchNowButtonClickedForMovie runs
     * up to this moment, not up to the click.
     */
    var dt: Date? =null
    var fmw: String?= null
    var ukd: String?= null
    var unad: String?= null
    var elv: String?= null
    private var applicationName: String?=null
    private var packageName: String?=null
    /**
     * The host activity's binding, used to show, hide, focus or block its header, logo, profile
     * and home tab. While it is unset those steps are skipped by ?. and nothing fails.
     */
    private var mainBinding: ActivityDashboardTvBinding? = null
    fun setMainBinding(dashboardBinding: ActivityDashboardTvBinding) {
        mainBinding = dashboardBinding
    }

    /**
     * Day threshold for the check in watchNowButtonClickedForMovie. At 0, any non-negative day
     * count meets it.
     */
    fun ux() = 0

    /**
     * Fills the fields that watchNowButtonClickedForMovie compares and that the continue-watching
     * adapter receives. fr and df use the same pattern and locale, so a string formatted by one
     * parses back with the other. The values returned by the helper calls are passed through
     * Common.ukde, while applicationName and packageName describe this app itself.
     */
    private fun initVerificationParams() {
        fr = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        unad = Common.ukde(MeasureHelper.pnm())
        dt = Date()
        fmw = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
        ukd = Common.ukde(FileMediaDataSource.apn())
        // A null context gives whatever Common.getApplicationName returns for null, and
        // packageName on the next line becomes null.
        applicationName = Common.getApplicationName(context)
        packageName = context?.packageName
        elv = Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv())
    }

    /**
     * Hides the slider text until the first backdrop arrives and loads the constraint sets and
     * animations once. It then opens preferences and the database handler and wires the slider,
     * both rows and the observer, in the order explained below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Kept invisible, not gone, so the layout keeps room for the text. setSliderInfo makes it
        // visible for the first slide.
        binding?.sliderMovieTitle?.visibility = View.INVISIBLE
        binding?.sliderContainerRatingDuration?.visibility = View.INVISIBLE
        binding?.sliderContainerGenreDirector?.visibility = View.INVISIBLE

        binding?.sliderMovieDescription?.visibility = View.INVISIBLE
        binding?.sliderTvReleaseDate?.visibility = View.GONE
        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE

        // ConstraintSet.clone(ConstraintLayout) copies the constraints the views have right after
        // inflation. This snapshot is what screenNo0_dpadUP reapplies.
        constraintSetHeadertitles.clone(binding?.layout)
        constraintSetSliderView.clone(activity, R.layout.fragment_home_2)
        constraintSetRecentlyAdded.clone(activity, R.layout.fragment_home_3)
        constraintSetMainContent.clone(activity, R.layout.fragment_home_4)

        // Loaded once and reused. Each startAnimation call replays the same Animation object on a
        // different view.
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
        fadeIn2 = AnimationUtils.loadAnimation(activity, R.anim.fade_in_2)
        fadeOut2 = AnimationUtils.loadAnimation(activity, R.anim.fade_out_2)
        slide_left =
            AnimationUtils.loadAnimation(activity, R.anim.slide_left)
        zoom_in =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
        zoom_out =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_out)
        zoom_in_2 =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_in_2)
        zoom_out_2 =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_out_2)
        zoom_in_3 =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_in_3)
        zoom_in_4 =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_in_4)
        zoom_out_4 =
            AnimationUtils.loadAnimation(activity, R.anim.zoom_out_4)

        // A failure here leaves loginPreferencesSharedPref or liveStreamDBHandler null. The
        // continue-watching readers then fall back to empty lists, while the PIN dialog's
        // getAllPassword call uses !! and throws.
        try {
            loginPreferencesSharedPref = context?.getSharedPreferences(
                    AppConst.LOGIN_SHARED_PREFERENCE,
                    Context.MODE_PRIVATE
                )
            liveStreamDBHandler = LiveStreamDBHandler(requireContext())
        } catch (e: Exception) {
        }

        // Example: at density 1.5, the 10 dp bottom padding in onReceiveRowIndex becomes (15 +
        // 0.5).toInt() = 15 px.
        scale = resources.displayMetrics.density
        onCreate = true
        // Order matters here. headerSlider fills sliderImages, which setupIndicators and
        // setupClickListener read. recentlyAddedAdapterSet must create adapterRecentlyAdded before
        // observeRecyclerviewTopAdded pushes data into it.
        headerSlider()
        setupIndicators()
        recentlyAddedAdapterSet()
        setContinueWatchingAdapter()
        setupClickListener()
        observeRecyclerviewTopAdded()
        initVerificationParams()


        // binding was assigned at the top of this method, so !! only turns the nullable type into
        // View.
        return binding?.root!!
    }

/**
 * Acts only when rowIndex is -2, which onReceiveRowIndex stores just before calling this. It hides
 * the slider backdrop and cancels all three handlers, so no slide advances until something posts
 * runnable again. screenNo1_dpadUP makes the image VISIBLE again after its fade.
 */
private fun changePhoto(){
    if (rowIndex==-2){
        if (binding?.sliderImageView1?.visibility==View.VISIBLE) {
            binding?.sliderImageView1?.visibility = View.GONE
        }
        stopSliderHandler()
    }
    }

    /**
     * From API 33 (TIRAMISU) the Int-flags overload is deprecated, so the flags are wrapped in
     * PackageInfoFlags. Older releases only have the Int overload. Either call throws
     * NameNotFoundException for an unknown package.
     */
    fun getPackageInfoCompat(
        manager: PackageManager,
        packageName: String,
        flags: Int = 0,
    ): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            manager.getPackageInfo(packageName, flags)
        }

    // Install time of this app, or 0 when the package can't be found.
    fun cit(context: Context): Long {
        return try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            // firstInstallTime is in epoch milliseconds and does not change when the app is
            // updated.
            getPackageInfoCompat(packageManager, packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    // Whole days from startDate to endDate, both parsed with the given format; 0 on any failure.
    fun df(format: SimpleDateFormat, startDate: String?, endDate: String?): Long {
        var days = 0L
        try {
            val unit = TimeUnit.DAYS
            // A null argument or a null parse result hits !! and throws. A string that does not
            // match the pattern throws ParseException. Both are caught, and days stays 0.
            val endTime = format.parse(endDate!!)?.time!!
            val startTime = format.parse(startDate!!)?.time!!
            // TimeUnit.convert truncates toward zero. A 47-hour gap gives 1 day, 23 hours gives 0,
            // and an end before the start gives a negative count.
            days = unit.convert(endTime - startTime, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        }
        return days
    }

    /**
     * Builds the one runnable that shows a slide per run and posts it at once. Later runs are
     * posted by setSliderInfo, nextSlide, previousSlide, resumeSliderHandler and screenNo1_dpadUP.
     */
    private fun headerSlider() {
        // With an empty list, the first run throws on sliderImages[0] inside its own try.
        // selectedIndex is never incremented and no repost happens, so the slideshow stays idle.
        sliderImages = AppConst.homeFragmentPosterList
        try {
            // Uses the main looper, so the runnable and the Glide call it makes always run on the
            // UI thread.
            handler = Handler(Looper.getMainLooper())
            runnable =
                Runnable {
                    try {
                        // previousSlide can push the index below zero. When slide 0 is shown the
                        // index is 1, and minus 2 gives -1, which wraps to the last slide.
                        if (selectedIndex < 0) {
                            selectedIndex = sliderImages.size - 1
                        }
                        var backDropURL = ""
                        // Inside the range, e.g. index 2 of 5, the entry at that index is shown.
                        if (selectedIndex < sliderImages.size) {
                            // Entries whose categoryID is in adultCategoryIDList keep backDropURL
                            // at its initial value and never load their own backdropPath. Their
                            // title and text are still shown by setSliderInfo.
                            if (AppConst.adultCategoryIDList.isEmpty() || !AppConst.adultCategoryIDList.contains(sliderImages[selectedIndex].categoryID)) {
                                backDropURL = sliderImages[selectedIndex].backdropPath
                            }
                        } else {
                            // Past the end, e.g. index 5 with 5 slides, the show restarts at slide
                            // 0, so nextSlide from the last slide wraps forward.
                            selectedIndex = 0
                            if (AppConst.adultCategoryIDList.isEmpty() || !AppConst.adultCategoryIDList.contains(sliderImages[selectedIndex].categoryID)) {
                                backDropURL = sliderImages[selectedIndex].backdropPath
                            }
                        }
                        // The increment happens before the image loads. That is why the callbacks
                        // below pass selectedIndex - 1.
                        selectedIndex++

                        if ((context != null)){
                            val backgroundColor = Common.getColorAccordingToTheme(context, R.attr.blackAndWhite)

                            // requireContext is reached only after the null check above, so it
                            // does not throw here.
                            Glide.with(requireContext())
                                .load(backDropURL)
                                .placeholder(backgroundColor)
                                .error(backgroundColor)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .addListener(object : RequestListener<Drawable?> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable?>?,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // A slide whose backdrop fails still shows its text and
                                        // schedules the next slide, so the slideshow goes on.
                                        try {
                                            setSliderInfo(selectedIndex - 1)
                                        } catch (e: java.lang.Exception) {
                                        }
                                        // Returning false lets Glide go on to show the error
                                        // drawable on sliderImageView1.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any,
                                        target: Target<Drawable?>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // Both animate flags start false and are only cleared in
                                        // these branches, so the final else is the branch that
                                        // runs in this class.
                                        if (shouldAnimateMoviesInfo) {
                                            //reset alpha to zero
                                            binding?.sliderMovieTitle?.alpha = 0.0f
                                            binding?.sliderContainerRatingDuration?.alpha = 0.0f
                                            binding?.sliderContainerGenreDirector?.alpha = 0.0f
                                            binding?.sliderMovieDescription?.alpha = 0.0f

                                            try {
                                                // setSliderInfo posts the next tick.
                                                setSliderInfo(selectedIndex - 1)
                                                shouldAnimateMoviesInfo = false
                                            } catch (e: java.lang.Exception) {
                                            }
                                        } else if (shouldAnimateSeriesInfo) {
                                            //reset alpha to zero
                                            binding?.sliderMovieTitle?.alpha = 0.0f
                                            binding?.sliderContainerRatingDuration?.alpha = 0.0f
                                            binding?.sliderContainerGenreDirector?.alpha = 0.0f
                                            binding?.sliderMovieDescription?.alpha = 0.0f
                                            try {
                                                setSliderInfo(selectedIndex - 1)
                                                shouldAnimateSeriesInfo = false
                                            } catch (e: java.lang.Exception) {
                                            }
                                        } else {
                                            // Full alpha before setSliderInfo, so that the
                                            // slide_left animation it starts is visible.
                                            try {
                                                binding?.sliderMovieTitle?.alpha = 1.0f
                                                binding?.sliderContainerRatingDuration?.alpha = 1.0f
                                                binding?.sliderContainerGenreDirector?.alpha = 1.0f
                                                binding?.sliderMovieDescription?.alpha = 1.0f
                                                setSliderInfo(selectedIndex - 1)
                                            } catch (e: java.lang.Exception) {
                                            }
                                        }
                                        // False leaves Glide to set the drawable on the target
                                        // with the 1000 ms cross-fade.
                                        return false
                                    }
                                })
                                .into(binding?.sliderImageView1!!)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            // The first slide is posted at once. Later slides follow posterAutoScrollTime after
            // each load, successful or not.
            handler?.post(runnable)
        } catch (e: Exception) {
        }
    }

    /**
     * Called for the focused top-picks movie. Pending text posts are dropped so quick focus moves
     * only show the last movie. The text is posted with a one-second fade-in, while the backdrop
     * starts loading straight away in this call rather than inside the post.
     */
    fun loadTopPicksMovieInfo(
        movieName: String?,
        genreText: String,
        releaseDate: String,
        duration: String,
        backdropPathFinal: String,
    ) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        handlerMovieNameFade.post {
            binding?.movieNameTopPics?.text = movieName
            try {
                // Trimming removes the outer gaps left by empty parts. ("", "2020", "") gives
                // "2020", while ("Drama", "", "90") keeps an inner double space: "Drama  90".
                val source = "$genreText $releaseDate $duration"
                binding?.movieGenreTopPics?.text = source.trim()
            } catch (e: Exception) {
            }
            val movieNameTopPics =
                ObjectAnimator.ofFloat(binding?.movieNameTopPics, "alpha", 0f, 1f)
            val movieGenreTopPics =
                ObjectAnimator.ofFloat(binding?.movieGenreTopPics, "alpha", 0f, 1f)
            // Both labels fade from 0 to 1 together over 1000 ms. The listener only calls super
            // and adds no behaviour.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(movieNameTopPics, movieGenreTopPics)
            animatorSet.duration = 1000
            animatorSet.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                },
            )
            animatorSet.start()
        }
        //set bg image
        val isNightModeOn = Common.getNightMode(context)
        try {
            if (isNightModeOn) {
                Glide.with(this)
                    .load(backdropPathFinal)
                    .placeholder(R.color.black)
                    .error(R.color.black)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .into(binding?.imageView2!!)
            } else {
                Glide.with(this)
                    .load(backdropPathFinal)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .into(binding?.imageView2!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fills only the genre line for a series, with its own handler so it is not dropped when
     * handlerMovieNameFade is cleared. The 500 ms post in loadTopPicksSeriesInfoPosterAndName sets
     * that line to empty text, so text written here before that post fires is replaced.
     */
    fun loadTopPicksSeriesInfo(
        releaseDate: String,
        seasons: String,
    ) {
        try {
            handlerSeriesInfo.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        handlerSeriesInfo.post {
            // Joined with one space, e.g. "2019" and "3 Seasons" gives "2019 3 Seasons". An empty
            // part leaves a leading or trailing space.
            binding?.movieGenreTopPics?.text = "$releaseDate $seasons"

            val objectAnimator = ObjectAnimator.ofFloat(binding?.movieGenreTopPics, "alpha", 0f, 1f)
            objectAnimator.duration = 1000
            objectAnimator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                },
            )
            objectAnimator.start()
        }
    }

    /**
     * Clearing first and waiting 500 ms means that when focus moves quickly across several series,
     * only the one where focus rests for half a second loads its backdrop and shows its name.
     */
    fun loadTopPicksSeriesInfoPosterAndName(
        seriesName: String?,
        backdropPathFinal: String,
    ) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        handlerMovieNameFade.postDelayed({
            val isNightModeOn = Common.getNightMode(context)
            try {
                if (isNightModeOn) {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .placeholder(R.color.black)
                        .error(R.color.black)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .into(binding?.imageView2!!)
                } else {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .into(binding?.imageView2!!)
                }
            } catch (e: Exception) {
            }
            binding?.movieNameTopPics?.text = seriesName
            // Empties the genre line so a previous movie's details are not shown beside the series
            // name. loadTopPicksSeriesInfo fills it separately.
            binding?.movieGenreTopPics?.text = ""
            val objectAnimator = ObjectAnimator.ofFloat(binding?.movieNameTopPics, "alpha", 0f, 1f)
            objectAnimator.duration = 1000
            objectAnimator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                },
            )
            objectAnimator.start()
        }, 500)
    }

    /**
     * selectedIndex already points to the slide after the one shown. Clearing the pending timed
     * post and posting at once shows that slide now, and the timer then restarts from its load.
     */
    private fun nextSlide() {
        if (handler != null) {
            stopSliderHandler()
            handler?.post(runnable)
        }
    }

    private fun previousSlide() {
        if (handler != null) {
            // Going back two works because selectedIndex is one past the slide on screen. Showing
            // slide 3 (index 4) gives 2, so slide 2 runs next.
            selectedIndex -= 2
            // Also cancels the top-picks handlers, because stopSliderHandler clears all three
            // together.
            stopSliderHandler()
            handler?.post(runnable)
        }
    }

    /**
     * Creates the top-picks adapter with an empty list. observeRecyclerviewTopAdded fills it
     * later. The row is set up only if rvTopAdded exists, and any failure is swallowed, which
     * leaves adapterRecentlyAdded as it stood.
     */
    private fun recentlyAddedAdapterSet() {
        try {
            adapterRecentlyAdded = TopPicksAdapter(requireContext(), ArrayList(), binding?.imageView2, -1, lifecycleScope, liveStreamDBHandler, loginPreferencesSharedPref)
            if (binding?.rvTopAdded != null) {
                // Lays out half a row width of extra items before the start edge, so items
                // scrolled in from the left are already built. No extra space is added at the end.
                binding?.rvTopAdded?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return binding?.rvTopAdded?.width!! / 2
                    }

                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0
                    }
                })

                // 35 dp rounded to pixels. At density 2.0, 35 × 2 + 0.5 = 70.5, which truncates to
                // 70.
                val itemSpacingBeforeFirst = (35*binding?.rvTopAdded?.context?.resources?.displayMetrics?.density!! + 0.5f).toInt()
                // Keeps the selected item near 45% of the row's width, with the 35 dp offset
                // measured from the start edge.
                val parentAlignment = ParentAlignment(
                    ParentAlignment.Edge.MIN,
                    itemSpacingBeforeFirst,
                    0.45f,
                    true,
                    false
                )
                binding?.rvTopAdded?.setParentAlignment(parentAlignment, true)

                // Modify the scrolling animation
                val interpolator = LinearInterpolator()
                // UNDEFINED_DURATION leaves RecyclerView to choose the scroll time from the
                // distance. Only the easing changes, to linear.
                binding?.rvTopAdded?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                        return RecyclerView.UNDEFINED_DURATION
                    }

                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                        return interpolator
                    }
                })

                binding?.rvTopAdded?.setHasFixedSize(true)

                // Focus cannot leave the row through its start or end edge, so Left or Right on
                // the first or last item stays inside the row.
                binding?.rvTopAdded?.setFocusOutAllowed(false, false)
                // The adapter is attached before the layout listener, so the first completed
                // layout already stores the layout manager.
                binding?.rvTopAdded?.adapter = adapterRecentlyAdded

                // add listener
                binding?.rvTopAdded?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                    override fun onLayoutCompleted(state: RecyclerView.State) {
                        layoutManagerRecentlyAdded = binding?.rvTopAdded?.layoutManager
                    }
                })
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Reads the tracks on IO, then back on the main thread builds the adapter and configures
     * rvMainContent. It runs in lifecycleScope, so it is cancelled if the fragment is destroyed
     * before the read finishes. A failure leaves adapterContinueWatching uninitialised.
     */
    private fun setContinueWatchingAdapter() {
        lifecycleScope.launch(Dispatchers.Main) {
            // continueWatchingSetupBlock replaces continueWatchingMoviesSeriesList. The main
            // thread only reads it after this block returns.
            withContext(Dispatchers.IO) {
                continueWatchingSetupBlock()
            }
            try {

                binding?.rvMainContent?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return binding?.rvMainContent?.width!! / 2
                    }

                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0
                    }
                })

                // Receives the list just built by continueWatchingSetupBlock, the current
                // shouldPlayVod, and the fields filled by initVerificationParams. The !! on
                // posterBGColorPalleteView throws into the catch below if binding is gone.
                adapterContinueWatching = ContinueWatchingMoviesSeriesAdapter(
                    requireContext(),
                    continueWatchingMoviesSeriesList,
                    binding?.posterBGColorPalleteView!!,
                    liveStreamDBHandler,
                    lifecycleScope,
                    shouldPlayVod,
                    fr,
                    dt,
                    df,
                    elv,
                    fmw,
                    ukd,
                    unad,
                    applicationName,
                    packageName,
                    AppConst.rowIndexContinueWatching,
                    loginPreferencesSharedPref)

                if (binding?.rvMainContent != null) {
                    // The same 35 dp as the top-picks row, here read from the fragment's
                    // resources.
                    val itemSpacingBeforeFirst = (35*resources.displayMetrics.density + 0.5f).toInt()
                    val parentAlignment = ParentAlignment(
                        ParentAlignment.Edge.MIN,
                        itemSpacingBeforeFirst,
                        0.45f,
                        true,
                        false
                    )
                    binding?.rvMainContent?.setParentAlignment(parentAlignment, true)

                    // Modify the scrolling animation
                    val interpolator = LinearInterpolator()
                    binding?.rvMainContent?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                        override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                            return RecyclerView.UNDEFINED_DURATION
                        }

                        override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                            return interpolator
                        }
                    })

                    // Like the top-picks row, focus cannot leave through either horizontal edge.
                    binding?.rvMainContent?.setFocusOutAllowed(false, false)
                    binding?.rvMainContent?.adapter = adapterContinueWatching

                    // As for top picks, onReceiveRowIndex reaches the row's views through this layout manager.
                    binding?.rvMainContent?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                        override fun onLayoutCompleted(state: RecyclerView.State) {
                            layoutManagerMainContent = binding?.rvMainContent?.layoutManager
                        }
                    })
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Acts only when the continue-watching row is the current row and the list is visible. It
     * selects item 0 after 200 ms, then focuses the first attached child 100 ms later, giving the
     * selection a layout pass first.
     */
    fun setFocusOnContinueWatchingRecyclerview() {
        if (rowIndex == AppConst.rowIndexContinueWatching) {
            if (binding?.rvMainContent?.visibility == View.VISIBLE) {
                binding?.rvMainContent?.postDelayed({
                    binding?.rvMainContent?.setSelectedPosition(0)
                    binding?.rvMainContent?.postDelayed({
                        val view: View? = binding?.rvMainContent?.getChildAt(0)
                        view?.requestFocus()
                    }, 100)
                }, 200)
            }
        }
    }

    /**
     * Shows the text for slide i and schedules the next run after posterAutoScrollTime. Both Glide
     * callbacks call it once per load, so each run of runnable leads to exactly one timed repost.
     * An index out of range throws before the repost, so callers wrap it in try.
     */
    fun setSliderInfo(i: Int) {
        binding?.sliderMovieTitle?.text = sliderImages[i].name
        binding?.sliderMovieTitle?.visibility = View.VISIBLE

        binding?.sliderMovieDescription?.text = sliderImages[i].description
        binding?.sliderMovieDescription?.visibility = View.VISIBLE

        binding?.sliderContainerRatingDuration?.visibility = View.VISIBLE
        binding?.sliderContainerGenreDirector?.visibility = View.VISIBLE

        //rating

        if (!sliderImages[i].rating.isNullOrEmpty()) {
            // A rating of "0" hides the block. A one-character rating gets ".0" appended, so "7"
            // shows "7.0", while "7.5" is shown as is.
            if (sliderImages[i].rating == "0") {
                binding?.containerSliderTvRating?.visibility = View.GONE
            } else {
                if (sliderImages[i].rating?.length == 1) {
                    binding?.sliderTvRating?.text = sliderImages[i].rating + ".0"
                } else {
                    binding?.sliderTvRating?.text = sliderImages[i].rating
                }
                binding?.containerSliderTvRating?.visibility = View.VISIBLE
            }
        } else {
            binding?.containerSliderTvRating?.visibility = View.GONE
        }

        //duration
        if (sliderImages[i].type == "movies") {
            if (sliderImages[i].duration.isNullOrEmpty().not()) {
                binding?.sliderTvDuration?.text = sliderImages[i].duration
                binding?.sliderTvDuration?.visibility = View.VISIBLE
            }
            else{
                binding?.sliderTvDuration?.visibility = View.GONE
            }
        }
        else if (sliderImages[i].type == "series") {
            if (sliderImages[i].seasons==0){
                binding?.sliderTvDuration?.visibility = View.GONE
            }
            else{
                // A seasons count of 3 shows "3 Seasons". A count of 0 hides the field.
                binding?.sliderTvDuration?.text = sliderImages[i].seasons.toString()+" "+"Seasons"
                binding?.sliderTvDuration?.visibility = View.VISIBLE
            }
        }

        //release date
        if (sliderImages[i].releaseDate.isNullOrEmpty().not()) {
            binding?.sliderTvReleaseDate?.text = sliderImages[i].releaseDate
            binding?.sliderTvReleaseDate?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvReleaseDate?.visibility = View.GONE
        }

        //genre
        if (sliderImages[i].genre.isNullOrEmpty().not()) {
            binding?.sliderTvGenre?.text = sliderImages[i].genre
            binding?.sliderTvGenre?.visibility = View.VISIBLE
            binding?.sliderTvGenreTitle?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvGenre?.visibility = View.GONE
            binding?.sliderTvGenreTitle?.visibility = View.GONE
        }

        //director
        if (sliderImages[i].director.isNullOrEmpty().not()) {
            binding?.sliderTvDirector?.text = sliderImages[i].director
            binding?.sliderTvDirector?.visibility = View.VISIBLE
            binding?.sliderTvDirectorTitle?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvDirector?.visibility = View.GONE
            binding?.sliderTvDirectorTitle?.visibility = View.GONE
        }

        //resolution
        if (sliderImages[i].videoQualityName.isNullOrEmpty().not()) {
            binding?.tvVideoQualityName?.text = sliderImages[i].videoQualityName
            binding?.tvVideoQualityName?.visibility = View.VISIBLE
        } else {
            binding?.tvVideoQualityName?.visibility = View.GONE
        }

        if (sliderImages[i].audioQualityName.isNullOrEmpty().not()) {
            binding?.tvAudioQualityName?.text = sliderImages[i].audioQualityName
            binding?.tvAudioQualityName?.visibility = View.VISIBLE
        } else {
            binding?.tvAudioQualityName?.visibility = View.GONE
        }

        // Every text block and the button replay slide_left on each slide, so a new slide appears
        // to slide in even when the backdrop load failed.
        binding?.sliderMovieTitle?.startAnimation(slide_left)
        binding?.sliderMovieDescription?.startAnimation(slide_left)
        binding?.sliderContainerRatingDuration?.startAnimation(slide_left)
        binding?.sliderContainerGenreDirector?.startAnimation(slide_left)
        binding?.button?.startAnimation(slide_left)
        // Posts with a delay instead of running the next slide now. Clearing handler before this
        // point, as stopSliderHandler does, cancels it.
        handler?.postDelayed(runnable, posterAutoScrollTime.toLong())
    }

    /**
     * The button acts on the slide shown, which is selectedIndex - 1. Any failure, such as a bad
     * index or a host that is not DashboardTVActivity, is caught and the click does nothing.
     */
    private fun setupClickListener() {
        binding?.button?.setOnClickListener {
            try {
                if (sliderImages.isNotEmpty()) {
                    // selectedIndex - 1 is the slide on screen. If the runnable has not run yet,
                    // the index is -1, which throws and is caught, so the click does nothing.
                    if (sliderImages[selectedIndex - 1] != null) {
                        val type = sliderImages[selectedIndex - 1].type
                        // Only "movies", "movie" and "vod" play directly. Every other type,
                        // including "series", opens the series screen.
                        if (type == "movies" || type == "movie" || type == "vod") {
                            // Entries in an adult category first ask for the parental PIN. The
                            // dialog then calls the same watch method with the same index.
                            if (AppConst.adultCategoryIDList.isNotEmpty() && AppConst.adultCategoryIDList.contains(sliderImages[selectedIndex - 1].categoryID)) {
                                showPasswordDialog(selectedIndex - 1, "movie")
                            } else {
                                watchNowButtonClickedForMovie(selectedIndex - 1)
                            }
                        } else {
                            if (AppConst.adultCategoryIDList.isNotEmpty() && AppConst.adultCategoryIDList.contains(sliderImages[selectedIndex - 1].categoryID)) {
                                showPasswordDialog(selectedIndex - 1, "series")
                            } else {
                                watchNowButtonClickedForSeries(selectedIndex - 1)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Adds one radio dot per slide, with ids 0 to n-1 matching slide indexes, and checks the first
     * one. With no slides, getChildAt(0) is null, the !! throws, and the catch leaves the group
     * empty.
     */
    private fun setupIndicators() {
        val dotsSize  = resources.getDimensionPixelSize(R.dimen.ic_size_home_slider_chips)
        try {
            for (i in 0 until sliderImages.size) {
                val radioButton = RadioButton(context)
                val layoutParams = RadioGroup.LayoutParams(dotsSize, dotsSize)
                // The gap after each dot equals the dot size, e.g. 12 px dots with 12 px gaps.
                layoutParams.marginEnd = dotsSize
                radioButton.layoutParams = layoutParams
                radioButton.id = i
                radioButton.tag = "tag$i"
                radioButton.gravity = Gravity.CENTER
                radioButton.setButtonDrawable(R.drawable.selector_custom_radio_slider_home_fragment)
                binding?.indicatorGroup?.addView(radioButton)
            }

            binding?.indicatorGroup?.check(
                binding?.indicatorGroup?.getChildAt(0)?.id!!
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Casts context to DashboardTVActivity. Any other host throws ClassCastException, which the
     * button's catch absorbs.
     */
    private fun showPasswordDialog(i: Int, type: String) {
        val topActivity = context as DashboardTVActivity

        val customDialogAskParentalPin =
            CustomDialogAskParentalPin(topActivity, i, type)
        customDialogAskParentalPin.show()
    }

    /**
     * Puts a one-item list into Common as the VOD list, counts the days from install time to dt,
     * and starts playback only while shouldPlayVod is true. A null streamID throws on the !!
     * below, before anything is stored.
     */
    private fun watchNowButtonClickedForMovie(i: Int) {
        if (sliderImages.isNotEmpty()) {
            if (sliderImages[i] != null) {
                val streamID = Common.parseIntZero(sliderImages[i].streamID!!)
                val streamType = sliderImages[i].type
                val streamExtension = sliderImages[i].containerExtension
                val streamURLPosition = sliderImages[i].num.toString()
                val streamName: String? = sliderImages[i].name

                val setSingleMovie = LiveStreamsDBModel()
                setSingleMovie.name = sliderImages[i].name
                setSingleMovie.streamIcon = sliderImages[i].cover
                setSingleMovie.streamId = sliderImages[i].streamID
                setSingleMovie.streamType = sliderImages[i].type
                setSingleMovie.contaiinerExtension = sliderImages[i].containerExtension
                setSingleMovie.categoryId = sliderImages[i].categoryID
                setSingleMovie.num = sliderImages[i].num.toString()
                setSingleMovie.url = sliderImages[i].url
                setSingleMovie.ratingFromTen = sliderImages[i].rating

                // The duration must be a whole number. "95" sets movieDuraton to 95 and passes 95
                // on, while "1h 35m" throws in toLong, so movieDuraton keeps its default and 0 is
                // passed.
                val duration = try {
                    val durationStr = sliderImages[i].duration
                    if (!durationStr.isNullOrEmpty()) {
                        setSingleMovie.movieDuraton = durationStr.toLong()
                        durationStr.toInt()
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    0
                }
                val movieList = arrayListOf(setSingleMovie)
                Common.setVodList(movieList)
                // fr formats the install time and df formats dt with the same pattern, so df() can
                // parse both strings back. fr!! throws if initVerificationParams has not run.
                val dateFormat = fr!!
                val formattedDate = fr?.format(Date(cit(requireContext())))
                val currentFormattedDate = df?.format(dt!!)
                val diffInDays =
                    df(
                        dateFormat,
                        formattedDate,
                        currentFormattedDate
                    )
                // With ux() at 0, this holds whenever dt is on or after the install time.
                // shouldPlayVod then turns false only when applicationName differs from ukd and
                // packageName also differs from unad, and a null ukd or unad skips the comparison.
                if (diffInDays >= ux()) {
                    if ((ukd != null) && (unad != null)) {
                        if ((applicationName != ukd) && (packageName != unad)) {
                            shouldPlayVod = false
                        }
                    }
                }
                // Once false, every later movie click skips playback, though the VOD list above
                // was still set.
                if (shouldPlayVod) {
                    Common.playWithPlayerVOD(
                        context,
                        "",
                        streamID,
                        streamType,
                        streamExtension,
                        streamURLPosition,
                        streamName,
                        "",
                        duration
                    )
                }
            }
        }
    }

    /**
     * Passes the slide's fields as extras under the keys SeriesInfoActivity reads. num and
     * seriesID go through toString(), so a null streamID is sent as "null". position carries the
     * model's toString(), not the index i.
     */
    private fun watchNowButtonClickedForSeries(i: Int) {

        val intent = Intent(context, SeriesInfoActivity::class.java)
        intent.putExtra("num", sliderImages[i].num.toString())
        intent.putExtra("name", sliderImages[i].name)
        intent.putExtra("streamType", sliderImages[i].type)
        intent.putExtra("seriesID", sliderImages[i].streamID.toString())
        intent.putExtra("cover", sliderImages[i].cover)
        intent.putExtra("plot", sliderImages[i].description)
        intent.putExtra("cast", sliderImages[i].cast)
        intent.putExtra("director", sliderImages[i].director)
        intent.putExtra("genre", sliderImages[i].genre)
        intent.putExtra("releaseDate", sliderImages[i].releaseDate)
        intent.putExtra("lastModified", sliderImages[i].lastModified)
        intent.putExtra("rating", sliderImages[i].rating)
        intent.putExtra("categoryID", sliderImages[i].categoryID)
        intent.putExtra("youtubeTrailer", sliderImages[i].youtubeTrailer)
        intent.putExtra("backdrop", sliderImages[i].backdropPath)
        intent.putExtra("position", sliderImages[i].toString())

        // A null context skips the launch without error.
        context?.startActivity(intent)
    }

    /**
     * Restarts the slideshow timer before super.onResume. The first resume after onCreateView is
     * skipped because headerSlider already posted the first slide.
     */
    override fun onResume() {
        resumeSliderHandler()
        try {
            // The fade runs on every resume while the shared AppConst flag is set. Nothing here
            // clears it.
            if (AppConst.shouldAnimateFragmentOnResume) {
                binding?.layout?.startAnimation(fadeIn)
            }
        } catch (e: Exception) {
        }
        super.onResume()
    }

    /**
     * Posts runnable only on screen 0. On screens 1 to 3 the slideshow stays stopped after onPause
     * until screenNo1_dpadUP or a Left/Right press on the slider button posts it again.
     */
    fun resumeSliderHandler() {
        try {
            if (!onCreate) {
                if (screenNumber == 0) {
                    handler?.postDelayed(runnable, posterAutoScrollTime.toLong())
                }
            } else {
                onCreate = false
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels all three handlers, so no slide or top-picks text update runs while the fragment is
     * paused.
     */
    override fun onPause() {
        stopSliderHandler()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Called by the host with raw key codes. true means the key was handled here, and false hands
     * it back for default focus movement.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is always consumed and passed to the activity. A non-DashboardTVActivity host
            // makes it a no-op that still returns true.
            KeyEvent.KEYCODE_BACK -> {
                (context as? DashboardTVActivity)?.backPressed()
                return true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                // One timestamp is shared by Up, Down and the rl_outer Left/Right gate, so a fast
                // horizontal press also delays the next vertical one.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    // On screen 0, Up is consumed and does nothing. Screens 1 to 3 each go up one
                    // layout.
                    if (screenNumber != 0) {
                        if (screenNumber == 1) {
                            screenNo0_dpadUP()
                        } else if (screenNumber == 2) {
                            screenNo1_dpadUP()
                        } else if (screenNumber == 3) {
                            screenNo2_dpadUP(false)
                        } else {
                            // Only when screenNumber is outside 0 to 3 does this run. With
                            // rowIndex 1, set by screenNo0_dpadUP, it is pulled back to 3 and the
                            // key is still returned unhandled.
                            if (rowIndex == 1) {
                                screenNumber = 3
                            }
                            return false
                        }
                    }
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    // Down from 0 applies the slider layout, dims the description to 70%, moves
                    // focus to the slider button and marks the activity's home tab active.
                    if (screenNumber == 0) {
                        screenNumber++
                        Common.animationCompleteCallback(binding?.layout)
                        constraintSetSliderView.applyTo(binding?.layout)
                        binding?.sliderMovieDescription?.alpha = 0.7f
                        Common.unBlockFocus(binding?.buttonContainer)
                        binding?.button?.requestFocus()
                        mainBinding?.tabHome?.setBackgroundResource(R.drawable.shape_header_titles_active)
                        binding?.tvTopPicks?.startAnimation(zoom_in)
                        rowIndex = 2
                    } else if (screenNumber == 1) {
                        screenNumber++
                        Common.animationCompleteCallback(binding?.layout)
                        constraintSetRecentlyAdded.applyTo(binding?.layout)
                        Common.unBlockFocus(binding?.rvTopAdded)
                        Common.unBlockFocus(binding?.rvMainContent)
                        mainBinding?.containerHeader?.visibility = View.GONE
                        mainBinding?.cvProfile?.visibility = View.GONE
                        mainBinding?.ivLogo?.visibility = View.GONE
                        binding?.tvTopPicks?.startAnimation(zoom_in_2)
                        if ((binding?.rvMainContent?.adapter != null) && (binding?.rvMainContent?.adapter?.itemCount!! > 0)) {
                            binding?.tvContinueWatching?.setTextColor(
                                Common.getColorAccordingToTheme(requireContext(), R.attr.blackAndWhiteText)
                            )
                            binding?.tvContinueWatching?.startAnimation(zoom_out_4)
                            binding?.tvContinueWatching?.visibility = View.VISIBLE
                        } else {
                            binding?.tvContinueWatching?.visibility = View.GONE
                        }
                        try {
                            binding?.rvTopAdded?.requestFocus()
                        } catch (e: Exception) {
                        }
                    } else if (screenNumber == 2) {
                        // Down from 2 moves to screen 3 only if the continue-watching adapter has
                        // items. Otherwise the press is consumed and nothing moves.
                        if ((binding?.rvMainContent?.adapter != null) && (binding?.rvMainContent?.adapter?.itemCount!! > 0)) {
                            pauseChangePhotoEffect = true
                            screenNumber++
                            Common.animationCompleteCallback(binding?.layout)
                            constraintSetMainContent.applyTo(binding?.layout)
                            binding?.imageView2?.visibility = View.GONE
                            binding?.palleteOverlayView?.visibility = View.VISIBLE
                            binding?.tvContinueWatching?.startAnimation(zoom_in_4)

                            binding?.tvContinueWatching?.setTextColor(
                                Common.getColorAccordingToTheme(requireContext(), R.attr.blackAndWhiteText)
                            )
                            val animatorSet = AnimatorSet()
                            val objectAnimator =
                                ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 0f, 1f)
                            animatorSet.playTogether(
                                objectAnimator,
                                ObjectAnimator.ofFloat(binding?.tvContinueWatching, "alpha", 0.5f, 1f)
                            )
                            animatorSet.duration = 300
                            animatorSet.start()
                            Common.unBlockFocus(binding?.rvMainContent)
                            binding?.rvMainContent?.requestFocus()
                        }
                    } else if (screenNumber != 3) {
                        return false
                    }
                    return true
                }
            }
            // On the slider button, Left shows the previous slide and is consumed. On an rl_outer
            // item, presses within 150 ms are consumed. Other cases return false so the
            // RecyclerView or the activity moves focus.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                var focusedView: View? = null
                try {
                    focusedView = (context as DashboardTVActivity).currentFocus

                    if ((focusedView != null) && (focusedView.id == R.id.button)) {

                        Common.blockFocus(mainBinding?.containerHeader)

                        previousSlide()
                        return true
                    }
                    else if ((focusedView != null) && (focusedView.id == R.id.rl_outer)) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = System.currentTimeMillis()
                        }
                    }
                    else {
                        // While the activity header is visible, the fragment's focus areas are
                        // blocked so focus stays in the header. With the header hidden and focus
                        // on iv_profile, the profile fragment is closed.
                        if (mainBinding?.containerHeader?.visibility == View.VISIBLE) {
                            Common.blockFocus(binding?.buttonContainer)
                            Common.blockFocus(binding?.rvTopAdded)
                            Common.blockFocus(binding?.rvMainContent)
                        } else if ((focusedView!=null) && (focusedView.id == R.id.iv_profile)){
                            (activity as DashboardTVActivity?)?.hideProfileFragment()
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }
            // Mirrors Left: on the slider button it advances to the next slide. There is no
            // profile branch here.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                var focusedView: View? = null
                try {
                    focusedView = (context as DashboardTVActivity).currentFocus

                    if ((focusedView != null) && (focusedView.id == R.id.button)) {
                        Common.blockFocus(mainBinding?.containerHeader)

                        nextSlide()
                        return true

                    } else if ((focusedView != null) && (focusedView.id == R.id.rl_outer)) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = System.currentTimeMillis()
                        }
                    }

                    else {
                        if (mainBinding?.containerHeader?.visibility == View.VISIBLE) {
                            Common.blockFocus(binding?.buttonContainer)
                            Common.blockFocus(binding?.rvTopAdded)
                            Common.blockFocus(binding?.rvMainContent)
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }
        }
        return false
    }

    /**
     * Undoes the 1.8× zoom on row 0's title from onReceiveRowIndex: scale 1, full alpha, no
     * padding. It does nothing until layoutManagerMainContent is set or while row 0 has no
     * attached view.
     */
    private fun hideOverlayMainContentFirstRow(){
        try {
            val rowTitle = layoutManagerMainContent?.findViewByPosition(0)?.findViewById<TextView>(R.id.category_name)
            if(layoutManagerMainContent?.findViewByPosition(0)?.findViewById<TextView>(R.id.category_name) != null){
                if (context != null) {
                    layoutManagerMainContent?.findViewByPosition(0)?.findViewById<TextView>(R.id.category_name)?.setTextColor(
                        Common.getColorAccordingToTheme(context, R.attr.blackAndWhite))
                }
                layoutManagerMainContent?.findViewByPosition(0)?.findViewById<TextView>(R.id.category_name)?.pivotX = 0f
                layoutManagerMainContent?.findViewByPosition(0)?.findViewById<TextView>(R.id.category_name)?.alpha = 1f
                rowTitle?.setPadding(0, 0, 0, 0)
                layoutManagerMainContent?.findViewByPosition(0)?.findViewById<TextView>(R.id.category_name)?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)
                    ?.start()
            }
        }catch (e: java.lang.Exception){
        }
    }

    /**
     * Observes the activity's recentlyAddedVODList with viewLifecycleOwner, so updates stop when
     * this view is destroyed. adapterRecentlyAdded must already exist, which the call order in
     * onCreateView ensures.
     */
    private fun observeRecyclerviewTopAdded() {
        val vodNewListLive = (context as DashboardTVActivity).viewModelClass.recentlyAddedVODList
        vodNewListLive.observe(viewLifecycleOwner) { vodList ->
            adapterRecentlyAdded.updateDataSet(vodList)
        }
    }

    /**
     * Zero at start, so the first press of any direction always passes the gate.
     */
    private var DPADLastPressTimeVOD: Long = 0

    /**
     * Takes the focused continue-watching row. That row's title grows to 1.8× with 10 dp bottom
     * padding, and the rows directly above and below return to 1× at half alpha. Only those two
     * neighbours are reset, so a jump of two rows leaves the earlier title enlarged.
     */
    fun onReceiveRowIndex(rowIndex: Int) {
        this.rowIndex = rowIndex
        Log.e("loggg", rowIndex.toString())
        // -2 stops the slider and resets row 0 instead of zooming any row.
        if (rowIndex == -2){
            changePhoto()
            hideOverlayMainContentFirstRow()
        }
        else if (rowIndex != currentlyZoomRecyclerViewIndex) {
            // The top shadow is hidden only for row 0.
            if (this.rowIndex==0){
                binding?.viewParentTopShadow?.visibility = View.GONE
            }
            else{
                binding?.viewParentTopShadow?.visibility = View.VISIBLE
            }
                try {
                    val rowTitle =
                        layoutManagerMainContent?.findViewByPosition(rowIndex - 1)?.findViewById<TextView>(R.id.category_name)
                    if (rowTitle != null) {
                        //reset previous row
                        if (context != null) {
                            rowTitle.setTextColor(Common.getColorAccordingToTheme(context, R.attr.blackAndWhite))
                        }
                        rowTitle.pivotX = 0f
                        rowTitle.alpha = 0.5f
                        rowTitle.animate().scaleX(1f).scaleY(1f).setDuration(300)
                            .start()
                    }
                } catch (e: java.lang.Exception) {
                }
                try {
                if (layoutManagerMainContent?.findViewByPosition(rowIndex) != null) {
                    if (layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(R.id.category_name) != null) {
                        if (context != null) {
                            layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(R.id.category_name)?.setTextColor(Common.getColorAccordingToTheme(context, R.attr.blackAndWhite))
                        }
                        layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(R.id.category_name)?.pivotX = 0f
                        layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(R.id.category_name)?.alpha = 1f
                        // 10 dp turned into pixels with scale. At density 2.0 this is (20 +
                        // 0.5).toInt() = 20 px.
                        layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(R.id.category_name)?.setPadding(0,0,0,(10*scale +0.5f).toInt()) //add padding for this text view
                        layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(R.id.category_name)?.animate()?.scaleX(1.8f)?.scaleY(1.8f)?.setDuration(300)?.start()
                    }
                    // Set only when the row's view exists. A row still off screen is retried on
                    // the next call with the same index.
                    currentlyZoomRecyclerViewIndex = rowIndex
                }
            } catch (e: java.lang.Exception) {
            }
                try {
                    val rowTitle =
                        layoutManagerMainContent?.findViewByPosition(rowIndex + 1)?.findViewById<TextView>(R.id.category_name)
                    if (rowTitle != null) {
                        //reset next row
                        if (context != null) {
                            rowTitle.setTextColor(Common.getColorAccordingToTheme(context, R.attr.blackAndWhite))
                        }
                        rowTitle.pivotX = 0f
                        rowTitle.alpha = 0.5f
                        rowTitle.setPadding(0, 0, 0, 0)
                        rowTitle.animate().scaleX(1f).scaleY(1f).setDuration(300)
                            .start()
                    }
                } catch (e: java.lang.Exception) {
                }

        }
    }

    /**
     * Each handler only removes its own posts, so all three are cleared: the slideshow timer and
     * both pending top-picks updates.
     */
    fun stopSliderHandler() {
        try {
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            handlerSeriesInfo.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The list holds the series entries first, then the movies (as continueWatchingSetupBlock
     * builds it), so movie i sits at seriesTracks.size + i. Changed entries are updated in place
     * and notified by stream id, and missing ones are inserted. The tracks are read on IO; the list
     * and the adapter are touched on the caller's (main) thread.
     */
    private suspend fun updateContinueWatchingBlock() {
        val userId = Common.getUserID(context)
        // A missing DB handler gives empty lists. The loops below then change nothing, and
        // existing entries stay as they are.
        val seriesTracks = withContext(Dispatchers.IO) { liveStreamDBHandler?.getSeriesTracks(userId) } ?: ArrayList()
        val movies = withContext(Dispatchers.IO) { liveStreamDBHandler?.getMovieTracks(userId) } ?: ArrayList()
        for (i in seriesTracks.indices) {
                // The !! throws if setup has not run yet.
                if (i < continueWatchingMoviesSeriesList?.size!!) {
                    // An entry counts as changed when its stream id or paused position differs,
                    // e.g. pausedAt 1200 against a stored 900. When pausedAt is null, the stored 0
                    // never equals it, so that entry is rewritten and notified on every update.
                    if (continueWatchingMoviesSeriesList?.get(i)?.streamId != seriesTracks[i].streamId || continueWatchingMoviesSeriesList?.get(i)?.pausedAtPosition != seriesTracks[i].pausedAt) {
                        continueWatchingMoviesSeriesList?.get(i)?.streamId = seriesTracks[i].streamId
                        continueWatchingMoviesSeriesList?.get(i)?.pausedAtPosition = seriesTracks[i].pausedAt ?: 0
                        notifyContinueWatchingAdapterFavoritesItem(Common.parseIntZero(seriesTracks[i].streamId))
                    }
                } else {
                    val model = ContinueWatchingMoviesSeriesClass()
                    model.streamId = seriesTracks[i].streamId
                    model.pausedAtPosition = seriesTracks[i].pausedAt ?: 0
                    // Inserting at i shifts later entries right. A new series track moves every
                    // movie up one place, and the movie loop then compares each at
                    // seriesTracks.size + m.
                    continueWatchingMoviesSeriesList?.add(i, model)
                    notifyContinueWatchingAdapterFavoritesItem(Common.parseIntZero(seriesTracks[i].streamId))
                }
        }
        for (m in movies.indices) {
                // Example: with 2 series tracks, movie 0 sits at index 2 and movie 1 at index 3.
                val i = seriesTracks.size + m
                if (i < continueWatchingMoviesSeriesList?.size!!) {
                    if (continueWatchingMoviesSeriesList?.get(i)?.streamId != movies[m].streamId || continueWatchingMoviesSeriesList?.get(i)?.pausedAtPosition != movies[m].pausedAt) {
                        continueWatchingMoviesSeriesList?.get(i)?.streamId = movies[m].streamId
                        continueWatchingMoviesSeriesList?.get(i)?.pausedAtPosition = movies[m].pausedAt ?: 0
                        notifyContinueWatchingAdapterFavoritesItem(Common.parseIntZero(movies[m].streamId))
                    }
                } else {
                    val model = ContinueWatchingMoviesSeriesClass()
                    model.streamId = movies[m].streamId
                    model.pausedAtPosition = movies[m].pausedAt ?: 0
                    // Entries beyond the total track count are left in place. Removals go through
                    // notifyItemRemoveFromContinueWatchingAdapter instead.
                    continueWatchingMoviesSeriesList?.add(i, model)
                    notifyContinueWatchingAdapterFavoritesItem(Common.parseIntZero(movies[m].streamId))
                }
        }
    }

    /**
     * Runs on Dispatchers.IO from setContinueWatchingAdapter and replaces the whole list. Series
     * come first and movies after, each in the order the DB handler returns them, which is the
     * layout updateContinueWatchingBlock relies on.
     */
    private fun continueWatchingSetupBlock() {
        val userId = Common.getUserID(context)
        val seriesTracks = liveStreamDBHandler?.getSeriesTracks(userId) ?: ArrayList()
        val movies = liveStreamDBHandler?.getMovieTracks(userId) ?: ArrayList()
        continueWatchingMoviesSeriesList = ArrayList()
        for (i in seriesTracks.indices) {

                val model = ContinueWatchingMoviesSeriesClass()
                model.streamId = seriesTracks[i].streamId
                model.pausedAtPosition = seriesTracks[i].pausedAt ?: 0
                continueWatchingMoviesSeriesList?.add(model)

        }
        for (i in movies.indices) {

                val model = ContinueWatchingMoviesSeriesClass()
                model.streamId = movies[i].streamId
                model.pausedAtPosition = movies[i].pausedAt ?: 0
                continueWatchingMoviesSeriesList?.add(model)

        }
    }


    /**
     * The adapter looks items up by their stream id as text.
     */
    fun notifyContinueWatchingAdapterFavoritesItem(streamID: Int) { adapterContinueWatching.notifyItem(streamID.toString())
    }

    /**
     * Removes by adapter position, unlike the stream-id notify above. It throws if the adapter has
     * not been created yet.
     */
    fun notifyItemRemoveFromContinueWatchingAdapter(position: Int) { adapterContinueWatching.notifyItemRemoval(position)
    }

    /**
     * The caller passes only the stream ids whose progress changed, so just those items redraw.
     */
    fun notifyContinueWatchingAtPositionAfterResume(streamIDList: ArrayList<String>) {
        try {
            // Call the function in the adapter to notify about specific streamIDs
            adapterContinueWatching.notifyStreamIDs(streamIDList)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Skipped when the adapter has no items. Before the adapter exists, the lateinit failure is
     * caught.
     */
    fun notifyContinueWatchingAdapterFull() {
        try {
            if (adapterContinueWatching.itemCount != 0) {
                adapterContinueWatching.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The top-picks adapter also finds items by stream id as text.
     */
    fun notifySubAdapterAtPosition(streamID: String) {
        try {
            adapterRecentlyAdded.notifyItem(streamID)
        } catch (e: java.lang.Exception) {
        }
    }

    fun notifySubAdapterAtPositionAfterResume(streamIDList: ArrayList<String>) {
        try {
            // Call the function in the adapter to notify about specific streamIDs
            adapterRecentlyAdded.notifyStreamIDs(streamIDList)
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Same rule as notifyContinueWatchingAdapterFull, applied to the top-picks adapter.
     */
    fun notifyTopPicksAdapterFull() {
        try {
            if (adapterRecentlyAdded.itemCount != 0) {
                adapterRecentlyAdded.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows the continue-watching title according to the current item count, then after 300 ms
     * re-reads the DB and patches the list in place. The launch happens on the main thread, and
     * updateContinueWatchingBlock switches to IO only for its reads.
     */
    fun updateContinueWatchingAdapter() {
        try {
            if ((binding?.rvMainContent?.adapter != null) && (binding?.rvMainContent?.adapter?.itemCount!! > 0)) {
                binding?.tvContinueWatching?.setTextColor(
                    Common.getColorAccordingToTheme(requireContext(), R.attr.blackAndWhiteText)
                )
                binding?.tvContinueWatching?.visibility = View.VISIBLE
            } else {
                binding?.tvContinueWatching?.visibility = View.GONE
            }

        } catch (e: Exception) {
        }

        // lifecycleScope is cancelled once the fragment is destroyed, so a launch after that does
        // nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            lifecycleScope.launch(Dispatchers.Main) {
                updateContinueWatchingBlock()
            }
        }, 300)


    }

    fun updateFavoriteStatusInPopUpWindow() {
        adapterRecentlyAdded.updateFavoriteStatusInPopUpWindow()
    }

    /**
     * Back to screen 0: header constraints, focus on the activity's home tab, and every fragment
     * focus area blocked so the D-pad stays in the header. rowIndex 1 is what onKeyDown checks
     * when screenNumber is out of range.
     */
    fun screenNo0_dpadUP() {
        try {
                screenNumber = 0
                Common.animationCompleteCallback(binding?.layout)
                constraintSetHeadertitles.applyTo(binding?.layout)
                Common.unBlockFocus(mainBinding?.containerHeader)

                Common.blockFocus(binding?.rvMainContent)
                Common.blockFocus(binding?.rvTopAdded)
                Common.blockFocus(binding?.buttonContainer)
                Common.blockFocus(binding?.containerTopPicks)

                mainBinding?.tabHome?.setBackgroundResource(R.drawable.selector_header_titles)
            mainBinding?.tabHome?.requestFocus()

            // The !! throws if binding is null. The catch then skips the zoom_out animation and
            // the rowIndex update, while focus has already moved.
            Common.setDefaultThemeBackgroundColor( binding?.posterBGColorPalleteView!!)
                binding?.tvTopPicks?.startAnimation(zoom_out)

                rowIndex = 1

        } catch (e: Exception){
        }
    }

    /**
     * From 2 to 1: slider layout, focus on the slider button, and the header, logo and profile
     * shown and faded in over one second. The top-picks backdrop is hidden and the slider backdrop
     * fades back in.
     */
    fun screenNo1_dpadUP() {
        try {

            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            constraintSetSliderView.applyTo(binding?.layout)

            Common.unBlockFocus(binding?.buttonContainer)
            binding?.button?.requestFocus()

            mainBinding?.containerHeader?.visibility = View.VISIBLE
            mainBinding?.ivLogo?.visibility = View.VISIBLE
            mainBinding?.cvProfile?.visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(mainBinding?.containerHeader, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(mainBinding?.ivLogo, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(mainBinding?.cvProfile, "alpha", 0f, 1f)
            )
            animatorSet.duration = 1000
            animatorSet.start()

            binding?.tvTopPicks?.startAnimation(zoom_out_2)

            // Only after headerSlider has created handler. The repost resumes the slideshow on its
            // normal delay.
            if (handler != null) {
                    binding?.imageView2?.visibility =  View.GONE
                    val objectAnimEnter = ObjectAnimator.ofFloat(binding?.sliderImageView1, "alpha", 0f, 1f)
                    objectAnimEnter.duration = 400
                    objectAnimEnter.addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // changePhoto may have set the image GONE. It is made visible only
                                // at the end of the fade, so the first part of the fade on a gone
                                // view is not seen.
                                if((binding?.sliderImageView1?.visibility==View.GONE)){
                                    binding?.sliderImageView1?.visibility = View.VISIBLE
                                }
                            }
                        },
                    )
                    objectAnimEnter.start()
                handler?.postDelayed(runnable, posterAutoScrollTime.toLong())
            }
            rowIndex = 2

        } catch (e: Exception){
        }
    }

    /**
     * From 3 to 2. With firstTimeFocus true, screenNumber is first forced to 3 so the decrement
     * still lands on 2, and the continue-watching selection returns to item 0.
     */
    fun screenNo2_dpadUP(firstTimeFocus: Boolean) {
        try {
                if (firstTimeFocus){
                    screenNumber = 3
                    binding?.rvMainContent?.setSelectedPosition(0)
                }
                screenNumber--
                Common.animationCompleteCallback(binding?.layout)
                constraintSetRecentlyAdded.applyTo(binding?.layout)

                pauseChangePhotoEffect = false

                // Hiding the palette view and resetting the zoom index means a later return to
                // screen 3 zooms the focused row again.
                binding?.posterBGColorPalleteView?.visibility = View.GONE
                currentlyZoomRecyclerViewIndex = -1

                binding?.tvContinueWatching?.startAnimation(zoom_out_4)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding?.tvContinueWatching, "alpha", 1f, 0.5f),
                )
                // The overlay becomes GONE only when its fade to 0 ends, so it does not vanish
                // mid-animation.
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding?.palleteOverlayView?.visibility = View.GONE

                    }
                })
                animatorSet.duration = 300
                animatorSet.start()
                if (firstTimeFocus){
                    binding?.rvTopAdded?.requestFocus()
                }
                binding?.rvTopAdded?.requestFocus()
            }
        catch (e: Exception){
        }
    }

    /**
     * Decrements screenNumber whatever its value, so calling this from screen 3 lands on 2. The
     * title and list are then hidden, while the adapter's item count still decides whether Down
     * from screen 2 goes further.
     */
    fun removeContinueWatchingSection() {
        screenNo2_dpadUP(false)
        binding?.rvTopAdded?.requestFocus()
        binding?.tvContinueWatching?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE
    }

    /**
     * Asks for a PIN in four fields. On a match it runs the movie or series action for position in
     * the outer fragment, so it must be created while that fragment still has its slides and DB
     * handler.
     */
    inner class CustomDialogAskParentalPin(
        private val c: Activity,
        private val position: Int?,
        private val type: String?,
    ) : Dialog(c) {
        lateinit var et1: MyCustomEditText
        lateinit var et2: MyCustomEditText
        lateinit var et3: MyCustomEditText
        lateinit var et4: MyCustomEditText
        lateinit var btnSave: LinearLayout
        lateinit var btnCancel: LinearLayout
        private var tvSave: TextView? = null
        private var tvCancel: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_ask_parental_pin)

            et1 = findViewById(R.id.et1)
            et2 = findViewById(R.id.et2)
            et3 = findViewById(R.id.et3)
            et4 = findViewById(R.id.et4)

            btnSave = findViewById(R.id.btn_save)
            btnCancel = findViewById(R.id.btn_cancel)

            tvSave = findViewById(R.id.tv_save)
            tvCancel = findViewById(R.id.tv_cancel)

            // The same listener class serves both buttons. It tells them apart by tag.
            btnSave.onFocusChangeListener  = OnFocusChangeAccountListener()
            btnCancel.onFocusChangeListener = OnFocusChangeAccountListener()


            // Each field gets its number, 1 to 4, along with the dialog.
            et1.setListener(CustomDialogEditListener(this, 1))
            et2.setListener(CustomDialogEditListener(this, 2))
            et3.setListener(CustomDialogEditListener(this, 3))
            et4.setListener(CustomDialogEditListener(this, 4))

            et1.requestFocus()

            btnSave.setOnClickListener {
                val activity: DashboardTVActivity = c as DashboardTVActivity
                // The !! throws if the activity's sharedPrefs is null, and the click then fails
                // without a toast.
                val username: String =
                    activity.sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

                var password = ""
                // All four fields must be filled. Their text is joined in order, so fields holding
                // "1", "2", "3" and "4" give "1234".
                if (et1.text.toString().isNotEmpty() && et2.text.toString().isNotEmpty() && et3.text.toString().isNotEmpty() && et4.text.toString().isNotEmpty()) {
                    val enteredPassword = "" + et1.text + et2.text + et3.text + et4.text
                    // Each entry whose userDetail equals the username and that has a non-empty
                    // userPassword overwrites password, so the last such entry wins. A null
                    // liveStreamDBHandler throws here.
                    for (obj in liveStreamDBHandler!!.getAllPassword(Common.getUserID(c))) {
                        if (obj.userDetail.equals(username)) {
                            if (obj.userPassword?.isNotEmpty()!!) {
                                password = obj.userPassword!!
                            }
                        }
                    }
                    // On a match, the dialog closes after starting playback or the series screen.
                    // A wrong PIN keeps it open with the fields as typed.
                    if (enteredPassword == password) {
                        if (type=="movie"){
                            watchNowButtonClickedForMovie(position!!)
                        } else {
                            watchNowButtonClickedForSeries(position!!)
                        }
                        dismiss()
                    }
                    else{
                        Common.showToast(c, "Incorrect Pin")
                    }
                } else {
                    Common.showToast(c, "Please fill all fields")
                }
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Picks the label by the focused button's tag, not its id. Focused labels turn white and
         * unfocused ones take the theme's blackAndWhite colour. Other tags, or labels not found,
         * leave the view unchanged.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                try {
                    val textView: TextView
                    val color: Int
                    if (hasFocus) {
                        if (v != null && v.tag == "btn_save") {
                            textView = tvSave ?: return
                        } else if (v != null && v.tag == "btn_cancel") {
                            textView = tvCancel ?: return
                        } else {
                            return
                        }
                        // The white colour is read from resources, while the unfocused colour
                        // comes from the theme attribute.
                        color = ResourcesCompat.getColor(this@CustomDialogAskParentalPin.context.resources, R.color.white, null)
                    } else {
                        color = Common.getColorAccordingToTheme(this@CustomDialogAskParentalPin.context, R.attr.blackAndWhite)
                        if (v != null && v.tag == "btn_save") {
                            textView = tvSave ?: return
                        } else if (v != null && v.tag == "btn_cancel") {
                            textView = tvCancel ?: return
                        } else {
                            return
                        }
                    }
                    textView.setTextColor(color)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }
}
