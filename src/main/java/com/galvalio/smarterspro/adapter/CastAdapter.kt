/*
 * Binds a fixed list of TMDB cast entries to rows inflated from cast_and_crew. MoviesInfoActivity
 * creates a new adapter each time a cast list arrives.
 */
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
import com.galvalio.smarterspro.callback.TMDBCastsCallback
import com.galvalio.smarterspro.utils.AppConst

/** The cast row of the movie info screen: TMDB's photo and name of each actor. */
class CastAdapter(
    private val context: Context,
    private val castList: ArrayList<TMDBCastsCallback.Cast>
) : RecyclerView.Adapter<CastAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cast_and_crew, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCastName.text = castList[position].name
        // profilePath is appended to AppConst.TMDB_IMAGE_URL, and Glide loads the result into the
        // recycled ImageView, replacing the request from the row's previous bind.
        Glide.with(context).load(AppConst.TMDB_IMAGE_URL + castList[position].profilePath)
            .into(holder.ivCast)
    }

    override fun getItemCount(): Int = castList.size

    /**
     * Looks the two views up once per inflated row, so each bind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCast: ImageView = itemView.findViewById(R.id.iv_cast)
        val tvCastName: TextView = itemView.findViewById(R.id.tv_cast_name)
    }
}
