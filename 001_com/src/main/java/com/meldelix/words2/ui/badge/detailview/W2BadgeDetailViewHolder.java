/*
 * Renders one badge page in the detail browser: title, description, identifier text and an icon
 * loaded from a URL, with glimmer and bounce touch effects on the icon. bindPresenterData fills
 * the views and starts the image load. onRecycled tears down the animator and the touch listener.
 * A tap on the dismiss button is passed to the bound presenter, which must implement the nested
 * Presenter interface.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.badge.GlimmerAnimator;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder extends ViewHolder<W2BadgeDetailViewHolder.Presenter> {
    @BindView(R.id.text_title) TextView mTitle;
    @BindView(R.id.text_description) TextView mDescription;
    /**
     * Shows the presenter's string identifier.
     */
    @BindView(R.id.text_identifier) TextView mDateAwarded;
    @BindView(R.id.image_icon) ImageView mIcon;

    /**
     * Recreated on each bind and destroyed on recycle.
     */
    private GlimmerAnimator mGlimmerAnimator = null;

    public W2BadgeDetailViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.badge_detail);
    }

    @Override
    public void bindPresenterData(W2BadgeDetailViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        String imageUrl = presenter.getImageUrl();

        // No load starts for a null or empty URL, and mIcon keeps whatever it showed before.
        if(!TextUtils.isEmpty(imageUrl)) {
            // The bitmap arrives later, in the listener, and is applied only on completion.
            presenter.getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A null bitmap, or one with zero width or height, is ignored.
                    if(loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
                        mIcon.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                    final W2ImageFailReason.FailType failType = failReason.getType();

                    // Only decoding and unknown failures are reported to the application's
                    // exception handler; other failure types are dropped without a report.
                    if (failType == W2ImageFailReason.FailType.DECODING_ERROR || failType == W2ImageFailReason.FailType.UNKNOWN) {
                        Words2Application.getInstance().caughtException(new Exception (
                            "Failed to fetch Badge image url=" + imageUrl + ", failure type=" + failType + ", cause=" + failReason.getCause()));
                    }
                }
            });
        }

        setText(mTitle, presenter.getTitle());
        setText(mDescription, presenter.getDescription());
        setText(mDateAwarded, presenter.getStringIdentifier());

        // Runs after the text is set, giving each bind a fresh animator on the icon.
        onBecameVisible();
    }

    private void setText(TextView v, String str) {
        // A null or empty string leaves the view's current text unchanged.
        if(!TextUtils.isEmpty(str)) {
            v.setText(str);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        if (mGlimmerAnimator != null) {
            mGlimmerAnimator.destroy();
        }

        // Removes the bounce touch listener that onBecameVisible added.
        mIcon.setOnTouchListener(null);
    }

    private void onBecameVisible() {
        mGlimmerAnimator = new GlimmerAnimator(mIcon);
        W2BadgeUtils.addBounceEffectOnTouch(mIcon, mGlimmerAnimator);
    }

    @OnClick(R.id.button_dismiss)
    @Optional
    void onDismiss() {
        // Forwards to the presenter from the most recent bind.
        mPresenter.onDismiss();
    }

    public interface Presenter {
        String getTitle();
        String getStringIdentifier();
        String getImageUrl();
        String getDescription();
        ImageLoaderManager getImageLoader();
        void onDismiss();
    }
}
