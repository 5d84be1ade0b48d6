/*
 * Binds a list of LiveStreamsDBModel movies to poster_sub views. Each bind sets the name, starts a
 * Glide load of streamIcon, queries favourites synchronously under type "vod", and wires a click
 * that starts MoviesInfoActivity with the movie's fields as extras. The list is a replaceable
 * reference: updateList swaps it and rebinds every row, while notifySingleStreamID rebinds only
 * the matching rows. Because the favourite check lives in onBindViewHolder, a rebind is what
 * refreshes the badge.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.utils.Common

/**
 * The related movies row of the movie info screen: a poster each, marked when it is a favourite;
 * a click opens that movie's info screen.
 */
class RelatedMoviesAdapter(
    private val context: Context,
    private var relatedMoviesList: ArrayList<LiveStreamsDBModel>,
    private val liveStreamDBHandler: LiveStreamDBHandler?
) : RecyclerView.Adapter<RelatedMoviesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false gives the view layout params of the parent's
        // type, which the next line changes; the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        // poster_sub fills a grid cell; in this row each poster has the rows' fixed width.
        view.layoutParams.width = parent.resources.getDimensionPixelSize(R.dimen.movies_poster_width)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val movie = relatedMoviesList[position]
        holder.tvMovieName.text = movie.name
        Glide.with(context).load(movie.streamIcon).into(holder.ivPoster)
        // An absent streamId reaches parseIntZero as an empty string; a null handler skips the
        // lookup and yields null.
        val favourites = liveStreamDBHandler?.checkFavourite(
            Common.parseIntZero(movie.streamId ?: ""), movie.categoryId, "vod", Common.getUserID(context)
        )
        // A null handler or null result counts as size 0 and hides the badge; any non-empty result
        // shows it.
        holder.ivFavorite.visibility = if ((favourites?.size ?: 0) > 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The streamID extra carries the raw text, not the parsed number used for the
            // favourite lookup.
            context.startActivity(
                Intent(context, MoviesInfoActivity::class.java)
                    .putExtra("cover", movie.streamIcon)
                    .putExtra("title", movie.name)
                    .putExtra("streamID", movie.streamId)
                    .putExtra("streamType", movie.streamType)
                    .putExtra("containerExtension", movie.contaiinerExtension)
                    .putExtra("categoryID", movie.categoryId)
                    .putExtra("num", movie.num)
                    .putExtra("url", movie.url)
                    .putExtra("movieRating", movie.ratingFromTen)
            )
        }
    }

    override fun getItemCount(): Int = relatedMoviesList.size

    fun updateList(list: ArrayList<LiveStreamsDBModel>) {
        // No diff is computed, so notifyDataSetChanged rebinds every row against the new list.
        relatedMoviesList = list
        notifyDataSetChanged()
    }

    /** Rebinds the rows of this stream, so their favourite marks follow the toggle. */
    fun notifySingleStreamID(streamID: String) {
        // Every row with an equal streamId is rebound, so repeats of one movie all refresh and
        // re-run their favourite lookup.
        for (i in relatedMoviesList.indices) {
            if (relatedMoviesList[i].streamId == streamID) notifyItemChanged(i)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPoster: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        val tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        val ivFavorite: ImageView = itemView.findViewById(R.id.iv_add_to_fav)
    }
}
