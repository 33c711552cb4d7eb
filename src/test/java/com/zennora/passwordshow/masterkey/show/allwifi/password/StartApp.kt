/*
 * Renders each start screen to a PNG. start builds whichever activity an intent names, and save
 * draws that activity's window into a bitmap. The test takes the launch intent first, advances the
 * main looper's clock between shots, and then follows the intent started by the get-started click.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: Robolectric, as the host, starts the manifest's launcher activity with
 * the manifest's application class, lets the splash's 5 s pass, taps "get started" and saves a PNG
 * of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The qualifiers give a 360×640 dp screen at xhdpi, which is 2 px per dp, so a full-screen
        // decor view is 720×1280 px. Native graphics mode makes the draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }

    /**
     * Loads the class named in the intent's component, so the caller need not know the target
     * screen. asSubclass throws if that class is not an Activity.
     */
    private fun start(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // One second in, still short of the splash's 5 s, so the first shot shows the progress
        // bar.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        save(splash, "1-splash")
        // Four more seconds reach the 5 s mark, when the get-started button replaces the progress
        // bar.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        save(splash, "2-get-started")
        splash.findViewById<View>(R.id.getstarted).performClick()
        save(start(shadowOf(splash).nextStartedActivity), "3-main")
    }
}
