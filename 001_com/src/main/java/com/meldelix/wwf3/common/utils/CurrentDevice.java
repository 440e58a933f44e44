package com.meldelix.wwf3.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.W2ComponentProvider;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the current device, including device information and storage
 * access.
 */
public class CurrentDevice {
    /**
     * Characters removed from the model name.
     */
    public static final Pattern invalidCharPattern =
            Pattern.compile("[^A-Za-z0-9./;()-_]");

    /**
     * 0 means not computed yet, -1 means parsing failed, and any other value is the cached major
     * version.
     */
    public static int osMajorVersion;

    static {
        /**
         * initialize members
         */
        osMajorVersion = 0;
    }

    /**
     * Deletes the cache file and the private storage file with the given name.
     *
     * @return true if every existing file was deleted
     */
    public static boolean deleteCacheData(Context context, String filename) throws IOException {
        // A delete that fails stops later deletes from changing the result, but the later files
        // are still deleted. Files that don't exist count as success.
        boolean success = true;

        File cacheFile = getCacheFile(context, filename);
        if (cacheFile.exists()) {
            success = success && cacheFile.delete();
        }

        // Private storage always resolves to the internal files directory.
        File storageFile = getStorageFile(context, filename, true);
        if (storageFile.exists()) {
            success = success && storageFile.delete();
        }

        return success;
    }

    /**
     * Get the device android id, falling back to the telephony device id.
     *
     * @return A device id as String object
     */
    @Deprecated
    public static String getAndroidId(Context context) {
        // ANDROID_ID is tried first. The telephony device id is used only when that is empty and
        // READ_PHONE_STATE is granted.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(id) &&
                PermissionsUtils.hasPermission(BaseApplication.getInstance(), "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = telephonyManager == null ? null : telephonyManager.getDeviceId();
        }

        // Never returns null or empty; the fallback value is "unknown".
        return TextUtils.isEmpty(id) ? "unknown" : id;
    }

    /**
     * This gets the cache file, stored on external storage when it is available.
     */
    public static File getCacheFile(Context context, String filename) {
        // Resolves to external storage when it is mounted, otherwise to internal storage.
        return getStorageFile(context, filename, false);
    }

    /**
     * This gets the current device brand.
     *
     * @return A device brand as String object
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Get the android id, falling back to the telephony device id.
     *
     * @param context The application context that provides access to services and apis
     *
     * @return A device id as String object
     */
    public static String getDeviceIdCompat(Context context) {
        // Same lookup order as getAndroidId: ANDROID_ID first, then the telephony id if it is
        // empty and READ_PHONE_STATE is granted.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(id) &&
                PermissionsUtils.hasPermission(BaseApplication.getInstance(), "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = telephonyManager == null ? null : telephonyManager.getDeviceId();
        }

        return TextUtils.isEmpty(id) ? "unknown" : id;
    }

    /**
     * This gets the current device internal name.
     *
     * @return A device name as String object
     */
    public static String getInternalDeviceName() {
        return Build.DEVICE;
    }

    /**
     * This gets the current device manufacturer.
     *
     * @return A manufacturer name as String object
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Gets the current device manufacturer and the model.
     *
     * @return A manufacturer and model as a string object
     */
    public static String getManufacturerAndModel() {
        // Lowercased with the English locale so the result doesn't depend on the device locale,
        // for example "samsung_sm-g900f".
        return (Build.MANUFACTURER + "_" + Build.MODEL).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Returns the sanitized model name for the current device.
     *
     * @return A reference to the non-null, santized model name
     */
    public static String getModel() {
        // A null model becomes "unknown" before filtering, so the result is never null.
        String model = Build.MODEL;
        if (model == null)
        {
            model = "unknown";
        }

        Matcher match = invalidCharPattern.matcher(model);
        model = match.replaceAll("");

        return model;
    }

    /**
     * Returns the OS major version as an int, or -1 if it can't be parsed.
     *
     * @return An os major version
     */
    public static int getOSMajorVersionInt() {
        // The parse runs at most once per process unless the value is reset to 0. A failure is
        // cached as -1 and is not retried.
        if (osMajorVersion == 0) {
            String version = "";
            try {
                version = getOSVersion();
                // Only the part before the first dot is parsed, so "8.1.0" gives 8 and "11" gives
                // 11.
                osMajorVersion = Integer.parseInt(version.split("\\.")[0]);
            } catch (Exception e) {
                //Something went wrong handling this major version. mark it bad, do it once, and move on.
                W2ComponentProvider.get().provideExceptionLogger()
                        .caughtException(new RuntimeException("can't determine major version: " + version));
                // Only a failed parse caches -1, so callers must treat -1 as unknown.
                osMajorVersion = -1;
            }
        }

        return osMajorVersion;
    }

    /**
     * This gets the current device os version.
     *
     * @return A device version as a string object
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** This gets the current device operating system.
     *
     * @return The operating system name as a string object
     */
    public static String getOperatingSystem() {
        return "Android";
    }

    /**
     * Is there currently a known active network connection?
     *
     * @param context The application context that provides access to services and apis
     *
     * @return true = the network is active.
     */
    public static boolean hasActiveNetwork(Context context) {
        // Any active network counts, even one that is not fully connected yet.
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * Android OS >= 2.2
     *
     * @return True if core library Froyo or Higher
     */
    public static boolean isFroyoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * Android OS >= 8.0
     *
     * @return True if core library Oreo or Higher
     */
    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns a file in the external files directory when storage is mounted and
     * {@code privateStorage} is false, otherwise in the internal files directory.
     *
     * @return Current Device storage file
     */
    public static File getStorageFile(Context context, String filename, boolean privateStorage) {
        String path = null;

        // External storage is used only when its state is exactly MEDIA_MOUNTED.
        boolean sdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (sdCardAvailable && !privateStorage) {
            // getExternalFilesDir can return null, and then the path is built by hand under the
            // external storage root.
            if (CurrentDevice.isFroyoOrHigher() && context.getExternalFilesDir(null) != null) {
                path = context.getExternalFilesDir(null).getAbsolutePath();
            } else {
                String packageName = context.getPackageName();
                path = Environment.getExternalStorageDirectory().toString() +
                        File.separator + "data" +
                        File.separator + packageName +
                        File.separator + "files" +
                        File.separator;
            }
        }

        // A path is still null when privateStorage is set or external storage is not mounted.
        if (path == null) {
            // Falls back to the data directory plus the package name when getFilesDir gives null.
            if (CurrentDevice.isFroyoOrHigher() && context.getFilesDir() != null) {
                path = context.getFilesDir().getAbsolutePath();
            } else {
                String packageName = context.getPackageName();
                path = Environment.getDataDirectory().toString() +
                                File.separator + packageName +
                                File.separator + "files" +
                                File.separator;
            }
        }

        // The file is not created here; only its location is resolved.
        return new File(path, filename);
    }
}
