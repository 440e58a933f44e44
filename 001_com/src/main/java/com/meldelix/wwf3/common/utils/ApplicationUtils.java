/*
 * Reads facts about the app and the network from Android system services. The connection type
 * comes from ConnectivityManager, and the package name, version code and version name come from
 * PackageManager. Each version lookup queries the app's own package and turns
 * NameNotFoundException into a fallback: -1 for the code, "unknown" for the name. The Context-free
 * getVersionName takes its Context from BaseApplication.getInstance().
 */
package com.meldelix.wwf3.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.meldelix.wwf3.BaseApplication;

/**
 * App specific utility methods
 */
public class ApplicationUtils {

    /**
     * Get the connection type.
     * @return "3g" | "wifi" | "not_reachable"
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null for a network type the device lacks; the state then stays
        // null and matches neither branch below.
        State mobile = mobileNetworkInfo == null ? null : mobileNetworkInfo.getState();
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        State wifi = wifiNetworkInfo == null ? null : wifiNetworkInfo.getState();
        String connectionType = "not_reachable";
        // Mobile is checked first, so with both mobile and wifi up the result is "3g". A network
        // that is still CONNECTING already counts as reachable.
        if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
            connectionType = "3g";
        } else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
            connectionType = "wifi";
        }

        return connectionType;
    }

    /**
     * Returns the name of the package for this application.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * This method tries to get the version code of this application.  If
     * the package can't be found, it returns -1.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager pmanager = context.getPackageManager();
            // Flags of 0 request only the basic PackageInfo, which already carries versionCode and
            // versionName.
            PackageInfo pInfo = pmanager.getPackageInfo(ApplicationUtils.getPackageName(context), 0);
            return pInfo.versionCode;
        }catch(NameNotFoundException e){
            return -1;
        }
    }

    public static String getVersionName() {
        try {
            Context context = BaseApplication.getInstance();
            PackageManager pmanager = context.getPackageManager();
            PackageInfo pInfo = pmanager.getPackageInfo(ApplicationUtils.getPackageName(context), 0);
            return pInfo.versionName;
        } catch (NameNotFoundException e) {
            return "unknown";
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager pmanager = context.getPackageManager();
            PackageInfo pInfo = pmanager.getPackageInfo(getPackageName(context), 0);
            return pInfo.versionName;
        } catch (NameNotFoundException e) {
            return "unknown";
        }
    }

}
