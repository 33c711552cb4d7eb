/*
 * Shows a wifi switch and a list of nearby networks, and lets the user save a typed password for a
 * tapped network into the Room database. The switch state drives enableWifi, which turns wifi on,
 * registers a fresh WifiReceiver with the list and starts a scan. On Android Q and later with wifi
 * off, it opens the system wifi panel and re-syncs the switch in onActivityResult. The receiver is
 * unregistered in onDestroy.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.passwordshow.masterkey.show.allwifi.password.EntityClass.UserModel;
import com.zennora.passwordshow.masterkey.show.allwifi.password.R;
import com.zennora.passwordshow.masterkey.show.allwifi.password.Receiver.WifiReceiver;

public class WifiNetworks extends AppCompatActivity {

    WifiReceiver receiverWifi;
    Switch toggleButton;
    private ListView wifiList;
    private WifiManager wifiManager;
    private String password = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_networks);
        wifiList = findViewById(R.id.wifiList);
        toggleButton = findViewById(R.id.toggle);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);


        // The switch is set before its listener is attached, so no listener runs here; enableWifi
        // is called directly to start scanning.
        if (wifiManager.isWifiEnabled()) {
            toggleButton.setChecked(true);
            enableWifi();
        } else {
            toggleButton.setChecked(false);
            wifiManager.setWifiEnabled(false);
            wifiList.setAdapter(null);
        }


        toggleButton.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {

                // Below Q an app can still switch wifi on itself, so scanning starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                    enableWifi();
                    Toast.makeText(WifiNetworks.this, "Scanning Available Networks...", Toast.LENGTH_SHORT).show();
                } else if (wifiManager.isWifiEnabled()) {
                    if (toggleButton.isChecked()) {
                        enableWifi();
                    } else {
                        wifiManager.setWifiEnabled(false);
                        wifiList.setAdapter(null);
                    }
                } else {
                    // Apps can no longer toggle wifi themselves, so open the system wifi panel
                    Toast.makeText(WifiNetworks.this, "Please turn on your wifi", Toast.LENGTH_SHORT).show();
                    Intent myIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    startActivityForResult(myIntent, 1);
                    // Unchecking fires the listener with b false, which clears the list;
                    // onActivityResult checks the switch again if the user turned wifi on in the
                    // panel.
                    toggleButton.setChecked(false);


                }

            } else {
                wifiManager.setWifiEnabled(false);
                wifiList.setAdapter(null);
            }
        });

        wifiList.setOnItemClickListener((adapterView, view, i, l) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(WifiNetworks.this);
            // List items are read as Strings, so the adapter has to hold network names as String
            // objects or this cast throws.
            String name = (String) adapterView.getItemAtPosition(i);

            builder.setTitle(name);
            final EditText input = new EditText(WifiNetworks.this);
            // The password variation masks the typed characters.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            builder.setView(input);


            builder.setPositiveButton("Save Password", (dialog, which) -> {
                // Text is saved as typed; an empty field is stored as an empty password under the
                // network name.
                password = input.getText().toString();
                UserModel userModel  = new UserModel();
                userModel.setName(name);
                userModel.setPassword(password);
                // Runs on the main thread, which DatabaseClass permits.
                DatabaseClass.getDatabase(getApplicationContext()).getDao().insertAllData(userModel);
                Toast.makeText(getApplicationContext(), "Password Saved Successfully", Toast.LENGTH_SHORT).show();

            });


            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

            builder.show();
        });
    }


    private void enableWifi() {
        wifiManager.setWifiEnabled(true);
        // Each enable replaces the previous receiver, so only one fills wifiList.
        if (receiverWifi != null) {
            unregisterReceiver(receiverWifi);
        }
        receiverWifi = new WifiReceiver(wifiManager, wifiList);
        // The receiver is registered before startScan so it is in place when
        // SCAN_RESULTS_AVAILABLE_ACTION arrives.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(receiverWifi, filter);
        wifiManager.startScan();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the panel launched from the switch listener; if wifi is now on,
        // setChecked(true) fires the listener with b true, and on Q or later with wifi enabled
        // that reaches enableWifi.
        if (requestCode == 1) {

            if (wifiManager.isWifiEnabled()) {
                toggleButton.setChecked(true);
            }
            else toggleButton.setChecked(false);
        }


    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws, so this only runs once
        // enableWifi has set one.
        if (receiverWifi != null) {
            unregisterReceiver(receiverWifi);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
