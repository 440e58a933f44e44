package com.meldelix.words2.common.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

/**
 * Small helpers: tasks on the thread pool, bitmap turns and flips, null-safe string compare.
 */
public final class MiscUtils {

    private MiscUtils() {
    }

    @SafeVarargs
    public static <P> void executeAysncTask(AsyncTask<P, ?, ?> task, P... params) {
        // THREAD_POOL_EXECUTOR lets tasks run side by side instead of queuing one behind another
        // as execute() does. A task instance runs once; a second call throws
        // IllegalStateException.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /** The bitmap mirrored: left to right when horizontal, else top to bottom. */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal) {
        Matrix matrix = new Matrix();
        // A scale of -1 on one axis mirrors the image across that axis; the other axis keeps 1.
        matrix.preScale(horizontal ? -1f : 1f, horizontal ? 1f : -1f);
        // The filter flag smooths pixels as the matrix is applied; a mirror keeps the same width
        // and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap turned clockwise by the given degrees. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        // A turn that is not a multiple of 180 changes the shape: a 100 by 50 bitmap turned 90
        // degrees comes back 50 by 100.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Whether both strings are null or equal. */
    public static boolean compareStrings(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
