package com.galvalio.smarterspro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.galvalio.smarterspro.utils.AppConst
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
import java.io.File
import java.time.Duration

/**
 * Starts the app (README, "Run the app"): the replacement content server of stubs/ and the manifest's launcher under
 * Robolectric on a TV-size screen; with -Dlogin=true it logs in as demo/demo123 and goes on through the import to the
 * dashboard. The screen shown last, with its dialogs, is drawn to target/app-run.png. Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppRun {
    @Test
    fun run() {
        // Port 0 lets the server take any free port. url() ends in a slash.
        val server = ContentServer(0, File("stubs/catalogue.json"))
        // TMDB requests go to the same server, so the run needs no network.
        AppConst.TMDB_BASE_URL = server.url() + "3/"
        // The trailing slash is dropped because image paths start with one, so they join without a
        // double slash.
        AppConst.TMDB_IMAGE_URL = server.url().dropLast(1)
        println("Content server: ${server.url()} (user demo, password demo123)")
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity the manifest declares; the run fails here if none is declared.
        var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        if (System.getProperty("login").toBoolean()) {
            activity.findViewById<View>(R.id.cl_xc_api).performClick()
            // The cl_xc_api click starts the login screen.
            activity = start(next(activity))
            activity.findViewById<EditText>(R.id.et_server_url).setText(server.url())
            activity.findViewById<EditText>(R.id.et_username).setText("demo")
            activity.findViewById<EditText>(R.id.et_password).setText("demo123")
            activity.findViewById<View>(R.id.btn_login).performClick()
            // Login starts the import, and the import starts the dashboard.
            activity = start(next(activity))
            activity = start(next(activity))
        }
        // Never done early, so the pages always get three seconds to load before the shot.
        idle(3_000) { false }
        val view = activity.window.decorView
        // The window size comes from the qualifiers: 960 by 540 dp at mdpi is 960 by 540 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // getShownDialogs also keeps dismissed dialogs.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        for (dialog in dialogs) dialog.window!!.decorView.let {
            canvas.save()
            // Dialogs are their own windows, not part of the decor view, so each is centred on the
            // shot.
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val png = File("target/app-run.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${(listOf(activity) + dialogs).joinToString(" + ") { it.javaClass.simpleName }} drawn to $png")
        server.stop()
    }

    /** Starts the activity the intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        println("Starting ${intent.component!!.shortClassName}")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The next activity this one starts; network and import threads post their results to the main looper. */
    private fun next(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call sees the next start.
        idle(60_000) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent ?: error("${activity.javaClass.simpleName} started nothing")
    }

    private fun idle(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Each round moves the looper clock by 100 ms, and the sleep lets other threads post.
            // The limit is wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
