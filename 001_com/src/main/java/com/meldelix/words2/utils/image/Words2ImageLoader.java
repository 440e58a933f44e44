/*
 * Contract for image loaders that fetch images by URL and report the outcome through a
 * W2ImageLoadingListener. initialize supplies the memory and disk caches. The display and load
 * calls carry the @UiThread annotation, and cancelDisplayTask identifies the task to cancel by its
 * listener.
 */
package com.meldelix.words2.utils.image;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import android.content.Context;
import android.support.annotation.UiThread;

import com.meldelix.words2.utils.MemoryCache;

public interface Words2ImageLoader {

    @UiThread
    void displayImage(String imageUrl, int imageSize, CustomImageProperties imageProperties, W2ImageLoadingListener listener);

    void cancelDisplayTask(W2ImageLoadingListener listener);

    @UiThread
    void loadImage(String imageUrl, W2ImageLoadingListener listener);

    @UiThread
    void loadImage(String imageUrl, W2ImageSize targetSize, W2ImageLoadingListener listener);

    void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache);
}
