/*
 * Binds one event row of a recycler list. A presenter supplies the title, the subtitle and its
 * color, the arc color, the progress percent and an image URL. On bind, the holder fills the text
 * views, sets the progress ring from its current percent to the new one, and starts an
 * asynchronous icon load whose result is applied only if the holder still shows that URL. Clicks
 * on the row are forwarded to the presenter. The exception logger and image loader are injected in
 * the constructor from the application's Dagger component.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EventViewHolder extends ClickableViewHolder<EventViewHolder.Presenter> {

    /**
     * getArcColor is marked as a color resource and feeds both the ring's arc and its text, while
     * getSubtitleTextColor is passed straight to setTextColor as a color value.
     */
    public interface Presenter {
        void onClickCell();
        int getColor();
        String getImageURL();
        String getTitle();
        String getSubtitle();
        int getSubtitleTextColor();
        int getPercent();
        @ColorRes
        int getArcColor();
    }

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    ImageLoaderManager mImageLoader;

    @BindView(R.id.imageview_event_icon) ImageView mImageIcon;
    @BindView(R.id.textview_title) TextView mTextViewTitle;
    @BindView(R.id.textview_subtitle) TextView mTextViewSubtitle;
    @BindView(R.id.ringview_percent) SectionEntryRing mProgressRing;

    private String mBoundImageUrl;

    public EventViewHolder(ViewGroup parent) {
        super(parent, R.layout.event_cell_layout);

        // Field injection has to happen here, before any bind, because loadImage uses mImageLoader
        // and the failure listener uses mExceptionLogger.
        Words2Application.getInstance().getWords2DxComponent().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        int nextPercent = presenter.getPercent();

        mTextViewTitle.setText(presenter.getTitle());
        mTextViewSubtitle.setText(presenter.getSubtitle());
        mTextViewSubtitle.setTextColor(presenter.getSubtitleTextColor());
        mProgressRing.setArcColor(mPresenter.getArcColor());
        mProgressRing.setTextColor(mPresenter.getArcColor());
        // The ring starts from the percent it shows now, so a reused holder showing 30 and bound
        // to a row at 80 goes from 30 to 80, not from 0 to 80.
        mProgressRing.init(mProgressRing.getCurrentPercent(), nextPercent);
        loadImage(presenter.getImageURL());
    }

    private void loadImage(final String url) {
        // Recording the URL first lets the listener ignore loads that finish after the holder has
        // been rebound. Clearing the drawable keeps the previous row's icon from showing in the
        // meantime.
        mBoundImageUrl = url;
        mImageIcon.setImageDrawable(null);
        W2ImageLoadingListener listener = new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null bitmap, or a URL that no longer matches, is dropped; for example, a load
                // for A that finishes after the holder was bound to B leaves B's icon alone.
                if (loadedImage != null && TextUtils.equals(url, mBoundImageUrl)) {
                    mImageIcon.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(final String imageUri, View view, W2ImageFailReason failReason) {
                // Only decoding and unknown failures are reported; other failure types pass
                // silently and leave the icon blank.
                if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                    mExceptionLogger.caughtException(new Exception("Failed to fetch Event image url=" + imageUri + ", " +
                            "failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                }
            }
        };
        mImageLoader.loadImageFromURL(url, listener);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onClickCell();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }
}
