package com.meldelix.words2.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.location.LatLng;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.wwf3.WFApplication;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Helpers shared across the app: platform versions, threads, colours, resources, dates, location.
 */
public final class Utils {

    private static final String LOG_TAG = "Utils";

    private Utils() {
    }

    // Platform versions

    public static boolean isLowerThanKitkat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLowerThanLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLowerThanJellybeanMR1() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isVersionEqualToKitKat() {
        // KITKAT_WATCH, API 20, counts as KitKat too.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isVersionEqualToLollipop() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAnyVersionOfLollipop() {
        // Both Lollipop levels, API 21 and 22.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isVersionGreaterThanLollipop() {
        // Compares against LOLLIPOP_MR1, so API 22 gives false and the first level that gives true
        // is 23.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isAnyVersionOfJellybean() {
        // API 16 through 18 inclusive.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Any result but SUCCESS gives false, including one the user could fix by updating.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    // Threads and checks

    @SafeVarargs
    public static <P> void executeOnThreadPool(AsyncTask<P, ?, ?> task, P... params) {
        // Runs tasks in parallel on the shared pool rather than in the serial queue that execute()
        // uses.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /** In a debuggable build a false condition throws; otherwise it is only logged. */
    public static void debugAssert(boolean condition, String message) {
        if (condition) {
            return;
        }
        Log.e(LOG_TAG, "Assertion failed: " + message);
        // The debuggable flag comes from the installed app's manifest, so a release build only
        // logs. The WFApplication instance must exist by the time this runs.
        if ((WFApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            throw new AssertionError(message);
        }
    }

    public static String getStackTraceString(String tag, Thread thread) {
        // A null tag starts the text empty; each frame then follows on its own line after a tab
        // and "at", as Java prints traces.
        StringBuilder builder = new StringBuilder(tag == null ? "" : tag);
        for (StackTraceElement element : thread.getStackTrace()) {
            builder.append("\n\tat ").append(element);
        }
        return builder.toString();
    }

    /** Whether the activity can still show things: present, not finishing and, when asked, not destroyed. */
    public static boolean isActivityContextValid(Activity activity, boolean checkDestroyed) {
        // isDestroyed, present from API 17 only, is reached only when checkDestroyed is true,
        // since && stops early.
        return activity != null && !activity.isFinishing() && !(checkDestroyed && activity.isDestroyed());
    }

    // Values

    public static int safeParseColor(String color, int defaultColor) {
        if (color == null) {
            return defaultColor;
        }
        try {
            // parseColor wants a leading '#' and six or eight hex digits, so "FF0000" becomes
            // "#FF0000". A name such as "red" becomes "#red" and falls back to the default.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /** The prefix that, followed by a resource id, makes the resource's URI. */
    public static String getResourcePathPrefix() {
        // Append a resource id, as in prefix + R.drawable.x, to get a URI a loader can open.
        return "android.resource://" + WFApplication.getInstance().getPackageName() + "/";
    }

    public static Set<String> getSafeQueryParameterNames(Uri uri) {
        try {
            // An opaque URI such as a mailto: one throws UnsupportedOperationException here, and a
            // null uri throws NullPointerException; both give an empty set.
            return uri.getQueryParameterNames();
        } catch (UnsupportedOperationException | NullPointerException e) {
            return Collections.emptySet();
        }
    }

    /** Whether some app on the device crops images. */
    public static boolean canCrop(Context context) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        // Flags 0 lets any matching activity count, not only those marked as default.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** This device's first IP address that is not a loopback one, or "" when it has none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // getNetworkInterfaces can return null; Collections.list then throws the
            // NullPointerException caught below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // With useIPv4 false this takes the first address that is not IPv4, which
                    // means IPv6. "First" follows the system's enumeration order.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        String text = address.getHostAddress();
                        // IPv6 link-local addresses carry a zone after '%': "fe80::1%wlan0" comes
                        // back as "fe80::1".
                        int zone = text.indexOf('%');
                        return zone < 0 ? text : text.substring(0, zone);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            Log.w(LOG_TAG, "No network interfaces: " + e);
        }
        return "";
    }

    // Dates

    /** Whole days from the first date to the second. */
    public static long getDaysDiff(Date from, Date to) {
        // toDays cuts toward zero: 47 hours gives 1 and minus 47 hours gives -1. A 23-hour day
        // across a clock change counts as 0.
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /** Midnight of today on this device, in milliseconds. */
    public static long getFirstSecondOfToday() {
        // Uses the device's time zone, so the instant differs from zone to zone.
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY rather than HOUR, so an afternoon call lands on 00:00 and not on noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The weekly leaderboard's last reset, Monday 00:00 UTC, in milliseconds. */
    public static long getLeaderboardLastResetTime() {
        // Fixed to UTC, so every device gets the same instant whatever its own zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Walks back at most six days; on a Monday it returns that day's midnight. Wednesday 15:00
        // UTC becomes Monday 00:00 UTC after two steps.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTimeInMillis();
    }

    // Profiles and location

    /** Fetches the user's profile and hands it to the consumer on the main thread. */
    public static void fetchProfile(User user, boolean forceFetch, ProfileFetchAsyncTask.IProfileDataConsumer consumer) {
        // With no user the consumer is never called.
        if (user == null) {
            return;
        }
        // The account id is passed as its decimal string.
        new ProfileFetchAsyncTask(consumer, Long.toString(user.getMeldelixAccountId()), SocialUtil.SNID.GamesWithFriends, forceFetch)
                .fetchProfiles();
    }

    /** The address of a location, or null when the geocoder knows none. */
    public static Address getAddress(Context context, Location location) {
        // isPresent is false when the device has no geocoding backend.
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // This blocks on the network, so call it off the main thread. IOException covers a
            // failed lookup, IllegalArgumentException an out-of-range latitude or longitude.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            Log.w(LOG_TAG, "Geocoding failed: " + e);
            return null;
        }
    }

    /** The position of a place name (such as "state,country,zip"), or null when the geocoder knows none. */
    public static LatLng getApproxLocation(Context context, String locationName) {
        if (locationName == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for at most one match and blocks like getFromLocation; a name that matches
            // nothing gives null.
            List<Address> addresses = new Geocoder(context).getFromLocationName(locationName, 1);
            return addresses == null || addresses.isEmpty() ? null : new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        } catch (IOException | IllegalArgumentException e) {
            Log.w(LOG_TAG, "Geocoding failed: " + e);
            return null;
        }
    }

    /** Asks the network provider for one location fix and hands it to the callback. */
    @SuppressLint("MissingPermission")
    public static void getLocationOnce(Context context, final AppModelCallback<Location> callback) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing service or a disabled network provider reports the error at once, with no
        // request made.
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            callback.onError(AppModelErrorCode.UnexpectedFailure, "No location provider");
            return;
        }
        try {
            // With the main looper the listener's calls arrive on the main thread; a single update
            // ends after one fix.
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onComplete(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    callback.onError(AppModelErrorCode.UnexpectedFailure, "Location provider disabled");
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onError(AppModelErrorCode.UnexpectedFailure, e.getMessage());
        }
    }

    /** The text in one colour, as a span to append to a TextView. */
    public static Spannable getColoredText(String text, int color) {
        SpannableString colored = new SpannableString(text);
        // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE leaves text later inserted at
        // either end uncoloured. The text must not be null.
        colored.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colored;
    }
}
