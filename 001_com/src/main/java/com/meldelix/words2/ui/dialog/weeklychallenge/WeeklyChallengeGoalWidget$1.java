/*
 * Animator update listener that truncates each animated float to a whole number and shows it as
 * plain progress, never completion styling, because it passes false for the animated flag.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.animation.ValueAnimator;

final class WeeklyChallengeGoalWidget$1 implements ValueAnimator.AnimatorUpdateListener {
  final WeeklyChallengeGoalWidget widget;

  WeeklyChallengeGoalWidget$1(WeeklyChallengeGoalWidget widget) {
    this.widget = widget;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    this.widget.updateProgress((long) ((Float) animation.getAnimatedValue()).floatValue(), false);
  }
}
