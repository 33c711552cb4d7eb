/*
 * Turns a finished Wi-Fi scan into list rows. When the scan-results broadcast arrives, it reads
 * the WifiManager's current results and sets an adapter of their SSIDs on the ListView passed in
 * at construction. Whoever creates it must register it for that action; it ignores every other
 * action.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zennora.passwordshow.masterkey.show.allwifi.password.R;

import java.util.ArrayList;

/** Fills the list with the SSIDs of the scan results when a scan has finished. */
public class WifiReceiver extends BroadcastReceiver {

    WifiManager wifiManager;
    ListView wifiDeviceList;

    public WifiReceiver(WifiManager wifiManager, ListView wifiDeviceList) {
        this.wifiManager = wifiManager;
        this.wifiDeviceList = wifiDeviceList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            ArrayList<String> deviceList = new ArrayList<>();
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                deviceList.add(scanResult.SSID);
            }
            // A new adapter replaces any earlier rows instead of adding to them, and an empty
            // result leaves an empty list. Rows use the network_adapter layout, with the SSID in
            // network_name.
            wifiDeviceList.setAdapter(new ArrayAdapter<>(wifiDeviceList.getContext(),
                    R.layout.network_adapter, R.id.network_name, deviceList));
        }
    }
}
