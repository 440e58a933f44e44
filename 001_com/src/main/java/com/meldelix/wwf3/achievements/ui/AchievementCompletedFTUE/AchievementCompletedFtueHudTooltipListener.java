/*
 * Holds one AchievementCompletedFtueView and, on animation end, calls onAnimationEnd on the
 * presenter the view holds at that moment.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

/**
 * Unlike the other listeners, this one has no null check. It neither calls super nor guards
 * against a missing presenter.
 */
final class AchievementCompletedFtueHudTooltipListener extends W2AnimationUtils.SimpleAnimationListener {
  final AchievementCompletedFtueView view;

  AchievementCompletedFtueHudTooltipListener(AchievementCompletedFtueView view) {
    this.view = view;
  }

  public void onAnimationEnd(Animation animation) {
    // The view must have a presenter set for as long as this animation can still finish.
    this.view.presenter.onAnimationEnd();
  }
}
