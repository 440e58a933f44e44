package com.meldelix.words2.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Files and folders of the app.
 */
public final class FileUtils {

    private static final String IMAGE_CACHE_FOLDER = "images";

    private FileUtils() {
    }

    /** The app's own folder for cached images, made when missing; the cache folder itself when it can't be made. */
    public static File getIndividualCacheDirectory(Context context) {
        File cacheDir = context.getCacheDir();
        File individual = new File(cacheDir, IMAGE_CACHE_FOLDER);
        // exists() is checked first so that mkdirs() returning false for a folder that already
        // exists is not taken as failure.
        if (!individual.exists() && !individual.mkdirs()) {
            return cacheDir;
        }
        return individual;
    }
}
