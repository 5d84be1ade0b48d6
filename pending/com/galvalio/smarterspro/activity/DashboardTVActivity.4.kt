package com.galvalio.smarterspro.activity

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.GetEpisdoeDetailsCallback
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.webrequest.RetrofitPost
import e6.f_2 as SeriesInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class DashboardTVActivity : BaseActivity(),
    OnBackClickListenerFromDialog {

    internal var binding: ActivityDashboardTvBinding? = null
    internal var myAdapter: DashboardTVAdapter? = null
    private var userName: String = ""
    var password: String = ""

    private var okHttpClient: OkHttpClient? = null
    private var callSeries: Call<SeriesInfoResponse>? = null
    private var callMovies: Call<VodInfoCallback>? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var isSeriesFavoritesRowShowing: Boolean = false
    private var isMovieFavoritesRowShowing: Boolean = false

    fun getSharedPrefs(): SharedPreferences? {
        return loginPreferencesSharedPref
    }

    /**
     * Any error during the lookup is treated as the profile screen not being open.
     */
    fun checkProfileFragmentIsOpen(): Boolean? {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.profileFragmentContainer)
            return fragment is ProfileFragment
        } catch (e: Exception) {
            return false
        }
    }

    fun fetchMovieInfo(
        movieId: Int,
        movieImage: String?,
        isoriginal: Boolean
    ) {
        // The older movie request is cancelled before a new one starts so only the latest
        // selection fills the details; any error from cancelling is ignored.
        try {
            callMovies?.cancel()
            okHttpClient?.connectionPool?.evictAll()
        } catch (e: Exception) {

        }
        val retrofitObject = retrofitObject()
        val retrofitPost = retrofitObject?.create(RetrofitPost::class.java)


        callMovies = retrofitPost!!.vodInfo(
            AppConst.CONTENT_TYPE,
            userName,
            password,
            AppConst.ACTION_GET_VOD_INFO,
            movieId
        )
        callMovies?.enqueue(
            fetchMovieInfoCallback(
                isoriginal,this, movieImage
            )
        )
    }

    fun fetchSeriesInfo(
        seriesId: Int,
        movie_image: String?,
        seriesNameParam: String?,
        isoriginal: Boolean
    ) {
        var seriesName = seriesNameParam
        // Cancelling the previous request keeps a slow earlier response from overwriting the
        // details of the series just selected.
        try {
            callSeries?.cancel()
            okHttpClient?.connectionPool?.evictAll()
        } catch (e: Exception) {

        }

        // The poster and name are shown before the request so the home row updates at once; for
        // originals the name is blanked.
        val currentFragment: Fragment? = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
        if (currentFragment is HomeFragment) {
            seriesName = if (isoriginal) "" else seriesName
            val currentFragment: HomeFragment =
                myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment
            currentFragment.loadTopPicksSeriesInfoPosterAndName(movie_image, seriesName!!)
        }


        val retrofitObject = retrofitObject()
        val retrofitPost = retrofitObject?.create(RetrofitPost::class.java)


        callSeries = retrofitPost!!.seasonsEpisode(
            AppConst.CONTENT_TYPE,
            userName,
            password,
            AppConst.ACTION_GET_SERIES_INFO,
            seriesId.toString()
        )
        // Every callback looks up the current page again because the user may have swiped away
        // while the request was running; results are dropped unless the home page is showing.
        callSeries?.enqueue(object : Callback<SeriesInfoResponse> {
            override fun onFailure(call: Call<SeriesInfoResponse>, t: Throwable) {
                val currentFragment: Fragment? = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
                if (currentFragment is HomeFragment) {
                    val currentFragment: HomeFragment =
                        myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment
                    // On failure the date and season fields are cleared so no text from an earlier
                    // series stays on screen.
                    currentFragment.loadTopPicksSeriesInfo("", "")
                }
            }

            override fun onResponse(
                call: Call<SeriesInfoResponse>,
                response: Response<SeriesInfoResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val integerListSeason = ArrayList<Int?>()
                    var episodeString = ""
                    var jsonObjeFull = JSONObject()
                    val fullResponse = response.body()
                    var rateing5 = ""
                    var seasoncount = ""
                    if (fullResponse != null) {
                        try {
                            // The body is reparsed from its string form; if that fails the object
                            // stays empty, every lookup below throws into its catch, and the
                            // fragment gets blank values.
                            jsonObjeFull = JSONObject(fullResponse.toString())
                        } catch (e: Exception) {
                        }
                        try {
                            episodeString = jsonObjeFull.getString("episodes")
                        } catch (e: Exception) {
                            episodeString = ""
                        }
                        try {
                            val jsonObjeFullInfo = jsonObjeFull.getJSONObject("info")
                            // A missing "releaseDate" throws rather than returning null, leaving
                            // the date text empty; a present value gets a separator appended, e.g.
                            // "2019" becomes "2019  |  ".
                            if (jsonObjeFullInfo.getString("releaseDate") != null) {
                                rateing5 = jsonObjeFullInfo.getString("releaseDate")
                                if (rateing5.length == 0) {
                                    rateing5 = ""
                                } else {
                                    rateing5 = "$rateing5  |  "
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // An empty episodes array skips both parses, so the season count stays
                        // blank and the list keeps whatever the previous series left in it.
                        if (episodeString != "[]") {
                            // Episodes may come either as an array of season arrays or as an object keyed by season
                            try {
                                val jsonArrayEpisodesSub = jsonObjeFull.getJSONArray("episodes")
                                val jsonArrayEpisodesSubSize = jsonArrayEpisodesSub.length()
                                episdoeDetailsCallbacksList.clear()
                                for (i in 0 until jsonArrayEpisodesSubSize) {
                                    if (jsonArrayEpisodesSub[i] is JSONArray) {
                                        val jsonArrayEpisode =
                                            JSONArray(jsonArrayEpisodesSub[i].toString())
                                        val jsonArrayEpisodeSize = jsonArrayEpisode.length()
                                        episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisodeSize)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // The array parse above throws on an object and this parse throws on
                            // an array, so only one of the two ever fills the list; each clears it
                            // first so results from an earlier series are not counted.
                            try {
                                val jsonArrayEpisodes = jsonObjeFull.getJSONObject("episodes")
                                episdoeDetailsCallbacksList.clear()
                                val keys = jsonArrayEpisodes.keys()
                                while (keys.hasNext()) {
                                    val seasonKey = keys.next()
                                    if (jsonArrayEpisodes[seasonKey] is JSONArray) {
                                        val jsonArrayEpisode =
                                            JSONArray(jsonArrayEpisodes[seasonKey].toString())
                                        val jsonArrayEpisodeSize = jsonArrayEpisode.length()
                                        episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisodeSize)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        val size = episdoeDetailsCallbacksList.size
                        for (i in 0 until size) {
                            // Only seasons that are non-null, not -1 and not yet seen are counted,
                            // so the label gives the number of distinct seasons, e.g. episodes in
                            // seasons 1, 1, 2 and -1 give "2 Seasons".
                            if (episdoeDetailsCallbacksList[i].getSeasonNumber() != null && (episdoeDetailsCallbacksList[i].getSeasonNumber() == null || episdoeDetailsCallbacksList[i].getSeasonNumber() != -1)
                                && !integerListSeason.contains(episdoeDetailsCallbacksList[i].getSeasonNumber())
                            ) {
                                integerListSeason.add(episdoeDetailsCallbacksList[i].getSeasonNumber()!!)
                            }
                        }
                        seasoncount = if (integerListSeason.size > 0) {
                            integerListSeason.size.toString() + " Seasons"
                        } else {
                            ""
                        }

                        val currentFragment: Fragment? = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
                        if (currentFragment is HomeFragment) {
                            val currentFragment: HomeFragment =
                                myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment
                            currentFragment.loadTopPicksSeriesInfo(rateing5, seasoncount)
                        }
                    }
                }
            }
        })
    }


    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()

    /**
     * Episodes are appended to the shared list, so callers clear it before a new series; parsing
     * stops at the first unreadable episode and keeps those already added.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, jsonArrayEpisodeSize: Int) {
        // Parsing stops at the first episode that cannot be read
        try {
            for (i in 0 until jsonArrayEpisodeSize) {
                val jsonObjectGetEpisodes = jsonArrayEpisode.getJSONObject(i)
                val episdoeDetailsCallback =
                    GetEpisdoeDetailsCallback()
                // Both branches store the value read, so -1 ends up stored as -1 either way; the
                // count above leaves that value out.
                if(jsonObjectGetEpisodes.getInt("season")!=-1){
                    episdoeDetailsCallback.setSeasonNumber(jsonObjectGetEpisodes.getInt("season"))
                }else{
                    episdoeDetailsCallback.setSeasonNumber(-1)
                }
                episdoeDetailsCallbacksList.add(episdoeDetailsCallback)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Lists of 15 or fewer are returned as the same object, not a copy; longer ones are cut to the
     * first 15.
     */
    fun getFirst15Movies(recentlyAddedMoviesList: ArrayList<LiveStreamsDBModel>): ArrayList<LiveStreamsDBModel> {
        var recentlyAdded15List = recentlyAddedMoviesList
        try {
            if (recentlyAddedMoviesList.size > 15) {
                // take returns a List whose runtime type is not promised to be ArrayList; if the
                // cast fails an empty list is returned instead of the first 15.
                recentlyAdded15List = recentlyAddedMoviesList.take(15) as ArrayList<LiveStreamsDBModel>
            }
        } catch (e: Exception) {
            recentlyAdded15List = ArrayList()
        }
        return recentlyAdded15List
    }

    fun getFirst15Series(recentlyAddedSeriesList: ArrayList<SeriesDBModel>): ArrayList<SeriesDBModel> {
        var recentlyAdded15List = recentlyAddedSeriesList
        try {
            if (recentlyAddedSeriesList.size > 15) {
                // Same rule as for movies: a failed cast gives an empty list, not the first 15.
                recentlyAdded15List = recentlyAddedSeriesList.take(15) as ArrayList<SeriesDBModel>
            }
        } catch (e: Exception) {
            recentlyAdded15List = ArrayList()
        }
        return recentlyAdded15List
    }

    fun favoriteRowInsertedMoviesFirstTime(moviestreamId : String?){
        // The adapter is expected to hold the movies page at position 2; nothing happens if
        // another fragment is there.
        if(myAdapter?.getItem(2) is MoviesFragment){
            (myAdapter?.getItem(2) as MoviesFragment).favoriteRowInsertedFirstTime(moviestreamId)
        }
    }

    fun favoriteRowInsertedSeriesFirstTime(moviestreamId : String?){
        // The series page is expected at position 3; the call does nothing otherwise.
        if(myAdapter?.getItem(3) is SeriesFragment){
            (myAdapter?.getItem(3) as SeriesFragment).favoriteRowInsertedFirstTime(moviestreamId)
        }
    }

    fun favoriteRowRemovedMovies(index : Int){
        if(myAdapter?.getItem(2) is MoviesFragment){
            // The flag is cleared only when the movies page is at its expected position.
            isMovieFavoritesRowShowing = false
            (myAdapter?.getItem(2) as MoviesFragment).favoriteRowRemoved(index)
        }
    }

    fun favoriteRowRemovedSeries(index : Int){
        if(myAdapter?.getItem(3) is SeriesFragment){
            isSeriesFavoritesRowShowing = false
            (myAdapter?.getItem(3) as SeriesFragment).favoriteRowRemoved(index)
        }
    }
}
