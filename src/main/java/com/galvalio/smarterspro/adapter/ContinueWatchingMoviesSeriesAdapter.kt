/*
 * Each bind clears the row's old listeners and shows the stored name. It then looks up, on the IO
 * dispatcher, whether the stream id is a series episode or a movie and whether it is a favourite.
 * Back on the main thread it writes the found name, category and number into the list item, loads
 * the poster and attaches the handlers. shouldPlayVod is shared by all rows for the adapter's
 * lifetime. The update and notify methods rebind rows, and each rebind repeats the lookup.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.vodPlaybackAllowed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The home page's continue watching row. Its items hold only a stream id and where playback
 * paused, so each bind looks the movie, or the series of an episode, up in the database. A movie
 * plays after the same check as the slider's Watch Now (HomeFragment hands in its values); a series
 * opens its info screen. A long press adds or removes the favourite.
 */
class ContinueWatchingMoviesSeriesAdapter(
    val context: Context,
    private var list: ArrayList<ContinueWatchingMoviesSeriesClass>?,
    private val posterBGColorPalleteView: View,
    val liveStreamDBHandler: LiveStreamDBHandler?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private var shouldPlayVod: Boolean,
    private val fr: SimpleDateFormat?,
    private val dt: Date?,
    private val df: DateFormat?,
    private val elv: String?,
    private val fmw: String?,
    private val ukd: String?,
    private val unad: String?,
    private val applicationName: String?,
    private val packageName: String?,
    private val rowIndex: Int,
    private val loginPreferencesSharedPref: SharedPreferences?
) : RecyclerView.Adapter<ContinueWatchingMoviesSeriesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlOuter: View = itemView.findViewById(R.id.rl_outer)
        val ivPoster: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        val tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.continue_watching_poster, parent, false))

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list?.getOrNull(position) ?: return
        holder.tvMovieName.text = item.name
        // A recycled holder keeps the previous item's listeners, so they are removed first. Until
        // the lookup below finishes, the row does nothing on click or long press.
        holder.rlOuter.setOnClickListener(null)
        holder.rlOuter.setOnLongClickListener(null)
        holder.rlOuter.setOnFocusChangeListener { _, hasFocus ->
            holder.tvMovieName.isSelected = hasFocus
            // When the context is the dashboard activity, focus reports this row's rowIndex to it;
            // the name's selected state follows focus.
            if (hasFocus) (context as? DashboardTVActivity)?.onReceiveRowIndex(rowIndex)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val userId = Common.getUserID(context)
            // An episode's track names its series; any other track is a movie.
            val (series, movie, favourite) = withContext(Dispatchers.IO) {
                // Only the first series track with the same stream id is used. Its seriesId, or
                // the stream id when that is null, finds the series.
                val track = liveStreamDBHandler?.getSeriesTracks(userId)?.firstOrNull { it.streamId == item.streamId }
                val series = track?.let { liveStreamDBHandler?.getSeriesStreamsWithSeriesId(it.seriesId ?: it.streamId) }
                // The movie row is fetched only when no track matched, so at most one of series
                // and movie is non-null.
                val movie = if (track == null) liveStreamDBHandler?.getLiveStreamFavouriteRow(null, item.streamId) else null
                val id = series?.seriesID?.toString() ?: item.streamId ?: ""
                // Example: a movie with stream id 42 is checked as id 42 with type vod and its own
                // category. An episode is checked under its series id, type series and the series
                // category.
                val favourite = (liveStreamDBHandler?.checkFavourite(Common.parseIntZero(id), series?.categoryId ?: movie?.categoryId,
                    if (series != null) "series" else "vod", userId)?.size ?: 0) > 0
                Triple(series, movie, favourite)
            }
            // When neither is found, the row keeps the stored name and has no listeners.
            if (series == null && movie == null) return@launch
            // The found values are written into the list item itself, so the long-press handler
            // reads the resolved name and category.
            item.name = series?.name ?: movie?.name
            item.categoryID = series?.categoryId ?: movie?.categoryId
            item.num = Common.parseIntZero((series?.num ?: movie?.num) ?: "")
            holder.tvMovieName.text = item.name
            holder.ivFavorite?.visibility = if (favourite) View.VISIBLE else View.GONE
            // The resolved category is checked against adultCategoryIDList. A match shows no cover
            // and returns before any handler is attached, so the row cannot be opened.
            val blocked = AppConst.adultCategoryIDList.contains(item.categoryID)
            try {
                Glide.with(context).load(if (blocked) "" else (series?.cover ?: movie?.streamIcon))
                    .placeholder(R.color.home_poster_placeholder).error(R.color.home_poster_placeholder)
                    .into(holder.ivPoster)
            } catch (e: Exception) {
            }
            if (blocked) return@launch
            holder.rlOuter.setOnClickListener {
                // The return above rules out both being null, so movie is non-null whenever series
                // is null. bindingAdapterPosition is read at click time.
                if (series != null) openSeriesInfo(context, series, holder.bindingAdapterPosition) else playMovie(movie!!)
            }
            // The action depends on whether the heart shows at press time. A favourite series or
            // movie is offered for removal, a non-favourite movie for adding, and a non-favourite
            // series gets nothing.
            holder.rlOuter.setOnLongClickListener {
                val categoryID = item.categoryID ?: ""
                val visible = holder.ivFavorite?.visibility == View.VISIBLE
                lifecycleScope.launch(Dispatchers.Main) {
                    if (series != null) {
                        if (visible) showRemoveSeriesFavourite(holder, this@ContinueWatchingMoviesSeriesAdapter, series.seriesID, categoryID, item, item.name)
                    } else if (visible) {
                        showRemoveMovieFavourite(holder, this@ContinueWatchingMoviesSeriesAdapter, Common.parseIntZero(item.streamId ?: ""), categoryID, item, item.name)
                    } else {
                        showAddMovieFavourite(holder, this@ContinueWatchingMoviesSeriesAdapter, Common.parseIntZero(item.streamId ?: ""), categoryID, item.name, item)
                    }
                }
                // Returning true consumes the long press, so the click handler does not also fire.
                true
            }
        }
    }

    // The same check as HomeFragment.watchNowButtonClickedForMovie, on the values it handed in.
    private fun playMovie(movie: LiveStreamsDBModel) {
        // The movie becomes the VOD list before the check, whether or not it then plays.
        Common.setVodList(arrayListOf(movie))
        // Once refused, playback stays refused, as on Home.
        if (!vodPlaybackAllowed(context, fr, dt, df, ukd, unad, applicationName, packageName)) {
            shouldPlayVod = false
        }
        if (shouldPlayVod) {
            Common.playWithPlayerVOD(context, "", Common.parseIntZero(movie.streamId ?: ""), movie.streamType,
                movie.contaiinerExtension, movie.num, movie.name, "", movie.movieDuraton.toInt())
        }
    }

    /**
     * Replaces the whole list and rebinds every row, which repeats every lookup.
     */
    fun updateDataSet(newList: ArrayList<ContinueWatchingMoviesSeriesClass>) {
        list = newList
        notifyDataSetChanged()
    }

    fun notifyItem(streamId: String) {
        // Only the first item with that stream id is refreshed, and an unknown id or a null list
        // does nothing. The rebind runs the database lookup again, which updates the heart.
        val index = list?.indexOfFirst { it.streamId == streamId } ?: -1
        if (index >= 0) notifyItemChanged(index)
    }

    fun notifyItemRemoval(position: Int) {
        // Positions outside 0 until itemCount are ignored. A removal shifts the positions of all
        // later rows down by one.
        if (position >= 0 && position < itemCount) {
            list?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        // Each id refreshes at most one row, through notifyItem.
        for (streamId in streamIDList) notifyItem(streamId)
    }
}
