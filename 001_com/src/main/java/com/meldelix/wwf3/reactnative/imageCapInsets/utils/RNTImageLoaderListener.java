/*
 * Callback that receives the bitmap a loader task produced, which may be null.
 */
package com.meldelix.wwf3.reactnative.imageCapInsets.utils;

import android.graphics.Bitmap;

public interface RNTImageLoaderListener {
    void onImageLoaded(Bitmap image);
}
