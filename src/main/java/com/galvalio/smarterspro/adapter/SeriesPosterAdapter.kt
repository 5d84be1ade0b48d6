/*
 * Adapts SeriesDBModel items to the shared poster row by mapping each field the base adapter asks
 * for, with favourites kept under type "series". A click first records the clicked index and
 * category in AppConst, then openSeriesInfo starts the info activity. openSeriesInfo packs the
 * series fields into Intent extras, turning seriesID and position into text.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.galvalio.smarterspro.activity.SeriesInfoActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.utils.AppConst

/**
 * The posters of one Series row. A click opens SeriesInfoActivity with the extras
 * MasterSearchAdapter sends.
 */
class SeriesPosterAdapter(
    context: Context,
    seriesList: List<SeriesDBModel>,
    private val posterBGColorPalleteView: View,
    currentIndexPosition: Int,
    lifecycleScope: LifecycleCoroutineScope,
    liveStreamDBHandler: LiveStreamDBHandler?
) : PosterRowAdapter<SeriesDBModel>(context, seriesList, currentIndexPosition, lifecycleScope, liveStreamDBHandler, "series") {

    override fun name(item: SeriesDBModel) = item.name
    override fun cover(item: SeriesDBModel) = item.cover
    override fun rating(item: SeriesDBModel) = item.rating
    override fun categoryID(item: SeriesDBModel) = item.categoryId
    /**
     * The ID is turned into text so it compares with the string IDs that favourites and refresh
     * lists use.
     */
    override fun streamID(item: SeriesDBModel) = item.seriesID.toString()

    override fun openInfo(item: SeriesDBModel, position: Int) {
        // These shared fields are set before the activity starts: the resume source is cleared,
        // and the index and category are stored, with an absent category stored as an empty
        // string.
        AppConst.isSeriesFragmentResumedFrom = ""
        AppConst.seriesClickedIndex = position
        AppConst.seriesCategoryIDToNotify = item.categoryId ?: ""
        openSeriesInfo(context, item, position)
    }
}

/**
 * Opens SeriesInfoActivity for a series of the catalogue, with the extras MasterSearchAdapter sends.
 */
internal fun openSeriesInfo(context: Context, series: SeriesDBModel, position: Int) {
    // Because seriesID and position travel as String extras, a receiver must read both with
    // getStringExtra.
    context.startActivity(Intent(context, SeriesInfoActivity::class.java)
        .putExtra("num", series.num)
        .putExtra("name", series.name)
        .putExtra("streamType", "series")
        .putExtra("seriesID", series.seriesID.toString())
        .putExtra("cover", series.cover)
        .putExtra("plot", series.plot)
        .putExtra("cast", series.cast)
        .putExtra("director", series.director)
        .putExtra("genre", series.genre)
        .putExtra("releaseDate", series.releaseDate)
        .putExtra("lastModified", series.last_modified)
        .putExtra("rating", series.rating)
        .putExtra("categoryID", series.categoryId)
        .putExtra("youtubeTrailer", series.youTubeTrailer)
        .putExtra("backdrop", series.backdrop)
        .putExtra("position", position.toString()))
}
