package com.zennora.passwordshow.masterkey.show.allwifi.password.Adapter

import android.content.Context
import android.widget.ArrayAdapter

import com.zennora.passwordshow.masterkey.show.allwifi.password.R

/** Shows each reachable address in the row's connected_devices_names. */
class ConnectedDevicesAdapter(context: Context, resource: Int, addresses: List<String>) :
    ArrayAdapter<String>(context, resource, R.id.connected_devices_names, addresses)
