/*
 * Builds a recent-movie record from the activity's current-movie fields plus values held in shared
 * Ref holders, then saves it through the activity's database handler. The Ref.ObjectRef parameters
 * are read only when run executes. Whoever fills them must therefore set their element values
 * before calling run.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import kotlin.jvm.internal.Ref

/**
 * Each Ref holder is read through its element field inside run, not at construction, so the record
 * uses whatever values were set just before run.
 */
class ImportDataActivityVodInfo(
    private val activity: ImportDataActivity,
    private val movieDirector: Ref.ObjectRef<String>,
    private val backdropPathFinal: Ref.ObjectRef<String?>,
    private val cast: Ref.ObjectRef<String?>,
    private val description: Ref.ObjectRef<String>,
    private val genreText: Ref.ObjectRef<String>,
    private val releaseDate: Ref.ObjectRef<String>,
    private val rating: Ref.ObjectRef<String>,
    private val finalDuration: Ref.ObjectRef<String>,
    private val videoQualityName: Ref.ObjectRef<String>,
    private val channelLayout: Ref.ObjectRef<String>
) {
    fun run() {
        val recentMoviesInfoModel = RecentMoviesInfoModel()
        recentMoviesInfoModel.setName(activity.currentMovieInfoName)
        recentMoviesInfoModel.setDirector(movieDirector.element)
        recentMoviesInfoModel.setBackdropPath(backdropPathFinal.element)
        recentMoviesInfoModel.setCast(cast.element)
        recentMoviesInfoModel.setStreamID(activity.currentMovieInfoStreamID.toString())
        recentMoviesInfoModel.setDescription(description.element)
        recentMoviesInfoModel.setGenre(genreText.element)
        recentMoviesInfoModel.setCategoryID(activity.currentMovieInfoCategoryID)
        recentMoviesInfoModel.setReleaseDate(releaseDate.element)
        recentMoviesInfoModel.setRating(rating.element)
        recentMoviesInfoModel.setDuration(finalDuration.element)
        recentMoviesInfoModel.setContainerExtension(activity.currentMovieContainerExtension)
        // The record type is always "movies" here, and the audio quality slot takes the
        // channel-layout value.
        recentMoviesInfoModel.setType("movies")
        recentMoviesInfoModel.setVideoQualityName(videoQualityName.element)
        recentMoviesInfoModel.setAudioQualityName(channelLayout.element)
        recentMoviesInfoModel.setCover(activity.currentMovieCover)
        recentMoviesInfoModel.setUrl(activity.currentMovieURL)
        recentMoviesInfoModel.setNum(activity.currentMovieNum)
        val liveStreamDBHandler: LiveStreamDBHandler? = activity.liveStreamDBHandler
        // With no database handler, the built model is dropped and nothing is stored.
        if (liveStreamDBHandler != null) {
            liveStreamDBHandler.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel)
        }
    }
}
