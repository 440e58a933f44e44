package com.meldelix.words2.imageloader;
import com.meldelix.wwf3.imageloader.BitmapDiskCache;
import com.meldelix.wwf3.imageloader.Words2FileNameGenerator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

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
 * Disk cache bounded by total bytes and by file age; the size is an estimate kept in memory and
 * filled in by a background scan.
 */
public class LimitedSizeAndAgeDiskCache implements BitmapDiskCache {

    private File cacheDir;
    private Words2FileNameGenerator fileNameGenerator;
    private final int headroomBytes;// the buffer to free up, keep file length plus this value under maxSizeBytes
    private final int maxSizeBytes;
    private final long maxAgeMillis;
    /**
     * Starts at 0 and is set by the startup scan; puts that happen before the scan finishes are
     * counted again when the scan sets the total.
     */
    private final AtomicInteger currentSize; // estimated current size of disk cache

    // Keeps track of disk cache files in memory to save disk operations
    private final Set<File> trackedFiles = Collections.synchronizedSet(new HashSet<File>());

    LimitedSizeAndAgeDiskCache(File cacheDir, Words2FileNameGenerator fileNameGenerator, final int maxSize, final int headroom, final long maxAge) {
        if (cacheDir == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", "cacheDir"));
        }

        if (fileNameGenerator == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", "fileNameGenerator"));
        }

        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.maxSizeBytes = maxSize;
        this.currentSize = new AtomicInteger();
        this.headroomBytes = headroom;
        this.maxAgeMillis = maxAge;

        // Set up tracked files
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The directory is listed off the main thread, so construction does not wait for
                // disk I/O.
                final File[] files = LimitedSizeAndAgeDiskCache.this.cacheDir.listFiles();
                if (files != null) {
                    int dirSize = 0;
                    for (File file : files) {
                        dirSize += registerFile(file);
                    }

                    LimitedSizeAndAgeDiskCache.this.currentSize.set(dirSize);
                }
            }
        }).start();
    }

    private int registerFile(File file) {
        synchronized (trackedFiles) {
            trackedFiles.add(file);
        }
        // Lengths are cast to int; the size limits here are int bytes.
        return (int)file.length();
    }

    private int unregisterFile(File file) {
        synchronized (trackedFiles) {
            trackedFiles.remove(file);
        }
        // Read from the file on disk, so it must be called before the file is deleted to get its
        // real size.
        return (int)file.length();
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        File imageFile = new File(this.cacheDir, this.fileNameGenerator.generate(key));
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);

            // The written size is counted only after the file is registered, and trimming runs
            // before the new bytes are added to the total.
            int fileLength = registerFile(imageFile);
            trimToSize(fileLength);
            this.currentSize.addAndGet(fileLength);

        } catch (FileNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Bitmap get(String key) {
        File imageFile = new File(this.cacheDir, this.fileNameGenerator.generate(key));
        // Expired files are deleted when read and reported as a miss.
        if (isExpired(imageFile)) {
            deleteFile(imageFile);
            return null;
        }

        Bitmap bitmap = null;

        // Retrieve the image from the disk cache if available
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decode at ARGB_8888 (4 bytes per pixel)
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        FileInputStream is = null;
        try {
            is = new FileInputStream(imageFile);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            // Registering on read restores tracking for files found on disk but not tracked.
            registerFile(imageFile);
        } catch (FileNotFoundException e) {
            // Not cached on disk; return null.
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return bitmap;
    }

    /**
     * Removes all files from disk cache and its record
     */
    public void clear() {
        // The total is reset before files are deleted, so deleting files afterward does not change
        // the count.
        synchronized (trackedFiles) {
            trackedFiles.clear();
        }

        this.currentSize.set(0);
        File[] files = this.cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public void remove(String key) {
        File imageFile = new File(this.cacheDir, this.fileNameGenerator.generate(key));
        deleteFile(imageFile);
    }

    /**
     * Trims the disk cache to the maxSizeBytes and headroomBytes limits
     *
     * @param incomingBytes These are the bytes of the file being added to cache, and needs to be incorporated into the trim calculation.
     */
    private void trimToSize(final int incomingBytes) {
        // Nothing to delete yet; this also covers puts that arrive before the startup scan has
        // run.
        if (trackedFiles.isEmpty()) {
            return;
        }

        // For example, with 48 MB used, a 4 MB incoming file and a 50 MB limit, 2 MB is over;
        // adding the 5 MB headroom deletes at least 7 MB.
        int expectedBytesToDelete = this.currentSize.get() + incomingBytes - this.maxSizeBytes;
        if (expectedBytesToDelete <= 0) {
            return;
        } else {
            // Free up a little bit of headroom
            expectedBytesToDelete += this.headroomBytes;
        }

        // Sort the files by date (oldest dates first)
        TreeSet<File> sortedTrackedFiles = new TreeSet<File>(lastModifiedComparator);

        HashSet<File> tmpTrackedFiles;
        synchronized (trackedFiles) {
            // Since trackedFiles is still used by the disk cache thread,
            // create a clone so we don't accidentally modify it.
            tmpTrackedFiles = new HashSet<File>(trackedFiles);
        }
        int bytesDeleted = 0;
        for (File file : tmpTrackedFiles) {
            if (isExpired(file)) {
                // Delete if expired.
                bytesDeleted += deleteFile(file);
            } else {
                // Otherwise add to queue to delete if necessary.
                sortedTrackedFiles.add(file);
            }

            // If we've already deleted enough, we can safely stop here.
            if (bytesDeleted >= expectedBytesToDelete) {
                // Stops once expired files alone free enough space; the remaining files are left
                // untouched.
                return;
            }
        }

        // Starting from the least recently modified file, delete files
        // until there's enough space for the file to be cached.
        while (bytesDeleted < expectedBytesToDelete && sortedTrackedFiles.size() > 0) {
            File fileToDelete = sortedTrackedFiles.pollFirst();
            bytesDeleted += deleteFile(fileToDelete);
        }
    }

    /**
     * Deletes an associated file from the disk cache and the File Tracker and subtracts the size of
     * the file from the disk cache current size total.
     *
     * @param fileToDelete File to be deleted.
     */
    private int deleteFile(@NonNull File fileToDelete) {
        // Returns the file's size even if the delete fails, but lowers the current size only on
        // success.
        int fileSize = 0;
        if (fileToDelete.exists()) {
            fileSize = unregisterFile(fileToDelete);
            if (fileToDelete.delete()) {
                this.currentSize.addAndGet(-1 * fileSize);
            }
        } else {
            // remove from tracking although the file does not exist
            unregisterFile(fileToDelete);
        }
        return fileSize;
    }

    private boolean isExpired(File file) {
        if (!file.exists()) {
            return false;
        }

        long now = System.currentTimeMillis();

        // A file whose age equals the limit exactly already counts as expired.
        return now - file.lastModified() >= this.maxAgeMillis;
    }

    // ascending modification date order (oldest first)
    private static final Comparator<File> lastModifiedComparator = new Comparator<File>() {
        @Override
        public int compare(File file, File file2) {
            if (file.lastModified() > file2.lastModified()) {
                return 1;
            } else {
                return -1;
            }
        }
    };
}
