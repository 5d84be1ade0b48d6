/*
 * Hosts the live fragment in a plain fragment activity configured as a landscape screen of 960 by
 * 540 dp at mdpi, where one dp is one pixel. The first test calls the fragment's large-screen
 * switch and measures the page at full size; the second recreates the activity and expects the
 * fragment to come back with a view.
 */
package com.galvalio.smarterspro.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live page, which the dashboard does not show: its player state and its recreation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LiveFragmentTest {
    /**
     * The controller is kept so that the second test can recreate the activity.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * The app theme is set before any fragment inflates its layout from it.
     */
    private val activity = controller.get().apply { setTheme(R.style.AppTheme) }

    @Test
    fun theLargeScreenStateGivesThePlayerThePage() {
        // A dashboard binding is inflated on its own and handed in, together with two nulls.
        val live = LiveFragment(ActivityDashboardTvBinding.inflate(activity.layoutInflater), null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, live).commitNow()
        live.largeScreen()
        val root = live.requireView()
        // Measured exactly at the configured size; at mdpi, 960 dp is 960 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 960, 540)
        val player = root.findViewById<View>(R.id.cl_player)
        // In the large-screen state, the player container takes the whole page.
        assertEquals(960 to 540, player.width to player.height)
    }

    @Test
    fun theSystemCanRecreateIt() {
        val live = LiveFragment(ActivityDashboardTvBinding.inflate(activity.layoutInflater), null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, live, "live").commitNow()
        // The fragment manager rebuilds the fragment after recreation, and the tag "live" finds
        // it; its view must exist again.
        val recreated = controller.recreate().get().supportFragmentManager.findFragmentByTag("live")
        assertTrue(recreated is LiveFragment && recreated.view != null)
    }
}
