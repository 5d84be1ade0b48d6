/*
 * Checks the search fragment inside the dashboard, over a database that @Before fills from the
 * stub catalogue file through the handler's import methods, with demo login details stored in
 * shared preferences. search() starts the dashboard, waits for its pages to show, types the query,
 * and waits until the fragment has built its results adapter. holder() lays out the results list
 * so that a row's view holder can be reached and clicked. The tests cover partial-title results,
 * adding a favourite from a row's popup, and the parental PIN dialog in front of an adult-category
 * item.
 */
package com.galvalio.smarterspro.fragment

import android.content.Context
import android.os.Looper
import android.view.View
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.adapter.MasterSearchAdapter
import com.galvalio.smarterspro.callback.GetSeriesStreamCallback
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.galvalio.smarterspro.callback.VodCategoriesCallback
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.PasswordDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The search page on the dashboard, over a database that the import methods filled from stubs/catalogue.json. */
@RunWith(RobolectricTestRunner::class)
class MasterSearchTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = LiveStreamDBHandler(context)

    @Before
    fun importCatalogue() {
        // These are static fields that outlive a single test, so the adult list is emptied and the
        // check is forced to run again for each one.
        AppConst.adultCategoryIDList.clear()
        AppConst.needToCheckAdultBlockStatus = true
        val gson = Gson()
        // The path is relative to the working directory of the test run.
        val catalogue = gson.fromJson(File("stubs/catalogue.json").readText(), JsonObject::class.java)
        db.addMovieCategories(gson.fromJson(catalogue["vod_categories"], Array<VodCategoriesCallback>::class.java).toList())
        db.addSeriesCategories(gson.fromJson(catalogue["series_categories"], Array<GetSeriesStreamCategoriesCallback>::class.java).toList())
        // numbered in order, as the content server of stubs/ serves them
        db.addAllAvailableMovies(gson.fromJson(catalogue["movies"], Array<VodStreamsCallback>::class.java).onEachIndexed { i, m -> m.num = "${i + 1}" }.toList())
        db.addAllSeriesStreams(gson.fromJson(catalogue["series"], Array<GetSeriesStreamCallback>::class.java).onEachIndexed { i, s -> s.num = "${i + 1}" }.toList())
        // commit() writes synchronously, so the credentials are in place before the dashboard
        // reads them.
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_USERNAME, "demo").putString(AppConst.LOGIN_PREF_PASSWORD, "demo123").commit()
    }

    /**
     * ready lets a test also wait for dashboard state before typing; by default it waits only for
     * the pages.
     */
    private fun search(query: String, ready: () -> Boolean = { true }): MasterSearchFragment {
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        // the pages have loaded and Home has taken the focus, which empties the search page
        idle { activity.binding?.viewPager2?.visibility == View.VISIBLE && ready() }
        // Exactly one search fragment is expected; single() throws if there are none or several.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MasterSearchFragment>().single()
        // Setting the text triggers the search, whose adapter appears on a later looper turn.
        fragment.getBinding()!!.etSearch.setText(query)
        idle { fragment.adapterSearchedRecords != null }
        return fragment
    }

    /**
     * With the default condition, this runs the main looper once and returns; otherwise it tries
     * up to 250 rounds and then returns without failing.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun holder(fragment: MasterSearchFragment, title: String): MasterSearchAdapter.ViewHolder {
        val rv = fragment.getBinding()!!.rvSearchedRecords
        // A full 1920 by 1080 layout creates holders for the visible rows; for a position that was
        // not laid out, the lookup returns null and the cast fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1920, 1080)
        // Gives -1 if no result has that title.
        val position = fragment.searchResultsList.indexOfFirst { it.name == title }
        return rv.findViewHolderForAdapterPosition(position) as MasterSearchAdapter.ViewHolder
    }

    @Test
    fun typingPartOfATitleListsThatMovieAndThatSeries() {
        val fragment = search("lo")
        // "lo" matches inside both titles; the movie comes before the series, and the types read
        // "movies" and "series".
        assertEquals(listOf("The Long Road" to "movies", "Late Lounge" to "series"),
            fragment.searchResultsList.map { it.name to it.type })
    }

    @Test
    fun addingAFavouriteFromThePopupShowsItsBadge() {
        val fragment = search("long road")
        val row = holder(fragment, "The Long Road")
        // A long press opens the popup, which Robolectric records as the latest popup window.
        row.rlOuter.performLongClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.cl_add_to_fav).performClick()
        // The badge appears asynchronously, so this waits for it before asserting.
        idle { row.ivFavorite?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row.ivFavorite?.visibility)
        // The favourite is stored as vod under the current user's id.
        assertEquals(listOf("The Long Road"), db.getAllFavourites("vod", Common.getUserID(context)).map { it.name })
    }

    @Test
    fun anAdultItemAsksThePinAndOnlyTheRightPinOpensIt() {
        // Stores PIN 0123 for the current user, so the adult item is locked behind it.
        db.addParentalPassword(PasswordDBModel().apply {
            userDetail = "demo"; userPassword = "0123"; passwordStatus = "true"; userId = Common.getUserID(context)
        })
        // the dashboard has worked out the locked categories before the user types
        val fragment = search("velvet") { AppConst.adultCategoryIDList.isNotEmpty() }
        val row = holder(fragment, "Velvet Hours")
        assertEquals(View.VISIBLE, row.containerLock?.visibility)
        // For a locked item, a click opens the PIN dialog instead of the info screen.
        row.rlOuter.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MasterSearchAdapter.CustomDialogAskParentalPin
        fun enter(pin: String) {
            // Each of the four boxes gets one character, and boxes beyond the PIN's length are
            // left empty.
            listOf(dialog.et1, dialog.et2, dialog.et3, dialog.et4).forEachIndexed { i, et -> et.setText(pin.getOrNull(i)?.toString() ?: "") }
            dialog.btnSave.performClick()
        }
        val activity = fragment.requireActivity()
        // Three digits leave the fourth box empty, so the dialog asks for every field.
        enter("012")
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        enter("1234")
        assertEquals("Incorrect Pin", ShadowToast.getTextOfLatestToast())
        // A wrong PIN starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        enter("0123")
        // Only the correct PIN opens the movie's info screen.
        assertEquals(MoviesInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
