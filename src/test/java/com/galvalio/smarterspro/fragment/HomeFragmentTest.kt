/*
 * Starts the dashboard activity and checks its home page, the fragment at adapter position 1,
 * after rows have been written straight into the database before launch. homeWhen polls because
 * the page fills itself asynchronously: each round runs the main looper, tests a condition and
 * sleeps. The first test checks the slide, the top picks and the series intent from the watch-now
 * button. The second checks that a continue-watching refresh updates a movie in place after a
 * series entry, and the third checks D-pad navigation pressed before the page has finished
 * loading.
 */
package com.galvalio.smarterspro.fragment

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.SeriesInfoActivity
import com.galvalio.smarterspro.adapter.TopPicksAdapter
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Writes to the same application database that the dashboard reads when it starts.
     */
    private val db = LiveStreamDBHandler(RuntimeEnvironment.getApplication())

    // Starts the dashboard and runs its main thread until the home page has what until() asks for.
    private fun homeWhen(until: (HomeFragment) -> Boolean): HomeFragment {
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        // At most 250 rounds of 20 ms sleep, about five seconds plus looper time, before giving
        // up.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            // A safe cast, so this stays null until the adapter exists and holds a home fragment
            // at position 1.
            val home = activity.myAdapter?.getItem(1) as? HomeFragment
            // The binding is checked before until() runs, because the conditions dereference it
            // with !!.
            if (home?.binding != null && until(home)) return home
            Thread.sleep(20)
        }
        // Fails with a message instead of handing back a page that never reached the condition.
        throw AssertionError("the home page did not get there")
    }

    @Test
    fun homeShowsTheLastAddedSlideAndTopPicksAndWatchNowOpensTheSeries() {
        // A catalogue as the import leaves it: eight movies, and one series among the last added.
        db.addAllAvailableMovies((1..8).map { i ->
            VodStreamsCallback().apply {
                num = "$i"; name = "Movie $i"; streamType = "movie"; streamId = "$i"; added = "${1000 + i}"
                categoryId = "1"; containerExtension = "mp4"
            }
        })
        // A recent-info entry of type series with stream id 77 and an empty backdrop path, which
        // is what the slide shows.
        db.addToRecentMoviesSeriesInfoTable(RecentMoviesInfoModel().apply {
            name = "Dark"; type = "series"; streamID = "77"; categoryID = "5"; backdropPath = ""; description = "Time travel"
        })

        // The slide's backdrop fails to load (it has none): its text shows all the same.
        val binding = homeWhen { it.binding!!.sliderMovieTitle.text.isNotEmpty() }.binding!!
        // The slide title comes from that entry.
        assertEquals("Dark", binding.sliderMovieTitle.text.toString())
        // Top picks list the recently added movies, newest first.
        assertEquals((8 downTo 1).map { "Movie $it" }, (binding.rvTopAdded.adapter as TopPicksAdapter).recentlyAddedList.map { it.name })

        // The button opens the series from the slide; Robolectric records the intent instead of
        // starting the activity.
        binding.button.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SeriesInfoActivity::class.java.name, intent.component?.className)
        assertEquals("77", intent.getStringExtra("seriesID"))
        assertEquals("Dark", intent.getStringExtra("name"))
    }

    @Test
    fun continueWatchingUpdatesAMovieAfterTheSeriesEntries() {
        // Placeholders stand for type, stream_id, series_id and paused_at; the user id (0) and
        // watched_at (1) are fixed.
        val track = "INSERT INTO continue_watching (type, stream_id, series_id, paused_at, user_id, watched_at) VALUES (?, ?, ?, ?, 0, 1)"
        // The series entry goes in first and the movie second, which is the order the final
        // assertion expects.
        db.writableDatabase.execSQL(track, arrayOf("series", "501", "77", 10))
        db.writableDatabase.execSQL(track, arrayOf("movie", "5", null, 20))
        // Waits until both entries are loaded and the main list has an adapter, so the refresh
        // below acts on a built page.
        val home = homeWhen { it.continueWatchingMoviesSeriesList?.size == 2 && it.binding!!.rvMainContent.adapter != null }
        // The change lands after the page has read the list, so only a refresh can show 99.
        db.writableDatabase.execSQL("UPDATE continue_watching SET paused_at = 99 WHERE stream_id = ?", arrayOf("5"))

        home.updateContinueWatchingAdapter()
        // The list is taken once here; the loop then expects the refresh to update this same
        // instance rather than replace it.
        val list = home.continueWatchingMoviesSeriesList!!
        for (i in 0 until 100) {
            // idleFor also advances the looper clock by 50 ms, so delayed main-thread work runs;
            // up to 100 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (list[1].pausedAtPosition == 99) break
            Thread.sleep(20)
        }
        // The series entry keeps its position 10 and place first, and only the movie moves to 99.
        assertEquals(listOf("501" to 10, "5" to 99), list.map { it.streamId to it.pausedAtPosition })
    }

    @Test
    fun downOnTopPicksBeforeContinueWatchingIsSetStaysOnTopPicks() {
        // Built without setup() so the lifecycle callback below is in place before the dashboard
        // creates its fragments.
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java)
        var screen = -1
        // Passing false limits the callback to fragments directly in this manager, not nested
        // ones.
        dashboard.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is HomeFragment) return
                // Down as soon as the home page shows, before its continue-watching row is read: to
                // the slider, to top picks, then once more, which stays on top picks.
                for (press in 1..3) {
                    // A null event is passed, so the key handling must work from the key code
                    // alone.
                    f.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null)
                    // The presses are spaced in real time while this callback holds the main
                    // thread, so no queued main-thread work, such as the row's load result, runs
                    // between them.
                    Thread.sleep(310)
                }
                // Read right after the third press; 2 stands for top picks, according to the
                // test's comment above.
                screen = f.screenNumber
            }
        }, false)
        dashboard.setup()
        // The callback sets screen during setup or a later looper turn, so the loop waits for it.
        for (i in 0 until 250) {
            if (screen != -1) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, screen)
    }
}
