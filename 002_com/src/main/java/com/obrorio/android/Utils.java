package com.obrorio.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device and app details the offerwall sends with its request; an unavailable one is empty.
 */
final class Utils {

    private Utils() {
    }

    /**
     * If the package cannot be found, the version is empty.
     */
    static String getAppVer(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static String getAndroidId(Context context) {
        // A missing ID becomes an empty string, never null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @SuppressLint("HardwareIds")
    static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // No wifi service or no connection info gives an empty string.
            String mac = wifi != null && wifi.getConnectionInfo() != null ? wifi.getConnectionInfo().getMacAddress() : null;
            return mac != null ? mac : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    static String getDeviceId(Context context) {
        try {
            // A missing telephony service gives an empty string.
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = telephony != null ? telephony.getDeviceId() : null;
            return id != null ? id : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
