/*
 * Renders one weekly challenge goal in a list cell, pulling every value from its Presenter. On
 * bind, it builds the title from the goal text or a string resource fallback, with numbering and
 * token replacement, and applies the title color and progress bar. It then shows the default icon
 * and starts loading the remote icon, which is retried on a main-thread handler when loading
 * fails. Clicks are forwarded to the presenter.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalViewHolder
        extends ClickableViewHolder<WeeklyChallengeGoalViewHolder.Presenter> {
    /**
     * Retry pacing: after a failure the next attempt is posted 100 ms later, and attempts run from
     * 0 to 4, so at most five loads are made in one chain for a URL.
     */
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
    private static final int MAX_RETRY_ATTEMPTS = 4;
    public static int SIDE_MARGIN = Words2UXMetrics.fiveDp;

    @BindView(R.id.imageview_weekly_challenge_icon)
    ImageView mIconImageView;
    @BindView(R.id.textview_weekly_challenge_title)
    TextView mTitleTextView;
    @BindView(R.id.progressbar_weekly_challenge)
    WeeklyChallengeProgressBar mProgressBar;

    /**
     * Bound to the main looper so retries run on the UI thread.
     */
    private Handler mRetryHandler = new Handler(Looper.getMainLooper());

    // == Constructor
    public WeeklyChallengeGoalViewHolder(ViewGroup container) {
        super(container, R.layout.weekly_challenge_goal_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForWeeklyChallenge();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    // == Setup
    private void setupForWeeklyChallenge() {
        Resources res = itemView.getResources();

        mTitleTextView.setText(generateTitle(res));
        mTitleTextView.setTextColor(res.getColor(mPresenter.getTitleTextColor()));

        final float progress = mPresenter.getProgress();
        final String progressBarText = mPresenter.getProgressBarText();
        mProgressBar.setProgress(progress, progressBarText);

        // The default drawable is set first so the cell shows an icon while the remote image loads
        // or if it never arrives; loading starts at attempt 0.
        mIconImageView.setImageResource(mPresenter.getDefaultImageResId());
        loadIcon(mPresenter.getImageUrl(), 0);
    }

    private String generateTitle(Resources res) {
        String goalDescription = mPresenter.getGoalDescription();
        if (TextUtils.isEmpty(goalDescription)) {
            goalDescription = res.getString(mPresenter.getDefaultGoalDescriptionResId());
        }

        final int goalIndex = mPresenter.getGoalIndex();
        final StringBuilder titleBuilder = new StringBuilder();
        // Numbering appears only when the challenge has more than one goal; for example, goal
        // index 2 of 3 with the text "Play words" gives "2- Play words" before token replacement.
        if (goalIndex > 0 && mPresenter.getNumGoals() > 1) {
            titleBuilder.append(goalIndex).append("- ");
        }
        if (!TextUtils.isEmpty(goalDescription)) {
            titleBuilder.append(goalDescription);
        }

        // Tokens in the assembled title are replaced using the current progress, the target
        // progress and the upper-cased subtype.
        return ChallengeManagerUtils.replaceTokens(titleBuilder.toString(), mPresenter.getCurrentProgress(),
                mPresenter.getTargetProgress(), mPresenter.getGoalSubtype());
    }

    // Loads the icon, retrying after a short delay a limited number of times when loading fails
    private void loadIcon(final String url, final int attempt) {
        // A null or empty URL loads nothing and leaves the default drawable.
        if (!TextUtils.isEmpty(url)) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // Only decoding and unknown failures are reported; other failure types are
                    // still retried, just without a report.
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR
                            || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                      Words2Application.getInstance().caughtException(new Exception("Failed to fetch image url="
                              + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }
                    // Retries only when the failure concerns this call's URL; the next attempt is
                    // posted with attempt + 1.
                    if (attempt < MAX_RETRY_ATTEMPTS && TextUtils.equals(imageUri, url)) {
                        mRetryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadIcon(url, attempt + 1);
                            }
                        }, MILLISECONDS_BETWEEN_ATTEMPTS);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The bitmap is applied only while the bound presenter still reports the same
                    // URL, so a holder rebound to another goal does not receive an icon meant for
                    // the earlier one.
                    if (loadedImage != null && mPresenter != null
                            && TextUtils.equals(mPresenter.getImageUrl(), url)) {
                        mIconImageView.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    @Override
    public void displayOverlay(@ColorInt int highlightColor) {
        // mOverlay comes from the base holder and may be null; it is hidden while its color and
        // full-size layout params are applied, then shown again.
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(highlightColor);

            ViewGroup.LayoutParams lp = mOverlay.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(lp);

            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Contract the presenter fulfils; getGoalIndex is expected to be one-based, and numbering is
     * added only when it is above zero.
     */
    public interface Presenter {
        void handleCellClicked();

        @StringRes
        int getDefaultGoalDescriptionResId();

        @DrawableRes
        int getDefaultImageResId();

        @ColorRes
        int getTitleTextColor();

        int getGoalIndex();

        int getNumGoals();

        float getProgress();

        String getGoalDescription();

        String getImageUrl();

        long getCurrentProgress();

        long getTargetProgress();

        String getProgressBarText();

        boolean shouldAnimate();

        String getGoalSubtype();
    }
}
