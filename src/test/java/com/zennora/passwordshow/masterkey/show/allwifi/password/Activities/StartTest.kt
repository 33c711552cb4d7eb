/*
 * Robolectric tests for the start flow and the main menu. The first test checks that the
 * manifest's launcher is Splash under ApplicationClass. It then checks that Splash swaps its
 * progress bar for the get-started button after 5 s of main-looper time, and that the button opens
 * MainActivity. The other tests check that each main button starts its screen, and that a scan
 * result returns as a dialog while a cancelled scan shows none.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.google.zxing.client.android.Intents
import com.zennora.passwordshow.masterkey.show.allwifi.password.AdClass.ApplicationClass
import com.zennora.passwordshow.masterkey.show.allwifi.password.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Each call builds a fresh MainActivity taken through create, start, resume and visible.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun launcherSplashShowsGetStartedAfterFiveSecondsAndOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric builds the application from the manifest, so ApplicationClass.onCreate has
        // already run here.
        assertTrue(app is ApplicationClass)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(Splash::class.java, launch).setup().get()
        val progress = splash.findViewById<View>(R.id.splash_screen_progress_bar)
        val getStarted = splash.findViewById<View>(R.id.getstarted)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, getStarted.visibility)
        // Moves the main looper's clock forward 5 s and runs every task that falls due, including
        // the delayed swap on Splash.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, getStarted.visibility)

        getStarted.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainButtonsOpenTheirScreens() {
        val main = main()
        mapOf(
            R.id.networks_btn to WifiNetworks::class.java,
            R.id.details to WifiDetails::class.java,
            R.id.connected_devices to ConnectedDevices::class.java,
            R.id.qr_scan to Capture::class.java
        ).forEach { (button, screen) ->
            main.findViewById<View>(button).performClick()
            // nextStartedActivity takes the oldest unread start, so each click is matched with its
            // own intent. For qr_scan, that intent is IntentIntegrator's scan with Capture as its
            // component.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun scanResultShowsInDialogAndCancelledScanShowsNone() {
        val main = main()
        main.findViewById<View>(R.id.qr_scan).performClick()
        // Keeps the scan intent, so receiveResult can hand results to onActivityResult with the
        // integrator's request code.
        val scan = shadowOf(main).nextStartedActivityForResult.intent

        // A cancel carries no data, so the parsed result has no contents and no dialog may appear.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null)
        assertNull(ShadowDialog.getLatestDialog())

        // Any text works here; the dialog must show it unchanged.
        val text = "WIFI:S:Home;T:WPA;P:secret;;"
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(text, shadowOf(dialog).message.toString())
    }
}
