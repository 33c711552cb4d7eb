/*
 * Acts as a menu screen whose four buttons each open another screen. Three of them start
 * WifiNetworks, WifiDetails or ConnectedDevices directly. The QR button starts a ZXing scan for a
 * result, with Capture as the scanning activity. That result comes back to onActivityResult, which
 * shows the decoded text in a dialog.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.integration.android.IntentIntegrator
import com.zennora.passwordshow.masterkey.show.allwifi.password.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<View>(R.id.networks_btn).setOnClickListener {
            startActivity(Intent(this, WifiNetworks::class.java))
        }
        findViewById<View>(R.id.details).setOnClickListener {
            startActivity(Intent(this, WifiDetails::class.java))
        }
        findViewById<View>(R.id.connected_devices).setOnClickListener {
            startActivity(Intent(this, ConnectedDevices::class.java))
        }
        findViewById<View>(R.id.qr_scan).setOnClickListener {
            IntentIntegrator(this).setCaptureActivity(Capture::class.java).initiateScan()
        }
    }

    // The scanner's result comes back here; a cancelled scan has no contents and shows nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null when the request code is not the integrator's, so the
        // safe call also keeps results from other launches out of the dialog.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result?.contents != null) {
            AlertDialog.Builder(this)
                .setTitle("Scan Result")
                .setMessage(result.contents)
                .setPositiveButton("OK", null)
                .show()
        }
    }
}
