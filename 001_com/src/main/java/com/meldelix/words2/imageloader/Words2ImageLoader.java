/*
 * Contract for an image loader: initialize it with memory and disk caches, then load URLs on the
 * UI thread, reporting through a listener that also identifies tasks to cancel.
 */
package com.meldelix.words2.imageloader;

import android.content.Context;

import androidx.annotation.UiThread;

public interface Words2ImageLoader {
    void initialize(Context context, MemoryCache memCache, LimitedSizeAndAgeDiskCache diskCache);
    void cancelDisplayTask(W2ImageLoadingListener imageLoadingListener);

    @UiThread
    void loadImage(String imageUrl, W2ImageLoadingListener imageLoadingListener);


    @UiThread
    void loadImage(String imageUrl, W2ImageSize targetImageSize, W2ImageLoadingListener imageLoadingListener, boolean shouldCache);
}
