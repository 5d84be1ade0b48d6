/*
 * Shows one row per episode with its title from episodesList, and passes the tapped episode object
 * to the onEpisodeClicked callback supplied by the caller; this class only reads the list.
 */
package com.galvalio.smarterspro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.callback.GetEpisodeDetailsCallback

/** The episodes of the chosen season; a click plays that episode. */
class EpisodesAdapter(
    private val episodesList: ArrayList<GetEpisodeDetailsCallback>,
    private val onEpisodeClicked: (GetEpisodeDetailsCallback) -> Unit
) : RecyclerView.Adapter<EpisodesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.episodes_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvEpisodeName.text = episodesList[position].title
        // The listener captures the position at bind time, so the callback gets whatever episode
        // sits at that index of the list when the row is clicked.
        holder.itemView.setOnClickListener { onEpisodeClicked(episodesList[position]) }
    }

    override fun getItemCount(): Int = episodesList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEpisodeName: TextView = itemView.findViewById(R.id.tv_episode_name)
    }
}
