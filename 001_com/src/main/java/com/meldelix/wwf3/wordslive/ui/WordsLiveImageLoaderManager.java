package com.meldelix.wwf3.wordslive.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the images of the Words Live screens and keeps the last one of each kind, so that a screen
 * shown again gets it at once; clear() drops them (on logout).
 */
@Singleton
public class WordsLiveImageLoaderManager {

    /**
     * The kinds of Words Live images.
     */
    public enum ImageType {
        FTUE
    }

    /**
     * Told the image once it is loaded.
     */
    public interface Callback2 {
        void onImageLoaded(Bitmap bitmap);
    }

    private final ImageLoaderManager imageLoaderManager;
    /**
     * Both maps are keyed by type. A stored image is reused only while its url matches the one
     * requested.
     */
    private final Map<ImageType, String> urls = new EnumMap<>(ImageType.class);
    private final Map<ImageType, Bitmap> images = new EnumMap<>(ImageType.class);

    @Inject
    public WordsLiveImageLoaderManager(ImageLoaderManager imageLoaderManager) {
        this.imageLoaderManager = imageLoaderManager;
    }

    public synchronized void loadImage(final String url, final ImageType type, final Callback2 callback) {
        Bitmap image = images.get(type);
        // A null url, or a url different from the last one loaded for this type, always goes to
        // the loader. On a hit, the callback runs at once while this object's lock is held.
        if (image != null && url != null && url.equals(urls.get(type))) {
            callback.onImageLoaded(image);
            return;
        }
        imageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The listener may run outside the outer synchronized call, so the maps are
                // updated under the same lock. The callback itself runs after the lock is
                // released.
                synchronized (WordsLiveImageLoaderManager.this) {
                    urls.put(type, url);
                    images.put(type, loadedImage);
                }
                callback.onImageLoaded(loadedImage);
            }
        });
    }

    /**
     * A load already in flight still completes afterwards and stores its image again.
     */
    public synchronized void clear() {
        urls.clear();
        images.clear();
    }
}
