/*
 * Reads device and process memory figures through Android and Java runtime APIs and converts each
 * from bytes to whole megabytes by integer division, so fractions are dropped.
 */
package com.meldelix.wwf3.performancemetrics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class WFPerformanceMetricsUtils {
    public static long getTotalDeviceMemory(Context mContext) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / 1048576L;
    }

    public static long getMaxHeapMemoryMB() {
        return Runtime.getRuntime().maxMemory() / 1048576;
    }

    public static long getMemoryUsageMB() {
        long nativeheap = Debug.getNativeHeapAllocatedSize();
        // Java heap in use (total minus free) plus the native heap allocation; e.g. 40 MiB of used
        // heap and 25 MiB native gives 65.
        long memoryUsageBytes = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) + nativeheap;
        return memoryUsageBytes / 1048576;
    }
}
