/*
 * Keeps a disc cache of image files within a byte budget and an age limit. The constructor starts
 * a background thread that scans the cache directory once to fill the tracked-file set and the
 * running byte total. put evicts before it counts the new file, and get deletes a file it finds
 * expired. Eviction drops expired files first, then the files with the oldest last-modified times,
 * until enough bytes are freed. The synchronized set and the atomic total are shared between the
 * scan thread and the callers.
 */
package com.meldelix.words2.utils.image;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

// disc cache that limits for number of bytes subject to LRU-ish eviction policy
public class LimitedSizeAndAgeDiscCache extends BaseDiscCache {
    public LimitedSizeAndAgeDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize, long maxAge) {
        super(cacheDir, fileNameGenerator);
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        this.maxAge = maxAge;

        // scan cache directory to build set of cached files and count the current size
        new Thread(new Runnable() {
            @Override
            public final void run() {
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    // The total is summed in a local and stored with a single set, so callers
                    // never see a partial sum. Clearing the set first makes the scan replace the
                    // set's contents rather than add to them.
                    int currentSize = 0;
                    cachedFiles.clear();
                    for (File file : files) {
                        currentSize += getSize(file);
                        cachedFiles.add(file);
                    }
                    LimitedSizeAndAgeDiscCache.this.currentSize.set(currentSize);
                }
            }
        }).start();
    }

    /**
     * implementation uses the current last modified time to determine the set of
     * least recently used files.
     */
    private final int maxSize;
    final AtomicInteger currentSize;
    Set<File> cachedFiles = Collections.synchronizedSet(new HashSet<File>());

    // files at least this old (in milliseconds) are treated as expired and deleted
    private final long maxAge;

    @Override
    public void put(final String key, final File file) {
        int fileSize = getSize(file);
        // Space is made before the new file's bytes are added, so freeSpace weighs the old total
        // plus this file against maxSize.
        freeSpace(fileSize);
        currentSize.addAndGet(fileSize);
        cachedFiles.add(file);
    }

    @Override
    public File get(final String key) {
        final File fileAt = super.get(key);
        // isExpired is false for a file that is not on disc. An expired file is deleted and its
        // size subtracted, but the same File is still returned.
        if (isExpired(fileAt)) {
            tryAndDeleteFile(fileAt);
        } else {
            cachedFiles.add(fileAt);
        }
        return fileAt;
    }

    @Override
    public void clear() {
        cachedFiles.clear();
        currentSize.set(0);
        super.clear();
    }

    private final static Comparator<File> lastModifiedComparator = new Comparator<File>() {
        @Override
        public final int compare(File lhs, File rhs) {
            // Because this never returns 0, the TreeSet keeps files that share a timestamp.
            // Ascending order means pollFirst yields the least recently modified file.
            if (lhs.lastModified() > rhs.lastModified()) {
                return 1;
            } else {
                return -1;
            }
        }
    };

    private int freeSpace(int fileSize) {
        // When no files are tracked, nothing is evicted and -1 is returned; put ignores the
        // result.
        if (cachedFiles.isEmpty()) {
            return -1;
        }

        int curCacheSize = currentSize.get();
        // Example: maxSize 1000, current 900 and a new 300-byte file give 200 bytes to free; a
        // result of 0 or less skips eviction.
        int totalToBeDeleted = curCacheSize + fileSize - maxSize;
        int foundToBeDeletedSoFar = 0;
        if (totalToBeDeleted > 0) {
            TreeSet<File> sortedFiles = new TreeSet<>(lastModifiedComparator);
            List<File> expiredFiles = new ArrayList<>();

            // Iterating a synchronized set needs its lock held by hand; expired files are collected
            // while it is held and deleted once the iteration is done.
            synchronized (cachedFiles) {
                Iterator<File> iterator = cachedFiles.iterator();

                while (iterator.hasNext()) {
                    File file = iterator.next();
                    if (isExpired(file)) {
                        expiredFiles.add(file);
                        foundToBeDeletedSoFar += getSize(file);
                    } else {
                        sortedFiles.add(file);
                    }

                    // Scanning stops once the expired files cover the need, so files after the
                    // break never enter sortedFiles.
                    if (foundToBeDeletedSoFar >= totalToBeDeleted) {
                        break;
                    }
                }
            }
            for (File expiredFile : expiredFiles) {
                tryAndDeleteFile(expiredFile);
            }

            // Continuing the example, if the expired files freed 50 bytes, the oldest live files
            // are deleted until at least 200 bytes are counted or none remain; a -1 result adds
            // nothing.
            while (foundToBeDeletedSoFar < totalToBeDeleted && sortedFiles.size() > 0) {
                File oldestFile = sortedFiles.pollFirst();
                int size = tryAndDeleteFile(oldestFile);
                foundToBeDeletedSoFar += size != -1 ? size : 0;
            }
        }

        return foundToBeDeletedSoFar;
    }

    protected int tryAndDeleteFile(File oldestFile) {
        // A result of -1 means a null file, 0 means the file was already gone but is still
        // untracked, and any other value is the file's length, which is subtracted from the total.
        int size = -1;
        if (oldestFile != null) {
            if (oldestFile.exists()) {
                size = getSize(oldestFile);
                if (oldestFile.delete()) {
                    cachedFiles.remove(oldestFile);
                }
            } else {
                size = 0;
                cachedFiles.remove(oldestFile);
            }
        }

        if (size != -1) {
            currentSize.addAndGet(-size);
        }
        return size;
    }

    protected int getSize(File file) {
        // The length in bytes is cast to int, the unit used by maxSize and currentSize.
        return (int) file.length();
    }

    protected boolean isExpired(final File file) {
        // Age is measured from the last modification, so a file counts as expired when it is
        // exactly maxAge old or older.
        return file.exists() && System.currentTimeMillis() - file.lastModified() >= maxAge;
    }

}
