/*
 * Game-list cell for the weekly challenge. Each bind reads everything from the presenter in
 * setupForWeeklyChallenge. The completion flag picks between a completed layout (subtitle only)
 * and an in-progress one (progress bar plus time remaining), and then the title, colors and icon
 * are filled in. The icon comes either asynchronously from an image URL through
 * WeeklyChallengeViewHolder$1 or directly from a drawable resource id. Container clicks go to the
 * presenter's handleCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBar;
import com.meldelix.wwf2.free.R;

/**
 * viewholder used in new gamelist, cell corresponding to the weekly challenge
 */
public class WeeklyChallengeViewHolder extends ClickableViewHolder<WeeklyChallengeViewHolder$Presenter> {

    @Bind("imageview_weekly_challenge_icon") ImageView mIconImageView;
    @Bind("textview_weekly_challenge_title") TextView mTitleTextView;
    @Bind("textview_weekly_challenge_sub") TextView mSubtitleTextView;
    @Bind("textview_weekly_challenge_time_remaining") TextView mTimeRemainingTextView;
    @Bind("progressbar_weekly_challenge") WeeklyChallengeProgressBar mProgressBar;

    public WeeklyChallengeViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_weekly_challenge_gamelist_cell);
    }

    @Override
    public void bindPresenterData(WeeklyChallengeViewHolder$Presenter presenter) {
        // Runs before setupForWeeklyChallenge, which reads mPresenter instead of the argument.
        super.bindPresenterData(presenter);
        setupForWeeklyChallenge();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    /**
     * Needs mPresenter already set, since every value shown comes from it.
     */
    public void setupForWeeklyChallenge() {
        boolean completed = mPresenter.isCompleted();
        // Example: completed true shows the subtitle and hides the progress bar and the
        // time-remaining text, while false does the reverse, so only one of the two groups is ever
        // visible.
        mSubtitleTextView.setVisibility(completed ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(completed ? View.GONE : View.VISIBLE);
        mTimeRemainingTextView.setVisibility(completed ? View.GONE : View.VISIBLE);

        mTitleTextView.setText(mPresenter.getTitle());
        mTitleTextView.setTextColor(mPresenter.getTitleTextColor());
        if (completed) {
            mSubtitleTextView.setText(mPresenter.getSubtitle());
        } else {
            // Progress, its label and the time-remaining values are read only when the challenge
            // is not completed; a completed cell never asks the presenter for them.
            float progress = mPresenter.getProgress();
            String progressString = mPresenter.getProgressString();
            mProgressBar.setProgress(progress, progressString);
            mTimeRemainingTextView.setText(mPresenter.getTimeRemainingString());
            mTimeRemainingTextView.setTextColor(mPresenter.getTimeRemainingColor());
        }

        // A non-empty URL takes precedence over the resource id. The bitmap arrives later through
        // the listener, so nothing is set on the icon at this point.
        if (!TextUtils.isEmpty(mPresenter.getImageUrl())) {
            Words2Application.getInstance().getImageLoader().loadBitmapFromURL(mPresenter.getImageUrl(), 0, 0, new WeeklyChallengeViewHolder$1(this));
        } else if (mIconImageView != null) {
            // With no URL the drawable is set at once, guarded by the same null check the load
            // listener uses.
            mIconImageView.setImageResource(mPresenter.getImageResId());
        }
    }
}
