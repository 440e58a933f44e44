package com.meldelix.sdk.zlmc.core.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the profiles SDK: string comparison, request parameters, tasks and photo bitmaps.
 */
public final class MiscUtils {

    private MiscUtils() {
    }

    /** Null-safe: two nulls are equal. */
    public static boolean compareStrings(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static List<NameValuePair> convertMapToNameValuePairList(Map<String, String> params) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // A null map gives an empty list; pairs follow the map's iteration order.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }

    /** Runs the task on the thread pool, so tasks don't wait for one another. */
    @SafeVarargs
    public static <Params, Progress, Result> void executeAysncTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        // Plain execute runs tasks one at a time on newer Android versions; this executor runs
        // them in parallel.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /** Scales the bitmap down so its longer side is at most maxSide; a smaller one is returned as is. */
    public static Bitmap scaleImage(Bitmap bitmap, float maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: 2000x1000 with maxSide 500 gives scale 0.25 and a 500x250 result.
        float scale = maxSide / Math.max(width, height);
        if (scale >= 1f) {
            return bitmap;
        }
        // Filtering smooths the downscale; the result is a new bitmap, and the original is left as
        // it is.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Positive degrees rotate clockwise; the result is sized to hold the rotated image, so 90
        // swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Mirrors the bitmap left-right when horizontal, else top-bottom. */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal) {
        Matrix matrix = new Matrix();
        // A scale of -1 mirrors across one axis; createBitmap shifts the result back into view.
        matrix.preScale(horizontal ? -1f : 1f, horizontal ? 1f : -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
