/*
 * Adapts LiveStreamsDBModel entries to the generic poster row by mapping each field the base class
 * asks for, and passes "vod" to the base constructor. Opening a poster fills shared state in
 * Common and AppConst before launching the movie info screen.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

/**
 * The posters of one Movies row. A click opens MoviesInfoActivity with the extras
 * MasterSearchAdapter sends.
 */
class MoviePosterAdapter(
    context: Context,
    moviesList: ArrayList<LiveStreamsDBModel>,
    private val posterBGColorPalleteView: View,
    currentIndexPosition: Int,
    lifecycleScope: LifecycleCoroutineScope,
    liveStreamDBHandler: LiveStreamDBHandler?
) : PosterRowAdapter<LiveStreamsDBModel>(context, moviesList, currentIndexPosition, lifecycleScope, liveStreamDBHandler, "vod") {

    override fun name(item: LiveStreamsDBModel) = item.name
    override fun cover(item: LiveStreamsDBModel) = item.streamIcon
    override fun rating(item: LiveStreamsDBModel) = item.ratingFromTen
    override fun categoryID(item: LiveStreamsDBModel) = item.categoryId
    override fun streamID(item: LiveStreamsDBModel) = item.streamId

    /**
     * Common's list and the AppConst values are set before startActivity, so they are already in
     * place when the info screen starts. Setting isMoviesFragmentResumedFrom to "" sends
     * MovieCategoriesAdapter.updateAdapterAfterResume down its non-search paths. A null category
     * ID is stored as "". The position travels as a string, so 4 becomes "4".
     */
    override fun openInfo(item: LiveStreamsDBModel, position: Int) {
        // the info screen reads its movie from Common's VOD list
        Common.setVodList(arrayListOf(item))
        AppConst.isMoviesFragmentResumedFrom = ""
        AppConst.moviesClickedIndex = position
        AppConst.moviesCategoryIDToNotify = item.categoryId ?: ""
        val intent = Intent(context, MoviesInfoActivity::class.java)
            .putExtra("cover", item.streamIcon)
            .putExtra("title", item.name)
            .putExtra("streamID", item.streamId)
            .putExtra("streamType", item.streamType)
            .putExtra("containerExtension", item.contaiinerExtension)
            .putExtra("categoryID", item.categoryId)
            .putExtra("num", item.num)
            .putExtra("url", item.url)
            .putExtra("indexPosition", position.toString())
            .putExtra("movieRating", item.ratingFromTen)
        context.startActivity(intent)
    }
}
