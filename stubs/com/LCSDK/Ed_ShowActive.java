/*
 * Stand-in for the device-utility SDK's MAC address helper, reading Android's WifiManager; null when
 * it can't be read.
 */
package com.LCSDK;

import android.content.Context;
import android.net.wifi.WifiManager;

public class Ed_ShowActive {
    public static String getMacAddress(Context context) {
        try {
            return ((WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
