/*
 * Binds one carousel cell: setup pulls W3EventCarouselData from the presenter and fills the title,
 * event name and next-date text, the optional clock icon, either the progress bar or the tagline,
 * and the character and background images loaded through ImageLoaderManager. A tap on the
 * container is forwarded to the presenter's onCellClicked. The image loader must be injected
 * before setup runs, which the constructor does.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

import javax.inject.Inject;

public class W3SoloSeriesCarouselViewHolder extends W3ClickableViewHolder<W3SoloSeriesCarouselViewHolder.Presenter> {

    @Inject
    ImageLoaderManager mImageLoaderManager;

    @BindView(R.id.textview_fc_group_name)
    TextView mTextViewTitle;
    @BindView(R.id.imageview_fc_background)
    ImageView mBackground;
    @BindView(R.id.imageview_fc_right)
    ImageView mCharacterPortrait;
    @BindView(R.id.textview_fc_event_name)
    TextView mTextViewEventName;

    @BindView(R.id.textview_fc_tagline)
    TextView mTextViewTagline;
    @BindView(R.id.textview_fc_progress)
    TextView mTextViewProgress;
    @BindView(R.id.textview_fc_next_time)
    TextView mTextViewNextTime;
    @BindView(R.id.progress_rewards_bar)
    W3SoloSeriesProgressBarView mProgressBar;


    public W3SoloSeriesCarouselViewHolder(ViewGroup parent) {
        super(parent, R.layout.solo_series_carousel_cell);
        // Injection follows directly on the layout setup, so mImageLoaderManager is present before
        // any bind calls setup.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // setup reads mPresenter, so it runs after the base bind.
        setup();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public int getOverlayHeight(ViewGroup group) {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) getContext().getResources().getDimension(R.dimen.feature_carousel_content_height);
    }

    public void setup() {
        W3EventCarouselData data = mPresenter.getData();
        if (data == null) {
            // With no data yet, every view keeps whatever it showed before.
            return;
        }

        setupText(data);
        setupTimer(data);
        setupProgressBar(data);
        setupCharacterImage(data);
        setupBackground(data);
    }

    private void setupText(final W3EventCarouselData data) {
        mTextViewTitle.setText(data.title());
        mTextViewEventName.setText(data.eventName());
        mTextViewNextTime.setText(data.nextDate());
    }

    private void setupTimer(final W3EventCarouselData data) {
        // Resource id 0 removes the left icon, so a cell that had a countdown loses its clock.
        int leftDrawableResId = data.countdown() ? R.drawable.icon_clock_normal_leaderboard : 0;
        // The padding is in pixels and only matters when the clock icon is present.
        int pad = data.countdown() ? 10 : 0;
        mTextViewNextTime.setCompoundDrawablesWithIntrinsicBounds(leftDrawableResId, 0, 0, 0);
        mTextViewNextTime.setCompoundDrawablePadding(pad);
    }

    private void setupProgressBar(final W3EventCarouselData data) {
        // Progress views and tagline are toggled both ways because the same cell can be bound
        // again with either kind of data.
        if (data.showProgressBar()) {
            mTextViewTagline.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.updateData(data.progressBarData());
            if (data.progressBarData().subtext() == null) {
                mTextViewProgress.setVisibility(View.GONE);
            } else {
                mTextViewProgress.setText(data.progressBarData().subtext());
                mTextViewProgress.setVisibility(View.VISIBLE);
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTextViewProgress.setVisibility(View.GONE);

            mTextViewTagline.setVisibility(View.VISIBLE);
            mTextViewTagline.setText(data.tagline());
        }
    }

    private void setupCharacterImage(final W3EventCarouselData data) {
        String url = data.characterImageUrl();
        // TextUtils.isEmpty treats null and an empty string alike, so both clear the portrait
        // instead of loading it.
        if (!TextUtils.isEmpty(url)) {
            mImageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public final void onLoadingComplete(String resourceURL, View view, Bitmap loadedImage) {
                    // Set from the loader callback, so the portrait appears when loading completes
                    // rather than during setup.
                    mCharacterPortrait.setImageBitmap(loadedImage);
                }
            });
        } else {
            mCharacterPortrait.setImageBitmap(null);
        }
    }

    private void setupBackground(final W3EventCarouselData data) {
        // Unlike the portrait, the background URL goes to the loader without an empty check.
        mImageLoaderManager.loadImageFromURL(data.backgroundUrl(), new W2ImageLoadingListener() {
            @Override
            public final void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                mBackground.setImageBitmap(loadedImage);
            }
        });
    }

    /**
     * Implemented by W3SoloSeriesCarouselPresenter; getData may return null before loading
     * finishes.
     */
    public interface Presenter {
        W3EventCarouselData getData();
        void onCellClicked();
    }
}
