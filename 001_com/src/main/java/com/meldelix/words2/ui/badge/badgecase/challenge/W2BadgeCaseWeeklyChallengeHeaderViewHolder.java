/*
 * Shows the weekly challenge header row in the badge case list. bindPresenterData sets the badge
 * icon, title, countdown and goal progress from the presenter, and taps on the row are forwarded
 * back to the presenter. The icon starts as the presenter's default drawable and is replaced later
 * only if the image loads.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder;
import com.meldelix.words2.utils.Localize;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseWeeklyChallengeHeaderViewHolder extends ClickableViewHolder<W2BadgeCaseWeeklyChallengeHeaderViewHolder$Presenter> {

  public W2BadgeCaseWeeklyChallengeHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.badge_case_challenge_section);
  }

  @BindView(R.id.badge_case_challenge_section_icon) ImageView mIcon;
  @BindView(R.id.badge_case_challenge_section_title) TextView mTitle;
  @BindView(R.id.badge_case_challenge_section_time_left) TextView mTimeLeft;
  @BindView(R.id.badge_case_challenge_section_goals_completed) TextView mGoalsCompleted;

  @Override
  public void bindPresenterData(W2BadgeCaseWeeklyChallengeHeaderViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    this.setIcon(presenter);
    Context context = this.itemView.getContext();
    Resources resources = context.getApplicationContext().getResources();

    // Setting the title display
    this.mTitle.setText(presenter.getDefaultChallengeTitleResId());

    // Setting the time left display
    String timeLeft = Localize.getCountdownTime(context, presenter.getTimeLeft());
    // The localized countdown text becomes the format argument of the time-left string.
    String timeLeftText = resources.getString(presenter.getTimeLeftStringResId(), timeLeft);
    this.mTimeLeft.setText(timeLeftText);

    // Setting the goals completed display
    String completeGoalsText = resources.getString(presenter.getGoalsCompletedStringResId(),
        presenter.getNumGoalsCompleted(),
        presenter.getNumGoals());
    // The goals text takes completed first, then total: with 2 of 5 goals done, the string's first
    // placeholder gets 2 and its second gets 5.
    this.mGoalsCompleted.setText(completeGoalsText);
    // The progress colour is applied only when at least one goal is done; with zero completed, the
    // layout's colour is left as it is.
    if (presenter.getNumGoalsCompleted() != 0) {
      this.mGoalsCompleted.setTextColor(resources.getColor(R.color.badge_case_challenge_progress));
    }
  }

  @Override
  public void onContainerClicked() {
    this.mPresenter.onContainerClicked();
  }

  /**
   * The default drawable is set before any load, so an empty URL, a pending load or a failed load
   * still leaves a badge image on screen.
   */
  private void setIcon(final W2BadgeCaseWeeklyChallengeHeaderViewHolder$Presenter presenter) {
    // Set the default badge image now
    this.mIcon.setImageResource(presenter.getDefaultImageResId());

    // Asynchronously load and update the badge icon
    String imageUrl = presenter.getImageUrl();
    if (!TextUtils.isEmpty(imageUrl)) {
      presenter.getImageLoader().loadBitmapFromURL(imageUrl, 0, 0,
        new W2BadgeCaseWeeklyChallengeHeaderViewHolder$1(this));
    }
  }
}
