/*
 * Shows each season number as a text row and hands the clicked row's number back through
 * onSeasonClicked, leaving the reaction to the caller.
 */
package com.galvalio.smarterspro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R

/** The seasons of the series info screen; a click shows that season's episodes. */
class SeasonsAdapter(
    private val seasonsList: ArrayList<Int>,
    private val onSeasonClicked: (Int) -> Unit
) : RecyclerView.Adapter<SeasonsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.seasons_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The number is formatted through the season_number string resource, so the wording and
        // where the number sits come from that resource.
        holder.tvSeason.text = holder.itemView.context.getString(R.string.season_number, seasonsList[position])
        holder.itemView.setOnClickListener { onSeasonClicked(seasonsList[position]) }
    }

    override fun getItemCount(): Int = seasonsList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeason: TextView = itemView.findViewById(R.id.tv_season)
    }
}
