/*
 * Static helpers that report memory figures in whole megabytes of 1024 × 1024 bytes, truncated by
 * integer division.
 */
package com.meldelix.words2.performancemetrics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class WFPerformanceMetricsUtils {

    public static long getMemoryUsageMB() {
        final Runtime runtime = Runtime.getRuntime();
        // Native heap allocated plus Java heap in use; for example, 30 MB native and 20 MB in use
        // of a 64 MB Java heap gives 50.
        return (Debug.getNativeHeapAllocatedSize() + (runtime.totalMemory() - runtime.freeMemory())) / (1024 * 1024);
    }

    public static long getMaxHeapMemoryMB() {
        return Runtime.getRuntime().maxMemory() / (1024 * 1024);
    }

    public static long getTotalDeviceMemory(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memInfo);
        // totalMem is in bytes, so the result is the device's total RAM in whole megabytes.
        return memInfo.totalMem / (1024 * 1024);
    }
}
