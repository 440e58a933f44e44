package com.meldelix.toybox.utils;

import android.Manifest;
import com.meldelix.words2.common.utils.PermissionsUtils;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meldelix.words2.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Provides information about the current device.
 *
 */
@SuppressWarnings("deprecation")
public class CurrentDevice {

    private final static Pattern modelCharFilter = Pattern.compile("[^A-Za-z0-9./;()-_]");

    /**
     * Retrieve android_id from device (or use telephony device id as fallback)
     * @param context application context
     * @return the device ID or 'unknown' if unavailable
     */
    public static String getDeviceIdCompat(Context context) {
        // ANDROID_ID is preferred. The telephony id is read only when ANDROID_ID is empty and
        // READ_PHONE_STATE has been granted, so a missing permission never throws here.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(deviceId) &&
            PermissionsUtils.hasPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager == null ? null : telephonyManager.getDeviceId();
        }

        // This also covers a null or empty telephony id, so the method never returns null or an
        // empty string.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "unknown";
        }
        return deviceId;
    }

    /**
     * Retrieve android_id from device (or use telephony device id as fallback)
     * @param context application context
     * @return the device ID or 'unknown' if unavailable
     */
    @Deprecated
    public static String getAndroidId(Context context) {
        // Same logic as getDeviceIdCompat. Both must change together to keep ids consistent.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(androidId) &&
            PermissionsUtils.hasPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            androidId = telephonyManager == null ? null : telephonyManager.getDeviceId();
        }

        if (TextUtils.isEmpty(androidId)) {
            androidId = "unknown";
        }
        return androidId;
    }

    public static String getOperatingSystem() {
        return "Android";
    }

    public static String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getModel() {
        String model = android.os.Build.MODEL;
        // Build.MODEL can be null on some builds; "unknown" avoids a NullPointerException in the
        // matcher.
        if (model == null) {
            model = "unknown";
        }
        // Removes every character outside the filter pattern, so the returned model can be shorter
        // than Build.MODEL.
        return modelCharFilter.matcher(model).replaceAll("");
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The model here is unfiltered, unlike getModel. Lower-casing with Locale.ENGLISH keeps
     * results stable under locales such as Turkish.
     */
    public static String getManufacturerAndModel() {
        return (Build.MANUFACTURER + "_" + Build.MODEL).toLowerCase(Locale.ENGLISH);
    }

    public static String getInternalDeviceName() {
        return Build.DEVICE;
    }

    public static boolean hasActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any active network counts, even one that is still connecting.
        return cm.getActiveNetworkInfo() != null;
    }

    public static boolean isHoneycombOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isFroyoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * Deletes the cache data identified by the key.
     *
     * @param context It can be from an activity or an application.
     * @param cacheKey It should be a file only cache key.
     * @return boolean It returns true on successfully deleting the cache data. It returns false otherwise.
     */
    public static boolean deleteCacheData(final Context context, final String cacheKey) throws IOException {
        // Starts true, so a key with no files on either storage counts as a successful delete.
        boolean result = true;
        // Resolves to external storage when it is mounted, otherwise to internal storage. Both
        // calls may then point at the same internal file.
        File cacheFile = getCacheFile(context, cacheKey);
        if (cacheFile.exists()) {
            result = cacheFile.delete();
        }

        // The internal copy is only deleted if the first deletion succeeded
        File cacheFileOnInternalStorage = resolveCacheDir(context, cacheKey, true /* internal */);
        if (cacheFileOnInternalStorage.exists()) {
            result = result && cacheFileOnInternalStorage.delete();
        }

        return result;
    }

    /**
     * Gets the cache file identified by the key.
     *
     * @param context It can be from an activity or an application.
     * @param cacheKey It should be a file only cache key.
     * @return The cache file identified by the key.
     */
    public static File getCacheFile(Context context, String cacheKey) {
        return resolveCacheDir(context, cacheKey, false);
    }

    private static File resolveCacheDir(Context context, String cacheKey, boolean forceInternal) {
        String rootDir = null;
        // External storage is used only when it is mounted and internal storage is not forced.
        // Either way the path is app-private under a "files" directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !forceInternal) {
            // getExternalFilesDir can return null when storage is unavailable. The hand-built path
            // then mirrors its usual layout.
            if (isFroyoOrHigher() && context.getExternalFilesDir(null) != null) {
                rootDir = context.getExternalFilesDir(null).getAbsolutePath();
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(Environment.getExternalStorageDirectory().toString());
                builder.append(File.separator);
                builder.append("data");
                builder.append(File.separator);
                builder.append(context.getPackageName());
                builder.append(File.separator);
                builder.append("files");
                builder.append(File.separator);
                rootDir = builder.toString();
            }
        } else {
            // getFilesDir is preferred, and the fallback builds the equivalent path under the data
            // directory.
            if (isFroyoOrHigher() && context.getFilesDir() != null) {
                rootDir = context.getFilesDir().getAbsolutePath();
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(Environment.getDataDirectory().toString());
                builder.append(File.separator);
                builder.append(context.getPackageName());
                builder.append(File.separator);
                builder.append("files");
                builder.append(File.separator);
                rootDir = builder.toString();
            }
        }
        // cacheKey is used as a relative file name, so a key containing separators resolves into
        // subdirectories.
        return new File(rootDir, cacheKey);
    }
}
