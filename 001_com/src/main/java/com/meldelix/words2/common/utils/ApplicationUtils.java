/*
 * Static helpers that ask the package manager about this app or other packages, check whether an
 * intent can be handled, and label the current connection. Lookup failures become fixed fallback
 * values rather than exceptions.
 */
package com.meldelix.words2.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meldelix.words2.BaseApplication;

public class ApplicationUtils {

  /**
   * Returns -1 when the package manager cannot find this app's own package.
   */
  public static int getVersionCode(Context context) {
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
      return pInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return -1;
    }
  }

  /**
   * Same lookup as getVersionName(Context), but through the application singleton, so callers need
   * no context.
   */
  public static String getVersionName() {
    try {
      Context context = BaseApplication.getInstance();
      return context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "unknown";
    }
  }

  public static String getVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "unknown";
    }
  }

  public static String getPackageName(Context context) {
    return context.getPackageName();
  }

  /**
   * Any package found by name counts as installed; GET_ACTIVITIES only changes what the returned
   * info contains.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * False for a null intent or when no activity resolves it, such as a link with no installed
   * handler.
   */
  public static boolean isIntentValid(Context context, Intent intent) {
    return intent != null &&
        intent.resolveActivity(context.getPackageManager()) != null;
  }

  public static String getConnectionType(Context context) {
    ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo.State network3GState;
    NetworkInfo.State networkWifiState;
    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    network3GState = mobileInfo == null ? null:mobileInfo.getState();
    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    networkWifiState = wifiInfo == null ? null:wifiInfo.getState();
    // Mobile is checked first, so with both mobile and wifi connected the result is "3g";
    // CONNECTING counts as up, and a missing NetworkInfo counts as down.
    if((network3GState == NetworkInfo.State.CONNECTED) || network3GState == NetworkInfo.State.CONNECTING) {
      return "3g";
    }else if((networkWifiState == NetworkInfo.State.CONNECTED) || (networkWifiState == NetworkInfo.State.CONNECTING)){
      return "wifi";
    }
    return "not_reachable";
  }
}
