/*
 * Sets up and fronts image loading: the constructor sizes a memory cache, creates a disk cache in
 * the app's cache directory and passes both to a Glide-backed loader. Every load overload ends in
 * the five-argument loadImageFromURL, which rejects empty URLs and calls the loader on the main
 * thread. The same memory cache is shared with the word and score bitmap generator, and
 * onLowMemory empties it.
 */
package com.meldelix.wwf3.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.rv1;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.utils.FileUtils;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.config.domain.Config;
import com.meldelix.wwf3.imageloader.glide.GlideImageLoader;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ImageLoaderManager
{
    /**
     * Every load and cancel request is delegated to this loader, which receives both caches in the
     * constructor.
     */
    public Words2ImageLoader imageLoader;
    public final MemoryCache memoryCache;
    public final LimitedSizeAndAgeDiskCache diskCache;

    public final WordScoreImageGenerator wordScoreImageGenerator;

    public final Words2FileNameGenerator fileNameGenerator;
    public final File cacheDirectory;

    private static final long MEGABYTES_5 = 1024 * 1024 * 5;
    private static final long MEGABYTES_10 = 1024 * 1024 * 10;
    /**
     * Milliseconds in seven days, 604,800,000, which fits in an int before it is widened to long.
     */
    private static final long ONE_WEEK = 1000 * 60 * 60 * 24 * 7;

    @Inject
    public ImageLoaderManager(@Named("application_context") Context context)
    {
        final boolean isTablet = Words2Application.getInstance().isTablet();
        final float memSize = Config.getImageCacheMemorySize();
        // A fraction of the heap limit: for example, a maxMemory of 256 MB and a configured
        // fraction of 0.125 give 32 MB.
        final long dynamicSize = (long) (Runtime.getRuntime().maxMemory() * memSize);
        long memCacheSize;
        if (isTablet) {
            memCacheSize = (long) (Config.getImageCacheMaximumSizeTablets() * 1024.0f * 1024.0f);

        }
        else {
            memCacheSize = Config.getImageCacheMaximumSizePhones() * 1024 * 1024;
        }
        // The smaller size wins: with the 32 MB above and a phone cap of 20 MB, the cache gets 20
        // MB.
        memCacheSize = Math.min(dynamicSize, memCacheSize);
        memoryCache = new MemoryCache(memCacheSize);

        // Must come after memoryCache, because the generator is built on that same cache instance.
        wordScoreImageGenerator = new WordScoreImageGenerator(memoryCache);

        fileNameGenerator = new Words2FileNameGenerator();
        cacheDirectory = FileUtils.getIndividualCacheDirectory(context);

        // Passes 50 MB, 5 MB and one week in milliseconds, together with the directory and file
        // name generator created just above.
        diskCache = new LimitedSizeAndAgeDiskCache(cacheDirectory, fileNameGenerator, MEGABYTES_10 * 5,
            MEGABYTES_5, ONE_WEEK);

        imageLoader = new GlideImageLoader();
        // Runs last, once both caches exist, because the loader receives them here.
        imageLoader.initialize(Words2Application.getInstance(), memoryCache, diskCache);
    }

    @Deprecated
    public void displayImage(boolean animate, String url, int placeholderResId, int width, int height,
        W2ImageLoadingListener imageLoadingListener)
    {
        // animate and placeholderResId are ignored
        loadImageFromURL(url, width, height, imageLoadingListener);
    }

    public MemoryCache getMemoryCache()
    {
        return memoryCache;
    }

    public void cancelDisplayTask(W2ImageLoadingListener imageLoadingListener)
    {
        imageLoader.cancelDisplayTask(imageLoadingListener);
    }

    public Bitmap getWordNotifBitmap(Context context, String word, int score, float scale)
    {
        // Both notification bitmaps pass the same "_notif_key" suffix and badge drawable to the
        // generator.
        return wordScoreImageGenerator.getWordBitmap(context, word, score, scale, "_notif_key",
            R.drawable.icon_notifbadge);
    }

    public Bitmap getScoreNotifBitmap(Context context, int score)
    {
        return wordScoreImageGenerator.getScoreBitmap(context, score, "_notif_key", R.drawable.icon_notifbadge);
    }

    @Deprecated
    public void loadBitmapFromURL(final String baseURL, final int width, final int height,
        W2ImageLoadingListener imageLoadingListener)
    {
        loadImageFromURL(baseURL, width, height, imageLoadingListener);
    }

    public void loadImageFromURL(final String baseURL, W2ImageLoadingListener w2ImageLoadingListener)
    {
        // Width and height of 0, and cacheable false through the four-argument overload.
        loadImageFromURL(baseURL, 0, 0, w2ImageLoadingListener);
    }

    public void loadImageFromURL(final String baseURL, W2ImageLoadingListener w2ImageLoadingListener,
        boolean cachable)
    {
        loadImageFromURL(baseURL, 0, 0, w2ImageLoadingListener, cachable);
    }

    public void loadImageFromURL(final String baseURL, final int width, final int height,
        W2ImageLoadingListener w2ImageLoadingListener)
    {
        loadImageFromURL(baseURL, width, height, w2ImageLoadingListener, false);
    }

    public void loadImageFromURL(final String baseURL, final int width, final int height,
        W2ImageLoadingListener w2ImageLoadingListener, boolean cacheable)
    {
        // A null or empty URL never reaches the loader: the listener, the URL and the current
        // thread's stack trace go to UIUtils.runOnUIThreadImmediate instead, and the method
        // returns.
        if (TextUtils.isEmpty(baseURL)) {
            String stackTrace = Utils.getStackTraceString("ImageLoaderManager", Thread.currentThread());
            UIUtils.runOnUIThreadImmediate(new rv1(w2ImageLoadingListener, baseURL, stackTrace));
            return;
        }
        final W2ImageSize size = new W2ImageSize(width, height);
        // the image loader must be called on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the load is posted, so this method returns before the loader is
            // called.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    imageLoader.loadImage(baseURL, size, w2ImageLoadingListener, cacheable);
                }
            });
        } else {
            imageLoader.loadImage(baseURL, size, w2ImageLoadingListener, cacheable);
        }
    }

    public void onLowMemory()
    {
        // Only the memory cache is cleared; the disk cache is left as it is.
        memoryCache.clear();
    }

    @Deprecated
    public void loadImage(String url, W2ImageLoadingListener w2ImageLoadingListener)
    {
        loadImageFromURL(url, w2ImageLoadingListener);
    }
}
