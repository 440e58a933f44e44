package com.meldelix.wwf3.reactnative;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.meldelix.words2.config.domain.Config;

/**
 * Custom supplier of the params to build a MemoryCacheParams object for use in the bitmap cache. The bitmap cache
 * stores the raw bitmaps.
 */
public class CustomBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MIN_CACHE_MAX_CACHE_SIZE = 0x2000000; /* 33554432, 32MB */
    private static final int MIN_CACHE_MAX_EVICTION_SIZE = 0x400000; /* 4194304, 4MB */
    private static final int HIGH_MEM_BREAKPOINT_MEM_CACHE_SIZE = 0x8000000; /* 134217728, 128MB */
    private static final int LOW_MEM_DEFAULT_MEM_CACHE_SIZE = 0x4000000; /* 67108864, 64MB */
    private static final int LOW_MEM_DEFAULT_MEM_CACHE_EVICTION_SIZE = 0x600000; /* 6291456, 6MB */

    private static final int ONE_MEGABYTE = 1024 * 1024;
    private static final int INT_MAX = Integer.MAX_VALUE;

    public final ActivityManager activityManager;

    public CustomBitmapMemoryCacheParamsSupplier(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        // The memory class is in megabytes, so it is converted to bytes before comparing with the
        // byte thresholds below.
        int memoryClass = activityManager.getMemoryClass();
        int availableMemoryPerProcess = memoryClass * ONE_MEGABYTE;
        int maxMemoryCacheSize;

        /* Below 32MB per process: hard-code the minimum cache size. */
        if (availableMemoryPerProcess < MIN_CACHE_MAX_CACHE_SIZE) {
            maxMemoryCacheSize = MIN_CACHE_MAX_EVICTION_SIZE;
        }
        /* Below 64MB: We are a low-memory-per-process process. */
        else if (availableMemoryPerProcess < LOW_MEM_DEFAULT_MEM_CACHE_SIZE) {
            maxMemoryCacheSize = LOW_MEM_DEFAULT_MEM_CACHE_EVICTION_SIZE;
        }
        /* High-memory-per-process: size the cache as a configured fraction of the available memory. */
        else {
            // The int product is already capped at Integer.MAX_VALUE, so this min does not change
            // it.
            int min = Math.min(availableMemoryPerProcess, INT_MAX);

            /* Up to 128MB: use the low-end fraction. */
            if (min <= HIGH_MEM_BREAKPOINT_MEM_CACHE_SIZE) {
                maxMemoryCacheSize = (int) (min * Config.getFrescoBitmapCacheLowEndMemorySize());
            }
            /* Very-high-memory-per-process process. */
            else {
                maxMemoryCacheSize = (int) (min * Config.getFrescoBitmapCacheMemorySize());
            }
        }

        // Arguments after the size cap the entry count at 256 and leave eviction queue and entry
        // size unbounded.
        return new MemoryCacheParams(
                maxMemoryCacheSize,
                256,
                INT_MAX,
                INT_MAX,
                INT_MAX);
    }
}
