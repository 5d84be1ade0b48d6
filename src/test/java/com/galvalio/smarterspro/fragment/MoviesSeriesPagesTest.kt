/*
 * Checks the dashboard's movies and series pages, the fragments at adapter positions 2 and 3, over
 * a small catalogue that @Before writes for user 1: two movies in category 10, an empty category
 * 11, and one series in category 20. Each test starts the dashboard and runs idle() so the pages'
 * database work comes back. It then reads row titles by binding each adapter position into a fresh
 * holder, or clicks laid-out posters. The tests cover category rows and counts, a Favorites row
 * after the dashboard's update methods, back-to-back refreshes, a locked category, poster intents,
 * and a title's colour after zoom-out.
 */
package com.galvalio.smarterspro.fragment

import android.content.ContentValues
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.activity.SeriesInfoActivity
import com.galvalio.smarterspro.callback.GetSeriesStreamCallback
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.galvalio.smarterspro.callback.VodCategoriesCallback
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoviesSeriesPagesTest {
    private lateinit var db: LiveStreamDBHandler

    @Before
    fun importCatalogue() {
        val context = RuntimeEnvironment.getApplication()
        // The user id is stored before the handler is created; the favourites and the lock row
        // below all use user 1.
        Common.setUserID(1, context)
        db = LiveStreamDBHandler(context)
        // what the import writes: two movie categories (one empty), one series category
        db.addMovieCategories(listOf(vodCategory("10", "Action"), vodCategory("11", "Empty")))
        db.addAllAvailableMovies(listOf(movie("1", "Heat", "10"), movie("2", "Ronin", "10")))
        db.addSeriesCategories(listOf(GetSeriesStreamCategoriesCallback().apply { categoryId = "20"; categoryName = "Drama" }))
        db.addAllSeriesStreams(listOf(GetSeriesStreamCallback().apply { num = "1"; seriesId = 7; name = "Wire"; categoryId = "20" }))
    }

    @Test
    fun pagesShowTheirCategoriesAndFavouritesAddedElsewhere() {
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle()
        // Each row title reads "name (count)".
        assertEquals(listOf("Action (2)"), rowTitles(rows(movies(activity))))
        assertEquals(listOf("Drama (1)"), rowTitles(rows(series(activity))))

        // favourites added on another screen (search's popup), which then tells the dashboard
        db.addToFavourite(FavouriteDBModel().apply { categoryID = "10"; streamID = 2; name = "Ronin"; userID = 1 }, "vod")
        db.addToFavourite(FavouriteDBModel().apply { categoryID = "20"; streamID = 7; name = "Wire"; userID = 1 }, "series")
        activity.updateMovieAdapterFromMasterSearch("", 0)
        activity.updateSeriesAdapterFromMasterSearch("", 0)
        idle()
        // The Favorites row comes first with its count, ahead of the categories.
        assertEquals(listOf("Favorites (1)", "Action (2)"), rowTitles(rows(movies(activity))))
        assertEquals(listOf("Favorites (1)", "Drama (1)"), rowTitles(rows(series(activity))))
    }

    @Test
    fun favouritesRefreshedTwiceInQuickSuccessionShowEachTitleOnce() {
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle()
        // favourites added from search's popup, each telling the dashboard, with refreshes one right after the other
        db.addToFavourite(FavouriteDBModel().apply { categoryID = "10"; streamID = 2; name = "Ronin"; userID = 1 }, "vod")
        // Each add is followed at once by a refresh, with no idling between them, so the refreshes
        // overlap.
        activity.updateMovieAdapterFromMasterSearch("", 0)
        db.addToFavourite(FavouriteDBModel().apply { categoryID = "10"; streamID = 1; name = "Heat"; userID = 1 }, "vod")
        activity.updateMovieAdapterFromMasterSearch("", 0)
        db.addToFavourite(FavouriteDBModel().apply { categoryID = "20"; streamID = 7; name = "Wire"; userID = 1 }, "series")
        activity.updateSeriesAdapterFromMasterSearch("", 0)
        // The series page is refreshed twice in a row, and Wire must still be counted only once.
        activity.updateSeriesAdapterFromMasterSearch("", 0)
        idle()
        // Two movie favourites give a count of 2, with no duplicate row.
        assertEquals(listOf("Favorites (2)", "Action (2)"), rowTitles(rows(movies(activity))))
        assertEquals(listOf("Favorites (1)", "Drama (1)"), rowTitles(rows(series(activity))))
    }

    @Test
    fun lockedCategoriesLeaveNoRowsAndThePageSaysSo() {
        db.writableDatabase.insert("password_status", null, ContentValues().apply {
            // Locks category 10 for user 1; with category 11 empty, the movies page has no rows
            // left.
            put("user_id", 1); put("category_id", "10"); put("status", AppConst.PASSWORD_SET)
        })
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle()
        val page = movies(activity).requireView()
        assertEquals("No Movie Available", page.findViewById<TextView>(R.id.tv_empty_title).text.toString())
        // The lock touches only movie category 10, so the series page is unchanged.
        assertEquals(listOf("Drama (1)"), rowTitles(rows(series(activity))))
    }

    @Test
    fun aPosterOpensItsInfoScreenWithItsExtras() {
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle()
        // Which movie comes first is not fixed here, so the check below maps the stream id extra
        // to the title it must carry.
        firstPoster(rows(movies(activity))).performClick()
        val movie = shadowOf(activity).nextStartedActivity
        assertEquals(MoviesInfoActivity::class.java.name, movie.component!!.className)
        assertEquals(mapOf("1" to "Heat", "2" to "Ronin")[movie.getStringExtra("streamID")], movie.getStringExtra("title"))
        firstPoster(rows(series(activity))).performClick()
        val series = shadowOf(activity).nextStartedActivity
        assertEquals(SeriesInfoActivity::class.java.name, series.component!!.className)
        // The series intent carries the series id and name.
        assertEquals(listOf("7", "Wire"), listOf(series.getStringExtra("seriesID"), series.getStringExtra("name")))
    }

    @Test
    fun aRowTitleLosingFocusRestsInTheThemeTitleColour() {
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle()
        val titles = listOf(movies(activity), series(activity)).map { page ->
            rows(page).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.category_name)
                .apply { setPadding(0, 0, 0, 12) } // zoomed in, as while its row had focus
        }
        // The zoom-out at position 0 must reset the title's colour on both pages.
        movies(activity).zoomOutCategoriesTitle(0)
        series(activity).zoomOutCategoriesTitle(0)
        // The expected colour is resolved from the theme attribute, not fixed.
        val colour = Common.getColorAccordingToTheme(activity, R.attr.categoryTitleColor)
        assertEquals(listOf(colour, colour), titles.map { it.currentTextColor })
    }

    /** The first poster of a page's first row, as laid out on screen. */
    private fun firstPoster(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)!!.itemView
        .findViewById<RecyclerView>(R.id.mainRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView

    private fun rows(page: androidx.fragment.app.Fragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_main_content)
    private fun movies(activity: DashboardTVActivity) = activity.myAdapter!!.getItem(2) as MoviesFragment
    private fun series(activity: DashboardTVActivity) = activity.myAdapter!!.getItem(3) as SeriesFragment

    /** Runs the main looper until the pages' database work on IO has come back. */
    private fun idle() {
        // A fixed 50 rounds of about 20 ms each, with no exit condition, unlike the polling
        // helpers elsewhere.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The title each row of a page's list binds. */
    private fun rowTitles(list: RecyclerView): List<String> {
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every position is bound into a new, unattached holder of view type 0, so the rows must
        // all use view type 0; no layout is needed.
        return (0 until adapter.itemCount).map { position ->
            val holder = rows.createViewHolder(list, 0)
            rows.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.category_name).text.toString()
        }
    }

    private fun vodCategory(id: String, name: String) = VodCategoriesCallback().apply { categoryId = id; categoryName = name }

    private fun movie(id: String, name: String, category: String) =
        VodStreamsCallback().apply { num = id; streamId = id; this.name = name; categoryId = category; streamType = "movie" }
}
