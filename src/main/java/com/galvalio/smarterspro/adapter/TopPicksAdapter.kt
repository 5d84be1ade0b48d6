/*
 * Binds recently added movies and series, mixed in one list, to focusable poster views. Each bind
 * loads the cover, leaving locked categories blank, then checks favourites on the IO dispatcher
 * and sets the badge on the main thread. Focus reports the row index and the pick to
 * DashboardTVActivity. A click sets the AppConst resume fields and calls openRecentInfo, and a
 * long press builds a full-screen popup. popupWindow, tvAddToFav, addOrRemoveFavorite and
 * selectedPosition are shared by showAddToFavPopup and updateFavoriteStatusInPopUpWindow, so the
 * latter does nothing useful until a popup has been opened. Its asynchronous answer decides
 * whether the popup's button adds or removes.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home page's top picks row: the recently added movies and series. Focusing a pick asks the
 * dashboard for its info (shown above the row), a click opens its info screen and a long press
 * opens the favourites popup. Picks in a locked category show no poster and don't open.
 */
class TopPicksAdapter(
    val context: Context,
    var recentlyAddedList: ArrayList<RecentMoviesInfoModel>,
    private val imageView2: ImageView?,
    private val rowIndex: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    val liveStreamDBHandler: LiveStreamDBHandler?,
    private val loginPreferencesSharedPref: SharedPreferences?
) : RecyclerView.Adapter<TopPicksAdapter.ViewHolder>() {
    /**
     * Holds the latest popup; each long press replaces it with a new one.
     */
    private var popupWindow: PopupWindow? = null
    private var tvAddToFav: TextView? = null
    /**
     * Holds "add" or "remove" once the favourite check answers; the click handler treats anything
     * other than "remove", including the initial empty string, as an add.
     */
    private var addOrRemoveFavorite = ""
    /**
     * -1 means no popup has been opened, so getOrNull in updateFavoriteStatusInPopUpWindow returns
     * null and nothing happens.
     */
    private var selectedPosition = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlOuter: View = itemView.findViewById(R.id.rl_outer)
        val ivPoster: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        val tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var ivAddToFav: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_top_picks_adapter, parent, false))

    override fun getItemCount(): Int = recentlyAddedList.size

    /**
     * Any type other than the three movie spellings counts as a series, so "series", an empty
     * string or null all give true.
     */
    private fun isSeries(item: RecentMoviesInfoModel) = item.type != "movies" && item.type != "movie" && item.type != "vod"

    private fun isBlocked(item: RecentMoviesInfoModel) = AppConst.adultCategoryIDList.contains(item.categoryID)

    // Must run off the main thread.
    private fun isFavourite(item: RecentMoviesInfoModel): Boolean =
        (liveStreamDBHandler?.checkFavourite(Common.parseIntZero(item.streamID ?: ""), item.categoryID,
            if (isSeries(item)) "series" else "vod", Common.getUserID(context))?.size ?: 0) > 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = recentlyAddedList[position]
        val blocked = isBlocked(item)
        holder.tvMovieName.text = item.name
        try {
            // A locked pick gets an empty model instead of its cover, so its cover is never
            // requested; exceptions thrown while starting the load are ignored.
            Glide.with(context).load(if (blocked) "" else item.cover)
                .placeholder(R.color.home_poster_placeholder).error(R.color.home_poster_placeholder)
                .into(holder.ivPoster)
        } catch (e: Exception) {
        }
        // The lookup runs on the IO dispatcher because isFavourite queries the database; the badge
        // is set back on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            val favourite = withContext(Dispatchers.IO) { isFavourite(item) }
            holder.ivAddToFav?.visibility = if (favourite) View.VISIBLE else View.GONE
        }
        // Gaining focus selects the title and requests the pick's details; losing focus only
        // deselects the title.
        holder.rlOuter.setOnFocusChangeListener { _, hasFocus ->
            holder.tvMovieName.isSelected = hasFocus
            if (hasFocus) showInfo(item, blocked)
        }
        holder.rlOuter.setOnClickListener {
            // The position is read at click time so it follows list changes since the bind; a -1
            // is dropped by getOrNull in openInfo.
            if (!blocked) openInfo(holder.bindingAdapterPosition)
        }
        holder.rlOuter.setOnLongClickListener {
            // Returning true consumes the long press, so no click follows it.
            showAddToFavPopup(holder, holder.bindingAdapterPosition)
            true
        }
    }

    // The dashboard fetches the focused pick's info and hands it to HomeFragment.loadTopPicks*.
    private fun showInfo(item: RecentMoviesInfoModel, blocked: Boolean) {
        // Outside the dashboard, nothing happens, not even the row index report.
        val activity = context as? DashboardTVActivity ?: return
        activity.onReceiveRowIndex(rowIndex)
        imageView2?.visibility = View.VISIBLE
        val streamID = Common.parseIntZero(item.streamID ?: "")
        if (isSeries(item)) {
            // A series passes its backdrop (blanked when locked) and the blocked flag; a movie
            // passes only its name and the flag; both pass the stream ID parsed from text.
            activity.fetchSeriesInfo(streamID, if (blocked) "" else item.backdropPath, item.name, blocked)
        } else {
            activity.fetchMovieInfo(streamID, item.name, blocked)
        }
    }

    private fun openInfo(position: Int) {
        // A -1 or an index past the end returns without touching AppConst.
        val item = recentlyAddedList.getOrNull(position) ?: return
        if (!isSeries(item)) {
            // The resume source, clicked index and category go to the movie or the series fields
            // of AppConst according to the type; an absent category is stored as empty.
            AppConst.isMoviesFragmentResumedFrom = "Top_Picks_Adapter"
            AppConst.moviesClickedIndex = position
            AppConst.moviesCategoryIDToNotify = item.categoryID ?: ""
        } else {
            AppConst.isSeriesFragmentResumedFrom = "Top_Picks_Adapter"
            AppConst.seriesClickedIndex = position
            AppConst.seriesCategoryIDToNotify = item.categoryID ?: ""
        }
        openRecentInfo(context, item, position, isSeries(item))
    }

    private fun showAddToFavPopup(holder: ViewHolder, position: Int) {
        val item = recentlyAddedList.getOrNull(position) ?: return
        selectedPosition = position
        val pinnedView = LayoutInflater.from(context).inflate(R.layout.show_add_to_fav_popup, null)
        // The popup fills the screen and is focusable (the last argument is true), so remote keys
        // go to it rather than to the row.
        popupWindow = PopupWindow(pinnedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        tvAddToFav = pinnedView.findViewById(R.id.tv_add_to_fav)
        pinnedView.findViewById<TextView>(R.id.tv_movie_name)?.text = item.name
        // The button text is filled in once the asynchronous check answers.
        updateFavoriteStatusInPopUpWindow()
        pinnedView.findViewById<View>(R.id.cl_add_to_fav).setOnClickListener {
            val categoryID = item.categoryID ?: ""
            val streamID = Common.parseIntZero(item.streamID ?: "")
            val name = item.name ?: ""
            // The branch picks series or movie, then remove or add; the remove helpers take
            // position before name, while the add helpers take name before position.
            lifecycleScope.launch(Dispatchers.Main) {
                when {
                    isSeries(item) && addOrRemoveFavorite == "remove" -> removeSeriesFavourite(holder, this@TopPicksAdapter, categoryID, streamID, position, name)
                    isSeries(item) -> addSeriesFavourite(holder, this@TopPicksAdapter, categoryID, streamID, name, position)
                    addOrRemoveFavorite == "remove" -> removeMovieFavourite(holder, this@TopPicksAdapter, categoryID, streamID, position, name)
                    else -> addMovieFavourite(holder, this@TopPicksAdapter, categoryID, streamID, name, position)
                }
            }
            // The popup is dismissed right after the coroutine is launched, without waiting for
            // the database change.
            popupWindow?.dismiss()
        }
        pinnedView.findViewById<View>(R.id.cl_view_details).setOnClickListener {
            // View details re-checks the lock at click time and leaves the popup open.
            if (!isBlocked(item)) openInfo(position)
        }
        popupWindow?.showAtLocation(holder.itemView, Gravity.CENTER, 0, 0)
        // Focus goes to the favourite button so the remote lands on it first.
        pinnedView.findViewById<View>(R.id.cl_add_to_fav).requestFocus()
    }

    /** Re-reads the favourite state of the pick the popup shows, while it is open. */
    fun updateFavoriteStatusInPopUpWindow() {
        // A -1, or an index beyond the current list, ends here.
        val item = recentlyAddedList.getOrNull(selectedPosition) ?: return
        lifecycleScope.launch(Dispatchers.Main) {
            val favourite = withContext(Dispatchers.IO) { isFavourite(item) }
            // The stored action and the button label come from one check, so a click does what the
            // text says.
            addOrRemoveFavorite = if (favourite) "remove" else "add"
            tvAddToFav?.text = context.getString(if (favourite) R.string.remove_fav else R.string.add_fav)
        }
    }

    fun updateDataSet(list: ArrayList<RecentMoviesInfoModel>) {
        // The list is replaced by reference, and every pick is rebound.
        recentlyAddedList = list
        notifyDataSetChanged()
    }

    fun notifyItem(streamID: String) {
        // Only the first pick with this ID is rebound; an ID not in the list changes nothing.
        val index = recentlyAddedList.indexOfFirst { it.streamID == streamID }
        if (index >= 0) notifyItemChanged(index)
    }

    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        // Each ID runs its own linear search, so n IDs over m picks scan up to n×m entries.
        for (streamID in streamIDList) notifyItem(streamID)
    }
}
