/*
 * Static helpers that describe the device (identifier, OS version, model, manufacturer) and locate
 * storage for app data files. Storage paths come from getStorageDirectory, which picks external
 * storage when it is mounted and allowed, otherwise internal storage. The OS major version is
 * parsed once and kept in a static field.
 */
package com.meldelix.words2.common.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.W2ComponentProvider;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

public class CurrentDevice {
  /**
   * getModel removes every character outside this class from the model name.
   */
  private static final Pattern invalidCharsPattern = Pattern.compile("[^A-Za-z0-9./;()-_]");

  /**
   * 0 means not yet computed; -1 means parsing failed.
   */
  private static int sOsMajorVersion = 0;

  /**
   * ANDROID_ID is preferred; the telephony device id is tried only when it is empty and
   * READ_PHONE_STATE is granted, and "unknown" is returned if both are empty.
   */
  public static String getDeviceIdCompat(Context context) {
    String deviceId = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if(TextUtils.isEmpty(deviceId)){
      if(PermissionsUtils.hasPermission(BaseApplication.getInstance(),
          Manifest.permission.READ_PHONE_STATE)){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm == null ? null : tm.getDeviceId();
      }
    }
    return TextUtils.isEmpty(deviceId) ? "unknown":deviceId;
  }

  /**
   * @deprecated use getDeviceIdCompat(Context context) instead.
   */
  @Deprecated
  public static String getAndroidId(Context context) {
    String deviceId = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if(TextUtils.isEmpty(deviceId)){
      if(PermissionsUtils.hasPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm == null ? null : tm.getDeviceId();
      }
    }
    return TextUtils.isEmpty(deviceId)? "unknown":deviceId;
  }

  public static String getOSVersion() {
    return Build.VERSION.RELEASE;
  }

  /**
   * For "8.1.0" the split gives "8", so 8 is cached; an unparsable release is logged once and
   * cached as -1, so later calls neither reparse nor log again.
   */
  public static int getOSMajorVersionInt() {
    if (sOsMajorVersion == 0) {
      String version = "";
      try {
        version = getOSVersion();
        sOsMajorVersion = Integer.parseInt(version.split("\\.")[0]);
      } catch (Exception e) {
        W2ComponentProvider.get().provideExceptionLogger()
            .caughtException(new RuntimeException("can't determine major version: " + version));
        sOsMajorVersion = -1;
      }
    }

    return sOsMajorVersion;
  }

  /**
   * A null Build.MODEL becomes "unknown" before filtering.
   */
  public static String getModel() {
    // Build.MODEL may be null.
    String model;
    if (Build.MODEL == null) {
      model = "unknown";
    } else {
      model = Build.MODEL;
    }

    return invalidCharsPattern.matcher(model).replaceAll("");
  }

  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  public static String getDeviceBrand() {
    return Build.BRAND;
  }

  public static String getManufacturerAndModel() {
    // Lowercasing with Locale.ENGLISH keeps the result the same whatever the device locale; for
    // example "Google" and "Pixel 3" give "google_pixel 3".
    return (Build.MANUFACTURER + "_" + Build.MODEL).toLowerCase(Locale.ENGLISH);
  }

  public static String getOperatingSystem() {
    return "Android";
  }

  public static String getInternalDeviceName() {
    return Build.DEVICE;
  }

  /**
   * True whenever any active network info exists, without checking whether it is connected.
   */
  public static boolean hasActiveNetwork(Context context) {
    ConnectivityManager connMgr = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr.getActiveNetworkInfo() != null) {
      return true;
    }
    return false;
  }

  /**
   * Deletes the file from the cache location and the internal location. If the cache file exists
   * and its deletion fails, false is returned without touching the internal file; if neither
   * exists the result is true. When external storage is not mounted both paths are the same file,
   * so the second exists check finds nothing after the first delete.
   */
  public static boolean deleteCacheData(Context context, String fileName) throws IOException {
    boolean cacheDeleted = true;
    boolean internalDeleted = true;

    File dataFile = getCacheFile(context, fileName);
    if (dataFile.exists()) {
      cacheDeleted = dataFile.delete();
    }
    File internalDataFile = getFileInDirectory(context, fileName, true);
    if (internalDataFile.exists()) {
      if (!cacheDeleted) {
        return false;
      }
      internalDeleted = internalDataFile.delete();
    }

    return cacheDeleted && internalDeleted;
  }

  public static File getCacheFile(Context context, String fileName) {
    return getFileInDirectory(context, fileName, false);
  }

  private static File getFileInDirectory(Context context, String fileName, boolean internalOnly) {
    return new File(getStorageDirectory(context, internalOnly), fileName);
  }

  /**
   * External storage is used only when mounted and internalOnly is false, preferring
   * getExternalFilesDir; the hand-built fallback paths end with a separator. Any case left null
   * falls through to internal storage.
   */
  private static String getStorageDirectory(Context context, boolean internalOnly) {
    String storageDir = null;
    boolean mExternalStorageAvailable = false;
    String state = Environment.getExternalStorageState();

    if (Environment.MEDIA_MOUNTED.equals(state)) {
      // We can read and write the media
      mExternalStorageAvailable = true;
    }

    if (mExternalStorageAvailable && !internalOnly) {
      if (isFroyoOrHigher() && context.getExternalFilesDir(null) != null) {
        storageDir = context.getExternalFilesDir(null).getAbsolutePath();
      }
      else {
        storageDir = Environment.getExternalStorageDirectory().toString()
            + File.separator + "data" + File.separator + context.getPackageName()
            + File.separator + "files" + File.separator;
      }
    }

    if (storageDir == null) {
      if (isFroyoOrHigher() && context.getFilesDir() != null) {
        storageDir = context.getFilesDir().getAbsolutePath();
      } else {
        storageDir = Environment.getDataDirectory().toString()
            + File.separator + context.getPackageName()
            + File.separator + "files" + File.separator;
      }
    }

    return storageDir;
  }

  public static boolean isOreoOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public static boolean isHoneycombOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

  /**
   * Gates the use of getExternalFilesDir and getFilesDir in getStorageDirectory.
   */
  public static boolean isFroyoOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
  }
}
