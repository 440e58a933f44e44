/*
 * Declares an image loader set up with a memory cache and disk cache. It loads URLs on the UI
 * thread and reports to a listener, with an optional target size and avatar flag, and it can
 * cancel a task by its listener.
 */
package com.meldelix.wwf3.imageloader;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import android.content.Context;

import androidx.annotation.UiThread;

public interface Words2ImageLoader {
    void initialize(Context context,
            MemoryCache memoryCache,
            LimitedSizeAndAgeDiskCache diskCache);

    @UiThread
    void loadImage(String url, W2ImageLoadingListener listener);

    @UiThread
    void loadImage(String url,
            W2ImageSize imageSize,
            W2ImageLoadingListener imageLoadingListener,
            boolean isAvatar);

    void cancelDisplayTask(W2ImageLoadingListener imageLoadingListener);
}
