/*
 * Game-list cell showing a comms channel's promotional image and passing taps to its presenter.
 * Each bind hands the presenter's image URL to setCommsChannel, which counts a new URL as
 * displayed and loads it, and reloads a repeated URL only if no image has landed yet. Loads share
 * one listener, and mFetchingImage lets a new load start only while no earlier one is pending.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommsChannelViewHolder extends ClickableViewHolder<CommsChannelViewHolder.Presenter> {
	@BindView(R.id.comm_channel_promotional_image)
	ImageView mPromotionalImage;
	AtomicBoolean mFetchingImage;
	
	/**
	 * True once the current URL's bitmap is shown or it failed to decode; it stops the same URL
	 * from being reloaded.
	 */
	boolean mImageLoaded;
	private String mCommChannelImageUrl;
	
	public CommsChannelViewHolder(final ViewGroup container) {
		super(container, R.layout.new_comm_channel_gamelist_cell);
		mFetchingImage = new AtomicBoolean(false);
	}
	
	private W2ImageLoadingListener mImageLoadingListener = new W2ImageLoadingListener() {
		@Override
		public void onLoadingFailed(final String imageUrl, final View view, final W2ImageFailReason w2ImageFailReason) {
			// A decode error counts as final, so the URL is not retried on rebind; other failures
			// leave mImageLoaded false, so the next bind with that URL retries.
			if (w2ImageFailReason != null && w2ImageFailReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
				mImageLoaded = true;
			}
			mFetchingImage.set(false);
		}
		
		@Override
		public void onLoadingComplete(final String imageUrl, final View view, final Bitmap bitmap) {
			if (bitmap == null || bitmap.isRecycled()) {
				// An unusable bitmap takes the failure path with no reason, which only clears the
				// fetching flag.
				this.onLoadingFailed(imageUrl, view, null);
			} else {
				mPromotionalImage.setImageBitmap(bitmap);
				mImageLoaded = true;
				mFetchingImage.set(false);
			}
		}
	};
	
	@Override
	public void bindPresenterData(final Presenter presenter) {
		super.bindPresenterData(presenter);
		this.setCommsChannel(presenter.getCommsChannelImageUrl());
	}
	
	@Override
	public void onContainerClicked() {
		this.mPresenter.onCellClicked();
	}
	
	@Override
	protected int getOverlayHeight(ViewGroup container) {
		return container.getHeight();
	}
	
	/**
	 * url must not be null. Example: the first bind with A counts and loads A; rebinding A once it
	 * is shown does nothing; binding B counts B and clears the flag, so B loads even while A is
	 * pending.
	 */
	public void setCommsChannel(@NonNull final String url) {
		if (url.equals(mCommChannelImageUrl)) {
			if(!mImageLoaded)
				this.updateCommChannelImageView(url);
		} else {
			Words2ZTrackHelper.getInstance().countCommChannel("displayed", mPresenter.getCommsChannelId());
			mFetchingImage.set(false);
			this.updateCommChannelImageView(url);
		}
		mCommChannelImageUrl = url;
	}
	
	private void updateCommChannelImageView(final String url) {
		mImageLoaded = false;
		if (mBaseContainer != null) {
			// The cell is enabled, and so takes taps, only when the presenter has a redirect URL.
			mBaseContainer.setEnabled(mPresenter.hasRedirectUrl());
		}
		this.attemptToLoadImage(url);
	}
	
	private void attemptToLoadImage(final String url) {
		if (mFetchingImage.compareAndSet(false, true)) {
			ImageLoaderManager imageLoaderManager = Words2Application.getInstance().getImageLoader();
			imageLoaderManager.cancelDisplayTask(mImageLoadingListener);
			imageLoaderManager.loadBitmapFromURL(url, 0, 0, mImageLoadingListener);
		}
	}
	public interface Presenter {
		public String getCommsChannelImageUrl();
		public String getCommsChannelId();
		public boolean hasRedirectUrl();
		public void onCellClicked();
	}
}
