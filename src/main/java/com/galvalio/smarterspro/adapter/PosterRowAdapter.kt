package com.galvalio.smarterspro.adapter

import android.content.Context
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
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The posters of one Movies or Series row (item layout poster_sub). currentIndexPosition is the
 * row's index as the page counts it (0 = Favorites, categories from 1); a focused poster reports it
 * to the dashboard. A click opens the item's info screen; an item of a locked category shows its
 * lock and opens nothing. The favourite badge is looked up under favouriteType ("vod" or "series").
 */
abstract class PosterRowAdapter<T>(
    protected val context: Context,
    private val items: List<T>,
    private val currentIndexPosition: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val liveStreamDBHandler: LiveStreamDBHandler?,
    private val favouriteType: String
) : RecyclerView.Adapter<PosterRowAdapter.ViewHolder>() {

    /**
     * Stays -1 until a poster opens its info screen; until then updateFavoriteStatusInPopUpWindow
     * rebinds nothing.
     */
    private var clickedPosition = -1

    /**
     * Each subclass maps its own model onto these fields; nulls go on to the views and the
     * favourite lookup as they are.
     */
    protected abstract fun name(item: T): String?
    protected abstract fun cover(item: T): String?
    protected abstract fun rating(item: T): String?
    protected abstract fun categoryID(item: T): String?
    /** The ID that favourites and the pages' refreshes know the item by. */
    protected abstract fun streamID(item: T): String?
    protected abstract fun openInfo(item: T, position: Int)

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

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val isItemBlocked = AppConst.adultCategoryIDList.contains(categoryID(item))
        holder.shadowTop.visibility = if (isItemBlocked) View.VISIBLE else View.GONE
        holder.containerLock.visibility = if (isItemBlocked) View.VISIBLE else View.GONE
        holder.tvMovieName.text = name(item)
        holder.tvMovieNameSecondary.text = name(item)
        // the name stands in for a missing cover, unless the item is locked
        holder.tvMovieNameSecondary.visibility =
            if (cover(item).isNullOrEmpty() && !isItemBlocked) View.VISIBLE else View.GONE
        bindRating(holder.tvRating, rating(item))
        try {
            // A locked item loads an empty string, so the placeholder replaces whatever poster the
            // recycled view last held.
            Glide.with(context).load(if (isItemBlocked) "" else cover(item)).centerCrop()
                .placeholder(R.drawable.bg_poster_loading_failed)
                .into(holder.ivPoster)
        } catch (_: Exception) {
        }
        // Hidden first, so a recycled holder does not show the previous item's badge while the
        // lookup runs.
        holder.ivFavorite.visibility = View.GONE
        // The lookup runs on IO. A null handler or a thrown error gives null, which leaves the
        // badge hidden.
        lifecycleScope.launch(Dispatchers.Main) {
            val favourites = withContext(Dispatchers.IO) {
                try {
                    liveStreamDBHandler?.checkFavourite(
                        Common.parseIntZero(streamID(item)), categoryID(item), favouriteType,
                        Common.getUserID(context)
                    )
                } catch (_: Exception) {
                    null
                }
            }
            // The holder may have been rebound to another item before the lookup ends; the result
            // is applied only if it still shows this position.
            if (holder.bindingAdapterPosition == position) {
                holder.ivFavorite.visibility = if (favourites.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        holder.rlOuter.setOnClickListener {
            // The item is re-read from items at click time. -1 (NO_POSITION) means the holder is
            // not bound, and the click is ignored.
            val clicked = holder.bindingAdapterPosition
            if (!isItemBlocked && clicked >= 0) {
                clickedPosition = clicked
                openInfo(items[clicked], clicked)
            }
        }
        // Focus scales the poster to 1.1 over 200 ms. Only a gained focus reports the row, and
        // only inside DashboardTVActivity.
        holder.rlOuter.setOnFocusChangeListener { v, hasFocus ->
            val scale = if (hasFocus) 1.1f else 1f
            v.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
            if (hasFocus) (context as? DashboardTVActivity)?.onReceiveRowIndex(currentIndexPosition)
        }
    }

    /**
     * Rebinds the item at this index (the "indexPosition" the info screen was given).
     */
    fun notifyItemPosition(indexPosition: String) {
        // An index outside the list is ignored.
        val index = Common.parseIntZero(indexPosition)
        if (index in items.indices) notifyItemChanged(index)
    }

    /**
     * Rebinds every item whose stream ID is in the list, so its favourite badge follows.
     */
    fun notifyStreamIDs(streamIDs: ArrayList<String>) {
        // Every item with a matching ID is rebound, so a title that appears twice updates in both
        // places.
        for (i in items.indices) {
            if (streamIDs.contains(streamID(items[i]))) notifyItemChanged(i)
        }
    }

    /**
     * Posters have no popup: the item whose info screen was opened last is checked again.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        if (clickedPosition in items.indices) notifyItemChanged(clickedPosition)
    }
}
