/*
 * Checks whether the device's GPS provider, Wi-Fi and mobile data are switched on by asking the
 * matching system services. Each check returns false when its service is missing. The mobile data
 * check also returns false when reading the state throws SecurityException, which it can do when
 * the needed permission is not granted.
 */
package com.solviza.map.locate;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class LocateUtils {

    public static boolean isGpsEnabled(Context context) {
        return isProviderEnabled(context, LocationManager.GPS_PROVIDER);
    }

    static boolean isProviderEnabled(Context context, String provider) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(provider);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    /** Mobile data switched on. */
    public static boolean isCellEnabled(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm != null && tm.isDataEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }
}
