/*
 * Loads bitmaps through Glide and passes each load's lifecycle on to a W2ImageLoadingListener.
 * Both loadImage methods funnel into loadBitmap. It either fails a URL at once, if an earlier load
 * of that URL failed, or builds a BitmapTarget, records it against the listener in pendingTargets
 * and starts a Glide request into it. Glide then calls back into the target, which notifies the
 * listener and drops the pendingTargets entry on success, failure or clearing; a failure also adds
 * the URL to failedUrls. initialize must run before any load or cancel, because both use the
 * RequestManager it creates.
 */
package com.meldelix.words2.imageloader.glide;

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
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.Words2ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlideImageLoader implements Words2ImageLoader {
	private RequestManager requestManager;
	/**
	 * One entry per listener: a second load with the same listener replaces the stored target, and
	 * cancelDisplayTask can reach only the latest one.
	 */
	private Map<W2ImageLoadingListener, Target> pendingTargets = new HashMap<>();
	/**
	 * URLs whose load failed; the shown code never removes them, so they stay refused for the life
	 * of this loader.
	 */
	private List<String> failedUrls = new ArrayList<>();

	@Override
	public void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache) {
		requestManager = Glide.with(context);
	}

	@Override
	public void cancelDisplayTask(W2ImageLoadingListener listener) {
		Target target = pendingTargets.get(listener);
		if (target != null) {
			// Clearing makes Glide call onLoadCleared, which reports the cancellation and removes
			// the entry; a listener with no entry is ignored.
			requestManager.clear(target);
		}
	}

	private void loadBitmap(String url, int width, int height, W2ImageLoadingListener listener, boolean noCache) {
		if (failedUrls.contains(url)) {
			// A refused URL still gets a started event before the failure, so listeners see the
			// same start-then-end order as a real load.
			listener.onLoadingStarted(url, null);
			listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.SESSION_BLACKLISTED_URL, null));
		} else {
			BitmapTarget target = new BitmapTarget(url, listener, width, height);
			// Stored before into(), since a request served from memory can finish inside into().
			pendingTargets.put(listener, target);
			// skipMemoryCacheOf(true) makes Glide bypass its memory cache for this request.
			requestManager.asBitmap().apply(RequestOptions.skipMemoryCacheOf(noCache)).load(url).into(target);
		}
	}

	@Override
	public void loadImage(String url, W2ImageSize imageSize, W2ImageLoadingListener listener, boolean noCache) {
		loadBitmap(url, imageSize.getWidth(), imageSize.getHeight(), listener, noCache);
	}

	@Override
	public void loadImage(String url, W2ImageLoadingListener listener) {
		// A width and height of 0 make getSize ask for the image at its original size.
		loadBitmap(url, 0, 0, listener, false);
	}

	final class BitmapTarget implements Target<Bitmap> {
		private final String url;
		private final W2ImageLoadingListener listener;
		private final int width;
		private final int height;
		private Request request;

		BitmapTarget(String url, W2ImageLoadingListener listener, int width, int height) {
			this.url = url;
			this.listener = listener;
			this.width = width;
			this.height = height;
		}

		public final void onLoadStarted(@Nullable Drawable placeholder) {
			listener.onLoadingStarted(url, null);
		}

		public final void onLoadFailed(@Nullable Drawable errorDrawable) {
			// The URL is recorded before the listener hears of the failure, so a listener that
			// retries the same URL from onLoadingFailed is refused at once.
			failedUrls.add(url);
			listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
			pendingTargets.remove(listener);
		}

		public final void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
			// Both onLoadingComplete overloads are called in turn before the entry is dropped.
			listener.onLoadingComplete(url, null, bitmap);
			listener.onLoadingComplete(url, null, bitmap, null);
			pendingTargets.remove(listener);
		}

		public final void onLoadCleared(@Nullable Drawable placeholder) {
			listener.onLoadingCancelled(url, null);
			pendingTargets.remove(listener);
		}

		public final void getSize(@NonNull SizeReadyCallback cb) {
			// Only a size with both sides positive is passed on. 0 by 0, or 200 by 0, becomes
			// Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, so the bitmap is decoded at full
			// size.
			if (this.width > 0 && this.height > 0) {
				cb.onSizeReady(this.width, this.height);
			} else {
				cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
			}
		}

		/**
		 * The size is reported synchronously in getSize, so no callback is ever left waiting to be
		 * removed.
		 */
		public final void removeCallback(@NonNull SizeReadyCallback cb) {
		}

		public final void setRequest(@Nullable Request request) {
			this.request = request;
		}

		@Nullable
		public final Request getRequest() {
			return this.request;
		}

		public final void onStart() {
		}

		public final void onStop() {
		}

		public final void onDestroy() {
		}
	}
}
