package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.CallSuper;

import com.squareup.picasso.Picasso;
import com.meldelix.wwf3.W2ComponentProvider;

/**
 * Callbacks for one image load; every method is a no-op except onLoadingFailed, which subclasses
 * must call through super.
 */
public class W2ImageLoadingListener {
    /**
     * Is called when image loading task was started
     *
     * @param imageUri Image URI
     * @param view     View for image. Can be null.
     */
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Is called when an error was occurred during image loading
     *
     * @param imageUri   Image URI
     * @param view       View for image. Can be null.
     * @param failReason {@linkplain W2ImageFailReason Reason} failed reason that has
     *                   {@link W2ImageFailReason.FailType FailType} and optional exception cause
     */
    @CallSuper
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        // A null reason skips logging altogether.
        if (failReason != null) {
            String log = String.format("Image load failed: class = %1$s, url = %2$s, failure type = %3$s, cause = %4$s",
                    getLogTag(),
                    imageUri,
                    failReason.getType(),
                    failReason.getCause());
            W2ComponentProvider.get().provideExceptionLogger().caughtException(getLogTag(), new Exception(log));
        }
    }

    /**
     * Override to name the caller in failure logs.
     */
    public String getLogTag() {
        return "NONE";
    }

    /**
     * Is called when image is loaded successfully
     *
     * @param imageUri      Image URI
     * @param view          View for image. Can be null.
     * @param loadedImage   Bitmap of loaded and decoded image
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    /**
     * Is called when image is loaded successfully
     *
     * @param imageUri      Image URI
     * @param view          View for image. Can be null.
     * @param loadedImage   Bitmap of loaded and decoded image
     * @param loadedFrom    Loaded from
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage,
            Picasso.LoadedFrom loadedFrom) {
    }

    /**
     * Is called when image loading task was cancelled
     *
     * @param imageUri Image URI
     * @param view     View for image. Can be null.
     */
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
