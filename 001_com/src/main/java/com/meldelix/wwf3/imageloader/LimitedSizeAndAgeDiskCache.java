/*
 * Stores bitmaps as PNG files in one directory, each named by the file name generator from its
 * key, and bounds them by total bytes and by file age. put writes a file, registers it in
 * cachedFiles, trims to make room and then adds its length to currentSize. get evicts an expired
 * file and reports a miss; otherwise it decodes the file and registers it again. Trimming works on
 * a snapshot of cachedFiles, evicting expired files first and then the rest in last-modified
 * order. cachedFiles is a synchronized set and currentSize is atomic, and the constructor also
 * starts a thread running DiskCacheSizeCalculator on this cache.
 */
package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.DiskCacheSizeCalculator;
import com.meldelix.wwf3.Words2Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Disk cache limited by total cache size and by file age. If the cache size exceeds the specified limit,
 * expired files are deleted first, then the files with the oldest last modified date.
 */
public class LimitedSizeAndAgeDiskCache implements BitmapDiskCache {

    public File cacheDir;

    public final AtomicInteger currentSize;

    public final int maxSize;

    public final int trimMargin;

    public Words2FileNameGenerator fileNameGenerator;

    public final long maxAgeMillis;

    public final Set<File> cachedFiles = Collections.synchronizedSet(new HashSet<File>());

    /**
     * Puts older files first; it never returns 0, so a TreeSet built with it keeps files with
     * equal timestamps as separate entries instead of merging them.
     */
    public static final Comparator<File> lastModifiedComparator = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            if (file1.lastModified() > file2.lastModified()) {
                return 1;
            } else {
                return -1;
            }
        }
    };

    public LimitedSizeAndAgeDiskCache(File cacheDir,
                                      Words2FileNameGenerator fileNameGenerator,
                                      int maxCacheSize,
                                      int trimMargin,
                                      long maxCacheAgeMillis) {
        // Only cacheDir is null-checked; get, put and remove use fileNameGenerator without a
        // check.
        if (cacheDir == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", "cacheDir"));
        }
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.maxSize = maxCacheSize;
        this.currentSize = new AtomicInteger();
        this.trimMargin = trimMargin;
        this.maxAgeMillis = maxCacheAgeMillis;

        // The calculator runs on its own thread, so it may overlap with the first get or put calls
        // on this cache.
        new Thread(new DiskCacheSizeCalculator(this)).start();
    }

    /**
     * Returns the file's length, which is 0 when the file does not exist.
     */
    public final int trackFile(File file) {
        synchronized (cachedFiles) {
            cachedFiles.add(file);
        }

        return (int) file.length();
    }

    /**
     * A missing file never counts as expired. Example: with maxAgeMillis 60000, a file modified
     * exactly 60000 ms ago is expired because the test is >=.
     */
    public final boolean isExpired(File file) {
        return file.exists() && System.currentTimeMillis() - file.lastModified() >= maxAgeMillis;
    }

    public final int untrackFile(File file) {
        synchronized (cachedFiles) {
            cachedFiles.remove(file);
        }

        return (int) file.length();
    }

    /** Clears disk cache. */
    public void clear() {
        synchronized (cachedFiles) {
            cachedFiles.clear();
        }
        currentSize.set(0);

        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public final void trimToFit(int sizeToFit) {
        if (cachedFiles.isEmpty()) {
            return;
        }

        // Bytes over budget once the incoming file is counted. Example: maxSize 1000, currentSize
        // 950 and sizeToFit 100 give 50; a trimMargin of 50 raises the target to 100, so trimming
        // frees room beyond the bare need.
        int required = currentSize.get() + sizeToFit - maxSize;
        if (required <= 0) {
            return;
        }

        required += trimMargin;

        int releasedSize = 0;

        TreeSet<File> files = new TreeSet<File>(lastModifiedComparator);
        HashSet<File> fileCacheClone;
        synchronized (cachedFiles) {
            // The loop walks a copy, so evictFile can remove entries from cachedFiles without a
            // ConcurrentModificationException.
            fileCacheClone = new HashSet<File>(cachedFiles);
        }
        for (File f : fileCacheClone) {
            if (isExpired(f)) {
                releasedSize += evictFile(f);
            } else {
                files.add(f);
            }

            // Returns as soon as the expired files released enough, leaving the remaining files
            // untouched.
            if (releasedSize >= required) {
                return;
            }
        }

        File f;
        // Then evicts the oldest files first until the target is met or no files remain.
        while (releasedSize < required && files.size() > 0) {
            f = files.pollFirst();
            releasedSize += evictFile(f);
        }
    }

    /**
     * Untracks the file in both branches and returns 0 for a missing file; currentSize drops only
     * when delete succeeds.
     */
    public final int evictFile(@NonNull File file) {
        int dataSize = 0;
        if (file.exists()) {
            dataSize = untrackFile(file);
            if (file.delete()) {
                currentSize.addAndGet(-dataSize);
            }
        } else {
            untrackFile(file);
        }
        return dataSize;
    }

    @Override
    public Bitmap get(String key) {
        //try getting bitmap file
        String fileName = fileNameGenerator.generate(key);
        File file = new File(cacheDir, fileName);

        if (isExpired(file)) {
            evictFile(file);
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        FileInputStream fis = null;
        Bitmap result = null;
        try {
            fis = new FileInputStream(file);
            result = BitmapFactory.decodeStream(fis, null, options);
            // Tracks any file that could be opened, so a file found on disk joins cachedFiles even
            // if this instance did not write it.
            trackFile(file);
        } catch (final FileNotFoundException e) {
            // missing file: treated as a cache miss
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ignored) {
            }
        }

        return result;
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        //put image to cache file
        String fileName = fileNameGenerator.generate(key);
        File file = new File(cacheDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            // The file is tracked first, then trimToFit runs with its length, and only then is
            // that length added, so the trim calculation counts the new file once, through
            // sizeToFit.
            int fileSize = trackFile(file);
            trimToFit(fileSize);
            currentSize.addAndGet(fileSize);
        } catch (FileNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void remove(String key) {
        String fileName = fileNameGenerator.generate(key);
        // currentSize drops only if the file existed and was deleted.
        evictFile(new File(cacheDir, fileName));
    }

}
