/*
 * Opens MoviesInfoActivity and SeriesInfoActivity with the intent extras they read, against the
 * stub server, which @Before also sets as the TMDB API and image base. Details, cast, seasons and
 * episodes arrive from the server, so every check after a load goes through waitFor, which idles
 * the main looper for up to ten seconds. Episode playback is checked by starting SmartersPlayer
 * with the intent the series screen queued and reading its VideoView's URI.
 */
package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.VideoView
import com.galvalio.smarterspro.player.SmartersPlayer
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer

/** The movie and series info screens against the replacement content server of stubs/. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = startLoggedInServer(context)
        AppConst.TMDB_BASE_URL = server.url() + "3/"
        AppConst.TMDB_IMAGE_URL = server.url().dropLast(1)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun movieShowsDetailsAndCastTogglesFavouriteAndWatchNowKeepsThePlaybackCheck() {
        val intent = Intent(context, MoviesInfoActivity::class.java).putExtra("title", "Harbour Lights")
            .putExtra("streamID", "101").putExtra("streamType", "movie").putExtra("containerExtension", "mp4")
            .putExtra("categoryID", "1").putExtra("num", "1")
        val activity = Robolectric.buildActivity(MoviesInfoActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        // Waits until both the director and the two cast members have arrived; only then is the
        // duration read, shown as hours and minutes.
        waitFor { binding.tvDirector.text.toString() == "Mira Okafor" && binding.rvCast.adapter?.itemCount == 2 }
        assertEquals("1h 52m", binding.tvDuration.text.toString())

        // Counts favourite rows for stream 101, category 1, type vod and the current user. The
        // first star click must add a row and the second must remove it.
        val favourites = { activity.liveStreamDBHandler!!.checkFavourite(101, "1", "vod", Common.getUserID(context)).size }
        binding.ivAddToFav.performClick()
        waitFor { favourites() == 1 }
        binding.ivAddToFav.performClick()
        waitFor { favourites() == 0 }

        // Home's playback check refuses movies in this build, so Watch now starts no player
        binding.tvWatchNow.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun seriesShowsSeasonsAndAnEpisodePlays() {
        val intent = Intent(context, SeriesInfoActivity::class.java).putExtra("name", "Northern Shore").putExtra("seriesID", "201")
        val activity = Robolectric.buildActivity(SeriesInfoActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        // The click needs a bound first episode; findViewHolderForAdapterPosition stays null until
        // that row is laid out.
        waitFor { binding.rvSeasons.adapter?.itemCount == 2 && binding.rvEpisodes.findViewHolderForAdapterPosition(0) != null }

        binding.rvEpisodes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The expected URL is server/series/username/password/episode-id.extension, here episode
        // 2011 with mp4.
        assertEquals(server.url() + "series/demo/demo123/2011.mp4", playedUrl(shadowOf(activity).nextStartedActivity))

        // get_series_info may also give the episodes as an array of season arrays
        activity.getSeriesEpisodeInfo(JsonParser.parseString("""{"episodes": [[{"id": "7", "season": 3}], [{"id": "8", "season": 5}]]}"""))
        assertEquals(2, binding.rvSeasons.adapter?.itemCount)
    }

    /** Starts the player with the intent the screen sent and returns the URL its VideoView plays. */
    private fun playedUrl(intent: Intent): String {
        val player = Robolectric.buildActivity(SmartersPlayer::class.java, intent).setup().get()
        // The VideoView is read as the first child of the content view's first child, so this
        // depends on the player's layout keeping it there.
        val root = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return shadowOf(root.getChildAt(0) as VideoView).videoURIString
    }

    /** Retrofit and the screens' IO work run on other threads; their results reach the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // idle() runs only tasks already due and does not advance the looper clock. The 10 ms
        // sleep lets other threads post their results.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
