package com.meldelix.wwf3.reactnative;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Custom supplier of the params to build a MemoryCacheParams object for use in the encoded cache. The encoded cache
 * stores the byte arrays read straight from network/disk.
 */
public class CustomEncodedMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    @Override
    public MemoryCacheParams get() {
        // maxMemory returns a long; clamping to Integer.MAX_VALUE keeps the int cast from
        // overflowing.
        final int maxHeapSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        final int maxMemoryCacheSize;

        if (maxHeapSize < 16777216) { // 16MB
            maxMemoryCacheSize = 1048576; // 1MB
        } else if (maxHeapSize <= 134217728) { // 128MB
            maxMemoryCacheSize = 2097152; // 2MB
        } else {
            maxMemoryCacheSize = 4194304; // 4MB
        }

        // The eviction queue matches the cache size and a single entry may use at most one eighth
        // of it, e.g. 256KB of a 2MB cache.
        return new MemoryCacheParams(
                maxMemoryCacheSize,
                Integer.MAX_VALUE,
                maxMemoryCacheSize,
                Integer.MAX_VALUE,
                maxMemoryCacheSize / 8
        );
    }
}
