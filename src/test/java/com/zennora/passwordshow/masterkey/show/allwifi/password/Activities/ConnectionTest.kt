/*
 * Robolectric tests for the WifiDetails and ConnectedDevices screens, driven through the shadowed
 * WifiManager. connect sets the connection info the screens read before each activity is built and
 * set up. The details test compares the label column and the value column entry by entry. The
 * devices test waits on the main looper until the list gets its adapter, then checks the progress
 * dialog and the listed addresses.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.app.ProgressDialog
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.zennora.passwordshow.masterkey.show.allwifi.password.Adapter.ConnectedDevicesAdapter
import com.zennora.passwordshow.masterkey.show.allwifi.password.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    /**
     * Robolectric's WifiManager, so shadowOf can set what the screens read.
     */
    private val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    // Only a loopback address: the device scan then probes this machine alone.
    private fun connect(address: String) = shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
        shadowOf(it).setInetAddress(InetAddress.getByName(address))
        shadowOf(it).setMacAddress("02:00:00:aa:bb:cc")
        shadowOf(it).setLinkSpeed(72)
        shadowOf(it).setNetworkId(4)
        shadowOf(it).setSSID("Home")
        shadowOf(it).setBSSID("00:11:22:33:44:55")
        shadowOf(it).setFrequency(2412)
    })

    @Test
    fun detailsShowThirteenLabelsAndTheConnectionsValues() {
        connect("127.0.0.9")
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
            gateway = 0x0101A8C0; serverAddress = 0x0201A8C0; dns1 = 0x08080808; dns2 = 0x04040808; leaseDuration = 86400
        })
        val details = Robolectric.buildActivity(WifiDetails::class.java).setup().get()

        // dropLast(1) removes the final element, which is empty when the text ends with a line
        // break, so the thirteen entries compare one to one.
        val labels = details.findViewById<TextView>(R.id.detailsName).text.lines().dropLast(1)
        assertEquals(listOf("Ip Address:", "Mac Address:", "Link Speed:", "Network ID:", "SSID:", "Hidden SSID:",
            "BSSID:", "Frequency:", "Gateway:", "DHCP Server:", "DNS 1:", "DNS 2:", "Lease Duration:"), labels)
        // The SSID is expected in quotes, as WifiInfo reports it. Hidden SSID is expected false
        // because connect never marks the network hidden.
        assertEquals(listOf("127.0.0.9", "02:00:00:aa:bb:cc", "72", "4", "\"Home\"", "false",
            "00:11:22:33:44:55", "2412", "192.168.1.1", "192.168.1.2", "8.8.8.8", "8.8.4.4", "86400"),
            details.findViewById<TextView>(R.id.wifiDetails).text.lines().dropLast(1))
    }

    @Test
    fun connectedDevicesListsReachableAddressesAfterProgressDialog() {
        connect("127.0.0.7")
        val screen = Robolectric.buildActivity(ConnectedDevices::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.connected_devices_list)
        // The adapter is set some time after setup. The loop idles the main looper so anything
        // posted there runs, sleeps 20 ms between tries, and gives up after 120 s, after which the
        // casts below fail.
        val end = System.currentTimeMillis() + 120_000
        while (list.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter == null) Thread.sleep(20)
        }

        // The scan must have shown this dialog and dismissed it once the list was filled.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertFalse(progress.isShowing)
        assertEquals("Scan Connected Devices...", shadowOf(progress).title)
        val adapter = list.adapter as ConnectedDevicesAdapter
        val addresses = List(adapter.count) { adapter.getItem(it)!! }
        assertTrue(addresses.contains("127.0.0.1"))
        assertTrue(addresses.all { it.startsWith("127.0.0.") })
        // Builds the first row to check that the adapter writes the address into
        // connected_devices_names.
        val row = adapter.getView(0, null, list).findViewById<TextView>(R.id.connected_devices_names)
        assertEquals(addresses[0], row.text.toString())
    }
}
