/*
 * Drives DashboardTVActivity under Robolectric against the stub ContentServer, which @Before
 * starts and stores as the logged-in account and @After stops. The first test reaches the
 * dashboard through ImportDataActivity; the other two build it directly with openDashboard, on
 * whatever the database already holds. In all three, the PIN set-up dialog is the latest dialog
 * once the shimmer is gone, and each test closes or fills it before going on. Work on other
 * threads and delays on the main looper are pumped by waitFor, which fails after twenty seconds.
 */
package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.galvalio.smarterspro.callback.VodCategoriesCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.MyCustomEditText
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ContentServer
import java.time.Duration

/** The dashboard after an import from the replacement content server of stubs/. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // startLoggedInServer writes the server URL and demo/demo123 into the login preferences,
        // so the screens find a stored login without going through LoginActivity.
        server = startLoggedInServer(context)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun afterAnImportTheDashboardShowsItsPagesAndBackAtTheTopAsksToExit() {
        val import = Robolectric.buildActivity(ImportDataActivity::class.java).setup().get()
        var next: Intent? = null
        // Each read of nextStartedActivity takes one queued intent off the queue. The loop stops
        // only at the intent that names DashboardTVActivity, and that same intent is passed to the
        // dashboard so it gets the extras the import set.
        waitFor { next = shadowOf(import).nextStartedActivity; next?.component?.className == DashboardTVActivity::class.java.name }
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java, next).setup().get()
        val binding = dashboard.binding!!
        // Pages and rows are checked only after shimmerLayout is GONE, which this test uses as the
        // sign that the dashboard has finished loading.
        waitFor { binding.shimmerLayout.visibility == View.GONE }

        val pages = dashboard.myAdapter!!
        // The expected page order is 0 search, 1 home, 2 movies and 3 series. The loop below
        // checks only pages 2 and 3, whose rv_main_content must each hold at least one row.
        assertEquals(4, pages.itemCount)
        assertTrue(pages.getItem(0) is MasterSearchFragment && pages.getItem(1) is HomeFragment)
        assertTrue(pages.getItem(2) is MoviesFragment && pages.getItem(3) is SeriesFragment)
        // The !! fails if recentlyAddedVODList was never set; it must also be non-empty after the
        // import.
        assertTrue(dashboard.viewModelClass.recentlyAddedVODList.value!!.isNotEmpty())
        for (page in 2..3) {
            val rows = pages.getItem(page).requireView().findViewById<RecyclerView>(R.id.rv_main_content)
            assertTrue(rows.adapter!!.itemCount > 0)
        }

        // a user with no PIN gets the set-up dialog first; Skip closes it
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        // viewDialogShadow must go back to GONE when the dialog closes; the same check follows the
        // exit dialog below.
        assertEquals(View.GONE, binding.viewDialogShadow.visibility)

        // Back at the top opens an exit dialog instead of leaving. The dialog is recognised by its
        // btn_exit, and cancelling it must leave the shadow hidden.
        dashboard.backPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing && exit.findViewById<View>(R.id.btn_exit) != null)
        exit.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(View.GONE, binding.viewDialogShadow.visibility)
    }

    @Test
    fun profilePanelUpdatesThePlaylistAndSwitchesDarkAndLight() {
        // No import runs here. The first dialog is the PIN set-up, closed with its cancel button.
        val dashboard = openDashboard()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        dashboard.showProfileFragment()
        // The looper is idled so the panel is in place before checkProfileFragmentIsOpen is read;
        // a null result would fail the !!.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.checkProfileFragmentIsOpen()!!)

        // Update playlist asks first, then starts the import again
        dashboard.findViewById<View>(R.id.tv_update_playlist).performClick()
        // btn_exit confirms the question dialog, and confirming must queue ImportDataActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertEquals(ImportDataActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)

        // The panel is opened again so tv_switch_theme can be found. Night mode is off at first
        // and on after the click, and the dashboard then queues itself to start again.
        shadowOf(Looper.getMainLooper()).idle()
        dashboard.showProfileFragment()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Common.getNightMode(dashboard))
        dashboard.findViewById<View>(R.id.tv_switch_theme).performClick()
        assertTrue(Common.getNightMode(dashboard))
        assertEquals(DashboardTVActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }

    @Test
    fun parentalPinIsSavedAsTypedOnlyWhenBothMatchAndLocksTheAdultCategories() {
        // Categories are written straight to the database: movies 1 "Action" and 2 "For Adults"
        // (ids from i + 1), and series 13 "Only Adults".
        val db = LiveStreamDBHandler(context)
        val gson = Gson()
        db.addMovieCategories(listOf("Action", "For Adults").mapIndexed { i, name ->
            gson.fromJson("{\"category_id\":\"${i + 1}\",\"category_name\":\"$name\",\"parent_id\":0}", VodCategoriesCallback::class.java) })
        db.addSeriesCategories(listOf(gson.fromJson("{\"category_id\":\"13\",\"category_name\":\"Only Adults\",\"parent_id\":0}",
            GetSeriesStreamCategoriesCallback::class.java)))
        val dashboard = openDashboard()
        val dialog = ShadowDialog.getLatestDialog()
        // There are eight one-digit fields. The test treats the first four as the PIN and the last
        // four as its confirmation.
        val fields = listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7, R.id.et8)
            .map { dialog.findViewById<MyCustomEditText>(it) }
        "00420041".forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
        // "00420041" fills 0042 as the PIN and 0041 as the confirmation. Because they differ, Save
        // stores nothing and the user's password list stays empty.
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(db.getAllPassword(Common.getUserID(context)).isEmpty())

        // Setting the eighth digit to 2 makes the confirmation 0042. Save then stores the PIN
        // exactly as typed, "0042", and closes the dialog.
        fields[7].setText("2")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        waitFor { !dialog.isShowing }
        assertEquals("0042", db.getAllPassword(Common.getUserID(context))[0].userPassword)
        // The adult list must gain ids 2 and 13, the two categories named for adults, but not 1.
        assertTrue(AppConst.adultCategoryIDList.containsAll(listOf("2", "13")) && "1" !in AppConst.adultCategoryIDList)
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
    }

    /** The dashboard of a user with no PIN, once it has left the shimmer: the PIN set-up dialog is up. */
    private fun openDashboard(): DashboardTVActivity {
        // Built with no intent, so it runs on the data and login already stored.
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        waitFor { dashboard.binding!!.shimmerLayout.visibility == View.GONE }
        return dashboard
    }

    /** The import and the pages load on other threads and with delays on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Twenty seconds of wall time. Each round advances the looper clock by 100 ms and sleeps
        // 10 ms so worker threads can post. A condition that is already true returns without
        // idling; a timeout throws IllegalStateException from check.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
