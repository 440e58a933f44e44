/*
 * Downloads images over HTTP on a shared two-thread pool, optionally reads and writes their
 * compressed bytes through a CacheService, and hands decoded bitmaps to callbacks. Callers get a
 * handle for each binder from bindService. Every handle delegates to one shared
 * ImageDownloadServiceImpl, which is created on the first bind and discarded when the last binder
 * unbinds. A request flows from loadImage to an ImageDownloadTask runnable on the pool, then
 * through a cache lookup, an HTTP fetch and decode, and a cache store, and ends at the callback.
 * Each bindService needs a matching unbindService, because the pool is shut down only when no
 * bindings remain, and a handle whose binder was unbound throws on use.
 */
package com.meldelix.commons.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;

/**
 * Each instance is the handle for one binder object and keeps a reference to the shared
 * implementation until that binder is unbound.
 */
public class ImageDownloadService {

    private static final String CacheSpecNamepace = "com.meldelix.ImageDownloadService";
    public static final CacheService.CacheSpec CacheSpec_ProfilePicSmall =
            new CacheService.CacheSpec(CacheSpecNamepace, "ProfilePicSmall", 2097152L, 262144);

    /**
     * Set to null by ImageDownloadServiceImpl.unbind, which is what makes isBound return false and
     * getServiceImpl throw.
     */
    private ImageDownloadServiceImpl mService;
    /**
     * Matched by identity (==), not equals, when bind and unbind look for an existing binding.
     */
    private final Object mBinder;

    /**
     * Synchronized on the class together with unbindService, so creating, binding to and
     * discarding the shared instance never interleave. Binding the same object twice returns the
     * same handle, and a single unbind then removes it.
     */
    public static synchronized ImageDownloadService bindService(Object binder) {
        if (binder == null) {
            throw new NullPointerException("binder == null");
        }
        if (ImageDownloadServiceImpl.INSTANCE == null) {
            ImageDownloadServiceImpl.INSTANCE = new ImageDownloadServiceImpl();
        }
        return ImageDownloadServiceImpl.INSTANCE.bind(binder);
    }

    public static synchronized void unbindService(Object binder) {
        if (binder == null) {
            throw new NullPointerException("binder == null");
        }
        // unbind returns true only when no bindings remain and the pool has been shut down.
        // Dropping INSTANCE then makes the next bindService build a fresh implementation with a
        // new thread pool instead of reusing one that rejects work.
        if (ImageDownloadServiceImpl.INSTANCE != null && ImageDownloadServiceImpl.INSTANCE.unbind(binder)) {
            ImageDownloadServiceImpl.INSTANCE = null;
        }
    }

    private ImageDownloadService(ImageDownloadServiceImpl service, Object binder) {
        if (binder == null) {
            throw new NullPointerException("binder == null");
        }
        mService = service;
        mBinder = binder;
    }

    /**
     * Reads mService once into a local, so the null check and the return see the same value.
     */
    private ImageDownloadServiceImpl getServiceImpl() {
        ImageDownloadServiceImpl service = mService;
        if (service == null) {
            throw new IllegalStateException(mBinder + " has been unbound from ImageDownloadService");
        }
        return service;
    }

    /**
     * Same as the four-argument form with allowDiskAccess set to false.
     */
    public Bitmap getFromCache(String imageURL, CacheService cache, Rect outPadding) {
        return getServiceImpl().getFromCache(imageURL, cache, outPadding, false);
    }

    public Bitmap getFromCache(String imageURL, CacheService cache, Rect outPadding, boolean allowDiskAccess) {
        return getServiceImpl().getFromCache(imageURL, cache, outPadding, allowDiskAccess);
    }

    /**
     * With no cache, nothing is looked up or stored, so every call of this form goes to the
     * network.
     */
    public ImageDownloadTask loadImage(String imageURL, OnImageLoadedCallback callback) {
        return getServiceImpl().loadImage(imageURL, null, callback);
    }

    public ImageDownloadTask loadImage(String imageURL, CacheService cache, OnImageLoadedCallback callback) {
        return getServiceImpl().loadImage(imageURL, cache, callback);
    }

    public boolean isBound() {
        return (mService != null);
    }

    private static class ImageDownloadServiceImpl {

        private static ImageDownloadServiceImpl INSTANCE;
        private static final String LOG_TAG = "MeldelixImageDownloadService";
        /**
         * Two worker threads, so at most two downloads run at once; later tasks wait in the
         * executor's queue.
         */
        private final ExecutorService mExecutorService = Executors.newFixedThreadPool(2);
        /**
         * Only changed from bindService and unbindService, which both hold the outer class lock.
         */
        private final List<ImageDownloadService> mBindings = new ArrayList<ImageDownloadService>();

        /**
         * Reads the stream to its end into bytes and decodes from that in-memory copy, so the
         * caller can keep the exact downloaded bytes for the cache. The decoder fills outPadding
         * for nine-patch images.
         */
        private static final Bitmap getReadInputStream(InputStream in, ByteArrayBuffer bytes, final Rect outPadding) throws IOException {
            // Read the whole stream into memory before decoding
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream; a zero-length read appends nothing and the loop
            // continues.
            while ((len = in.read(buffer)) >= 0) {
                bytes.append(buffer, 0, len);
            }
            // bytes.buffer() can be longer than the data written, so the stream is bounded by
            // bytes.length(). For example, 3000 bytes read into the 8192-byte buffer decode only
            // those first 3000.
            ByteArrayInputStream decodeStream = new ByteArrayInputStream(bytes.buffer(), 0, bytes.length());
            try {
                return BitmapFactory.decodeStream(decodeStream, outPadding, null);
            } finally {
                decodeStream.close();
            }
        }

        /**
         * Linear scan by binder identity; an unknown binder gets a new handle appended to
         * mBindings.
         */
        private ImageDownloadService bind(Object binder) {
            ImageDownloadService service = null;
            for (int i = 0; i < mBindings.size(); i++) {
                ImageDownloadService existingService = mBindings.get(i);
                if (existingService.mBinder == binder) {
                    service = existingService;
                    break;
                }
            }
            if (service == null) {
                service = new ImageDownloadService(this, binder);
                mBindings.add(service);
            }
            return service;
        }

        /**
         * Invalidates and removes the binder's handle, then shuts the pool down once the list is
         * empty. Returns true only in that case.
         */
        private boolean unbind(Object binder) {
            boolean isStopping = false;
            for (int i = 0; i < mBindings.size(); i++) {
                ImageDownloadService service = mBindings.get(i);
                if (service.mBinder == binder) {
                    // With mService null, any later call on this handle throws
                    // IllegalStateException.
                    service.mService = null;
                    mBindings.remove(i);
                    break;
                }
            }
            if (mBindings.size() == 0) {
                isStopping = true;
                stop();
            }
            return isStopping;
        }

        /**
         * Synchronized on the same lock as the submit in loadImage, so a task is never submitted
         * between that method's shutdown check and the shutdown itself.
         */
        private synchronized void stop() {
            mExecutorService.shutdown();
        }

        /**
         * Tasks queued before shutdown still run, and they use this check to report
         * onDownloadServiceStopped instead of downloading.
         */
        private boolean isStopped() {
            return mExecutorService.isShutdown();
        }

        /**
         * Runs on a pool thread. Returns null for a null URL, a failed download, a status outside
         * 2xx or undecodable data; only a decoded bitmap causes its bytes to be cached.
         */
        private Bitmap loadImage(String imageURL, CacheService cache, Rect outPadding) {
            Bitmap bitmap = null;
            if (imageURL != null) {
                // Disk access is allowed because this method runs only from the task runnable on a
                // pool thread.
                bitmap = getFromCache(imageURL, cache, outPadding, true);
                if (bitmap == null) {
                    byte[] bitmapBytes = null;
                    try {
                        HttpGet request = new HttpGet(imageURL);
                        DefaultHttpClient httpClient = new DefaultHttpClient();
                        HttpResponse responseData = httpClient.execute(request);
                        int statusCode = responseData.getStatusLine().getStatusCode();
                        // Any status from 200 to 299 is accepted; for example, 404 or 304 leaves
                        // bitmap null without logging anything.
                        if (statusCode >= 200 && statusCode < 300) {
                            HttpEntity entity = responseData.getEntity();
                            if (entity != null) {
                                try {
                                    InputStream in = entity.getContent();
                                    try {
                                        ByteArrayBuffer bytes = new ByteArrayBuffer(8192);
                                        bitmap = getReadInputStream(in, bytes, outPadding);
                                        // Taken after the stream is fully read, so the cached
                                        // bytes are the exact response body.
                                        bitmapBytes = bytes.toByteArray();
                                        if (bitmap == null) {
                                            Log.w(LOG_TAG, "Unable to decode image: " + imageURL);
                                        }
                                    } finally {
                                        in.close();
                                    }
                                } finally {
                                    // Runs even if reading or closing the stream threw, so the
                                    // entity's content is always released.
                                    entity.consumeContent();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Only IOException is caught; it is logged rather than thrown, and the
                        // method goes on to the cache step with whatever bitmap it already has.
                        Log.e(LOG_TAG, "Unable to fetch image: " + imageURL, e);
                    }
                    if (bitmap != null) {
                        putInCache(imageURL, bitmapBytes, cache);
                    }
                }
            }
            return bitmap;
        }

        /**
         * Submits the task only while the pool is running. After shutdown the task is returned
         * unsubmitted and neither callback method is ever called for it.
         */
        private ImageDownloadTask loadImage(String imageURL, CacheService cache, OnImageLoadedCallback callback) {
            if (callback == null) {
                throw new NullPointerException("callback == null");
            }
            ImageDownloadTask downloadTask = new ImageDownloadTask(this, imageURL, cache, callback);
            synchronized (this) {
                if (!mExecutorService.isShutdown()) {
                    mExecutorService.submit(downloadTask.mRunnable);
                }
            }
            return downloadTask;
        }

        /**
         * A null URL throws, while a null cache or a cache miss returns null. Cached bytes that
         * fail to decode also give null, which loadImage treats as a miss and downloads again.
         */
        private Bitmap getFromCache(String imageURL, CacheService cache, final Rect outPadding, final boolean allowDiskAccess) {
            if (imageURL == null) {
                throw new NullPointerException();
            }
            Bitmap bitmap = null;
            if (cache != null) {
                byte[] bitmapBytes = cache.get(imageURL, allowDiskAccess);
                try {
                    if (bitmapBytes != null) {
                        ByteArrayInputStream in = new ByteArrayInputStream(bitmapBytes);
                        try {
                            bitmap = BitmapFactory.decodeStream(in, outPadding, null);
                        } finally {
                            in.close();
                        }
                    }
                } catch (IOException e) {
                    // failed reading from cache; will attempt to load image
                }
            }
            return bitmap;
        }

        private void putInCache(String imageURL, byte[] compressedBitmapBytes, CacheService cache) {
            // Skips silently when any argument is null, as when loadImage is called without a
            // cache.
            if (imageURL != null && compressedBitmapBytes != null && cache != null) {
                cache.put(imageURL, compressedBitmapBytes);
            }
        }
    }

    /**
     * Returned to the caller for cancelling one request; the runnable submitted to the pool is an
     * inner class that reads this task's fields.
     */
    public static class ImageDownloadTask {

        private final ImageDownloadServiceImpl mService;
        private final Runnable mRunnable;
        /**
         * Volatile because cancel runs on the caller's thread while run reads the flag on a pool
         * thread.
         */
        private volatile boolean mCancelled = false;

        private ImageDownloadTask(ImageDownloadServiceImpl service, String imageURL, CacheService cache, OnImageLoadedCallback callback) {
            mService = service;
            mRunnable = new ImageDownloadTaskRunnable(imageURL, cache, callback);
        }

        /**
         * Only suppresses the callback: a download already in progress runs to completion and may
         * still write to the cache, but neither callback method is called.
         */
        public void cancel() {
            mCancelled = true;
        }

        private class ImageDownloadTaskRunnable implements Runnable {

            private final String mImageURL;
            private final CacheService mCache;
            private final OnImageLoadedCallback mCallback;

            private ImageDownloadTaskRunnable(String imageURL, CacheService cache, OnImageLoadedCallback callback) {
                mImageURL = imageURL;
                mCache = cache;
                mCallback = callback;
            }

            @Override
            public void run() {
                // Checked before starting, so a task cancelled while still queued does no network
                // or cache work.
                if (!mCancelled) {
                    if (mService.isStopped()) {
                        mCallback.onDownloadServiceStopped(mImageURL);
                    } else {
                        // Passed to the decoder to receive nine-patch padding.
                        Rect padding = new Rect();
                        Bitmap bitmap = mService.loadImage(mImageURL, mCache, padding);
                        if (bitmap == null) {
                            padding = null;
                        } else {
                            byte[] chunk = bitmap.getNinePatchChunk();
                            // Padding is passed on only for a real nine-patch image; for an
                            // ordinary image, or when loading failed, the callback receives null.
                            if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
                                padding = null;
                            }
                        }
                        // Checked again after the blocking load, since cancel or shutdown may have
                        // happened in the meantime.
                        if (!mCancelled) {
                            if (mService.isStopped()) {
                                mCallback.onDownloadServiceStopped(mImageURL);
                            } else {
                                // Called on the pool thread, not on the thread that called
                                // loadImage; bitmap is null when loading failed.
                                mCallback.onImageLoaded(mImageURL, bitmap, padding);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For a task that runs and is not cancelled, exactly one of these is called.
     */
    public interface OnImageLoadedCallback {

        void onImageLoaded(String imageURL, Bitmap bitmap, Rect padding);

        void onDownloadServiceStopped(String imageURL);
    }
}
