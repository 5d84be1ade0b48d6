/*
 * Lists settings rows, each showing a description, a status text taken from isActive, and an icon.
 * Keyboard or D-pad focus on a row swaps a fragment into the activity's third container, and the
 * row's type string chooses which fragment. The adapter must be created with a SettingsActivity as
 * its context, because showThirdColumn casts to that class.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.fragment.AutoClearCacheFragment
import com.galvalio.smarterspro.fragment.AutoPlayNextEpisodeFragment
import com.galvalio.smarterspro.fragment.BufferSizeLimitFragment
import com.galvalio.smarterspro.fragment.EmptyFragment
import com.galvalio.smarterspro.fragment.FragmentOpenGL
import com.galvalio.smarterspro.fragment.FragmentOpenSL
import com.galvalio.smarterspro.fragment.PlayerDecoderFragment
import com.galvalio.smarterspro.fragment.SubtitleFragment
import com.galvalio.smarterspro.fragment.UserAgentFragment
import com.galvalio.smarterspro.fragment.WatchingHistoryFragment
import com.galvalio.smarterspro.model.SettingsSubOptionsModel

/**
 * Rows of the general and player settings panels. Focus on a row puts the panel that changes its
 * value into the third column.
 */
class GeneralSettingsAdapter(private val context: Context, private val settingsData: ArrayList<SettingsSubOptionsModel>) :
    RecyclerView.Adapter<GeneralSettingsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSettings: ImageView = itemView.findViewById(R.id.iv_settings)
        var tvSettingsName: TextView = itemView.findViewById(R.id.tv_settings_name)
        var tvSettingsSubtitle: TextView = itemView.findViewById(R.id.tv_settings_subtitle)
        var llContainer: ConstraintLayout = itemView.findViewById(R.id.ll_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_adapter_sub_items, parent, false))
    }

    override fun getItemCount(): Int = settingsData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = settingsData[position]
        holder.tvSettingsName.text = item.desc
        holder.tvSettingsSubtitle.text = item.isActive
        holder.ivSettings.setImageResource(item.icon)
        // Focus, not a click, drives the panel: moving the selection onto a row changes the third
        // column, and losing focus changes nothing.
        holder.llContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showThirdColumn(item.type)
        }
    }

    /**
     * Maps a type string to a new fragment and commits it into fl_third_container_fragments with a
     * fade. Any string not listed, including a misspelled one, gives EmptyFragment, so the
     * previous panel does not stay on screen.
     */
    private fun showThirdColumn(type: String) {
        // Throws ClassCastException if the adapter was built with any other context.
        val activity = context as SettingsActivity
        val fragment: Fragment = when (type) {
            "fragment_active_subtitle" -> SubtitleFragment()
            "fragment_autoplay_next_episode" -> AutoPlayNextEpisodeFragment()
            "fragment_auto_clear_cache" -> AutoClearCacheFragment()
            "fragment_watching_history" -> WatchingHistoryFragment()
            "fragment_user_agent" -> UserAgentFragment()
            "fragment_player_decoder" -> PlayerDecoderFragment()
            "fragment_buffer_size_limit" -> BufferSizeLimitFragment()
            "fragment_open_sl" -> FragmentOpenSL()
            "fragment_open_gl" -> FragmentOpenGL()
            else -> EmptyFragment()
        }
        val current = activity.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)
        // Skips the transaction when a fragment of the same class already fills the container.
        // Refocusing the same row, or another row of the same type, then neither recreates the
        // panel nor replays the fade.
        if (current != null && current.javaClass == fragment.javaClass) return
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fl_third_container_fragments, fragment)
            .commit()
    }
}
