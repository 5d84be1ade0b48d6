/*
 * Walks from DashboardTVActivity's profile panel into SettingsActivity and MyAccountActivity, and
 * also checks a few Common helpers and CustomTextView on their own. Each test logs in through
 * startLoggedInServer with user ID 1. Settings are driven by focus and onKeyDown rather than
 * touch: press spaces keys apart, and idle advances the main looper clock. The theme test passes
 * through three screens: the settings menu, GeneralSettingsFragment in the second container and
 * AutoClearCacheFragment in the third.
 */
package com.galvalio.smarterspro.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.fragment.AutoClearCacheFragment
import com.galvalio.smarterspro.fragment.GeneralSettingsFragment
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.CustomTextView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ContentServer
import java.time.Duration

/** The profile panel, the settings it opens (a general setting, a theme), My account, and the helpers they use. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun logIn() {
        server = startLoggedInServer(context)
        // User ID 1 is set here because these tests open the dashboard without a login or an
        // import.
        Common.setUserID(1, context)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun autoClearCacheIsStoredAndShownAndAThemeRestartsTheDashboardInIt() {
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle(1000)
        dashboard.showProfileFragment()
        idle(500)
        dashboard.findViewById<View>(R.id.tv_settings).performClick()
        // Each next screen is built from the intent the previous one queued; Robolectric does not
        // start it by itself.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        idle(500)

        // General settings is the first row: right opens its panel, the third row is auto clear cache
        settings.binding!!.rvSettings.getChildAt(0).requestFocus()
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        val general = settings.supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments) as GeneralSettingsFragment
        val row = general.binding!!.rvGeneralSettings.getChildAt(2)
        row.requestFocus()
        idle(500)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        val panel = settings.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) as AutoClearCacheFragment
        // The first option is taken to be Enabled. Both the stored flag and the row's subtitle
        // must follow it.
        panel.requireView().findViewById<LinearLayout>(R.id.ll_options).getChildAt(0).performClick()
        idle(1000)
        assertTrue(Common.getAutoClearCache(context))
        assertEquals("Enabled", row.findViewById<TextView>(R.id.tv_settings_subtitle).text.toString())

        // the choice returns to screen 1, where the menu stays out of focus
        assertEquals(1, settings.screenNumber)
        // FOCUS_BLOCK_DESCENDANTS keeps the menu rows from taking focus while screen 1 is active.
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, settings.binding!!.rvSettings.descendantFocusability)

        // back to the menu, Switch theme, the second tile (Green)
        press(settings, KeyEvent.KEYCODE_DPAD_LEFT)
        press(settings, KeyEvent.KEYCODE_DPAD_LEFT)
        // Focusing the fifth row, index 4, is enough to show rv_themes; no RIGHT press is needed.
        settings.binding!!.rvSettings.getChildAt(4).requestFocus()
        idle(500)
        val themes = settings.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_themes)
        themes.getChildAt(1).findViewById<View>(R.id.ll_container).performClick()
        // The chosen style is stored, and SettingsActivity queues the dashboard. The restarted
        // dashboard's colorAccent must resolve to the expected ARGB value, showing that the stored
        // theme is applied.
        idle(2000)
        assertEquals(R.style.AppTheme_Green, Common.getTheme(context))
        val restarted = Robolectric.buildActivity(DashboardTVActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val accent = TypedValue()
        restarted.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true)
        assertEquals(0xFF2E7D32.toInt(), accent.data)
    }

    @Test
    fun myAccountShowsTheAccountTheServerReports() {
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        idle(1000)
        dashboard.showProfileFragment()
        idle(500)
        dashboard.findViewById<View>(R.id.tv_my_account).performClick()
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val status = account.findViewById<TextView>(R.id.account_status)
        // Polls for up to twenty seconds, advancing the looper 100 ms at a time, until the
        // server's account status fills the view.
        val end = System.currentTimeMillis() + 20_000
        while (status.text.isNullOrEmpty() && System.currentTimeMillis() < end) idle(100)
        assertEquals("Active", status.text.toString())
        assertEquals("demo", account.findViewById<TextView>(R.id.username).text.toString())
    }

    @Test
    fun aSecondProgressLoaderDismissesTheFirst() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Showing a second loader must dismiss the first, so a single dismiss call then leaves no
        // loader showing.
        Common.showProgressLoader(settings, "Please wait...")
        val first = ShadowDialog.getLatestDialog()
        Common.showProgressLoader(settings, "Switching Theme...")
        Common.dismissProgressLoader()
        assertFalse(first.isShowing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun setLocaleChangesTheStringsOfTheContext() {
        // The new locale must change strings resolved through this same context; it is set back to
        // en at the end.
        Common.INSTANCE.setLocale(context, "sq")
        assertEquals("Në rregull", context.getString(android.R.string.ok))
        Common.INSTANCE.setLocale(context, "en")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOutlinedTextViewWithNoJoinDraws() {
        val title = CustomTextView(context)
        title.text = "Settings"
        // Passes a null join. The test passes if measure, layout and drawing to a bitmap complete
        // without throwing.
        title.setStroke(2f, 0xFF000000.toInt(), null, 10f)
        title.measure(200, 50)
        title.layout(0, 0, 200, 50)
        title.draw(Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)))
    }

    private fun press(settings: SettingsActivity, keyCode: Int) {
        Thread.sleep(200) // the settings screen drops a key that follows the last within 150 ms
        // Calls onKeyDown on the activity directly, with no focus dispatch, then gives 400 ms of
        // looper time for the screen change to run.
        settings.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        idle(400)
    }

    private fun idle(millis: Long) {
        // Advances the clock and runs due tasks, sleeps so worker threads can post, then runs
        // whatever they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
