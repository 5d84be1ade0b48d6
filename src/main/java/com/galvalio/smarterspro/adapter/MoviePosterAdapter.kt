package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The posters of one Movies row (item layout poster_sub). currentIndexPosition is the row's index
 * as the page counts it (0 = Favorites, categories from 1); a focused poster reports it to the
 * dashboard. A click opens MoviesInfoActivity with the extras MasterSearchAdapter sends; an item of
 * a locked category shows its lock and opens nothing.
 */
class MoviePosterAdapter(
    private val context: Context,
    private val moviesList: ArrayList<LiveStreamsDBModel>,
    private val posterBGColorPalleteView: View,
    private val currentIndexPosition: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val liveStreamDBHandler: LiveStreamDBHandler?
) : RecyclerView.Adapter<MoviePosterAdapter.ViewHolder>() {

    private var clickedPosition = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlOuter: View = itemView.findViewById(R.id.rl_outer)
        val ivPoster: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        val tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        val tvMovieNameSecondary: TextView = itemView.findViewById(R.id.tv_movie_name_secondary)
        val ivFavorite: ImageView = itemView.findViewById(R.id.iv_add_to_fav)
        val shadowTop: View = itemView.findViewById(R.id.shadow_top)
        val tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        val containerLock: LinearLayout = itemView.findViewById(R.id.container_lock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        // poster_sub fills a cell of the search grid; in a row each poster has a fixed width
        view.layoutParams.width = parent.resources.getDimensionPixelSize(R.dimen.movies_poster_width)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = moviesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = moviesList[position]
        val isItemBlocked = AppConst.adultCategoryIDList.contains(item.categoryId)
        holder.shadowTop.visibility = if (isItemBlocked) View.VISIBLE else View.GONE
        holder.containerLock.visibility = if (isItemBlocked) View.VISIBLE else View.GONE
        holder.tvMovieName.text = item.name
        holder.tvMovieNameSecondary.text = item.name
        // the name stands in for a missing cover, unless the item is locked
        holder.tvMovieNameSecondary.visibility =
            if (item.streamIcon.isNullOrEmpty() && !isItemBlocked) View.VISIBLE else View.GONE
        bindRating(holder.tvRating, item.ratingFromTen)
        try {
            Glide.with(context).load(if (isItemBlocked) "" else item.streamIcon).centerCrop()
                .placeholder(R.drawable.bg_poster_loading_failed)
                .into(holder.ivPoster)
        } catch (_: Exception) {
        }
        holder.ivFavorite.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.Main) {
            val favourites = withContext(Dispatchers.IO) {
                try {
                    liveStreamDBHandler?.checkFavourite(
                        Common.parseIntZero(item.streamId), item.categoryId, "vod",
                        Common.getUserID(context)
                    )
                } catch (_: Exception) {
                    null
                }
            }
            if (holder.bindingAdapterPosition == position) {
                holder.ivFavorite.visibility = if (favourites.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        holder.rlOuter.setOnClickListener {
            if (!isItemBlocked) openMoviesInfo(holder.bindingAdapterPosition)
        }
        holder.rlOuter.setOnFocusChangeListener { v, hasFocus ->
            val scale = if (hasFocus) 1.1f else 1f
            v.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
            if (hasFocus) (context as? DashboardTVActivity)?.onReceiveRowIndex(currentIndexPosition)
        }
    }

    private fun openMoviesInfo(position: Int) {
        if (position < 0) return
        val item = moviesList[position]
        clickedPosition = position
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

    /**
     * Rebinds the item at this index (the "indexPosition" the info screen was given).
     */
    fun notifyItemPosition(indexPosition: String) {
        val index = Common.parseIntZero(indexPosition)
        if (index in moviesList.indices) notifyItemChanged(index)
    }

    /**
     * Rebinds every item whose stream ID is in the list, so its favourite badge follows.
     */
    fun notifyStreamIDs(streamIDs: ArrayList<String>) {
        for (i in moviesList.indices) {
            if (streamIDs.contains(moviesList[i].streamId)) notifyItemChanged(i)
        }
    }

    /**
     * Posters have no popup: the item whose info screen was opened last is checked again.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        if (clickedPosition in moviesList.indices) notifyItemChanged(clickedPosition)
    }
}

