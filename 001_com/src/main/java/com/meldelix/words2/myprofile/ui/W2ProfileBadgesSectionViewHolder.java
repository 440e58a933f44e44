/*
 * Shows the profile's recent badges card in a recycler view. It picks either a content state, with
 * badge images and a count subtitle, or a null state, with a learn-more button. Everything shown
 * comes from the bound Presenter. bindPresenter asks whether there is a user and whether there are
 * badge URLs, draws one state, and may then raise the first-time tooltip through the presenter's
 * event bus. Images load asynchronously through the injected ImageLoaderManager, and failed loads
 * are retried on the main thread after a short delay. Clicks on the card and on the button are
 * passed back to the presenter.
 */
package com.meldelix.words2.myprofile.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2ProfileBadgesSectionViewHolder extends ViewHolder<W2ProfileBadgesSectionViewHolder.Presenter> {
    /**
     * Attempts are numbered from 0, so one URL is tried at most five times: the first load plus
     * four retries.
     */
    private static final int MAX_RETRY_ATTEMPTS = 4;
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;

    @BindView(R.id.badges_content)
    ViewGroup mBadgesContentStateView;

    @BindView(R.id.header_subtitle)
    TextView mSeeAllTextView;

    @BindView(R.id.badge_1_imageview)
    ImageView mBadgeImageView1;

    @BindView(R.id.badge_2_imageview)
    ImageView mBadgeImageView2;

    @BindView(R.id.badge_3_imageview)
    ImageView mBadgeImageView3;

    @BindView(R.id.badges_null)
    ViewGroup mBadgesNullStateView;

    @BindView(R.id.badge_imageview)
    ImageView mBadgeNullStateImageView;

    @BindView(R.id.learn_more_button)
    Button mLearnMoreButton;

    @Inject
    ImageLoaderManager mImageLoaderManager;

    /**
     * Holds the three badge image views in display order; index i shows the i-th URL from the
     * presenter.
     */
    private List<ImageView> mBadgeImageViews;

    /**
     * Bound to the main looper, so delayed retries run on the main thread whichever thread
     * reported the failure.
     */
    private Handler mRetryHandler;

    // Whether the recent badges header in the null state should show the user's current badge image
    private boolean mLoadCurrentBadgeForNullState;

    public W2ProfileBadgesSectionViewHolder(final ViewGroup parent) {
        super(parent, R.layout.profile_recent_badges);
        // Fills mImageLoaderManager. This must happen before any image load, because every load
        // goes through that field.
        Words2Application.getInstance().getWords2DxComponent().inject(this);

        mBadgeImageViews = new ArrayList<>();
        mBadgeImageViews.add(mBadgeImageView1);
        mBadgeImageViews.add(mBadgeImageView2);
        mBadgeImageViews.add(mBadgeImageView3);

        mRetryHandler = new Handler(Looper.getMainLooper());
        // Read once from a boolean resource, so this can differ by resource configuration but does
        // not change while the holder lives.
        mLoadCurrentBadgeForNullState = getContext().getResources().getBoolean(R.bool.profile_badges_section_load_current_badge);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // Without a user the null state is always shown. With a user, the null state appears only
        // when the URL list is empty. For example, a user with zero badge URLs but a total count
        // of 5 still gets the null state.
        if (mPresenter.hasUser()) {
            List<String> badgeImageUrls = mPresenter.getBadgeImageUrls();
            int badgeCount = mPresenter.getTotalBadgeCount();

            if (badgeImageUrls.size() > 0) {
                showContentState(badgeImageUrls, badgeCount);
            } else {
                showNullState(presenter.getCurrentBadgeImageUrl());
            }
        } else {
            showNullState(presenter.getCurrentBadgeImageUrl());
        }

        // Checked after either state is drawn. showNullState also reads shouldShowFTUE, so the
        // learn-more button is hidden before the tooltip appears.
        if (mPresenter.shouldShowFTUE()) {
            showFtueOverlay();
        }
    }

    /**
     * currentBadgeImageUrl may be null or empty. In that case, or when the resource flag is off,
     * the null-state image is left as the layout defines it.
     */
    private void showNullState(@Nullable String currentBadgeImageUrl) {
        if (mLoadCurrentBadgeForNullState) {
            if (!TextUtils.isEmpty(currentBadgeImageUrl)) {
                loadImageForBadge(mBadgeNullStateImageView, currentBadgeImageUrl, 0);
            }
        }

        mBadgesContentStateView.setVisibility(View.GONE);
        mBadgesNullStateView.setVisibility(View.VISIBLE);

        if (mPresenter.shouldShowFTUE() || mPresenter.isShowingFTUE()) {
            mLearnMoreButton.setVisibility(View.GONE);
        } else {
            mLearnMoreButton.setVisibility(View.VISIBLE);
        }
    }

    private void showContentState(List<String> badgeImageUrls, int badgeCount) {
        mBadgesContentStateView.setVisibility(View.VISIBLE);
        mBadgesNullStateView.setVisibility(View.GONE);

        setBadgesImages(badgeImageUrls);
        setBadgeCount(badgeCount);
    }

    private void showFtueOverlay() {
        if (mPresenter != null) {
            // Both strings are resolved before onFTUEShown runs. The highlight event then carries
            // the whole item view and the tooltip text to listeners on the event bus.
            String title = itemView.getContext().getResources().getString(mPresenter.getFtueTitleResId());
            String message = itemView.getContext().getResources().getString(mPresenter.getFtueMessageResId());
            mPresenter.onFTUEShown();
            mPresenter.getEventBus().dispatchEvent(new HighlightViewEvent(
                    itemView,
                    TooltipData.create(
                            title, message
                    )));
        }
    }

    private void setBadgeCount(int badgeCount) {
        // The subtitle resource is a format string taking the count as its one argument; for
        // example, a count of 7 replaces its placeholder through String.format.
        String subtitle = String.format(itemView.getContext().getResources().getString(mPresenter.getHeaderSubtitleResId()), badgeCount);
        mSeeAllTextView.setText(subtitle);
    }

    private void setBadgesImages(List<String> badgeImageUrls) {
        // Precondition: there are at most three URLs, one per badge image view, because index i is
        // looked up directly in mBadgeImageViews.
        for (int i = 0; i < badgeImageUrls.size(); i++) {
            loadImageForBadge(mBadgeImageViews.get(i), badgeImageUrls.get(i), 0);
        }
    }

    @OnClick(R.id.recent_badges_container)
    void onBadgesClicked() {
        if (mPresenter != null) {
            mPresenter.onRecentBadgesClicked();
        }
    }

    @OnClick(R.id.learn_more_button)
    void onLearnMoreButtonClicked() {
        if (mPresenter != null) {
            mPresenter.onLearnMoreButtonClicked();
        }
    }

    /**
     * retryAttempts counts earlier failed tries for this view and URL. An empty or null URL starts
     * no load and no retry.
     */
    private void loadImageForBadge(final ImageView imageView, final String imageUrl, final int retryAttempts) {
        if (!TextUtils.isEmpty(imageUrl)) {
            mImageLoaderManager.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(final String url, View view, W2ImageFailReason failReason) {
                    // Only decoding and unknown failures are reported as caught exceptions. Other
                    // failure types are still retried, just without a report.
                    if ((failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) ||
                            (failReason.getType() == W2ImageFailReason.FailType.UNKNOWN)) {
                        Words2Application.getInstance().caughtException(
                                new Exception("Failed to fetch badge image " +
                                        "url=" + url + ", failure type=" + failReason.getType() +
                                        ", cause=" + failReason.getCause()));
                    }

                    // Retry the same url a limited number of times after a short delay
                    if (retryAttempts < MAX_RETRY_ATTEMPTS && TextUtils.equals(url, imageUrl)) {
                        // Each retry re-enters this method with the same view and URL and the
                        // count one higher. Failures at attempts 0 to 3 schedule attempts 1 to 4,
                        // 100 ms apart; a failure at attempt 4 schedules nothing.
                        mRetryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadImageForBadge(imageView, imageUrl, retryAttempts + 1);
                            }
                        }, MILLISECONDS_BETWEEN_ATTEMPTS);
                    }
                }

                @Override
                public void onLoadingComplete(final String url, View view, Bitmap bitmap) {
                    // Results for a URL other than the requested one are dropped. A null or
                    // zero-sized bitmap is ignored, so the view keeps its current drawable.
                    if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && TextUtils.equals(url, imageUrl)) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * The contract between this holder and its presenter. The holder calls the display and FTUE
     * getters while binding and calls the event methods when the user acts.
     */
    public interface Presenter {

        // Essential display methods
        boolean hasUser();

        List<String> getBadgeImageUrls();

        int getTotalBadgeCount();

        @StringRes
        int getHeaderSubtitleResId();

        // FTUE specific methods
        boolean shouldShowFTUE();

        boolean isShowingFTUE();

        @StringRes
        int getFtueTitleResId();

        @StringRes
        int getFtueMessageResId();


        void setUser(User gelsUser);


        // Component interaction methods
        @Nullable
        String getCurrentBadgeImageUrl();

        EventBus getEventBus();


        // Event methods
        void onFTUEShown();

        void onRecentBadgesClicked();

        void onLearnMoreButtonClicked();

    }
}
