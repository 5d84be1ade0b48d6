/*
 * Copies the series details currently held on the import activity into a recent-movies info record
 * tagged as series, and hands it to the database handler.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.model.RecentMoviesInfoModel

internal class SeriesEpisodeInfoImport(private val activity: ImportDataActivity) {

    fun execute() {
        val recentMoviesInfoModel = RecentMoviesInfoModel()
        recentMoviesInfoModel.name = activity.currentSeriesInfoName
        recentMoviesInfoModel.director = activity.currentSeriesInfoDirector
        recentMoviesInfoModel.backdropPath = activity.currentSeriesInfoBackdrop
        recentMoviesInfoModel.cast = activity.currentSeriesInfoCast
        // The series ID is stored as text, so 42 becomes "42".
        recentMoviesInfoModel.streamID = activity.currentSeriesInfoSeriesID.toString() + ""
        recentMoviesInfoModel.description = activity.currentSeriesInfoPlot
        recentMoviesInfoModel.genre = activity.currentSeriesInfoGenre
        recentMoviesInfoModel.categoryID = activity.currentSeriesInfoCategoryID
        recentMoviesInfoModel.releaseDate = activity.currentSeriesReleaseDate
        recentMoviesInfoModel.rating = activity.currentSeriesInfoRating
        recentMoviesInfoModel.type = "series"
        // The season count is the size of the activity's seasons array, so it reflects whatever
        // that array holds when execute runs.
        recentMoviesInfoModel.seasons = activity.seasonsArray.size
        recentMoviesInfoModel.cover = activity.currentSeriesInfoCover
        recentMoviesInfoModel.lastModified = activity.currentSeriesInfoLastModified
        recentMoviesInfoModel.num = activity.currentSeriesNum
        activity.liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel)
    }
}
