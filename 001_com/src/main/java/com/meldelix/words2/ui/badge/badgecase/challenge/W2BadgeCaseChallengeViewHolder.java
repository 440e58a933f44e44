/*
 * Binds the Current Challenge row of the badge case. bindPresenterData pulls the title, countdown,
 * goal counts and badge image from a Presenter and writes them into four views bound by id. A tap
 * on the row is forwarded to the presenter. The icon first shows a local drawable and is replaced
 * only if the presenter gives a non-empty URL and the image loader returns a bitmap.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder;
import com.meldelix.words2.utils.Localize;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf2.free.R;

/**
 * This View Holder Represents the Current Challenge section of the Badge Case Activity
 */
public class W2BadgeCaseChallengeViewHolder extends ClickableViewHolder<W2BadgeCaseChallengeViewHolder.Presenter> {
    @BindView(R.id.badge_case_challenge_section_icon)
    ImageView mIcon;

    @BindView(R.id.badge_case_challenge_section_title)
    TextView mTitle;

    @BindView(R.id.badge_case_challenge_section_time_left)
    TextView mTimeLeft;

    @BindView(R.id.badge_case_challenge_section_goals_completed)
    TextView mGoalsCompleted;

    public W2BadgeCaseChallengeViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_challenge_section);
    }

    @Override
    public void bindPresenterData(W2BadgeCaseChallengeViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        setIcon(presenter);

        Context context = this.itemView.getContext();
        Context appContext = context.getApplicationContext();
        Resources res = appContext.getResources();

        mTitle.setText(presenter.getDefaultChallengeTitleResId());

        // Set Time Left Text
        String timeLeft = Localize.getCountdownTime(context, presenter.getTimeLeft());
        // The countdown text is built with the view's context, while the formatting resource comes
        // from the application context; the string resource takes the countdown as its single
        // argument.
        String formattedTimeLeftStr = res.getString(presenter.getTimeLeftStringResId(), timeLeft);
        mTimeLeft.setText(formattedTimeLeftStr);

        // Set Goals Completed Text
        String formattedGoalsCompletedStr = res.getString(presenter.getGoalsCompletedStringResId(),
                presenter.getNumGoalsCompleted(), presenter.getNumGoals());
        mGoalsCompleted.setText(formattedGoalsCompletedStr);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onContainerClicked();
    }

    private void setIcon(Presenter presenter) {
        // Setting the default drawable first keeps the icon from being blank while loading, when
        // the URL is empty, or when loading fails.
        mIcon.setImageResource(presenter.getDefaultImageResId());
        String defaultImageUrl = presenter.getImageUrl();
        if (!TextUtils.isEmpty(defaultImageUrl)) {
            presenter.getImageLoader().loadBitmapFromURL(defaultImageUrl, 0, 0, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Only decoding and unknown failures are reported to the application's
                    // exception handler; other failure types leave the default icon without a
                    // report.
                    if (failReason.getType() == FailReason.FailType.DECODING_ERROR || failReason.getType() == FailReason.FailType.UNKNOWN) {
                        Words2Application.getInstance()
                            .caughtException(new Exception("Failed to fetch Badge image url="
                                + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A null bitmap keeps whatever image is already shown.
                    if (loadedImage != null) {
                        mIcon.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    /**
     * Supplies everything the row displays. The resource-id getters must return valid drawable or
     * string ids, and the two format strings must accept the arguments passed in
     * bindPresenterData.
     */
    public interface Presenter {
        @DrawableRes
        int getDefaultImageResId();

        String getImageUrl();

        ImageLoaderManager getImageLoader();

        @StringRes
        int getDefaultChallengeTitleResId();

        @StringRes
        int getTimeLeftStringResId();

        long getTimeLeft();

        @StringRes
        int getGoalsCompletedStringResId();

        int getNumGoals();

        int getNumGoalsCompleted();

        void onContainerClicked();
    }

}
