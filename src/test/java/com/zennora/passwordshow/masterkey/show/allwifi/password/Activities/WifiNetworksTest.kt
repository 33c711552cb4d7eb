/*
 * Robolectric tests for the WifiNetworks screen. open sets the Wi-Fi state and two scan results,
 * builds the screen, sends the scan-finished broadcast and idles the main looper so the screen's
 * receiver can fill the list. Tapping a row must open a password dialog titled with the network.
 * Its positive button stores the password in the app's Room database, which savedPasswords reads
 * back with raw SQL; its negative button stores nothing. The toggle test covers switching off, and
 * switching on with Wi-Fi off both at the default SDK and below Android 10.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import com.zennora.passwordshow.masterkey.show.allwifi.password.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WifiNetworksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun open(wifiOn: Boolean): WifiNetworks {
        // Set before the screen is built, so the screen sees this state during setup.
        wifi.isWifiEnabled = wifiOn
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2412),
            ShadowScanResult.newInstance("Cafe", "66:77:88:99:aa:bb", "[WPA2-PSK]", -70, 5180)
        ))
        val screen = Robolectric.buildActivity(WifiNetworks::class.java).setup().get()
        // The broadcast is delivered on the main looper, so the idle that follows runs the
        // receiver before the list is read.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Reads the UserModel table directly through the open helper, one string per row. The cursor
     * starts before the first row, so each moveToNext lands on row i, and a repeated save shows up
     * twice.
     */
    private fun savedPasswords(name: String): List<String> =
        DatabaseClass.getDatabase(app).openHelper.readableDatabase
            .query("SELECT password FROM UserModel WHERE name = ?", arrayOf(name)).use { cursor ->
                List(cursor.count) { cursor.moveToNext(); cursor.getString(0) }
            }

    private fun tapNetwork(list: ListView, position: Int, password: String, button: Int): AlertDialog {
        // Taps the row at position. This must open an AlertDialog whose custom view is the
        // EditText the password is typed into.
        shadowOf(list).performItemClick(position)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(password)
        dialog.getButton(button).performClick()
        // Runs anything the button posted to the main looper before the caller asserts on the
        // toast or the table.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun scanListsNetworksAndSavePasswordStoresIt() {
        val list = open(true).findViewById<ListView>(R.id.wifiList)
        // Rows follow the order of the scan results set in open.
        assertEquals(listOf("Home", "Cafe"), List(list.adapter.count) { list.adapter.getItem(it) })

        val save = tapNetwork(list, 0, "secret", DialogInterface.BUTTON_POSITIVE)
        assertEquals("Home", shadowOf(save).title.toString())
        assertEquals("Password Saved Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("secret"), savedPasswords("Home"))

        // Cancelling on the second row must add no Cafe row.
        tapNetwork(list, 1, "other", DialogInterface.BUTTON_NEGATIVE)
        assertEquals(emptyList<String>(), savedPasswords("Cafe"))
    }

    @Test
    fun toggleOffDisablesWifiAndOnWithWifiOffOpensWifiPanel() {
        val on = open(true)
        on.findViewById<Switch>(R.id.toggle).isChecked = false
        assertFalse(wifi.isWifiEnabled)
        assertNull(on.findViewById<ListView>(R.id.wifiList).adapter)

        val off = open(false)
        val toggle = off.findViewById<Switch>(R.id.toggle)
        toggle.isChecked = true
        // At the default SDK, turning the switch on with Wi-Fi off must open the system Wi-Fi
        // panel for a result and leave the switch unchecked.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(off).nextStartedActivityForResult.intent.action)
        assertFalse(toggle.isChecked)

        // Below Android 10 the switch turns wifi on itself and scans.
        val sdk = Build.VERSION.SDK_INT
        // ReflectionHelpers overwrites the static final SDK_INT for this one toggle only. finally
        // restores it even if the listener throws, so later code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            toggle.isChecked = true
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // A new scan broadcast; the list must then hold both results set in open.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, off.findViewById<ListView>(R.id.wifiList).adapter.count)
    }
}
