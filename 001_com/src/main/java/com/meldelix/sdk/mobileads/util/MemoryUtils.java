package com.meldelix.sdk.mobileads.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;

import java.util.HashMap;

/**
 * The app's memory use against the ads SDK's threshold, in bytes.
 */
public final class MemoryUtils {

    private MemoryUtils() {
    }

    /**
     * Without an activity service the info stays as constructed, so totalMem and availMem read 0.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(info);
        }
        return info;
    }

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    /**
     * The app's proportional set size, what is left of the device's memory, the threshold, and
     * whether the available memory is above the threshold; MESSAGE sums them up for the action.
     */
    public static HashMap<String, Object> getWithinMemoryThresholdInfo(Context context, String action) {
        Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debugInfo);
        // getTotalPss is in kilobytes; times 1024 gives bytes, like the other values. Example:
        // 51200 kB gives 52428800.
        long usedPss = debugInfo.getTotalPss() * 1024L;
        // Despite the AVAILABLE_PSS key, this is the device's free memory from ActivityManager,
        // not a PSS figure.
        long availablePss = getAvailableMemory(context);
        long threshold = MeldelixAdsManager.getMemoryThreshold();
        long total = getTotalMemory(context);
        // With the threshold turned off the app always counts as within it; otherwise available
        // memory equal to the threshold also counts.
        boolean within = !MeldelixAdsManager.isMemoryThresholdEnabled() || availablePss >= threshold;
        HashMap<String, Object> details = new HashMap<String, Object>();
        details.put("USED_PSS", usedPss);
        details.put("AVAILABLE_PSS", availablePss);
        details.put("THRESHOLD_PSS", threshold);
        details.put("TOTAL_DEVICE_MEM", total);
        details.put("IS_WITHIN_MEMORY_THRESHOLD", within);
        details.put("MESSAGE", action + ": used " + usedPss + ", available " + availablePss + ", threshold " + threshold
                + ", total " + total + (within ? "" : " (below threshold)"));
        return details;
    }
}
