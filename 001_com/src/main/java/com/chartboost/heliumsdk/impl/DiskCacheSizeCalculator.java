/*
 * Recomputes the cache's total size by passing every file in its directory to trackFile and
 * storing the sum of the returned values in cacheSize.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;

import java.io.File;

public class DiskCacheSizeCalculator implements Runnable {
    public final LimitedSizeAndAgeDiskCache cache;

    public DiskCacheSizeCalculator(LimitedSizeAndAgeDiskCache cache) {
        this.cache = cache;
    }

    @Override // java.lang.Runnable
    public void run() {
        File[] files = this.cache.cacheDir.listFiles();
        // listFiles gives null when the directory is missing or cannot be read, and in that case
        // the stored size stays unchanged.
        if (files == null) {
            return;
        }
        int length = files.length;
        int totalSize = 0;
        for (int index = 0; index < length; index++) {
            totalSize += this.cache.trackFile(files[index]);
        }
        this.cache.cacheSize.set(totalSize);
    }
}
