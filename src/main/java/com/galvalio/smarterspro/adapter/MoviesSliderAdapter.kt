package com.galvalio.smarterspro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.AppConst

/**
 * The slider of the Movies ("movies") and Series ("series") pages: the last-added titles over their
 * backdrops (layout movies_slider). A click opens the title's info screen with the extras Home and
 * master search send, and marks the page as called from the slider, so that the dashboard refreshes
 * its Favorites row on return. A title of a locked category shows its lock, no backdrop, and opens
 * nothing.
 */
class MoviesSliderAdapter(
    private val context: Context,
    private val sliderList: ArrayList<RecentMoviesInfoModel>,
    private val posterBGColorPalleteView: View,
    private val type: String,
    private val liveStreamDBHandler: LiveStreamDBHandler?
) : RecyclerView.Adapter<MoviesSliderAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlOuter: View = itemView.findViewById(R.id.rl_outer)
        val ivBackdrop: ImageView = itemView.findViewById(R.id.sliderImageView1)
        val tvTitle: TextView = itemView.findViewById(R.id.slider_movie_title)
        val tvDescription: TextView = itemView.findViewById(R.id.slider_movie_description)
        val tvRating: TextView = itemView.findViewById(R.id.slider_tv_rating)
        val containerLock: View = itemView.findViewById(R.id.container_lock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.movies_slider, parent, false))
    }

    override fun getItemCount(): Int = sliderList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sliderList[position]
        // A title is locked when its category ID is in AppConst.adultCategoryIDList. The lock is
        // read at bind time, so a change to that list shows only after a rebind.
        val isItemBlocked = AppConst.adultCategoryIDList.contains(item.categoryID)
        holder.containerLock.visibility = if (isItemBlocked) View.VISIBLE else View.GONE
        holder.tvTitle.text = item.name
        holder.tvDescription.text = item.description
        bindRating(holder.tvRating, item.rating)
        try {
            // A locked title loads an empty string, so the recycled view drops the backdrop it
            // showed for an earlier item. Glide.with throws once the context's activity is
            // destroyed; the error is swallowed and the view keeps its old image.
            Glide.with(context).load(if (isItemBlocked) "" else item.backdropPath).centerCrop()
                .into(holder.ivBackdrop)
        } catch (_: Exception) {
        }
        // The item is the one bound here, but the position is read at click time. It is -1
        // (NO_POSITION) while the holder is not bound to the adapter.
        holder.rlOuter.setOnClickListener {
            if (!isItemBlocked) openInfo(item, holder.bindingAdapterPosition)
        }
    }

    private fun openInfo(item: RecentMoviesInfoModel, position: Int) {
        // Any type but "movies" is treated as series, both for this flag and for the screen that
        // opens.
        if (type == "movies") AppConst.moviesCalledFrom = "slider" else AppConst.seriesCalledFrom = "slider"
        openRecentInfo(context, item, position, type != "movies")
    }
}

/**
 * The rating badge: "0" or empty hides it, one character gets ".0" added (as in master search).
 */
fun bindRating(tvRating: TextView, rating: String?) {
    // For example, "7" shows "7.0" and "7.5" shows as is. "0", empty and null hide the badge, but
    // "0.0" is shown.
    if (rating.isNullOrEmpty() || rating == "0") {
        tvRating.visibility = View.GONE
    } else {
        tvRating.text = if (rating.length == 1) "$rating.0" else rating
        tvRating.visibility = View.VISIBLE
    }
}
