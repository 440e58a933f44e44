/*
 * Base callback for image loads with empty hooks for start, completion and cancellation;
 * subclasses override what they need and supply a log tag. Failures and invalid results are
 * reported to the exception logger from W2ComponentProvider, tagged with getLogTag.
 */
package com.meldelix.words2.imageloader;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;

import com.squareup.picasso.Picasso;
import com.meldelix.wwf3.W2ComponentProvider;

public class W2ImageLoadingListener {

    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * Overrides must call this so that any non-null fail reason still gets logged with its type
     * and cause.
     */
    @CallSuper
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        if (failReason != null) {
            String message = String.format("Image load failed: class = %1$s, url = %2$s, failure type = %3$s, cause = %4$s",
                    this.getLogTag(), imageUri, failReason.getType(), failReason.getCause());
            W2ComponentProvider.get().provideExceptionLogger().caughtException(getLogTag(), new Exception(message));
        }
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Picasso.LoadedFrom from) {
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    protected boolean validateImage(String imageUri, String imageUrlSource, Bitmap loadedImage) {
        boolean validBitmap = false;
        int bitmapWidth = 0;
        int bitmapHeight = 0;

        // TextUtils.equals treats two nulls as equal, so a null uri with a null source still
        // counts as matching.
        boolean matchingUri = TextUtils.equals(imageUri, imageUrlSource);
        if (matchingUri && loadedImage != null) {
            // Height is read only once width is positive; unread sizes stay 0 in the report, so a
            // mismatched uri logs width 0 and height 0.
            bitmapWidth = loadedImage.getWidth();
            if (bitmapWidth > 0) {
                bitmapHeight = loadedImage.getHeight();
                if (bitmapHeight > 0) {
                    validBitmap = true;
                }
            }
        }

        // Report when the image isn't valid
        if (!validBitmap) {
            String message = String.format("Image load completed but image not valid: class = %1$s, image = %2$s, " +
                            "width = %3$d, height = %4$d, same uri = %5$b",
                    this.getLogTag(), loadedImage, bitmapWidth, bitmapHeight, matchingUri);
            W2ComponentProvider.get().provideExceptionLogger().caughtException(getLogTag(), new Exception(message));
        }
        return validBitmap;
    }

    // Tag used in the error logging of this listener
    protected String getLogTag() {
        return "NONE";
    }
}
