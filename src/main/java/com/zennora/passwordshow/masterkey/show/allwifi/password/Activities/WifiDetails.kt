/*
 * Shows a banner ad and a two-column table of the current Wi-Fi connection and its DHCP lease.
 * Values come from WifiManager's connection info and DHCP info. One TextView holds the fixed
 * labels, and a second holds the matching values, one per line.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.zennora.passwordshow.masterkey.show.allwifi.password.R

class WifiDetails : AppCompatActivity() {
    lateinit var mAdView: AdView

    val context : Context = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_details)
        val ad =AdView(context)
        ad.setAdUnitId(context.getString(R.string.BannerId))

        MobileAds.initialize(context) {}
        mAdView = findViewById(R.id.adViewContainer)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        wifiDetails()
    }

    private fun wifiDetails() {
        val wifi: WifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val wifiInfo = wifi.getConnectionInfo()
        // Converts the packed integer address into dotted text. The DHCP fields below are
        // converted the same way.
        val ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress())
        val macAddress: String? = wifiInfo.getMacAddress()
        val linkSpeed: Int = wifiInfo.getLinkSpeed()
        val networkId: Int = wifiInfo.getNetworkId()
        val ssid: String? = wifiInfo.getSSID()
        val hiddenSsid: Boolean = wifiInfo.getHiddenSSID()
        val bssid: String? = wifiInfo.getBSSID()
        val frequency: Int = wifiInfo.getFrequency()
        val dhcp: DhcpInfo = wifi.getDhcpInfo()
        val labels =findViewById<TextView>(R.id.detailsName)
        val values=findViewById<TextView>(R.id.wifiDetails)

        // Thirteen labels. The value text must keep the same order and line count so each row
        // lines up with its label.
        labels.text = "Ip Address:\nMac Address:\nLink Speed:\nNetwork ID:\nSSID:\nHidden SSID:\nBSSID:\nFrequency:\nGateway:\nDHCP Server:\nDNS 1:\nDNS 2:\nLease Duration:\n"
        // The raw string's lines start at column zero, so no indentation leaks into the displayed
        // values. Any null string appears as the text "null".
        values.text =
            """$ipAddress
$macAddress
$linkSpeed
$networkId
$ssid
$hiddenSsid
$bssid
$frequency
${Formatter.formatIpAddress(dhcp.gateway)}
${Formatter.formatIpAddress(dhcp.serverAddress)}
${Formatter.formatIpAddress(dhcp.dns1)}
${Formatter.formatIpAddress(dhcp.dns2)}
${dhcp.leaseDuration}
"""

    }
}
