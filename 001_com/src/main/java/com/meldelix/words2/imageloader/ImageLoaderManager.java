package com.meldelix.words2.imageloader;
import com.meldelix.wwf3.imageloader.MemoryCache;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageSize;
import com.meldelix.wwf3.imageloader.WordScoreImageGenerator;
import com.meldelix.wwf3.imageloader.Words2FileNameGenerator;
import com.meldelix.wwf3.imageloader.Words2ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.FileUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.imageloader.glide.GlideImageLoader;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Singleton that owns the memory cache, the disk cache, the word and score bitmap generator, and
 * the Glide-backed loader.
 */
@Singleton
public class ImageLoaderManager {
    private static final String TAG = ImageLoaderManager.class.getSimpleName();

    private Words2ImageLoader imageLoader;

    private final WordScoreImageGenerator wordScoreImageGenerator;
    private final MemoryCache memoryCache;
    private final LimitedSizeAndAgeDiskCache diskCache;
    private final Words2FileNameGenerator fileNameGenerator;
    private final File cacheDirectory;



    @Inject
    public ImageLoaderManager(@Named("application_context") Context context) {
        // Calculate in-memory image cache size.
        boolean isTablet = Words2Application.getInstance().isTablet();
        float memRatio = Config.getImageCacheMemorySize();
        // The ratio is a fraction of the heap; for example, 0.125 of a 256 MB heap gives 32 MB.
        long cacheSizeRatio = (long)(memRatio * Runtime.getRuntime().maxMemory());
        // Tablet config values are scaled as floats, while phone values are whole megabytes
        // shifted left by 20 bits to give bytes.
        long cacheSizeAbsolute =
            (isTablet)
                ? (long)(Config.getImageCacheMaximumSizeTablets() * 1024 * 1024)
                : (Config.getImageCacheMaximumSizePhones() << 10 << 10);
        // Uses the smaller of the heap-based size and the absolute cap.
        long CONTENTION_IN_MEMORY_CACHE_SIZE = Math.min(cacheSizeRatio, cacheSizeAbsolute);
        // Recorded so crash reports show the memory cache budget.
        Crashlytics.setLong("IN_MEMORY_IMAGE_CACHE", CONTENTION_IN_MEMORY_CACHE_SIZE);
        this.memoryCache = new MemoryCache(CONTENTION_IN_MEMORY_CACHE_SIZE);


        this.wordScoreImageGenerator = new WordScoreImageGenerator(this.memoryCache);

        // Set up disk cache with 5 mb headroom, maximum of 50 mb for total disk cache
        int HEADROOM_DISK_SIZE = 5 * 1024 * 1024;        // 5mb head room
        int MAX_DISK_SIZE = 50 * 1024 * 1024;
        // 7 days × 24 h × 60 min × 60 s × 1000 = 604,800,000 ms.
        long MAX_AGE = 7L * 24 * 60 * 60 * 1000;         // Images will expire after 1 week
        this.fileNameGenerator = new Words2FileNameGenerator();
        this.cacheDirectory = FileUtils.getIndividualCacheDirectory(context);

        // Argument order is max size, then headroom, then max age.
        this.diskCache = new LimitedSizeAndAgeDiskCache(this.cacheDirectory, this.fileNameGenerator, MAX_DISK_SIZE, HEADROOM_DISK_SIZE, MAX_AGE);

        // Set up Image Loader with the memory and disk caches
        this.imageLoader = new GlideImageLoader();
        // Both caches are passed to the loader so that invalidateCache can remove entries from
        // both.
        this.imageLoader.initialize(Words2Application.getInstance(), this.memoryCache, this.diskCache);
    }


    public MemoryCache getMemoryCache() {
        return this.memoryCache;
    }

    /**
     * Drops only in-memory bitmaps; files on disk are kept.
     */
    public void onLowMemory() {
        memoryCache.clear();
    }

    public void onUserProfileImageUpdated() {
        // Without a cache directory there is nothing to invalidate.
        if (this.cacheDirectory == null) {
            return;
        }

        try {
            if (this.cacheDirectory.exists()) {
                // Invalidate (remove) the old profile picture from memory and disk cache
                invalidateCache(Words2Application.getInstance().getUserCenter().getUser().getProfilePictureURL());
            }
        }
        catch (UserNotFoundException e) {
            // With no signed-in user there is no profile picture URL to invalidate.
            return;
        }
    }

    /**
     * Every memory key that starts with the URL is cleared, so size-specific variants of one URL
     * are removed too; each of those keys is then removed from disk.
     */
    public void invalidateCache(final String urlToInvalidate) {
        for (String key : this.memoryCache.clearKeysWithPrefix(urlToInvalidate)) {
            this.diskCache.remove(key);
        }
    }

    /**
     * Cancel loading task associated with specified W2ImageLoadingListener
     *
     * @param listener W2ImageLoadingListener setup for loadBitmap Method to cancelAndClear associated request.
     */
    public void cancelDisplayTask(W2ImageLoadingListener listener) {
        this.imageLoader.cancelDisplayTask(listener);
    }

    /**
     * Callbacks the given W2ImageLoadingListener associated with the specified url.
     * It will download the image if not already in cache.  Set the W2ImageLoadingListener
     * appropriate for whatever purpose are to be performed.
     *
     * @param url         Url to associate with W2ImageLoadingListener for download, cache, and callback
     * @param width       Requested Width of image
     * @param height      Requested Height of image
     * @param listener    W2ImageLoadingListener to Callback upon completion, success, or failure
     */
    @Deprecated
    /** A Facebook user's Graph picture URL at the given size (the form the friends list cells build). */
    public String getFbImageUrl(long facebookId, int width, int height) {
        return "http://graph.facebook.com/" + facebookId + "/picture?width=" + width + "&height=" + height;
    }

    public void loadBitmapFromURL(String url, int width, int height, W2ImageLoadingListener listener) {
        this.loadImageFromURL(url, width, height, listener);
    }

    // Compatibility shim for the old ImageLoader interface.
    @Deprecated
    public void displayImage(boolean avoidMemory, String uri, int imageViewId, int width, int height, W2ImageLoadingListener listener) {
        this.loadImageFromURL(uri, width, height, listener);
    }

    public void loadImageFromURL(String url, int width, int height, W2ImageLoadingListener listener) {
        this.loadImageFromURL(url, width, height, listener, false);
    }

    /**
     * With allowDiskCaching false, the loader is asked not to use disk caching for this load.
     */
    public void loadImageFromURL(final String url, final int width, final int height, final W2ImageLoadingListener listener, final boolean allowDiskCaching) {
        // A null or empty URL never reaches the loader; the listener is failed on the UI thread
        // and the call stack is logged.
        if (TextUtils.isEmpty(url)) {
            // The stack trace is captured here, on the calling thread, so the log shows where the
            // empty URL came from.
            final String stackTrace = Utils.getStackTraceString(TAG, Thread.currentThread());
            UIUtils.runOnUIThreadImmediate(() -> reportEmptyUrl(listener, url, stackTrace));
            return;
        }

        W2ImageSize size = new W2ImageSize(width, height);

        // Loads are always started on the main thread; calls from other threads are posted to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    imageLoader.loadImage(url, size, listener, allowDiskCaching);
                }
            });
        } else {
            this.imageLoader.loadImage(url, size, listener, allowDiskCaching);
        }
    }

    private static void reportEmptyUrl(W2ImageLoadingListener listener, String url, String stackTrace) {
        // The failure reason is EMPTY_URL with no cause attached.
        listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.EMPTY_URL, null));
        Words2Application.getInstance().getExceptionLogger().caughtException(new Exception("tried to load an image with no URL. " + stackTrace));
    }

    public void loadImageFromURL(String url, W2ImageLoadingListener listener) {
        // A width and height of 0 are passed on to the loader as the requested size.
        this.loadImageFromURL(url, 0, 0, listener);
    }

    public void loadImageFromURL(String url, W2ImageLoadingListener listener, boolean allowDiskCaching) {
        this.loadImageFromURL(url, 0, 0, listener, allowDiskCaching);
    }

    @Deprecated
    public void loadImage(String url, W2ImageLoadingListener listener) {
        this.loadImageFromURL(url, listener);
    }
    
    public Bitmap getWordNotifBitmap(Context context, String word, int bugCount, float scale) {

        // This key suffix keeps notification bitmaps apart from the "_key" bitmaps used for
        // in-game word images.
        final String USE_ID_FOR_NOTIFS_KEY = "_notif_key";
        return this.wordScoreImageGenerator.getWordBitmap(context, word, bugCount, scale, USE_ID_FOR_NOTIFS_KEY, R.drawable.icon_notifbadge);
    }

    public Bitmap getScoreNotifBitmap(Context context, int score) {
        return this.wordScoreImageGenerator.getScoreBitmap(context, score, "_notif_key", R.drawable.icon_notifbadge);
    }

    /**
     * Draws a bitmap in the background that includes the word and score.
     */
    public void displayWordBitmap(final ImageView imageView, final String word, final int score, final float scale, final int reuseId, @Nullable final Runnable runnable, @NonNull final TileOverrideProps tileOverrideProps) {
        displayWordBitmapInternal(imageView, word, null, score, scale, reuseId, runnable, tileOverrideProps);
    }

    public void displayWordBitmap(final ImageView imageView, final String word, final int score, final float scale, final int reuseId, @Nullable final Runnable runnable) {
        displayWordBitmapInternal(imageView, word, null, score, scale, reuseId, runnable, new TileOverrideProps());
    }

    public void displayWordBitmap(final ImageView imageView, final String word, final Set<Integer> letterBagTileIds, final int score, final float scale, final int reuseId, @Nullable final Runnable runnable) {
        displayWordBitmapInternal(imageView, word, letterBagTileIds, score, scale, reuseId, runnable, new TileOverrideProps());
    }
    /**
     * Draws a bitmap in the background that includes the word and score.
     */
    protected void displayWordBitmapInternal(final ImageView imageView, final String word, final Set<Integer> letterBagTileIds, final int score, final float scale, final int reuseId, @Nullable final Runnable runnable, @NonNull final TileOverrideProps tileOverrideProps) {
        if (imageView == null) {
            return;
        }

        if (word == null) {
            String errorMessage = "INTERNAL ERROR: word is null";
            Log.e(TAG, "Error in displayWordBitmap: " + errorMessage);
            throw new NullPointerException(errorMessage);
        }

        // The tag must be set before the async task starts, because isCurrent compares against it.
        if (reuseId == 1) {
            // Used later for reuse checking
            imageView.setTag(R.id.tag_view_reuse_id, new BitmapSource(word, score, tileOverrideProps.getThemeName()));
        }

        // Try to get the bitmap from the in-memory cache so a cache hit is shown immediately;
        // otherwise the bitmap is generated on a background thread.
        final Bitmap memoryCachedInMemory = this.wordScoreImageGenerator.getWordBitmapFromCache(word, score , letterBagTileIds, tileOverrideProps, "_key");
        // Recycled views (reuseId 1) skip the synchronous cache hit and always take the async
        // path.
        if (memoryCachedInMemory != null && reuseId != 1) {
            // Immediately set the bitmap on the ImageView and return
            imageView.setImageBitmap(memoryCachedInMemory);
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        final Context context = imageView.getContext();
        new AsyncTask<Void, Void, Bitmap>() {
            // Compares only word and score, not theme, against the view's tag.
            private boolean isCurrent() {
                if (reuseId == 1) {
                    // Check the view's tag to see whether it still shows the same word and score.
                    Object tag = imageView.getTag(R.id.tag_view_reuse_id);
                    if (tag != null && tag instanceof ImageLoaderManager.BitmapSource) {
                        ImageLoaderManager.BitmapSource bs = (ImageLoaderManager.BitmapSource)tag;
                        if (word.equals(bs.word) && bs.score == score) {
                            return true;
                        }
                    }

                    // Avoid putting the bitmap on a view that we don't know for sure was the same one.
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // Do not show the Bitmap if the View is being reused
                if (isCurrent()) {
                    imageView.setImageBitmap(result);
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                super.onPostExecute(result);
            }

            @Override
            protected Bitmap doInBackground(Void... voids) {
                Thread.currentThread().setName("ImageLoader_DISPLAY_WORD_BITMAP");
                // Checked again before generating, so work is skipped for a view that has already
                // been reused.
                if (isCurrent()) {
                    return wordScoreImageGenerator.getWordBitmap(context, word, letterBagTileIds, score, scale, "_key", R.drawable.icon_notification_points, tileOverrideProps);
                } else {
                    // Return nothing if View is being reused
                    return null;
                }
            }
        }.execute();
    }

    /**
     * Use this class to provide a re-usable view tag for the ImageView.
     */
    public final class BitmapSource {
        public String word;
        public int score;
        public String themeName;

        public BitmapSource(String word, int score, String themeName) {
            this.word = word;
            this.score = score;
            this.themeName = themeName;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof BitmapSource)) {
                return false;
            }

            BitmapSource that = (BitmapSource)o;
            return this.word.equals(that.word) && this.themeName.equals(that.themeName) && this.score == that.score;
        }
    }
}
