/*
 * Shows a vertical list of series categories in which each row has a title and its own horizontal
 * DpadRecyclerView of posters, filled by a new SeriesPosterAdapter each time the row is bound. A
 * category whose ID is "-1" is treated as the favorites row and is only ever looked for, inserted,
 * overwritten or removed at index 0. The public add, update and remove methods change
 * categoriesList in place, send the matching RecyclerView notification and then call
 * DashboardTVActivity so that its Top Picks, Continue Watching and other row adapters stay in
 * step. Which path runs depends on the type and source arguments and, after a resume, on the
 * shared AppConst.isSeriesFragmentResumedFrom value.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.SeriesModelClass
import com.galvalio.smarterspro.utils.AppConst
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import java.util.ArrayList

/**
 * categoriesList is held by reference and changed in place by the favorites methods, so the
 * caller's list and this adapter always see the same rows. The palette view, lifecycle scope and
 * database handler are not used here; they are only passed on to each row's SeriesPosterAdapter.
 */
class SeriesCategoriesAdapter(
    private val context: Context,
    private val categoriesList: ArrayList<SeriesModelClass>,
    private val posterBGColorPalleteView: View,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val liveStreamDBHandler: LiveStreamDBHandler?
) :
    RecyclerView.Adapter<SeriesCategoriesAdapter.ViewHolder>() {

    /**
     * Every row inflates R.layout.poster without attaching it, because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.poster, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The title is the category name plus its series count, so "Drama" with 12 series
            // shows as "Drama (12)".
            holder.categoryName.setText(categoriesList[position].getLiveStreamCategoryName() + " (" + categoriesList[position].getSeriesList().size + ")")

            // Before the start of a row, the extra layout space is half the row's current width,
            // so a 1920px row lays out 960px of posters ahead of the start edge; no extra space is
            // added at the end.
            holder.mainRecyclerView.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    return holder.mainRecyclerView.getWidth() / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })
            // Because a new poster adapter is built on every bind, notifyItemChanged on a row is
            // enough to show its current series list. getCurrentIndexPosition() must not be null;
            // if it is, or any other call in this block throws, the catch below skips every later
            // step for that row.
            val posterAdapter = SeriesPosterAdapter(
                context,
                categoriesList[position].getSeriesList(),
                posterBGColorPalleteView,
                categoriesList[position].getCurrentIndexPosition()!!, lifecycleScope,
                liveStreamDBHandler
            )

// Set the scroll alignment
            val itemAlignment =
                ParentAlignment(
                    ParentAlignment.Edge.MIN,
                    ((35 * holder.mainRecyclerView.getContext().getResources().displayMetrics.density) + 0.5f).toInt(),
                    0.45f,
                    true,
                    false
                )

            // The alignment offset converts 35dp to whole pixels with rounding, so at density 2.0
            // it is 35 * 2 + 0.5 = 70.5, which becomes 70px, measured from the MIN edge, with
            // 0.45f as the parent fraction.
            holder.mainRecyclerView.setParentAlignment(itemAlignment, true)
            // One LinearInterpolator is created per bind and returned for every smooth scroll in
            // this row.
            val interpolator: Interpolator = LinearInterpolator()

            // Each smooth scroll lasts 200 ms whatever the dx or dy distance, so long and short
            // moves take the same time.
            holder.mainRecyclerView.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return 200
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                    return interpolator
                }
            })

            holder.mainRecyclerView.setFocusOutAllowed(false, false) // keep focus from leaving the row at either end
            holder.mainRecyclerView.setAdapter(posterAdapter)
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    //Notifies the row whose category ID matches
    fun notifyRowWithCategoryID(categoryID: String) {
        // The scan stops at the first row whose category ID matches, so only one row is redrawn.
        // If no ID matches, nothing is notified.
        for (i in 0..<categoriesList.size) {
            if (categoriesList[i].getLiveStreamCategoryID() == categoryID) {
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Only index 0 is checked, so the method removes the favorites row only while it stays at the
     * top. It returns false for an empty list and makes no DashboardTVActivity calls.
     */
    fun removeFavoriteRow(): Boolean {
        if (categoriesList.size > 0) {
            if (categoriesList[0].getLiveStreamCategoryID() == "-1") {
                categoriesList.removeAt(0)
                notifyItemRemoved(0)
                return true
            }
        }
        return false
    }

    /**
     * When no favorites row exists yet, favoriteSeriesModelClass is inserted at index 0. When one
     * exists, its fields are copied into the current row 0 object. The type and source arguments
     * then decide which DashboardTVActivity callbacks run.
     */
    fun addFavoritesInAdapter(
        favoriteSeriesModelClass: SeriesModelClass,
        type: Int,
        source: String?,
        categoryID: String?,
        favoriteId: Int
    ) {
        // When the list is empty nothing happens, so a favorites row is never added as the only
        // row.
        if (categoriesList.size > 0) {
            //No Favorites Row yet
            if (categoriesList[0].getLiveStreamCategoryID()!! != "-1") {
                try {
                    // Inserting at index 0 shifts every existing category down by one position.
                    categoriesList.add(0, favoriteSeriesModelClass)

                    // With type 1, all three activity callbacks run, but only when the context is
                    // a DashboardTVActivity.
                    if (type == 1) { //if Notify Completely
                        notifyItemInserted(0)
                        if (context is DashboardTVActivity) {
                            (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime(
                                source
                            )
                            (context as DashboardTVActivity).notifyTopPicksAdapter(
                                favoriteId.toString()
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                                favoriteId
                            )
                        }
                    } else {
                        // For any type other than 1, the source chooses the callbacks: "top_picks"
                        // skips notifyTopPicksAdapter, "resumed" runs all three, and any other
                        // value skips favoriteRowInsertedSeriesFirstTime. These casts are not
                        // guarded, so a context of another class throws a ClassCastException,
                        // which the surrounding catch absorbs after the insert notification.
                        if (source == "top_picks") {
                            notifyItemInserted(0)
                            (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime(
                                source
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                                favoriteId
                            )
                        } else if (source == "resumed") { //only for Resumed
                            notifyItemInserted(0)
                            (context as DashboardTVActivity).notifyTopPicksAdapter(
                                favoriteId.toString()
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                                favoriteId
                            )
                            (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime(
                                source
                            )
                        } else {
                            notifyItemInserted(0)
                            (context as DashboardTVActivity).notifyTopPicksAdapter(
                                favoriteId.toString()
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                                favoriteId
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            } else {  //If has Favorites Row and want again add a Favorite
                // The existing row object is updated in place rather than replaced, and
                // notifyItemChanged(0) then rebinds it with the new series list.
                val seriesModelClass: SeriesModelClass = categoriesList[0]!!
                seriesModelClass.setLiveStreamCategoryName(favoriteSeriesModelClass.getLiveStreamCategoryName())
                seriesModelClass.setLiveStreamCategoryID(favoriteSeriesModelClass.getLiveStreamCategoryID())
                seriesModelClass.setSeriesList(favoriteSeriesModelClass.getSeriesList())
                categoriesList[0] = seriesModelClass
                notifyItemChanged(0)

                //with an empty source, also notify Top Picks Adapter and Continue watching adapter from DashboardActivity
                if (source.equals("")) {
                    (context as DashboardTVActivity).notifyTopPicksAdapter(favoriteId.toString())
                    (context as DashboardTVActivity).notifyContinueWatchingAdapterFavorites(
                        favoriteId
                    )
                }
            }
        }
    }

    //Adds or updates the favorites row after the activity resumes
    fun updateAdapterAfterResume(
        favoriteSeriesModelClass: SeriesModelClass,
        type: Int,
        categoryID: String?,
        streamIDList: ArrayList<String>
    ) {
        // When AppConst.isSeriesFragmentResumedFrom is "search" or "Top_Picks_Adapter", the
        // activity is told the stream IDs and the whole list is refreshed. Otherwise the type
        // argument chooses between an insert notification, a full refresh, or a row 0 change plus
        // a refresh of the row for categoryID.
        if (categoriesList.size > 0) {
            //No Favorites Row yet
            if (categoriesList[0].getLiveStreamCategoryID()!! != "-1") {
                // The favorites row is inserted before any branch runs, so index 0 holds
                // favoriteSeriesModelClass in every path below.
                categoriesList.add(0, favoriteSeriesModelClass)
                if (AppConst.isSeriesFragmentResumedFrom.equals("search") || AppConst.isSeriesFragmentResumedFrom.equals(
                        "Top_Picks_Adapter"
                    )
                ) {  //If it's notifying the change from Top picks adapter and as well as bright panel when any series is fav/unfav from there
                    if (context is DashboardTVActivity) {
                        (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                            streamIDList
                        )
                        (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                            streamIDList
                        )
                        // The full refresh sits inside the DashboardTVActivity check, so for any
                        // other context the list has a new row but no notification is sent.
                        notifyDataSetChanged()
                    }
                } else {
                    // With type 1, the insert is announced and the activity refreshes Top Picks,
                    // Continue Watching, the row for categoryID and the first-insert state.
                    // categoryID must not be null here because of the !!.
                    if (type == 1) { //if Notify Completely
                        notifyItemInserted(0)
                        if (context is DashboardTVActivity) {
                            (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifySeriesRowWithCategoryID(
                                categoryID!!
                            )
                            (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime(
                                ""
                            )
                        }
                    } else {
                        // At this point index 0 is the object inserted just above, so its fields
                        // are set from that same object.
                        var seriesModelClass: SeriesModelClass = categoriesList[0]
                        seriesModelClass.setLiveStreamCategoryName(favoriteSeriesModelClass.getLiveStreamCategoryName())
                        seriesModelClass.setLiveStreamCategoryID(favoriteSeriesModelClass.getLiveStreamCategoryID())
                        seriesModelClass.setSeriesList(favoriteSeriesModelClass.getSeriesList())
                        categoriesList[0] = seriesModelClass
                        // Type 0 refreshes the whole list after the two activity callbacks. Any
                        // other type sends an insert notification and also asks the activity to
                        // refresh its sub-adapters for the stream IDs.
                        if (type == 0) { //only favorite icon is changed or removed and its not from topPicks
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                    streamIDList
                                )
                                (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                    streamIDList
                                )
                                notifyDataSetChanged()
                            }
                        } else {
                            notifyItemInserted(0)

                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                    streamIDList
                                )
                                (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                    streamIDList
                                )
                                (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                    streamIDList
                                )
                            }
                        }
                    }
                }
            } else {  //Favorites Row already exists
                // The existing favorites row object is updated in place before any notification is
                // chosen.
                var seriesModelClass: SeriesModelClass = categoriesList[0]
                seriesModelClass.setLiveStreamCategoryName(favoriteSeriesModelClass.getLiveStreamCategoryName())
                seriesModelClass.setLiveStreamCategoryID(favoriteSeriesModelClass.getLiveStreamCategoryID())
                seriesModelClass.setSeriesList(favoriteSeriesModelClass.getSeriesList())
                categoriesList[0] = seriesModelClass
                // In this branch the casts are not guarded by an is check, unlike the no-favorites
                // branch above.
                if (AppConst.isSeriesFragmentResumedFrom.equals("search") || AppConst.isSeriesFragmentResumedFrom.equals(
                        "Top_Picks_Adapter"
                    )
                ) { //If it's notifying the change from Top picks adapter and as well as bright panel when any series is fav/unfav from there
                    (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                    (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                        streamIDList
                    )
                    notifyDataSetChanged()
                } else {
                    // Type 0 redraws only row 0 and asks the activity to refresh the row for
                    // categoryID, which must not be null.
                    if (type == 0) { //only favorite icon is changed
                        if (context is DashboardTVActivity) {
                            notifyItemChanged(0)
                            (context as DashboardTVActivity).notifySeriesRowWithCategoryID(
                                categoryID!!
                            )
                        }
                    } else {  //if series is added/removed to/from a category
                        // Other types act only when isSeriesFragmentResumedFrom is empty and the
                        // context is a DashboardTVActivity. In any other case row 0 keeps its new
                        // data but no notification is sent.
                        if (AppConst.isSeriesFragmentResumedFrom == "" && context is DashboardTVActivity) {
                            notifyItemChanged(0)
                            (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifyContinueWatchingAdapterAfterResume(
                                streamIDList
                            )
                            (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                streamIDList
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This uses the same insert-or-overwrite rule for row 0 as the methods above, but always
     * redraws the whole list and calls no activity methods.
     */
    fun updateAdapterFromTopPicks(favoriteSeriesModelClass: SeriesModelClass) {
        if (categoriesList.size > 0) {
            if (categoriesList[0].getLiveStreamCategoryID()!! != "-1") {  //No Favorites Row yet
                try {
                    categoriesList.add(0, favoriteSeriesModelClass)
                    notifyDataSetChanged()
                } catch (e: Exception) {
                }
            } else {  //Favorites Row already exists
                var seriesModelClass: SeriesModelClass = categoriesList[0]
                seriesModelClass.setLiveStreamCategoryName(favoriteSeriesModelClass.getLiveStreamCategoryName())
                seriesModelClass.setLiveStreamCategoryID(favoriteSeriesModelClass.getLiveStreamCategoryID())
                seriesModelClass.setSeriesList(favoriteSeriesModelClass.getSeriesList())
                categoriesList[0] = seriesModelClass
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The favorites row is removed only when it is at index 0. After that, only type 1 calls
     * favoriteRowRemovedSeries with favoriteId, and it does so for every source value.
     */
    fun removeFavoritesRowFromAdapter(type: Int, source: String?, favoriteId: Int) {
        if (categoriesList.size > 0) {
            if (categoriesList[0].getLiveStreamCategoryID() == "-1") {
                categoriesList.removeAt(0)
                notifyItemRemoved(0)

                if (type == 1) {
                    if (source.equals("top_picks")) {
                        (context as DashboardTVActivity).favoriteRowRemovedSeries(favoriteId)
                    } else if (source.equals("resumed")) {
                        (context as DashboardTVActivity).favoriteRowRemovedSeries(favoriteId)
                    } else {
                        (context as DashboardTVActivity).favoriteRowRemovedSeries(favoriteId)
                    }
                }
            }
        }
    }

    /**
     * This removes the favorites row just like removeFavoriteRow, but redraws the whole list
     * instead of sending a single removal notification, and returns nothing.
     */
    fun removeFavoritesRowFromTopPicks() {
        if (categoriesList.size > 0) {
            if (categoriesList[0].getLiveStreamCategoryID() == "-1") {
                categoriesList.removeAt(0)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both views are looked up once, when the row is inflated. R.layout.poster must contain
     * mainRecyclerView and category_name, because a null lookup result cannot be stored in these
     * non-null properties.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainRecyclerView: DpadRecyclerView
        var categoryName: TextView


        init {
            mainRecyclerView = itemView.findViewById(R.id.mainRecyclerView)
            categoryName = itemView.findViewById(R.id.category_name)
        }
    }
}
