/*
 * Starts MoviesInfoActivity or SeriesInfoActivity for a RecentMoviesInfoModel, chosen by the
 * series flag. The two intents use different extra keys for the same data: "title" and
 * "movieRating" for a movie, but "name" and "rating" for a series.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.Intent
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.activity.SeriesInfoActivity
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.Common

/**
 * Opens the info screen of a recently added title (top picks, the pages' sliders) with the extras
 * master search sends. A movie is also handed to the info screen as Common's VOD list.
 */
internal fun openRecentInfo(context: Context, item: RecentMoviesInfoModel, position: Int, series: Boolean) {
    // For a movie, the item is first copied into a LiveStreamsDBModel and stored with
    // Common.setVodList before the activity starts. This is the same handoff MoviePosterAdapter
    // uses.
    if (!series) {
        val vodData = LiveStreamsDBModel()
        vodData.name = item.name
        vodData.streamIcon = item.cover
        vodData.streamId = item.streamID
        vodData.streamType = item.type
        vodData.contaiinerExtension = item.containerExtension
        vodData.categoryId = item.categoryID
        // num is turned into a string both in the model and in the extras, so 12 becomes "12".
        vodData.num = item.num.toString()
        vodData.url = item.url
        vodData.ratingFromTen = item.rating
        Common.setVodList(arrayListOf(vodData))
        context.startActivity(Intent(context, MoviesInfoActivity::class.java)
            .putExtra("cover", item.cover)
            .putExtra("title", item.name)
            .putExtra("streamID", item.streamID)
            .putExtra("streamType", item.type)
            .putExtra("containerExtension", item.containerExtension)
            .putExtra("categoryID", item.categoryID)
            .putExtra("num", item.num.toString())
            .putExtra("url", item.url)
            .putExtra("indexPosition", position.toString())
            .putExtra("movieRating", item.rating))
    } else {
        // The series branch sets no Common VOD list. It sends the series ID and position as
        // strings under "seriesID" and "position", where the movie branch uses "streamID" and
        // "indexPosition".
        context.startActivity(Intent(context, SeriesInfoActivity::class.java)
            .putExtra("num", item.num.toString())
            .putExtra("name", item.name)
            .putExtra("streamType", item.type)
            .putExtra("seriesID", item.streamID.toString())
            .putExtra("cover", item.cover)
            .putExtra("plot", item.description)
            .putExtra("cast", item.cast)
            .putExtra("director", item.director)
            .putExtra("genre", item.genre)
            .putExtra("releaseDate", item.releaseDate)
            .putExtra("lastModified", item.lastModified)
            .putExtra("rating", item.rating)
            .putExtra("categoryID", item.categoryID)
            .putExtra("youtubeTrailer", item.youtubeTrailer)
            .putExtra("backdrop", item.backdropPath)
            .putExtra("position", position.toString()))
    }
}
