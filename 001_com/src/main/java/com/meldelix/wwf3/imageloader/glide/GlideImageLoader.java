/*
 * Adapts Glide to the Words2ImageLoader interface: initialize binds a RequestManager to the given
 * Context, and each load builds a BitmapTarget that relays Glide's callbacks to a
 * W2ImageLoadingListener. The loader shares two pieces of state with its inner targets:
 * targetsByListener, which lets cancelDisplayTask find the in-flight target for a listener and
 * which each target leaves when it completes, fails or is cleared, and failedUrls, which
 * short-circuits any URL that has failed before. initialize must run before any load, because load
 * uses requestManager directly.
 */
package com.meldelix.wwf3.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.wwf3.imageloader.MemoryCache;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.imageloader.W2ImageSize;
import com.meldelix.wwf3.imageloader.Words2ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlideImageLoader implements Words2ImageLoader {
  public Map<W2ImageLoadingListener, Target> targetsByListener = new HashMap<>();
  /**
   * Each URL whose load has failed; later loads of it are answered at once with SESSION_DENIED_URL
   * and never reach Glide.
   */
  public List<String> failedUrls = new ArrayList<>();

  public RequestManager requestManager;

  @Override
  public void initialize(Context context,
                         MemoryCache memoryCache,
                         LimitedSizeAndAgeDiskCache diskCache) {
    // Neither cache argument is used; only the RequestManager for this context is kept.
    requestManager = Glide.with(context);
  }

  public final void load(final String imgUrl, int width, int height, final W2ImageLoadingListener
          imageLoadingListener, boolean useMemoryCache) {
    // Both callbacks run synchronously before load returns, so the listener still gets a start
    // before the failure, as with a real request.
    if (failedUrls.contains(imgUrl)) {
      imageLoadingListener.onLoadingStarted(imgUrl, null);
      imageLoadingListener.onLoadingFailed(imgUrl, null,
              new W2ImageFailReason(W2ImageFailReason.FailType.SESSION_DENIED_URL, null));
    } else {
      BitmapTarget target = new BitmapTarget(imgUrl, imageLoadingListener, width, height);
      // Only one target is kept per listener. A second load with the same listener replaces the
      // entry, so cancelDisplayTask clears only the latest request. The entry is stored before
      // into(), since a request served from memory can finish inside into().
      targetsByListener.put(imageLoadingListener, target);
      Target target1 = requestManager.asBitmap()
              .apply(RequestOptions.skipMemoryCacheOf(useMemoryCache))
              .load(imgUrl)
              .into(target);
    }
  }

  @Override
  public void loadImage(String imgUrl, W2ImageSize w2ImageSize, W2ImageLoadingListener
          imageLoadingListener, boolean useCache) {
    load(imgUrl, w2ImageSize.getWidth(), w2ImageSize.getHeight(), imageLoadingListener, useCache);
  }

  @Override
  public void loadImage(String imgUrl, W2ImageLoadingListener imageLoadingListener) {
    // A width and height of 0 make BitmapTarget.getSize ask Glide for the original size.
    load(imgUrl, 0, 0, imageLoadingListener, false);
  }

  @Override
  public void cancelDisplayTask(W2ImageLoadingListener listener) {
    // Returns null once the target has completed, failed or been cleared, since each of those
    // callbacks removes the entry, so cancelling a finished load does nothing. Glide's clear calls
    // onLoadCleared on the target, which reports onLoadingCancelled to the listener.
    Target target = targetsByListener.get(listener);
    if (target != null) {
      requestManager.clear(target);
    }
  }

  /**
   * One per load call; it carries the URL, listener and requested size, and removes its listener's
   * entry from targetsByListener on every final callback.
   */
  public class BitmapTarget implements Target<Bitmap> {
    public final String url;
    public final W2ImageLoadingListener listener;
    public final int width;
    public final int height;
    public Request request;

    public BitmapTarget(String url, W2ImageLoadingListener listener, int width, int height) {
      this.url = url;
      this.listener = listener;
      this.width = width;
      this.height = height;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
      listener.onLoadingStarted(url, null);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // The URL is recorded before the listener runs, so a retry started from inside
      // onLoadingFailed already takes the SESSION_DENIED_URL path.
      failedUrls.add(url);
      listener.onLoadingFailed(url, null,
              new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
      targetsByListener.remove(listener);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
            transition) {
      // Both listener overloads are called for every success, the three-argument one first.
      listener.onLoadingComplete(url, null, resource);
      listener.onLoadingComplete(url, null, resource, null);
      targetsByListener.remove(listener);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
      listener.onLoadingCancelled(url, null);
      targetsByListener.remove(listener);
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
      // Both sides must be positive to be used: 200x0 or 0x0 falls back to SIZE_ORIGINAL, so the
      // bitmap loads at its full size.
      if (width > 0 && height > 0) {
        cb.onSizeReady(width, height);
      } else {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
      }
    }

    /**
     * getSize answers at once and never keeps the callback, so there is nothing to remove.
     */
    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
      // No-op
    }

    /**
     * Glide stores its request here and reads it back through getRequest, which is how
     * requestManager.clear finds the request to cancel.
     */
    @Override
    public void setRequest(@Nullable Request request) {
      this.request = request;
    }

    @Nullable
    @Override
    public Request getRequest() {
      return request;
    }

    /**
     * Lifecycle events are ignored; the target holds nothing of its own to start or release.
     */
    @Override
    public void onStart() {
      // No-op
    }

    @Override
    public void onStop() {
      // No-op
    }

    @Override
    public void onDestroy() {
      // No-op
    }
  }
}
