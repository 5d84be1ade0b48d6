/*
 * Retrofit callback that turns a VOD info response into display strings for the home screen's
 * top-picks panel. On success it formats the duration as "Xh Ym" or "Ym" and adds a separator
 * after genre and release date. Unless the stream is blocked, it also picks a random backdrop URL
 * as the cover. The strings go to HomeFragment.loadTopPicksMovieInfo, but only when the view
 * pager's current page is a HomeFragment. On network failure that method gets just the name with
 * blank fields. A null body or null info produces no update at all.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.fragment.HomeFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Random

/**
 * movieName is passed through unchanged as the title, and isStreamBlocked only decides whether a
 * cover is chosen.
 */
class TopPicksMovieInfoCallback(private var isStreamBlocked:Boolean, private var activity: DashboardTVActivity, private var movieName: String?) :
    Callback<VodInfoCallback> {
    override fun onFailure(call: Call<VodInfoCallback>, t: Throwable) {
        // The page is looked up when the callback fires, so if the user has moved off the home
        // page the call is simply dropped.
        if((activity.myAdapter?.getItem(activity.binding?.viewPager2?.currentItem!!) is HomeFragment)){
            (activity.myAdapter?.getItem(activity.binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksMovieInfo(movieName,"","","", "")
        }
    }

    override fun onResponse(call: Call<VodInfoCallback>, response: Response<VodInfoCallback>) {
        if(response.isSuccessful && response.body()!=null){
                var movie: VodInfoCallback
                try {
                    movie = response.body() as VodInfoCallback
                }catch (e:Exception){
                    return
                }
                if(movie.info==null) return
                // A null durationSec makes the !! below throw, and the catch leaves 0, which
                // formats as "0m".
                var movieDuration = 0
                try {
                    movieDuration = movie.info?.durationSec!!
                }catch (e:Exception) {}
                // Rounded to whole minutes first, so 3590 seconds shows as "1h 0m".
                val sec: Float = Math.round(movieDuration / 60f) * 60f
                // sec is a whole number of minutes in seconds, so f_min is below 3600 and f_min /
                // 60 is already integral, giving min in 0..59.
                val hr: Int = (sec / 3600).toInt()
                val f_min: Float = sec % 3600
                // 5430 seconds is 90.5 minutes, rounded to 91 above: 1 hour and 31 minutes, "1h 31m".
                val min: Int = Math.round(f_min / 60)
                var movieDurationString: String = ""
                try {
                    movieDurationString = if(hr == 0)"${min}m" else "${hr}h ${min}m"
                }catch (e:Exception){
                    try {
                        movieDurationString = movieDuration.toString()
                    }catch (e:Exception){

                    }

                }
                var movieDirector = ""
                try {
                    movieDirector = movie.info?.director !!
                }catch (e:Exception) {}

                var movieCast = ""
                try {
                    movieCast = movie.info?.cast !!
                }catch (e:Exception) {}

                var movieReleaseDate = ""
                try {
                    movieReleaseDate = movie.info?.releasedate !!
                    // The isNotEmpty test already covers the empty case; a single space is kept as
                    // is, without the "  | " suffix.
                    if (movieReleaseDate.isNotEmpty() && movieReleaseDate!="" && movieReleaseDate!=" "){
                        movieReleaseDate = "${movieReleaseDate}  | "
                    }
                }catch (e:Exception) {}

                var movieRating = ""
                try {
                    movieRating = movie.info?.rating !!
                }catch (e:Exception) {}

                var moviePlot = ""
                try {
                    moviePlot = movie.info?.plot !!
                }catch (e:Exception) {}

                var movieGenre = ""
                try {
                    movieGenre = movie.info?.genre !!
                    if (movieGenre.isNotEmpty() && movieGenre!="" && movieGenre!=" "){
                        movieGenre = "${movieGenre}  | "
                    }
                }catch (e:Exception) {}


                var movieCover = ""
                // Blocked streams keep an empty cover.
                if (!isStreamBlocked){
                    try {
                        var backDropImageArray =
                            ArrayList<String?>()
                        if (movie.info?.backdropPath != null) {
                            // A list that is not an ArrayList, or a null element hit by the !!
                            // below, throws and is caught, leaving the cover empty.
                            backDropImageArray = movie.info?.backdropPath as ArrayList<String?>
                        }
                        // With three backdrops, nextInt(3) picks index 0, 1 or 2 with equal
                        // chance.
                        movieCover = if (backDropImageArray.size > 0) {
                            backDropImageArray[Random().nextInt(
                                backDropImageArray.size
                            )]!!
                        }else ""
                    }catch (e:Exception){}
                }

                try {
                    // Any exception from the page lookup or from the fragment call is swallowed,
                    // so a failure here leaves the panel unchanged.
                    if((activity.myAdapter?.getItem(activity.binding?.viewPager2?.currentItem!!) is HomeFragment)){
                        (activity.myAdapter?.getItem(activity.binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksMovieInfo(movieName,movieGenre,movieReleaseDate,
                            movieDurationString, movieCover)
                    }
                }catch (e:Exception){}
        }
    }
}
