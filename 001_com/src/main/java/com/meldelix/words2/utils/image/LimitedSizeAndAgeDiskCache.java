/*
 * Stores bitmaps as PNG files in one directory, naming each file from the caller's key, and keeps
 * the total size under a byte limit while treating files past a maximum age as misses. The put,
 * get, remove and clear methods share two pieces of state with a startup thread that scans the
 * directory: a set of tracked files and an atomic byte counter. put writes the file, then trims,
 * and only then adds the new file's size. Trimming deletes expired files first and then the least
 * recently modified ones. All single-file deletions go through deleteFile, which untracks the file
 * and lowers the counter only when the delete succeeds.
 */
package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class LimitedSizeAndAgeDiskCache implements BitmapDiskCache {
    File cacheDir;
    /**
     * Running total in bytes of the tracked files. put and the startup scan raise it, deleteFile
     * lowers it, and clear resets it to zero.
     */
    final AtomicInteger currentSize;
    /**
     * Trimming picks its candidates only from this set, so a file on disk that was never tracked
     * is not removed by trimToSize.
     */
    private final Set<File> cachedFiles = Collections.synchronizedSet(new HashSet<File>());
    private Words2FileNameGenerator fileNameGenerator;
    private final int maxSize;
    private final int trimMargin;
    private final long maxAgeMillis;
    /**
     * Puts older modification times first, so pollFirst during trimming yields the oldest
     * remaining file.
     */
    private static final Comparator<File> LAST_MODIFIED_ORDER = new Comparator<File>() {
        @Override
        public final int compare(File f1, File f2) {
            return f1.lastModified() > f2.lastModified() ? 1 : -1;
        }
    };

    /**
     * Rejects a null directory or name generator. The limits are set to 52428800 bytes (50 MiB), a
     * 5242880-byte (5 MiB) trim margin and 604800000 ms (seven days).
     */
    LimitedSizeAndAgeDiskCache(File cacheDir, Words2FileNameGenerator fileNameGenerator, int maxSize, int trimMargin, long maxAgeMillis) {
        if(cacheDir == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", new Object[]{"cacheDir"}));
        } else if(fileNameGenerator == null) {
            throw new IllegalArgumentException(String.format("\"%s\" argument must be not null", new Object[]{"fileNameGenerator"}));
        } else {
            this.cacheDir = cacheDir;
            this.fileNameGenerator = fileNameGenerator;
            this.maxSize = 52428800;
            this.currentSize = new AtomicInteger();
            this.trimMargin = 5242880;
            this.maxAgeMillis = 604800000L;
            // Count the files already on disk in the background
            (new Thread(new Runnable() {
                @Override
                public final void run() {
                    // The scan runs on its own thread, so the constructor returns before it ends.
                    // A null listing, which File.listFiles gives for a path that is not a readable
                    // directory, leaves the counter at zero.
                    File[] files = LimitedSizeAndAgeDiskCache.this.cacheDir.listFiles();
                    if(files != null) {
                        int cacheSize = 0;
                        File[] fileArray = files;
                        int count = files.length;

                        for(int index = 0; index < count; ++index) {
                            File file = fileArray[index];
                            cacheSize += LimitedSizeAndAgeDiskCache.this.trackFile(file);
                        }

                        // The scanned sum replaces the counter's value rather than being added to
                        // it.
                        currentSize.set(cacheSize);
                    }

                }
            })).start();
        }
    }

    /**
     * Adds the file to the tracked set and returns its current length cast to int. Adding a file
     * that is already tracked leaves the set unchanged.
     */
    private int trackFile(File file) {
        synchronized(this.cachedFiles) {
            this.cachedFiles.add(file);
        }

        return (int)file.length();
    }

    /**
     * Removes the file from the tracked set and returns its length. deleteFile calls this before
     * deleting, so the length is still readable.
     */
    private int untrackFile(File file) {
        synchronized(this.cachedFiles) {
            this.cachedFiles.remove(file);
        }

        return (int)file.length();
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        String fileName = this.fileNameGenerator.generate(key);
        File cacheFile = new File(this.cacheDir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(cacheFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // The new file is tracked before trimming but counted only afterwards. trimToSize
            // therefore receives its size separately to work out the overflow.
            int bitmapSize = this.trackFile(cacheFile);
            this.trimToSize(bitmapSize);
            this.currentSize.addAndGet(bitmapSize);
        } catch (FileNotFoundException e) {
            // Only a failure to open the file is reported, and in that case nothing is stored or
            // counted.
            Words2Application.getInstance().caughtException(e);
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public Bitmap get(String key) {
        Bitmap result = null;
        String fileName = this.fileNameGenerator.generate(key);
        File cacheFile = new File(this.cacheDir, fileName);
        // An expired file is deleted and null is returned, exactly as for a key that was never
        // stored.
        if(this.isExpired(cacheFile)) {
            this.deleteFile(cacheFile);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(cacheFile);
                result = BitmapFactory.decodeStream(fis, null, options);
                // On a hit the file is added to the tracked set, so it becomes a trim candidate
                // even if the scan had not reached it.
                this.trackFile(cacheFile);
            } catch (FileNotFoundException e) {
                // not cached
            } finally {
                if(fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }

            }
        }

        return result;
    }

    /**
     * Clears the tracking and the counter first, then deletes each entry in the directory listing.
     * Failed deletes are ignored.
     */
    public void clear() {
        synchronized(this.cachedFiles) {
            this.cachedFiles.clear();
        }

        this.currentSize.set(0);
        File[] files = this.cacheDir.listFiles();
        if(files != null) {
            File[] fileArray = files;
            int count = files.length;

            for(int index = 0; index < count; ++index) {
                File f = fileArray[index];
                f.delete();
            }
        }

    }

    /**
     * Derives the same file name as put and get, then deletes through deleteFile so the tracking
     * and the counter stay in step.
     */
    public void remove(String key) {
        String fileName = this.fileNameGenerator.generate(key);
        File cacheFile = new File(this.cacheDir, fileName);
        this.deleteFile(cacheFile);
    }

    // Frees the excess plus a margin: expired files first, then the oldest ones
    private void trimToSize(int bitmapSize) {
        // With nothing tracked there is nothing to delete, so the method does nothing.
        if(!this.cachedFiles.isEmpty()) {
            // Overflow in bytes. For example, with 52428800 already counted and a new 1048576-byte
            // file, it is 1048576, and the target becomes 1048576 + 5242880 = 6291456 bytes to
            // free.
            int deletedSize = this.currentSize.get() + bitmapSize - this.maxSize;
            if(deletedSize > 0) {
                int targetSize = deletedSize + this.trimMargin;
                TreeSet excessSet = new TreeSet(LAST_MODIFIED_ORDER);
                HashSet files;
                synchronized(this.cachedFiles) {
                    // Iterates over a copy, so deletions made inside the loop do not change the
                    // set being walked.
                    files = new HashSet(this.cachedFiles);
                }

                int removedCount = 0;
                Iterator iterator = files.iterator();

                while(iterator.hasNext()) {
                    File file = (File)iterator.next();
                    if(this.isExpired(file)) {
                        removedCount += this.deleteFile(file);
                    } else {
                        excessSet.add(file);
                    }

                    // Stops early once the expired files alone have freed enough.
                    if(removedCount >= targetSize) {
                        return;
                    }
                }

                // Then deletes the oldest remaining files one by one until the target is met or no
                // candidates are left.
                while(removedCount < targetSize && excessSet.size() > 0) {
                    removedCount += this.deleteFile((File)excessSet.pollFirst());
                }
            }
        }

    }

    /**
     * Returns the length of a file that existed, even when its deletion fails, and 0 otherwise.
     * The counter drops only on a successful delete.
     */
    private int deleteFile(@NonNull File file) {
        int fileSize = 0;
        if(file.exists()) {
            fileSize = this.untrackFile(file);
            if(file.delete()) {
                this.currentSize.addAndGet(-fileSize);
            }
        } else {
            // A file that is already gone is still untracked, so trimming stops considering it.
            this.untrackFile(file);
        }

        return fileSize;
    }

    /**
     * A missing file never counts as expired. Age runs from the last modification, so writing the
     * same key again with put restarts it.
     */
    private boolean isExpired(File file) {
        return file.exists() && System.currentTimeMillis() - file.lastModified() >= this.maxAgeMillis;
    }
}
