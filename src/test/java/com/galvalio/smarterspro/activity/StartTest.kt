/*
 * Runs the first launch from RoutingActivity through LoginActivity and ImportDataActivity to
 * DashboardTVActivity, building each next activity from the intent the previous one queued. It
 * also checks that an empty password, a wrong password and a catalogue with no content each stop
 * the flow and leave the login preferences empty. logIn fills the three fields and taps the
 * button, startedBy waits for the next queued intent, and waitFor advances the main looper for up
 * to thirty seconds.
 */
package com.galvalio.smarterspro.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import stubserver.ContentServer
import java.io.File
import java.time.Duration

/** The start: launcher, log in against the replacement content server of stubs/, import, dashboard. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer(0, File("stubs/catalogue.json"))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun loginImportsTheCatalogueAndOpensTheDashboard() {
        // Continue watching with no favourites: the import drops the titles the catalogue no longer has.
        val track = "INSERT INTO continue_watching (type, stream_id, series_id, paused_at, user_id, watched_at) VALUES (?, ?, ?, 5, 0, 1)"
        // Four rows are inserted: movies 101 and 999, and episodes 2011 of series 201 and 9991 of
        // series 999. After the import, only movie 101 and series 201 must remain.
        listOf(arrayOf("movie", "101", null), arrayOf("movie", "999", null), arrayOf("series", "2011", "201"), arrayOf("series", "9991", "999"))
            .forEach { LiveStreamDBHandler(context).writableDatabase.execSQL(track, it) }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        routing.findViewById<View>(R.id.cl_xc_api).performClick()
        // Tapping cl_xc_api on the routing screen queues the LoginActivity intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(routing).nextStartedActivity).setup().get()
        logIn(login, server.url(), "demo", "demo123")
        val import = Robolectric.buildActivity(ImportDataActivity::class.java, startedBy(login)).setup().get()
        val dashboardIntent = startedBy(import)
        assertEquals(DashboardTVActivity::class.java.name, dashboardIntent.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java, dashboardIntent).setup().get()
        // viewPager2 turning VISIBLE is the sign this test waits for that the dashboard has
        // loaded.
        waitFor { dashboard.binding?.viewPager2?.visibility == View.VISIBLE }
        val handler = LiveStreamDBHandler(context)
        // Both movies and series must reach DOWNLOADED_STATUS. The recently added list must then
        // carry a movie with a director and a series with seasons and the stub's release date.
        assertEquals(AppConst.DOWNLOADED_STATUS, handler.getImportStatus("movies"))
        assertEquals(AppConst.DOWNLOADED_STATUS, handler.getImportStatus("series"))
        assertTrue(handler.lastAddedMoviesSeriesFromDB.any { it.type == "movies" && !it.director.isNullOrEmpty() })
        assertTrue(handler.lastAddedMoviesSeriesFromDB.any { it.type == "series" && it.seasons > 0 && it.releaseDate == "2020-01-10" })
        assertEquals(listOf("101"), handler.allMoviesContinueWatchingStreamIDs.map { it.streamId })
        assertEquals(listOf("201"), handler.allSeriesContinueWatchingSeriesIDs.map { it.seriesId })
        assertTrue(Common.getUserID(context) > 0)

        // With the login now stored, a second launch must go straight to the dashboard.
        val relaunch = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        assertEquals(DashboardTVActivity::class.java.name, shadowOf(relaunch).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFieldAndWrongPasswordAreRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        logIn(login, server.url(), "demo", "")
        // The empty password is refused at once, so its toast is asserted with no wait; the wrong
        // one needs the server's reply, so it goes through waitFor.
        assertEquals(context.getString(R.string.enter_password_error), ShadowToast.getTextOfLatestToast())
        logIn(login, server.url(), "demo", "wrong")
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.your_account_is_invalid_or_has_expired) }
        assertNull(shadowOf(login).nextStartedActivity)
        // A refused login must leave nothing in the login preferences.
        assertTrue(context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun emptyPlaylistOffersRetryAndLogOut() {
        val catalogue = JsonParser.parseString(File("stubs/catalogue.json").readText()).asJsonObject
        // The stub catalogue is copied with its category and content arrays emptied and served
        // from a second server. That server is stopped in finally so a failed assert cannot leave
        // it running.
        listOf("vod_categories", "series_categories", "movies", "series").forEach { catalogue.add(it, JsonArray()) }
        val emptyFile = File.createTempFile("empty", ".json").apply { writeText(catalogue.toString()) }
        val emptyServer = ContentServer(0, emptyFile)
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            logIn(login, emptyServer.url(), "demo", "demo123")
            val import = Robolectric.buildActivity(ImportDataActivity::class.java, startedBy(login)).setup().get()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(context.getString(R.string.playlist_is_empty), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
            dialog.findViewById<View>(R.id.btn_logout).performClick()
            // Log out must queue RoutingActivity and clear the stored login.
            assertEquals(RoutingActivity::class.java.name, startedBy(import).component!!.className)
            assertTrue(context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).all.isEmpty())
        } finally {
            emptyServer.stop()
        }
    }

    private fun logIn(login: Activity, url: String, username: String, password: String) {
        login.findViewById<EditText>(R.id.et_server_url).setText(url)
        login.findViewById<EditText>(R.id.et_username).setText(username)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    private fun startedBy(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each startedBy call consumes one
        // started activity.
        waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Retrofit and the import's IO work run on other threads; their results and the delays reach the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Thirty seconds of wall time, advancing the looper clock 100 ms per round. A timeout
        // throws IllegalStateException from check.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
