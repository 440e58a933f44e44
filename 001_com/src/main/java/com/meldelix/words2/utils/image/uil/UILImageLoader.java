/*
 * Adapts the shared Universal Image Loader instance to the Words2ImageLoader interface. initialize
 * must run before any other call. It builds default display options with memory and disc caching
 * and a fade-in, then wires in Words2ImageDownloader and the caches passed in, and initializes the
 * singleton loader. Every other method forwards its arguments to that loader unchanged.
 */
package com.meldelix.words2.utils.image.uil;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.image.LimitedSizeAndAgeDiscCache;
import com.meldelix.words2.utils.image.Words2ImageLoader;

/**
 * A UIL based implementation of the Words2ImageLoader
 */
public class UILImageLoader implements Words2ImageLoader {
    private ImageLoader imageLoader;
    private ImageLoaderConfiguration loaderConfig;
    private DisplayImageOptions displayOptions;

    @Override
    public void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiscCache discCache) {

        // The fade duration is read from the platform's short animation time, in milliseconds.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(context.getResources().getInteger(android.R.integer.config_shortAnimTime))).build();

        // These options become the defaults for loads that pass none. Requests go through
        // Words2ImageDownloader, so drawable and game-host URIs get its handling.
        loaderConfig = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(displayOptions).imageDownloader(new Words2ImageDownloader(context)).memoryCache(memoryCache).discCache(discCache).build();

        // getInstance returns a process-wide singleton, so this configuration applies to every
        // user of ImageLoader in the app.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(loaderConfig);
    }

    @Override
    public void cancelDisplayTask(ImageViewAware view) {
        // Stops any pending load that is bound to this view wrapper.
        imageLoader.cancelDisplayTask(view);
    }

    @Override
    public void loadImage(String imageUri, ImageSize targetImageSize, ImageLoadingListener listener) {
        // No view is involved here, so the bitmap reaches the caller only through the listener,
        // decoded toward targetImageSize.
        imageLoader.loadImage(imageUri, targetImageSize, listener);
    }

    @Override
    public void loadImage(String imageUri, ImageLoadingListener listener) {
        imageLoader.loadImage(imageUri, listener);
    }

    @Override
    public void displayImage(String imageUri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        // The image is loaded with the given options into the ImageView, and the listener is
        // notified.
        imageLoader.displayImage(imageUri, view, options, listener);
    }

}
