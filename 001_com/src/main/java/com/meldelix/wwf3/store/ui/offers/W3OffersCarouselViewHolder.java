/*
 * A clickable store cell for the offers feature carousel. Its constructor inflates the carousel
 * layout and injects the image loader. Bind fills the header, title and subtitle from the
 * presenter and shows or hides the timer. It also loads a background image from a URL built from
 * the offers base URL, the screen density string and the presenter's image name. Clicks on the
 * container go to the presenter, which handles navigation.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

import javax.inject.Inject;

/**
 * View holder for the feature carousel shown on the store that will lead to offers F+C
 */
public class W3OffersCarouselViewHolder extends W3ClickableViewHolder<W3OffersCarouselViewHolder.Presenter> {
    /**
     * Set by the inject call in the constructor. loadImage depends on it.
     */
    @Inject ImageLoaderManager mImageLoaderManager;

    @BindView(R.id.cell_click_viewgroup) RelativeLayout mContainer;
    @BindView(R.id.textview_offers_header) TextView mOffersFCHeader;
    @BindView(R.id.textview_offers_title) TextView mTitle;
    @BindView(R.id.textview_offers_subtitle) TextView mSubtitle;
    @BindView(R.id.textview_fc_next_time) TextView mTimerText;


    public W3OffersCarouselViewHolder(ViewGroup container) {
        super(container, R.layout.offers_carousel_cell);
        // Injection happens in the constructor, so every instance has its image loader before the
        // first bind.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The built URL always contains at least the separator and .png, so the emptiness check in
        // loadImage never skips it. With an empty image name the URL simply ends in /.png.
        loadImage(getImageResource());
        mOffersFCHeader.setText(mPresenter.getHeaderText());
        mTitle.setText(mPresenter.getTitleText());
        mSubtitle.setText(mPresenter.getSubtitleText());

        // update the time
        if (!mPresenter.getTimeLeft().isEmpty()) {
            mTimerText.setVisibility(View.VISIBLE);
            mTimerText.setText(mPresenter.getTimeLeft());
        } else {
            mTimerText.setVisibility(View.GONE);
        }
    }

    public String getImageResource() {
        // No separator is added between the base URL and the density string. For example, a base
        // of B, a density string of xhdpi and an image name of promo give B followed by
        // xhdpi/promo.png.
        return Words2Config.getOffersFCBaseUrl() + UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" + mPresenter.getBackgroundImage() + ".png";
    }

    private void loadImage(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            mImageLoaderManager.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {

                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason reason) {
                    // Only log back the DECODING_ERROR or UNKNOWN errors.
                    boolean reportException = (reason.getType() == W2ImageFailReason.FailType.DECODING_ERROR)
                            || (reason.getType() == W2ImageFailReason.FailType.UNKNOWN);
                    // Other failure types are dropped. Reported ones go to the application's
                    // caughtException with the URL, failure type and cause in the message.
                    if (reportException) {
                        Words2Application.getInstance().caughtException(new Exception("Failed to fetch offers feature carousel image url="
                                + imageUri + ", failure type=" + reason.getType() + ", cause=" + reason.getCause()));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // If the bitmap is null, the container's background is left unchanged.
                    if (loadedImage != null) {
                        mContainer.setBackground(new BitmapDrawable(loadedImage));
                    }
                }
            });
        }
    }

    /**
     * The getters return display-ready strings. An empty getTimeLeft result hides the timer row.
     */
    public interface Presenter {
        void onCellClicked();

        String getBackgroundImage();
        String getSubtitleText();
        String getTitleText();
        String getHeaderText();
        String getTimeLeft();
    }
}
