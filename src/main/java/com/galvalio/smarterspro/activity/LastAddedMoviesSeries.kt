/*
 * Builds the dashboard's recently added content. Movies and series in category "-5" are read from
 * the local database and passed through the removeFirst6 and getFirst15 helpers. They are then
 * turned into RecentMoviesInfoModel entries tagged "movies" or "series", appended to the
 * activity's list and pushed to the view model. The stored poster list is then split by type into
 * the shared movie and series poster lists. The home poster list is rebuilt from at most three of
 * each. Apart from the home list, these shared lists are only appended to here, so a second call
 * adds duplicates.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

fun DashboardTVActivity.loadLastAddedMoviesSeries(){
    var allMoviesStreamsFromDB = liveStreamDBHandler?.getAllLiveStreasWithCategoryId("-5","movie")!!
    var allSeriesStreamsFromDB = liveStreamDBHandler?.getAllSeriesStreamsWithCategoryId("-5")!!
    removeFirst6Movies(allMoviesStreamsFromDB)
    removeFirst6Series(allSeriesStreamsFromDB)
    var allMovies = getFirst15Movies(allMoviesStreamsFromDB)
    var allSeries = getFirst15Series(allSeriesStreamsFromDB)
    if(allMovies!=null && allMovies.size>0){
        for (i in 0 until allMovies.size){
            val m = RecentMoviesInfoModel()
            m.cover = allMovies[i].streamIcon
            m.name = allMovies[i].name
            m.streamID = allMovies[i].streamId
            m.categoryID = allMovies[i].categoryId
            m.containerExtension = allMovies[i].contaiinerExtension
            // A num that is null or does not parse as an integer becomes 0.
            m.num = Common.parseIntZero(allMovies[i].num)
            m.duration = allMovies[i].movieDuraton.toString()
            m.rating = allMovies[i].ratingFromTen
            m.type = "movies"
            recentMoviesInfoModelList.add(m)
        }
    }
    if(allSeries!=null && allSeries.size>0){
        for (i in 0 until allSeries.size){
            val s = RecentMoviesInfoModel()
            s.num = Common.parseIntZero(allSeries[i].num)
            s.name = allSeries[i].name
            s.streamID = allSeries[i].seriesID.toString()
            s.cover = allSeries[i].cover
            s.description = allSeries[i].plot
            s.cast = allSeries[i].cast
            s.director = allSeries[i].director
            s.genre = allSeries[i].genre
            s.releaseDate = allSeries[i].releaseDate
            s.lastModified = allSeries[i].last_modified
            s.rating = allSeries[i].rating
            s.categoryID = allSeries[i].categoryId
            s.youtubeTrailer = allSeries[i].youTubeTrailer
            s.backdropPath = allSeries[i].backdrop
            s.type = "series"
            recentMoviesInfoModelList.add(s)
        }
    }
    // The whole accumulated list is sent, including entries added by earlier calls, since nothing
    // here clears it.
    viewModel.updateList(recentMoviesInfoModelList)
    AppConst.homeFragmentPosterList = liveStreamDBHandler?.lastAddedMoviesSeriesFromDB!!
    if(AppConst.homeFragmentPosterList.size>0){
        for (i in 0 until AppConst.homeFragmentPosterList.size){
            // Only a type equal to "movies" goes to the movie list; any other value, null
            // included, lands in the series list.
            if(AppConst.homeFragmentPosterList[i].type.equals("movies")){
                AppConst.moviesFragmentPosterList.add(AppConst.homeFragmentPosterList[i])
            }else{
                AppConst.seriesFragmentPosterList.add(AppConst.homeFragmentPosterList[i])
            }
        }
    }
    // Emptied after the split so it can be refilled from the split lists, movies first: with 5
    // movies and 2 series it ends as 3 movies then 2 series.
    AppConst.homeFragmentPosterList.clear()
    // Exactly three entries take the addAll branch, which gives the same three posters as the
    // loop.
    if(AppConst.moviesFragmentPosterList.size > 3){
        for (i in 0 until  3){
            AppConst.homeFragmentPosterList.add(AppConst.moviesFragmentPosterList[i])
        }
    }else{
        AppConst.homeFragmentPosterList.addAll(AppConst.moviesFragmentPosterList)
    }

    if(AppConst.seriesFragmentPosterList.size > 3){
        for (i in 0 until  3){
            AppConst.homeFragmentPosterList.add(AppConst.seriesFragmentPosterList[i])
        }
    }else{
        AppConst.homeFragmentPosterList.addAll(AppConst.seriesFragmentPosterList)
    }
}
