/*
 * Runs the first content import after login as a timed chain of server calls: movie categories,
 * movie streams, one info request per queued movie, then series categories, series streams and one
 * episode request per queued series, and finally opens the dashboard. Each presenter answers
 * through the overridden callbacks. These store data on the IO dispatcher, move a 0–1000 progress
 * bar forward and post the next step on the main looper after a short delay. The current* fields
 * and the two queues carry state from a request to its callback, so only one info request is
 * pending at a time. When both halves fail, a dialog offers a retry or a logout.
 */
package com.galvalio.smarterspro.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonElement
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.callback.GetEpisodeDetailsCallback
import com.galvalio.smarterspro.callback.GetSeriesStreamCallback
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.galvalio.smarterspro.callback.VodCategoriesCallback
import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.database.MultiUserDBHandler
import com.galvalio.smarterspro.databinding.ActivityImportDataBinding
import com.galvalio.smarterspro.interfaces.PlayerApiInterface
import com.galvalio.smarterspro.interfaces.SeriesInterface
import com.galvalio.smarterspro.interfaces.VodInterface
import com.galvalio.smarterspro.model.ImportStatusModel
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.presenter.PlayerApiPresenter
import com.galvalio.smarterspro.presenter.SeriesPresenter
import com.galvalio.smarterspro.presenter.VodPresenter
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * Acts as its own listener for the clip animator and for the three presenters built in initialize,
 * so every server answer comes back through one of the overrides below.
 */
class ImportDataActivity : BaseActivity(), TimeAnimator.TimeListener, PlayerApiInterface, VodInterface,
    SeriesInterface {

    /**
     * Login and settings stores, read in initialize; the logout button clears both.
     */
    private var loginSharedPreferences: SharedPreferences? = null
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    /**
     * Set in onCreate before initialize runs, since initialize hands it to the handlers and
     * presenters.
     */
    lateinit var context: Context

    /**
     * Stays null until onCreate inflates it, so every view access goes through a safe call.
     */
    var binding: ActivityImportDataBinding? = null
    var liveStreamDBHandler : LiveStreamDBHandler ?= null
    private var playerApiPresenter: PlayerApiPresenter?=null
    private var vodPresenter: VodPresenter?=null
    private var seriesPresenter: SeriesPresenter?=null
    var multiUserDBHandler: MultiUserDBHandler ?= null
    /**
     * Clip layers inside the backgrounds of the movies and series done indicators; a level from 0
     * to 10000 sets how much of each is drawn.
     */
    private var mClipDrawable:ClipDrawable ?= null
    private var mClipDrawableSeries:ClipDrawable ?= null

    /**
     * Work queues read from index 0 by getNextMoviesInfo and getNextSeriesInfo. This class only
     * removes from them, and their size is checked right after the IO step in
     * startMoviesInfoRequest or startSeriesInfoRequest.
     */
    internal var lastAddedMovies: ArrayList<LiveStreamsDBModel>
    internal var lastAddedSeries: ArrayList<SeriesDBModel>
    /**
     * Copy of the movie now being requested, taken from the queue head. vodInfoError reads it to
     * store a minimal record when the info request fails.
     */
    internal var currentMovieInfoName = ""
    internal var currentMovieURL = ""
    internal var currentMovieCover = ""
    internal var currentMovieInfoCategoryID=""
    internal var currentMovieInfoStreamID = 0
    internal var currentMovieContainerExtension = ""
    internal var currentSeriesNum = 0
    internal var currentMovieNum = 0
    /**
     * Copy of the series now being requested. seriesError reads it to store a fallback record when
     * the episode request fails.
     */
    internal var currentSeriesInfoName: String? = null
    internal var currentSeriesInfoLastModified: String? = null
    internal var currentSeriesInfoCategoryID: String? = null
    internal var currentSeriesInfoCover: String? = null
    internal var currentSeriesInfoSeriesID: Int? = null
    internal var currentSeriesInfoGenre: String? = null
    internal var currentSeriesInfoCast: String? = null
    internal var currentSeriesInfoRating: String? = null
    internal var currentSeriesInfoDirector: String? = null
    internal var currentSeriesInfoBackdrop: String? = null
    internal var currentSeriesInfoPlot: String? = null
    /**
     * Set only while parsing an episode answer, so seriesError stores whatever the last parsed
     * series left here.
     */
    internal var currentSeriesReleaseDate: String? = null
    /**
     * Counts info answers, successes and errors alike, for each half.
     * updateProgressBarForMoviesInfo and updateProgressBarForSeriesInfo turn the first six into
     * progress steps.
     */
    private var moviesRequestCountNumber = 0
    private var seriesRequestCountNumber = 0
    /**
     * Set by the failure paths of each half. When both are true, seriesFailed shows the
     * empty-playlist dialog instead of opening the dashboard.
     */
    var emptyMovies = false
    var emptySeries = false
    /**
     * Holds "movies", "series" or "". It decides which end value of updateProgressBar starts the
     * clip animation, and onTimeUpdate reads it on every tick to pick which indicator fills.
     */
    private var currentlyCompletedMoviesOrSeries = ""
    /**
     * Episodes of the series being parsed, refilled by each getSeriesEpisodeInfo call through
     * episodeSetFromJson.
     */
    private val episodeDetailsCallbacksList: ArrayList<GetEpisodeDetailsCallback> = ArrayList()
    var episodeCover = ""

    init {
        lastAddedMovies = ArrayList()
        lastAddedSeries = ArrayList()
    }

    /**
     * With a step of 400, the level goes from 0 to the 10000 maximum in 25 steps.
     */
    private val LEVEL_INCREMENT = 400
    private val MAX_LEVEL = 10000
    /**
     * Current clip level, reset to 0 each time the animator is started and by the retry button.
     */
    private var mCurrentLevel  = 0
    /**
     * Created in onCreate before any server call, because the end listeners in updateProgressBar
     * read its running state.
     */
    private var mAnimator: TimeAnimator? = null

    /**
     * Filled from login preferences in initialize. When either is empty, no request in the chain
     * is sent.
     */
    private var username=""
    private var password=""
    private var userID=-1

    /**
     * Waits 500 ms after the last movie answer, then starts the series half with a category
     * request.
     */
    private fun allMoviesInfoFetchedSuccessfully() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            getSeriesCategories()
        }, 500)
    }

    /**
     * Waits 500 ms after the last series answer, then leaves for the dashboard.
     */
    private fun allSeriesInfoFetchedSuccessfully() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            headToDashboardActivity()
        }, 500)
    }

    /**
     * Seeds one movies row and one series row with the not-downloaded status. It only does this
     * when the API import table is empty, so existing rows are never overwritten.
     */
    private fun checkPlaylistDownloadedStatus() {
        val count = liveStreamDBHandler?.getImportTableCount(AppConst.TYPE_API)
        // A null handler gives a null count, which is not 0, so nothing is seeded.
        if (count == 0) {
            val importStatuses: ArrayList<ImportStatusModel> = ArrayList()
            val moviesImportStatusModel = ImportStatusModel()
            moviesImportStatusModel.type = "movies"
            moviesImportStatusModel.status = AppConst.NOT_DOWNLOADED_STATUS
            moviesImportStatusModel.date = ""
            moviesImportStatusModel.sourceRef = ""
            val seriesImportStatusModel = ImportStatusModel()
            seriesImportStatusModel.type = "series"
            seriesImportStatusModel.status = AppConst.NOT_DOWNLOADED_STATUS
            seriesImportStatusModel.date = ""
            seriesImportStatusModel.sourceRef = ""
            // Movies goes at index 0 and series at index 1; the later status updates address them
            // by the "movies" and "series" type strings.
            importStatuses.add(0, moviesImportStatusModel)
            importStatuses.add(1, seriesImportStatusModel)
            liveStreamDBHandler?.importDataStatusArrayList(importStatuses, AppConst.TYPE_API)
        }
    }

    /**
     * Launched on IO and not awaited, so clearing runs alongside the first category request.
     */
    private fun clearRecentInfoTable() {
        lifecycleScope.launch(Dispatchers.IO) {
            liveStreamDBHandler?.clearRecentMoviesInfoTable()
        }
    }

    /**
     * Distinct season numbers of the current series, in the order they are first seen; cleared at
     * the start of each episode answer.
     */
    internal val seasonsArray: ArrayList<Int> = ArrayList()

    private fun getMoviesCategories() {
        // With an empty username or password nothing is requested, and the import does not start.
        if (username.isNotEmpty() && password.isNotEmpty() && username != "" && password != "") {
            playerApiPresenter?.getVODStreamCat(username, password)
        }
    }

    /**
     * Needs a non-empty queue. It copies the head into the current movie fields, asks for its info
     * and removes the head.
     */
    private fun getNextMoviesInfo() {
        // The stream ID and category ID must be non-null, or this throws. A null optional field
        // below leaves the earlier value in place.
        currentMovieInfoStreamID = Common.parseIntZero(lastAddedMovies[0].streamId!!)
        currentMovieInfoCategoryID = lastAddedMovies[0].categoryId!!
        if (lastAddedMovies[0].name != null) currentMovieInfoName = lastAddedMovies[0].name!!
        if (lastAddedMovies[0].num != null) currentMovieNum = Common.parseIntZero(lastAddedMovies[0].num!!)
        if (lastAddedMovies[0].url != null) currentMovieURL = lastAddedMovies[0].url!!
        if (lastAddedMovies[0].streamIcon != null) currentMovieCover = lastAddedMovies[0].streamIcon!!
        if (lastAddedMovies[0].contaiinerExtension != null) currentMovieContainerExtension = lastAddedMovies[0].contaiinerExtension!!
        // The head is dropped right after the request is sent and before its answer arrives. That
        // way the progress step in the callback can tell whether this was the last movie.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            vodPresenter?.vodInfo(username, password, currentMovieInfoStreamID)
            lastAddedMovies.removeAt(0)
        }
    }


    private fun getSeriesCategories() {
        if (username.isNotEmpty() && password.isNotEmpty() && username != "" && password != "") {
            playerApiPresenter?.getSeriesStreamCat(username, password)
        }
    }

    /**
     * The series counterpart of getNextMoviesInfo. It copies the queue head into the current
     * series fields, requests its episodes by series ID and removes the head.
     */
    private fun getNextSeriesInfo() {
        if (lastAddedSeries[0].name != null) currentSeriesInfoName = lastAddedSeries[0].name!!
        if (lastAddedSeries[0].num != null) currentSeriesNum = Common.parseIntZero(lastAddedSeries[0].num!!)
        if (lastAddedSeries[0].cover != null) currentSeriesInfoCover = lastAddedSeries[0].cover!!
        if (lastAddedSeries[0].director != null) currentSeriesInfoDirector = lastAddedSeries[0].director!!
        if (lastAddedSeries[0].backdrop != null) currentSeriesInfoBackdrop = lastAddedSeries[0].backdrop!!
        if (lastAddedSeries[0].cast != null) currentSeriesInfoCast = lastAddedSeries[0].cast!!
        // The series ID and category ID must be non-null, or this throws.
        currentSeriesInfoSeriesID = lastAddedSeries[0].seriesID!!
        if (lastAddedSeries[0].plot != null) currentSeriesInfoPlot = lastAddedSeries[0].plot!!
        if (lastAddedSeries[0].genre != null) currentSeriesInfoGenre = lastAddedSeries[0].genre!!
        currentSeriesInfoCategoryID = lastAddedSeries[0].categoryId!!
        if (lastAddedSeries[0].rating != null) currentSeriesInfoRating = lastAddedSeries[0].rating!!
        if (lastAddedSeries[0].last_modified != null) currentSeriesInfoLastModified = lastAddedSeries[0].last_modified!!
        if (username.isNotEmpty() && password.isNotEmpty()) {
            seriesPresenter?.getSeriesEpisode(username, password, currentSeriesInfoSeriesID.toString())
            lastAddedSeries.removeAt(0)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the view before the clip drawables are taken from the done indicators'
        // backgrounds.
        binding = ActivityImportDataBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this@ImportDataActivity
        initialize()


        // Both backgrounds must be layer lists with a clip_drawable layer, or these casts throw.
        val progressBarDrawable: LayerDrawable =
            binding?.vMoviesDone?.background as LayerDrawable

        val progressBarDrawableSeries: LayerDrawable =
            binding?.vSeriesDone?.background as LayerDrawable

        mClipDrawable =
            progressBarDrawable.findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable

        mClipDrawableSeries =
            progressBarDrawableSeries.findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable

        mClipDrawable?.setLevel(0)
        mClipDrawableSeries?.setLevel(0)

        // The animator gets this activity as its time listener, so each frame calls onTimeUpdate.
        mAnimator = TimeAnimator().apply {
            setTimeListener(this@ImportDataActivity)
        }
        // Order: seed the status rows, start clearing the recent-info table, then send the first
        // request of the chain.
        checkPlaylistDownloadedStatus()
        clearRecentInfoTable()
        getMoviesCategories()

        // Back is consumed for the whole import and only shows a toast.
        handleBackPress()

    }

    private fun handleBackPress() {
        // On Android 13 and later the platform back dispatcher is used. Older versions use the
        // AndroidX dispatcher with an always-enabled callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { showBackPressMessage() }
            )
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackPressMessage()
                }
            })
        }
    }

    /**
     * Does not finish the activity, so the import keeps running.
     */
    private fun showBackPressMessage() {
        Common.showToast(context, "Please wait...")
    }

    private fun initialize() {
        loginSharedPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        settingsPreferencesSharedPref = getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Both reads default to "", so a missing login gives empty credentials rather than null.
        username  =  loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME,"")!!
        password    =  loginSharedPreferences?.getString(AppConst.LOGIN_PREF_PASSWORD,"")!!
        userID = Common.getUserID(context)
        liveStreamDBHandler = LiveStreamDBHandler(context)
        multiUserDBHandler = MultiUserDBHandler(context)

        // Each presenter is given this activity as the target of its callbacks.
        playerApiPresenter =  PlayerApiPresenter(context, this)
        vodPresenter =  VodPresenter(context,this)
        seriesPresenter =  SeriesPresenter(context,this)
    }

    /**
     * Animates the import bar from start to end over 1000 ms on a 0–1000 scale. The percent label
     * shows value / 10, so 450 is shown as "45%".
     */
    private fun updateProgressBar(start: Int, end: Int) {
        val anim = ObjectAnimator.ofInt(binding?.pbImport, "progress", start, end)
        anim.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            binding?.tvProgressPercent?.text = "${value / 10}%"
        }

        // Once a section completes, start the clip animation of its done indicator
        if (currentlyCompletedMoviesOrSeries == "movies") {
            // An end of 500 marks a finished movies half, from moviesFailed, an empty movie queue
            // or the last movie step.
            if (end == 500) {
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The clip run only starts when one is not already running, and it always
                        // starts from level 0.
                        if (!mAnimator?.isRunning!!) {
                            mCurrentLevel = 0
                            mAnimator?.start()
                        }
                    }
                })
            }
        } else if (currentlyCompletedMoviesOrSeries == "series") {
            // An end of 1000 marks a finished series half, from seriesFailed, an empty series
            // queue or the last series step.
            if (end == 1000) {
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!mAnimator?.isRunning!!) {
                            mCurrentLevel = 0
                            mAnimator?.start()
                        }
                    }
                })
            }
        }

        anim.duration = 1000
        anim.start()
    }

    /**
     * Each tick first draws the current level, then raises it by 400, capped at 10000. The 26th
     * tick draws 10000 and then cancels the animator.
     */
    override fun onTimeUpdate(timeAnimator: TimeAnimator, totalTime: Long, deltaTime: Long) {
        if (currentlyCompletedMoviesOrSeries == "movies") {
            mClipDrawable?.setLevel(mCurrentLevel)
        } else if (currentlyCompletedMoviesOrSeries == "series") {
            mClipDrawableSeries?.setLevel(mCurrentLevel)
        } else {
            // With no finished section marked, ticks change nothing and the level does not
            // advance.
            return
        }
        if (mCurrentLevel < MAX_LEVEL) {
            mCurrentLevel =
                Math.min(MAX_LEVEL, mCurrentLevel + LEVEL_INCREMENT)
        } else {
            mAnimator?.cancel()
        }
    }

    /**
     * Interface hooks left empty; progress is driven from the data callbacks instead.
     */
    override fun atStart() {}
    override fun atProcess() {}
    override fun onFinish() {}

    /**
     * Whatever the category answer is, the chain goes on to movie streams after 500 ms. Only a
     * non-empty list is stored first.
     */
    override fun getVODStreamCategories(vodCategoryList: MutableList<VodCategoriesCallback>?) {
        if(vodCategoryList!=null && vodCategoryList.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Storing finishes on IO before the main-thread part goes on, so categories are
                // saved before streams are requested.
                withContext(Dispatchers.IO) {
                    VodCategoriesImport(this@ImportDataActivity, vodCategoryList).execute()
                }
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        updateProgressBar(0, 100)
                        playerApiPresenter?.getVODStreams(username, password)
                    }, 500)
                }
            }
        } else {
            if (username.isNotEmpty() && password.isNotEmpty()) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    updateProgressBar(0, 100)
                    playerApiPresenter?.getVODStreams(username, password)
                }, 500)
            }
        }
    }

    /**
     * A failed category call does not stop the import; it goes on to movie streams as with an
     * empty list.
     */
    override fun getVODStreamCatFailed(error: String?) {
        if (username.isNotEmpty() && password.isNotEmpty()) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                updateProgressBar(0, 100)
                playerApiPresenter?.getVODStreams(username, password)
            }, 500)
        }
    }

    /**
     * Streams are written on IO before the info queue is started, because startMoviesInfoRequest
     * works from the stored data.
     */
    override fun getVODStreams(vodStreamList: MutableList<VodStreamsCallback>?) {
        // A null or empty stream list counts as a failed movies half.
        if(vodStreamList!=null && vodStreamList.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    VodStreamsImport(this@ImportDataActivity, vodStreamList).execute()
                }
                // Moves the bar from 10% to 40% once the streams are stored.
                updateProgressBar(100, 400)
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // Waits one second before building the info queue.
                        startMoviesInfoRequest()
                    }, 1000)
                }
            }
        } else {
            moviesFailed()
        }
    }

    override fun getVODStreamsFailed(error: String?) {
        moviesFailed()
    }

    /**
     * Marks the movies half failed in the status table and flags emptyMovies. Then it fills the
     * bar to 50%, which starts the movies clip animation, and after 500 ms asks for series
     * categories.
     */
    private fun moviesFailed() {
        liveStreamDBHandler?.updateImportStatus("movies", AppConst.FAILED_STATUS)
        emptyMovies = true
        currentlyCompletedMoviesOrSeries = "movies"
        updateProgressBar(100, 500)
        if (username.isNotEmpty() && password.isNotEmpty()) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                playerApiPresenter?.getSeriesStreamCat(username, password)
            }, 500)
        }
    }

    /**
     * A failed series category call still goes on to series streams.
     */
    override fun getSeriesStreamCatFailed(error: String?) {
        if (username.isNotEmpty() && password.isNotEmpty()) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                updateProgressBar(500, 600)
                playerApiPresenter?.getSeriesStream(username, password)
            }, 500)
        }
    }

    /**
     * Stores a non-empty category list first. Either way, the bar goes from 50% to 60% and series
     * streams are requested after 500 ms.
     */
    override fun getSeriesCategories(seriesCategoryList: MutableList<GetSeriesStreamCategoriesCallback>?) {
        if(seriesCategoryList!=null && seriesCategoryList.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    SeriesCategoriesImport(this@ImportDataActivity, seriesCategoryList).execute()
                }
                updateProgressBar(500, 600)
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        playerApiPresenter?.getSeriesStream(username, password)
                    }, 500)
                }
            }
        } else {
            if (username.isNotEmpty() && password.isNotEmpty()) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    updateProgressBar(500, 600)
                    playerApiPresenter?.getSeriesStream(username, password)
                }, 500)
            }
        }
    }

    /**
     * Stores a non-empty stream list, moves the bar to 90% and starts the series info queue after
     * 500 ms. A null or empty list goes to seriesFailed.
     */
    override fun getSeriesStreams(seriesStreamsArrayList: MutableList<GetSeriesStreamCallback>?) {
        if(seriesStreamsArrayList!=null && seriesStreamsArrayList.isNotEmpty()){
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    SeriesStreamsImport(this@ImportDataActivity, seriesStreamsArrayList).execute()
                }
                updateProgressBar(600, 900)
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        startSeriesInfoRequest()
                    }, 500)
                }
            }
        }else{
            seriesFailed()
        }
    }

    /**
     * A failed stream call is handled like an empty list.
     */
    override fun getSeriesStreamsFailed(error: String?) {
        seriesFailed()
    }

    /**
     * If the queue is still empty after it is loaded, no info request is sent and the import goes
     * on with the next half.
     */
    private fun startMoviesInfoRequest(){
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                ImportDataActivityStartMoviesInfoRequest(this@ImportDataActivity).run()
            }
            // The queue is checked only after the IO work above has returned.
            if (lastAddedMovies.size > 0) {
                getNextMoviesInfo()
            } else {
                currentlyCompletedMoviesOrSeries = "movies"
                updateProgressBar(400, 500)
                allMoviesInfoFetchedSuccessfully()
            }
        }
    }

    /**
     * The series counterpart of startMoviesInfoRequest. If the queue is empty after loading, the
     * bar is filled to 100% and the dashboard is opened.
     */
    private fun startSeriesInfoRequest(){
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                ImportDataActivityStartSeriesInfoRequest(this@ImportDataActivity).run()
            }
            if (lastAddedSeries.size > 0) {
                getNextSeriesInfo()
            } else {
                currentlyCompletedMoviesOrSeries = "series"
                updateProgressBar(900, 1000)
                allSeriesInfoFetchedSuccessfully()
            }
        }
    }

    /**
     * Counts as an answer for the progress steps. After 700 ms it stores the queued series without
     * episode data, then moves to the next series or finishes.
     */
    override fun seriesError(error: String?) {
        seriesRequestCountNumber++
        currentlyCompletedMoviesOrSeries = "series"
        updateProgressBarForSeriesInfo()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                val model = RecentMoviesInfoModel()
                model.name = currentSeriesInfoName
                model.director = currentSeriesInfoDirector
                model.backdropPath = currentSeriesInfoBackdrop
                model.cast = currentSeriesInfoCast
                model.streamID = currentSeriesInfoSeriesID.toString()
                model.description = currentSeriesInfoPlot
                model.genre = currentSeriesInfoGenre
                model.categoryID = currentSeriesInfoCategoryID
                model.releaseDate = currentSeriesReleaseDate
                model.rating = currentSeriesInfoRating
                model.type = "series"
                // No episodes were read, so the season count is stored as 0.
                model.seasons = 0
                model.cover = currentSeriesInfoCover
                model.lastModified = currentSeriesInfoLastModified
                model.num = currentSeriesNum

                liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(model)
                if (lastAddedSeries.size > 0) {
                    getNextSeriesInfo()
                }else{
                    allSeriesInfoFetchedSuccessfully()
                }
            } catch (_: Exception) {
            }
        }, 700)
    }

    /**
     * Reads each entry's "season" value into a new episode record appended to
     * episodeDetailsCallbacksList. org.json's getInt also accepts numeric strings, so "2" reads as
     * 2.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, size: Int) {
        // Stops at the first episode entry that cannot be read
        try {
            for (i in 0 until size) {
                val jsonObject = jsonArrayEpisode.getJSONObject(i)
                val episodeDetails = GetEpisodeDetailsCallback()
                episodeDetails.seasonNumber =
                    if (jsonObject.getInt("season") != -1) jsonObject.getInt("season") else -1
                episodeDetailsCallbacksList.add(episodeDetails)
            }
        } catch (_: Exception) {}
    }

    /**
     * Parses one series answer into seasonsArray and the release date, stores it on IO, then after
     * 700 ms moves to the next series or finishes. Parse errors at each step are swallowed, so
     * missing parts just stay empty.
     */
    override fun getSeriesEpisodeInfo(jsonElement: JsonElement?) {
        // Cleared before the coroutine runs, so leftovers from the previous series are never
        // stored with this one.
        seasonsArray.clear()
        episodeDetailsCallbacksList.clear()

        lifecycleScope.launch(Dispatchers.Main) {
            seriesRequestCountNumber++
            currentlyCompletedMoviesOrSeries = "series"
            updateProgressBarForSeriesInfo()

            // A null answer still counts as a step, but nothing is stored for this series.
            if (jsonElement == null) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (lastAddedSeries.size > 0) {
                        getNextSeriesInfo()
                    } else {
                        allSeriesInfoFetchedSuccessfully()
                    }
                }, 700)
                return@launch
            }

            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(jsonElement.toString())
            } catch (_: Exception) {}

            try {
                jsonObject?.getString("seasons")
            } catch (_: Exception) {}

            var jsonArrayEpisodes: String? = null
            try {
                jsonArrayEpisodes = jsonObject?.getString("episodes")
            } catch (_: Exception) {}

            // A release date that is present but empty is stored as "N/A"; if "info" is missing,
            // the earlier value stays.
            try {
                val jsonObjectInfo = jsonObject?.getJSONObject("info")
                if (jsonObjectInfo != null && jsonObjectInfo.getString("releaseDate") != null) {
                    currentSeriesReleaseDate = jsonObjectInfo.getString("releaseDate")
                    if (currentSeriesReleaseDate?.isEmpty() == true) {
                        currentSeriesReleaseDate = "N/A"
                    }
                }
            } catch (_: Exception) {}

            // The raw "episodes" text is checked first, so an empty string or "[]" skips episode
            // parsing.
            if (jsonArrayEpisodes != null && jsonArrayEpisodes.isNotEmpty() && jsonArrayEpisodes != "[]") {
                try {
                    // First tries "episodes" as an array of arrays, one inner array per group;
                    // elements that are not arrays are skipped.
                    val jsonArray = jsonObject?.getJSONArray("episodes")
                    val size = jsonArray?.length()
                    episodeDetailsCallbacksList.clear()
                    for (i in 0 until size!!) {
                        if (jsonArray!!.get(i) is JSONArray) {
                            val jsonArrayEpisode = JSONArray(jsonArray.get(i).toString())
                            val episodeSize = jsonArrayEpisode.length()
                            episodeSetFromJson(jsonArrayEpisode, episodeSize)
                        }
                    }
                } catch (_: Exception) {
                    // If "episodes" is not an array, getJSONArray throws, and it is read as an
                    // object whose array-valued keys each hold a group of episodes.
                    try {
                        val jsonObjectEpisodes = jsonObject?.getJSONObject("episodes")
                        episodeDetailsCallbacksList.clear()
                        val keys = jsonObjectEpisodes?.keys()
                        while (jsonObjectEpisodes != null && keys!!.hasNext()) {
                            val key = keys.next()
                            if (jsonObjectEpisodes.get(key) is JSONArray) {
                                val jsonArrayEpisode = JSONArray(jsonObjectEpisodes.get(key).toString())
                                val episodeSize = jsonArrayEpisode.length()
                                episodeSetFromJson(jsonArrayEpisode, episodeSize)
                            }
                        }
                    } catch (_: Exception) {}
                }
            }

            // Keeps each season number once and skips -1 and null. For example, episodes in
            // seasons 1, 1, 2, 1 give [1, 2].
            if (!episodeDetailsCallbacksList.isEmpty()) {
                val getEpisodeSize = episodeDetailsCallbacksList.size
                for (i in 0 until getEpisodeSize) {
                    if (episodeDetailsCallbacksList[i].seasonNumber != null && episodeDetailsCallbacksList[i].seasonNumber != -1 && !seasonsArray.contains(episodeDetailsCallbacksList[i].seasonNumber)) {
                        seasonsArray.add(episodeDetailsCallbacksList[i].seasonNumber!!)
                    }
                }
            }
            // Stored after seasonsArray is built, and before the next series is requested.
            withContext(Dispatchers.IO) {
                SeriesEpisodeInfoImport(this@ImportDataActivity).execute()
            }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (lastAddedSeries.size > 0) {
                    getNextSeriesInfo()
                } else {
                    allSeriesInfoFetchedSuccessfully()
                }
            }, 700)
        }
    }


    /**
     * Counts as an answer for the progress steps. After 700 ms it stores the queued movie with its
     * name, IDs, cover, URL and extension, and empty details, then moves on.
     */
    override fun vodInfoError(error: String?) {

        moviesRequestCountNumber++
        currentlyCompletedMoviesOrSeries = "movies"
        updateProgressBarForMoviesInfo()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                val model = RecentMoviesInfoModel()
                model.name = currentMovieInfoName
                model.director = ""
                model.backdropPath = ""
                model.cast = ""
                model.streamID = currentMovieInfoStreamID.toString()
                model.description = ""
                model.genre = ""
                model.categoryID = currentMovieInfoCategoryID
                model.releaseDate = ""
                model.rating = ""
                model.duration = ""
                model.containerExtension = currentMovieContainerExtension
                model.type = "movies"
                model.videoQualityName = ""
                model.audioQualityName = ""
                model.cover = currentMovieCover
                model.url = currentMovieURL
                model.num = currentMovieNum
                liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(model)
                if (lastAddedMovies.size > 0) {
                    getNextMoviesInfo()
                } else {
                    allMoviesInfoFetchedSuccessfully()
                }
            } catch (_: Exception) {
            }
        }, 700)
    }

    /**
     * Reads the info fields one by one, each guarded so a missing field keeps its default. It
     * turns width and duration into display strings, stores them on IO, then after 700 ms moves to
     * the next movie or finishes.
     */
    override fun vodInfo(vodInfoCallback: VodInfoCallback?) {
        lifecycleScope.launch(Dispatchers.Main) {
            moviesRequestCountNumber++
            currentlyCompletedMoviesOrSeries = "movies"
            updateProgressBarForMoviesInfo()

            // A null answer or a null info block still counts as a step, but nothing is stored for
            // this movie.
            if (vodInfoCallback == null || vodInfoCallback.info == null) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (lastAddedMovies.size > 0) {
                        getNextMoviesInfo()
                    }else{
                        allMoviesInfoFetchedSuccessfully()
                    }
                }, 700)
                return@launch
            }

            // Placeholders that match neither 0 nor 0.0 until a width is read
            var video: Any? = Any()
            var coded_width: Any? = Any()
            var video_quality : String? = ""
            var audio = ""
            var duration  = ""
            var dir       = ""
            var backDrop     = ""
            var backdropList: ArrayList<String?> = ArrayList()
            var castIt    = ""
            var desc      = ""
            var genre     = ""
            var releaseDate = ""
            var rating    = ""

            try {
                // A missing width throws at !!, so video keeps its placeholder and the coded width
                // below is not used.
                video = vodInfoCallback.info?.video?.width!!
            } catch (_: Exception) {}

            try {
                coded_width = vodInfoCallback.info?.video?.codedWidth!!
            } catch (_: Exception) {}

            // The coded width is used only when the width reads as 0 or 0.0, and only if it is
            // non-zero itself; otherwise video becomes null. For example, width 0 and coded width
            // 1920 give 1920.
            if(video==0 || video==0.0){
                video = if(coded_width==0 || coded_width==0.0){
                    null
                } else{
                    coded_width
                }
            }

            // A Double width is truncated to an Int before naming. Null or the placeholder leaves
            // video_quality as "".
            if(video is Double){
                val qualityName = Common.getVideoQualityName(video.toInt())
                video_quality = qualityName
            }else if(video is Int){
                val qualityName = Common.getVideoQualityName(video)
                video_quality = qualityName
            }


            try {
                audio = vodInfoCallback.info?.audio?.channelLayout!!
            } catch (_: Exception) {}

            // A missing duration counts as 0 seconds.
            val durationSec: Int = try {
                vodInfoCallback.info?.durationSec!!
            } catch (_: Exception) {
                0
            }
            // Converts seconds to "Xh Ym", or "Ym" when under an hour. For example, 5400 gives 1h
            // and 1800 s left, so "1h 30m". Rounded to whole minutes first, so 3570 gives "1h 0m".
            var seconds = Math.round(durationSec / 60f) * 60f
            val hrs = (seconds / 3600).toInt()
            seconds %= 3600
            try {
                val minutes = Math.round(seconds/60)

                // A zero or missing duration gives "0m".
                if(hrs==0){
                    duration = "${minutes}m"
                }else{
                    duration = "${hrs}h ${minutes}m"
                }

            } catch (_: Exception) {
                duration = durationSec.toString()
            }

            try {
                dir = vodInfoCallback.info?.director!!
            } catch (_: Exception) {}

            try {
                castIt = vodInfoCallback.info?.cast!!
            } catch (_: Exception) {}

            try {
                releaseDate = vodInfoCallback.info?.releasedate!!
            } catch (_: Exception) {}

            try {
                rating = vodInfoCallback.info?.rating!!
            } catch (_: Exception) {}

            try {
                desc = vodInfoCallback.info?.plot!!
            } catch (_: Exception) {}

            try {
                genre = vodInfoCallback.info?.genre!!
            } catch (_: Exception) {}

            try {
                // The backdrop list must be an ArrayList, or the cast throws and backDrop stays
                // "".
                if (vodInfoCallback.info?.backdropPath != null) {
                    backdropList = vodInfoCallback.info?.backdropPath as ArrayList<String?>
                }
                val size  = backdropList.size

                if(size>0){
                    // Picks one backdrop at random, so the same movie can store a different image
                    // on each import.
                    val downloadIndex = Random().nextInt(size)
                    backDrop = backdropList[downloadIndex]!!
                }
            } catch (_: Exception) {}

            // Each value is passed inside its own holder made by ref.
            withContext(Dispatchers.IO) {
                ImportDataActivityVodInfo(this@ImportDataActivity, ref(dir), ref(backDrop), ref(castIt), ref(desc), ref(genre), ref(releaseDate), ref(rating), ref(duration), ref(video_quality!!), ref(audio)).run()
            }

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (lastAddedMovies.size > 0) {
                    // Get details for the next movie and continue
                    getNextMoviesInfo()

                } else {
                    allMoviesInfoFetchedSuccessfully()
                }
            }, 700)
        }
    }

    /**
     * Splits the 40%–50% span over the first six movie answers: 400, 410, 420, 430, 450, 470, 500.
     * If the queue is already empty, it jumps straight to 500. From the seventh answer on, the bar
     * does not move.
     */
    private fun updateProgressBarForMoviesInfo() {
        when(moviesRequestCountNumber){
            1 -> {
                when (lastAddedMovies.isEmpty()) {
                    true -> {
                        updateProgressBar(400, 500)
                    }

                    else -> {
                        // For example, with three movies the answers move the bar 400→410,
                        // 410→420, then 420→500 because the queue is empty by then.
                        updateProgressBar(400, 410)
                    }
                }
            }
            2 -> {
                when(lastAddedMovies.isEmpty()) {
                    true -> {
                        updateProgressBar(410, 500)
                    }
                    else -> {
                        updateProgressBar(410, 420)
                    }
                }
            }
            3 -> {
                when(lastAddedMovies.isEmpty()) {
                    true -> {
                        updateProgressBar(420, 500)
                    }
                    else -> {
                        updateProgressBar(420, 430)
                    }
                }
            }
            4 -> {
                when(lastAddedMovies.isEmpty()) {
                    true -> {
                        updateProgressBar(430, 500)
                    }
                    else -> {
                        updateProgressBar(430, 450)
                    }
                }
            }
            5 -> {
                when(lastAddedMovies.isEmpty()) {
                    true -> {
                        updateProgressBar(450, 500)
                    }
                    else -> {
                        updateProgressBar(450, 470)
                    }
                }
            }
            6 -> {
                when(lastAddedMovies.isEmpty()) {
                    true -> {
                        updateProgressBar(470, 500)
                    }
                    else -> {
                        // The sixth step ends at 500 either way.
                        updateProgressBar(470, 500)
                    }
                }

            }
        }
    }

    /**
     * The same six-step split for series, over the 90%–100% span: 900, 910, 920, 930, 950, 970,
     * 1000.
     */
    private fun updateProgressBarForSeriesInfo() {
        when(seriesRequestCountNumber){
            1 -> {
                when (lastAddedSeries.isEmpty()) {
                    true -> {
                        updateProgressBar(900, 1000)
                    }

                    else -> {
                        updateProgressBar(900, 910)
                    }
                }
            }
            2 -> {
                when(lastAddedSeries.isEmpty()) {
                    true -> {
                        updateProgressBar(910, 1000)
                    }
                    else -> {
                        updateProgressBar(910, 920)
                    }
                }
            }
            3 -> {
                when(lastAddedSeries.isEmpty()) {
                    true -> {
                        updateProgressBar(920, 1000)
                    }
                    else -> {
                        updateProgressBar(920, 930)
                    }
                }
            }
            4 -> {
                when(lastAddedSeries.isEmpty()) {
                    true -> {
                        updateProgressBar(930, 1000)
                    }
                    else -> {
                        updateProgressBar(930, 950)
                    }
                }
            }
            5 -> {
                when(lastAddedSeries.isEmpty()) {
                    true -> {
                        updateProgressBar(950, 1000)
                    }
                    else -> {
                        updateProgressBar(950, 970)
                    }
                }
            }
            6 -> {
                when(lastAddedSeries.isEmpty()) {
                    true -> {
                        updateProgressBar(970, 1000)
                    }
                    else -> {
                        updateProgressBar(970, 1000)
                    }
                }

            }
        }
    }

    /**
     * finishAffinity closes this activity and the rest of its task, so back cannot return to the
     * import.
     */
    private fun headToDashboardActivity(){
        val dashboardIntent = Intent(this, DashboardTVActivity::class.java)
        startActivity(dashboardIntent)
        finishAffinity()
    }

    /**
     * After 500 ms it marks the series half failed and fills the bar from 60% to 100%. Then it
     * shows the empty-playlist dialog only if the movies half also failed; otherwise it opens the
     * dashboard.
     */
    private fun seriesFailed() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            emptySeries = true
            currentlyCompletedMoviesOrSeries = "series"
            liveStreamDBHandler?.updateImportStatus("series", AppConst.FAILED_STATUS)
            // An end of 1000 with "series" marked starts the series clip animation.
            updateProgressBar(600, 1000)
            Thread.sleep(500)
            when (emptyMovies && emptySeries) {
                true -> {
                    showContentNotDownloadedDialog()
                }
                else -> {
                    headToDashboardActivity()
                }
            }
        }, 500)
    }

    /**
     * Dims the screen behind a dialog that neither back nor an outside touch can dismiss.
     */
    private fun showContentNotDownloadedDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val exit = CustomDialogNoContentAvailable(this)
        exit.setCanceledOnTouchOutside(false)
        exit.setCancelable(false)
        exit.show()
    }

    /**
     * An inner class, so its buttons can reset this activity's progress views and clip levels and
     * call its private methods.
     */
    inner class CustomDialogNoContentAvailable(private val c: Activity) :
        android.app.Dialog(c) {

        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_no_content_available)

            btnRetry = findViewById<View>(R.id.btn_retry) as LinearLayout?
            btnLogout = findViewById<View>(R.id.btn_logout) as LinearLayout?
            tvMessage = findViewById<View>(R.id.tv_message) as TextView?
            tvTitle = findViewById<View>(R.id.tv_title) as TextView?
            tvMessage?.text = getString(R.string.you_playlist_does_not_have_any_movie_or_series_do_you_want_to_import_it_again)
            tvTitle?.text = getString(R.string.playlist_is_empty)

            // Focus starts on retry, so a remote's select key retries.
            btnRetry?.requestFocus()

            // Resets the bar, the percent label and both clip levels, then restarts the chain from
            // movie categories.
            btnRetry?.setOnClickListener {
                binding?.pbImport?.progress = 0
                binding?.tvProgressPercent?.text = 0.toString() + "%"
                mCurrentLevel = 0
                mClipDrawable?.setLevel(mCurrentLevel)
                mClipDrawableSeries?.setLevel(mCurrentLevel)
                this.dismiss()
                binding?.viewDialogShadow?.visibility = View.GONE
                getMoviesCategories()
            }
            // Logout clears both preference stores and removes this user's API entry, ignoring any
            // error there. It then closes the dialog and routes away.
            btnLogout?.setOnClickListener {
                loginSharedPreferences?.edit()?.clear()?.apply()
                settingsPreferencesSharedPref?.edit()?.clear()?.apply()
                try {
                    multiUserDBHandler?.deleteUserAPI(userID)
                }catch (_: Exception){}

                binding?.viewDialogShadow?.visibility = View.GONE

                this.dismiss()
                proceedToRoutingActivity()
            }

        }
    }

    /**
     * Waits 500 ms, then opens the routing screen with a fade, sharing the logo view under the
     * transition name "fade".
     */
    private fun proceedToRoutingActivity() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val fade = Fade()
            window.setEnterTransition(fade)
            val intent = Intent(context,RoutingActivity::class.java)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@ImportDataActivity, binding?.ivLogo!!, "fade")
            startActivity(intent,options.toBundle())
        },500)
    }

    /**
     * Wraps a value in a Kotlin ObjectRef holder whose element field holds it.
     */
    private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().also { it.element = value }

    /**
     * Interface hook left empty; the specific failure callbacks above handle errors.
     */
    override fun onFailed(error: String?) {}

    override fun onResume() {
        super.onResume()
    }

}
