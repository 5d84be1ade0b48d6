/*
 * Fills the screen from three sources that run side by side. The intent extras give the title,
 * rating, poster and the ids, VodPresenter fetches the XC details into vodInfo, and
 * SearchMoviesPresenter searches TMDB by title, whose first hit leads to a second request for the
 * cast. Meanwhile a coroutine runs CheckFavoriteStatusTask and FetchRelatedMoviesTask on the IO
 * dispatcher and applies both results on the main thread. The extras are read once in onCreate
 * into fields that the click handlers use later.
 */
package com.galvalio.smarterspro.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.CastAdapter
import com.galvalio.smarterspro.adapter.RelatedMoviesAdapter
import com.galvalio.smarterspro.callback.SearchTMDBMoviesCallback
import com.galvalio.smarterspro.callback.TMDBCastsCallback
import com.galvalio.smarterspro.callback.TMDBGenreCallback
import com.galvalio.smarterspro.callback.TMDBPersonInfoCallback
import com.galvalio.smarterspro.callback.TMDBTrailerCallback
import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityMoviesInfoBinding
import com.galvalio.smarterspro.interfaces.SearchMoviesInterface
import com.galvalio.smarterspro.interfaces.VodInterface
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.presenter.SearchMoviesPresenter
import com.galvalio.smarterspro.presenter.VodPresenter
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.vodPlaybackAllowed
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

/**
 * The movie info screen, opened with the extras MasterSearchAdapter sends: the movie from its
 * extras, its details from get_vod_info, the favourite toggle, the related movies of its category,
 * the cast from TMDB and Watch now (behind Home's playback check).
 */
class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {

    var binding: ActivityMoviesInfoBinding? = null
    var context: Context? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var streamID: Int = 0
    var categoryID: String? = null
    var title: String? = null
    var num: String? = null
    /**
     * Starts empty rather than null. After the IO step in onCreate its contents go to
     * adapterRelatedMovies, and a null falls back to an empty list.
     */
    var relatedMoviesList: ArrayList<LiveStreamsDBModel>? = ArrayList()
    var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
    var adapterRelatedMovies: RelatedMoviesAdapter? = null
    private var streamType: String? = null
    private var containerExtension: String? = null
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoviesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        liveStreamDBHandler = LiveStreamDBHandler(context)

        title = intent.getStringExtra("title")
        // A missing streamID extra is passed to Common.parseIntZero as an empty string. The
        // resulting int is the id sent to get_vod_info, the player and moviesStreamIDsToNotify.
        streamID = Common.parseIntZero(intent.getStringExtra("streamID") ?: "")
        streamType = intent.getStringExtra("streamType")
        containerExtension = intent.getStringExtra("containerExtension")
        categoryID = intent.getStringExtra("categoryID")
        num = intent.getStringExtra("num")
        url = intent.getStringExtra("url")

        binding?.tvTitle?.text = title
        // The rating from the extras is shown at once; vodInfo replaces it only when the server's
        // rating is non-empty.
        binding?.tvRating?.text = intent.getStringExtra("movieRating")
        Glide.with(this).asBitmap().load(intent.getStringExtra("cover")).listener(LoadPosterListener())
            .into(binding!!.ivPoster)

        // The stored username and password default to empty strings when no login is saved.
        val loginPrefs = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        VodPresenter(this, this).vodInfo(
            loginPrefs.getString(AppConst.LOGIN_PREF_USERNAME, ""),
            loginPrefs.getString(AppConst.LOGIN_PREF_PASSWORD, ""),
            streamID
        )
        // Both requests start here without waiting for each other, so vodInfo and getMovieInfo can
        // arrive in either order; they write to different views.
        SearchMoviesPresenter(this, this).getMovieInfo(title)

        // setupRecyclerViews creates adapterRelatedMovies, which the coroutine below updates;
        // without it, the safe call would skip updateList.
        setupRecyclerViews()
        binding?.tvWatchNow?.setOnClickListener {
            // Home's Watch Now check applies here too.
            if (vodPlaybackAllowed(this)) Common.playWithPlayerVOD(this, "", streamID, streamType, containerExtension, num, title, url, 0)
        }
        binding?.ivAddToFav?.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // The two AppConst updates follow run in the same coroutine, so they happen only
                // after it returns.
                ToggleFavouriteTask(Ref.ObjectRef<String>(), this@MoviesInfoActivity).run()
                // The dashboard's onResume refreshes the favourite marks of these streams.
                AppConst.shouldCheckFavoriteStatusInMovies = true
                AppConst.moviesStreamIDsToNotify.add(streamID.toString())
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // These holders are handed to the two tasks; their element values are read back on the
            // main thread once the IO block returns.
            val checkFavourite = Ref.ObjectRef<ArrayList<FavouriteDBModel>?>()
            val isCategoryAvailable = Ref.BooleanRef()
            // A null or empty categoryID is passed to FetchRelatedMoviesTask as false.
            isCategoryAvailable.element = !categoryID.isNullOrEmpty()
            // Both tasks run one after the other on the IO dispatcher, and withContext suspends
            // this coroutine until both return.
            withContext(Dispatchers.IO) {
                CheckFavoriteStatusTask(checkFavourite, this@MoviesInfoActivity).run()
                FetchRelatedMoviesTask(isCategoryAvailable, this@MoviesInfoActivity).run()
            }
            // Only a non-empty result switches to the filled heart; a null or empty result leaves
            // the layout's icon.
            if ((checkFavourite.element?.size ?: 0) > 0) {
                binding?.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.add_to_fav_heart, null))
            }
            adapterRelatedMovies?.updateList(relatedMoviesList ?: ArrayList())
        }
    }

    /**
     * The related adapter starts with an empty list; its rows arrive later through updateList. The
     * cast row gets its adapter only when getCasts runs.
     */
    private fun setupRecyclerViews() {
        adapterRelatedMovies = RelatedMoviesAdapter(this, ArrayList(), liveStreamDBHandler)
        binding?.rvRelatedMovies?.setExtraLayoutSpaceStrategy(RelatedMoviesLayoutSpaceProvider(this))
        binding?.rvRelatedMovies?.setSmoothScrollBehavior(RelatedMoviesSmoothScroller(LinearInterpolator()))
        binding?.rvRelatedMovies?.addOnLayoutCompletedListener(RelatedMoviesLayoutListener(this))
        binding?.rvRelatedMovies?.adapter = adapterRelatedMovies
        binding?.rvCast?.setSmoothScrollBehavior(CastImagesSmoothScroller(LinearInterpolator()))
    }

    override fun vodInfo(vodInfoCallback: VodInfoCallback?) {
        // Nothing is updated when the callback or its info is null, which leaves the values from
        // the extras on screen.
        val info = vodInfoCallback?.info ?: return
        // Rounded to whole minutes first, so a remainder of 59.5 minutes or more carries into the hours.
        val sec = Math.round((info.durationSec ?: 0) / 60f) * 60f
        // Example: durationSec 5370 gives 89.5 minutes, rounded to 90, so sec is 5400, hr is 1 and
        // min is 30, shown as 1h 30m. durationSec 1500 gives 25m with no hours part, and a missing
        // duration shows 0m.
        val hr: Int = (sec / 3600).toInt()
        val min: Int = Math.round(sec % 3600 / 60)
        binding?.tvDuration?.text = if (hr == 0) "${min}m" else "${hr}h ${min}m"
        binding?.tvGenre?.text = info.genre
        binding?.tvReleaseDate?.text = info.releasedate
        binding?.tvDirector?.text = info.director
        binding?.tvDescription?.text = info.plot
        if (!info.rating.isNullOrEmpty()) binding?.tvRating?.text = info.rating
        val backdrops = info.backdropPath
        if (!backdrops.isNullOrEmpty()) {
            // One backdrop is picked at random on each call, so the image can differ each time the
            // screen opens.
            Glide.with(this).asBitmap().load(backdrops[Random().nextInt(backdrops.size)])
                .listener(VodInfoPosterListener()).into(binding!!.ivBackdrop)
        }
    }

    /**
     * Errors are ignored, so the screen keeps what the extras showed.
     */
    override fun vodInfoError(message: String?) {}

    override fun getMovieInfo(searchTMDBMoviesCallback: SearchTMDBMoviesCallback?) {
        // The first TMDB match of the title gives the id whose credits are the cast.
        val id = searchTMDBMoviesCallback?.results?.firstOrNull()?.id ?: return
        // A new presenter makes the cast request, and its answer comes back through getCasts
        // below.
        SearchMoviesPresenter(this, this).getCasts(id)
    }

    override fun getCasts(tmdbCastsCallback: TMDBCastsCallback?) {
        val cast = tmdbCastsCallback?.cast ?: return
        // A copy of the cast list goes to CastAdapter, and the row is made visible only when a
        // cast list arrives.
        binding?.rvCast?.adapter = CastAdapter(this, ArrayList(cast))
        binding?.rvCast?.visibility = View.VISIBLE
    }

    /**
     * The remaining callbacks of the two interfaces do nothing on this screen.
     */
    override fun getCastImages(tmdbCastsCallback: TMDBCastsCallback?) {}
    override fun getTrailer(tmdbTrailerCallback: TMDBTrailerCallback?) {}
    override fun getGenre(tmdbGenreCallback: TMDBGenreCallback?) {}
    override fun getPerson(tmdbPersonInfoCallback: TMDBPersonInfoCallback?) {}
    override fun atStart() {}
    override fun atProcess() {}
    override fun onFinish() {}
    override fun onFailed(message: String?) {}
}
