/*
 * Lists what the weekly challenge header view holder reads from its presenter: resource ids for
 * the defaults and format strings, the image URL and loader, time left and goal counts, plus a
 * hook for taps on the row.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.words2.imageloader.ImageLoaderManager;

/**
 * Presenter extension for {@link W2BadgeCaseWeeklyChallengeHeaderViewHolder}
 */
public interface W2BadgeCaseWeeklyChallengeHeaderViewHolder$Presenter {
  @StringRes int getDefaultChallengeTitleResId();
  @DrawableRes int getDefaultImageResId();
  String getImageUrl();
  ImageLoaderManager getImageLoader();

  @StringRes int getTimeLeftStringResId();
  long getTimeLeft();
  @StringRes int getGoalsCompletedStringResId();
  int getNumGoals();
  int getNumGoalsCompleted();

  void onContainerClicked();
}
