/*
 * Renders the weekly challenge header row: the badge icon, the title, the countdown and the goal
 * progress, all taken from the Presenter interface declared at its end. The default drawable is
 * shown at once, and the image loader replaces it only on a successful load. Decoding and unknown
 * load failures are reported to the application. A row click is forwarded to the presenter.
 */
package com.meldelix.words2.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseWeeklyChallengeHeaderViewHolder extends ClickableViewHolder<W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter> {
    @BindView(R.id.badge_case_challenge_section_icon)
    ImageView mIcon;
    @BindView(R.id.badge_case_challenge_section_title)
    TextView mTitle;
    @BindView(R.id.badge_case_challenge_section_time_left)
    TextView mTimeLeft;
    @BindView(R.id.badge_case_challenge_section_goals_completed)
    TextView mGoalsCompleted;

    public W2BadgeCaseWeeklyChallengeHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_challenge_section);
    }

    @Override
    public void bindPresenterData(W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        setIcon(presenter);

        Context context = this.itemView.getContext();
        // String resources are resolved through the application context, while the countdown below
        // is formatted with the view's own context.
        Resources resources = context.getApplicationContext().getResources();

        setText(mTitle, presenter.getBadgeTitle());

        // The countdown text is built first and then inserted into the time-left template as its
        // single format argument.
        String timeLeftString = Localize.getCountdownTime(context, presenter.getTimeLeft());
        timeLeftString = resources.getString(presenter.getTimeLeftStringResId(),
                timeLeftString);
        mTimeLeft.setText(timeLeftString);

        String goalCompletedString = resources.getString(presenter.getGoalsCompletedStringResId(),
                presenter.getNumGoalsCompleted(),
                presenter.getNumGoals());
        mGoalsCompleted.setText(goalCompletedString);

        // With zero goals done, for example 0 of 3, the text keeps the color from the layout; at
        // one or more it turns to the progress color.
        if (presenter.getNumGoalsCompleted() != 0) {
            // Update goal completed color
            mGoalsCompleted.setTextColor(resources.getColor(R.color.badge_case_challenge_progress));
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onContainerClicked();
    }

    private void setIcon(Presenter presenter) {
        // The default image is set before any load starts, so it stays visible while loading, on
        // failure and when the URL is empty.
        mIcon.setImageResource(presenter.getDefaultImageResId());
        final String imageUrl = presenter.getImageUrl();

        if (!TextUtils.isEmpty(imageUrl)) {
            presenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A completed load without a bitmap leaves the default image in place.
                    if (loadedImage != null) {
                        mIcon.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // Only decoding and unknown failures are reported; other failure types leave
                    // the default image without any report.
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR
                            || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                        Words2Application.getInstance().caughtException(
                                new Exception("Failed to fetch Badge image url=" + imageUri +", failure type="+failReason.getType()+", cause="+failReason.getCause()));
                    }
                }
            });
        }
    }

    /**
     * An empty or null title falls back to the same resource the presenter returns from
     * getDefaultChallengeTitleResId.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText(R.string.badge_case_current_challenge_default);
        }
    }

    /**
     * Everything the row shows comes through these getters, which lets
     * W2BadgeCaseWeeklyChallengeHeaderPresenter serve fixed values gathered at construction.
     */
    public interface Presenter {
        @DrawableRes
        int getDefaultImageResId();
        String getImageUrl();

        @StringRes
        int getDefaultChallengeTitleResId();
        String getBadgeTitle();

        @StringRes
        int getTimeLeftStringResId();
        long getTimeLeft();

        @StringRes
        int getGoalsCompletedStringResId();
        int getNumGoals();
        int getNumGoalsCompleted();

        ImageLoaderManager getImageLoader();
        void onContainerClicked();
    }
}
