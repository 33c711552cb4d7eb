/*
 * Shows a banner ad and lists the hosts on the current Wi-Fi network that answer a reachability
 * probe. onCreate starts a single background thread that opens a progress dialog on the UI thread
 * and then runs scanInetAddresses. That method sweeps addresses 1 to 254 under the device's own
 * address prefix and collects the ones that respond. Only after the sweep returns does a
 * main-thread post dismiss the dialog and bind the collected addresses to the ListView. The fields
 * prog and list are shared between the scan thread and the UI thread.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.app.ProgressDialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.zennora.passwordshow.masterkey.show.allwifi.password.Adapter.ConnectedDevicesAdapter
import com.zennora.passwordshow.masterkey.show.allwifi.password.R

import java.io.IOException
import java.net.InetAddress
import java.util.Vector
import java.util.concurrent.Executors

class ConnectedDevices : AppCompatActivity() {
    lateinit var mAdView: AdView

    val context: Context = this

    var wifiList: ListView? = null
    private var prog: ProgressDialog? = null

    /**
     * Filled only at the end of scanInetAddresses on the scan thread. The adapter reads it only
     * after that, so it never sees a half-built list.
     */
    var list = java.util.ArrayList<String>()

    var myAdapter: ConnectedDevicesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connected_devices)
        val ad =AdView(context)
        ad.setAdUnitId(context.getString(R.string.BannerId))

        MobileAds.initialize(context) {}
        mAdView = findViewById(R.id.adViewContainer)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        wifiList = findViewById(R.id.connected_devices_list)

        // The whole scan runs on this thread because name lookups and reachability probes block on
        // the network.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            //Background work here
            runOnUiThread{
                prog = ProgressDialog(this@ConnectedDevices)
                prog!!.setTitle("Scan Connected Devices...")
                prog!!.setMessage("")
                prog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                prog!!.setCancelable(false)
                prog!!.show()
            }
            // Runs synchronously on the executor thread, so the post below is queued only after
            // every address has been tried.
            scanInetAddresses()

            handler.post {
                //UI Thread work here
                runOnUiThread{
                    prog!!.dismiss()
                    val adapter = ConnectedDevicesAdapter(
                        this@ConnectedDevices,
                        R.layout.connected_devices_adapter,
                        list
                    )
                    wifiList!!.adapter = adapter
                }
            }
        }
        // The thread ends once the scan is done.
        executor.shutdown()

    }

    // Dismissed here, the scan's later dismiss is a no-op rather than a throw on a torn-down window.
    override fun onDestroy() {
        prog?.dismiss()
        super.onDestroy()
    }

    /**
     * Probes each candidate host in turn, updating the dialog as it goes. It appends the reachable
     * addresses to list in the order they were found.
     */
    private fun scanInetAddresses() {

        val wifiMgr = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        val wifiInfo = wifiMgr.connectionInfo
        val ip = Formatter.formatIpAddress(wifiInfo.ipAddress)
        val connectedIPs = Vector<String>()
        // Network prefix including the last '.', or empty if there is none
        val prefix = ip.substring(0, ip.lastIndexOf('.') + 1)
        println("My Device IP: $ip\n")
        println("Search log:")
        for (i in 1..254) {
            val testip = "$prefix$i"

            runOnUiThread {
                // Max is 255 while progress only reaches i = 254, so the bar stops just short of
                // full.
                prog!!.setMax(255)
            }
            try {
                val address = InetAddress.getByName(testip)
                // Getting the host name may trigger a reverse lookup, which can block this thread
                // before the probe starts.
                val hostName = address.hostName
                runOnUiThread {
                    if (prog != null) {
                        prog!!.setMessage(hostName)
                    }
                    prog!!.setProgress(i)
                }

                // With a 50 ms timeout per address, the probes alone can take about 254 × 50 ms ≈
                // 12.7 s when no host answers.
                val reachable = address.isReachable(50)
                if (reachable) {
                    println("Available: " + address.hostAddress)
                    connectedIPs.add(address.hostAddress)
                } else {
                    println("Not available: " + address.hostAddress)
                }
            } catch (e: IOException) {
            }
        }
        println("All Connected devices(${connectedIPs.size}):")
        for (host in connectedIPs) {
            list.add(host)
        }
    }
}
