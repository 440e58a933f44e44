/*
 * Binds the weekly challenge header row: sets the title, then shows exactly one right-side
 * element, chosen from the presenter's flags. All right-side views are hidden first, and then the
 * close button, the reward (label, value, image) or the time left is made visible. The reward
 * views are optional in the layout, so each is null-checked, while the time-left view must exist.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.HeaderViewHolder;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselHeaderViewHolder extends HeaderViewHolder<WeeklyChallengeCarouselHeaderViewHolder.Presenter> {
    /**
     * Required view, which the binding looks up strictly, so layouts used with this holder must
     * contain it.
     */
    @BindView(R.id.timeleft_textview) protected TextView mTimeLeft;
    /**
     * Optional reward views: a layout passed through the two-argument constructor may omit them,
     * leaving these null.
     */
    @BindView(R.id.reward_textview_win) @Nullable
    TextView mRewardWin;
    @BindView(R.id.reward_textview_value) @Nullable
    TextView mRewardValue;
    @BindView(R.id.reward_image) @Nullable
    ImageView mRewardImage;

    public WeeklyChallengeCarouselHeaderViewHolder(ViewGroup parent) {
        this(parent, R.layout.weekly_challenge_carousel_header);
    }

    /**
     * Lets subclasses supply another header layout with the same view ids.
     */
    public WeeklyChallengeCarouselHeaderViewHolder(ViewGroup itemView, @LayoutRes int headerLayoutId) {
        super(itemView, headerLayoutId);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Runs after the base bind so mPresenter is set before setupUI reads it.
        setupUI();
    }

    protected void setupUI() {
        setTitle();
        // Clears state left over from a recycled binding, so only the branch chosen below shows
        // anything.
        hideRightSideViews();

        // Priority is close button, then reward (currency on and facepile off), then time left;
        // e.g. a hideable challenge with currency enabled shows only the close button.
        if (mPresenter.shouldShowCloseButton()) {
            setCloseButtonVisibility(View.VISIBLE);
        } else if (mPresenter.isCurrencyEnabled() && !mPresenter.shouldShowFacepile()) {
            setAndShowReward();
        } else {
            setAndShowTimeLeft();
        }
    }

    protected void setTitle() {
        final Resources res = getContext().getResources();
        final String title = mPresenter.getTitle();
        // An empty or null presenter title falls back to the default string resource.
        if (TextUtils.isEmpty(title)) {
            mTitleTextView.setText(res.getString(mPresenter.getDefaultTitleResId()));
        } else {
            mTitleTextView.setText(title);
        }
    }


    private void hideRightSideViews() {
        setCloseButtonVisibility(View.GONE);
        mTimeLeft.setVisibility(View.GONE);

        if (mRewardWin != null) {
            mRewardWin.setVisibility(View.GONE);
        }
        if (mRewardValue != null) {
            mRewardValue.setVisibility(View.GONE);
        }

        if (mRewardImage != null) {
            mRewardImage.setVisibility(View.GONE);
        }

    }

    private void setCloseButtonVisibility(int closeVisibility) {
        // Guards an empty or absent button list, which would otherwise make get(0) fail.
        if (mButtons != null && mButtons.size() > 0) {
            mButtons.get(0).setVisibility(closeVisibility);
        }
    }

    private void setAndShowReward() {
        if (mRewardWin != null) {
            mRewardWin.setVisibility(View.VISIBLE);
        }

        // The reward number is shown only when the value view exists and the presenter asks for
        // it; e.g. a reward of 150 is rendered as "150".
        if (mRewardValue != null && mPresenter.shouldShowRewardValue()) {
            final long reward = mPresenter.getReward();
            final String rewardText = String.valueOf(reward);
            mRewardValue.setText(rewardText);
            mRewardValue.setVisibility(View.VISIBLE);
        }

        if (mRewardImage != null) {
            mRewardImage.setVisibility(View.VISIBLE);

            final int resId = mPresenter.getRewardImageResourceId();
            // A resource id of 0 leaves whatever image the layout already supplies.
            if (resId != 0) {
                mRewardImage.setImageResource(resId);
            }
        }
    }

    private void setAndShowTimeLeft() {
        final Context context = getContext();
        // A resource boolean decides whether the text is recoloured and given a clock icon;
        // without it the text keeps the layout's styling.
        final boolean shouldDisplayClock = context.getResources().getBoolean(R.bool.weekly_challenge_show_clock);
        if (shouldDisplayClock) {
            final boolean lowTimeRemaining = mPresenter.isTimeRemainingLow();
            // The low-time state picks both the highlighted colour and the warning clock icon,
            // keeping them consistent.
            final int textColorResId = lowTimeRemaining ? R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color : R.color.creategame_section_main_text;
            final int textColor = ContextCompat.getColor(context, textColorResId);

            mTimeLeft.setTextColor(textColor);

            final int clockIconResId = lowTimeRemaining ? R.drawable.icon_clock_warning : R.drawable.icon_clock_normal;
            // Puts the clock icon on the left of the text and clears the other three drawables.
            mTimeLeft.setCompoundDrawablesWithIntrinsicBounds(clockIconResId, 0, 0, 0);
        }

        final long timeLeft = mPresenter.getEndDateOfChallenge();
        // -1 is the presenter's "no challenge" value; any other end time is formatted as an
        // abbreviated time until that moment.
        if (timeLeft != -1) {
            final String timeStr = Localize
                .getAbbreviatedElapsedTimeUtilEvent(context, timeLeft);
            mTimeLeft.setText(timeStr);
            mTimeLeft.setVisibility(View.VISIBLE);
        } else {
            mTimeLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Contract a presenter must meet to feed this holder; WeeklyChallengeCarouselHeaderPresenter
     * implements it.
     */
    public interface Presenter extends HeaderViewHolder.Presenter {
        @StringRes int getDefaultTitleResId();

        @Override
        String getTitle();

        boolean shouldShowRewardValue();

        int getRewardImageResourceId();

        boolean shouldShowFacepile();

        long getEndDateOfChallenge();

        long getReward();

        boolean isCurrencyEnabled();

        boolean isTimeRemainingLow();

        boolean shouldShowCloseButton();
    }
}
