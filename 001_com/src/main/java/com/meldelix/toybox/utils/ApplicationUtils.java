/*
 * Reads app and device facts from Android's PackageManager and ConnectivityManager: version code
 * and name, package name, whether another package is installed, whether an intent resolves to an
 * activity, and the current connection type. The package lookups catch NameNotFoundException and
 * return a default (-1, "unknown" or false) instead of throwing. The no-argument getVersionName
 * takes its context from BaseApplication.getInstance(). All methods are static and share no state.
 */
package com.meldelix.toybox.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meldelix.words2.BaseApplication;

public class ApplicationUtils {
    public static int getVersionCode(Context context) {
        int versionCode;

        try {
            // Flags of 0 ask for the basic package info only, which already carries versionCode.
            versionCode = context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Can't get version code from context package manager; providing bogus default
            versionCode = -1;
        }

        return versionCode;
    }

    public static String getVersionName() {
        String versionName;

        try {
            Context context = BaseApplication.getInstance();
            versionName = context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Can't get version name from context package manager; providing bogus default
            versionName = "unknown";
        }

        return versionName;
    }

    public static String getVersionName(Context context) {
        String versionName;

        try {
            versionName = context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Can't get version name from context package manager; providing bogus default
            versionName = "unknown";
        }

        return versionName;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentValid(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        // resolveActivity returns null when no installed activity matches the intent, so false
        // means it cannot be started.
        ComponentName componentName = intent.resolveActivity(packageManager);

        return componentName != null;
    }

    /**
     * Gets network type
     *
     * @param context the context
     * @return "3g" if 3g is connected
     * "wifi" if wifi is connected
     * "not_reachable" if no connections available
     */
    public static String getConnectionType(Context context) {
        String connectionStatus = "not_reachable";

        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Either NetworkInfo may be null, and a null state matches neither branch below, leaving
        // "not_reachable".
        NetworkInfo mobileInfo = conMan.getNetworkInfo(0);
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        NetworkInfo wifiInfo = conMan.getNetworkInfo(1);
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

        // Mobile is checked first and CONNECTING counts as up: mobile CONNECTING with wifi
        // CONNECTED yields "3g", while mobile DISCONNECTED with wifi CONNECTED yields "wifi".
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
            connectionStatus = "3g";
        } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            connectionStatus = "wifi";
        }

        return connectionStatus;
    }
}
