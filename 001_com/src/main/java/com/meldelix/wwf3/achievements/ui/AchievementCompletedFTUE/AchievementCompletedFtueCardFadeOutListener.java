/*
 * Bound to one AchievementCompletedFtueView. When the animation ends, the base listener runs
 * first, and then the view's presenter is told through onAnimationEnd. The presenter is read from
 * the view at the moment the animation ends.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

/**
 * This listener forwards an animation end to the presenter. The check skips the call when the
 * presenter has been cleared.
 */
final class AchievementCompletedFtueCardFadeOutListener extends W2AnimationUtils.SimpleAnimationListener {
  final AchievementCompletedFtueView view;

  AchievementCompletedFtueCardFadeOutListener(AchievementCompletedFtueView view) {
    this.view = view;
  }

  public void onAnimationEnd(Animation animation) {
    super.onAnimationEnd(animation);
    if(this.view.presenter != null) {
      this.view.presenter.onAnimationEnd();
    }

  }
}
