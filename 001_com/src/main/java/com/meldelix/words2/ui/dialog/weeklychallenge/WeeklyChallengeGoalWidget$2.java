/*
 * Listener that runs when the count-up animation ends and, after popDelay milliseconds, switches
 * the widget to its completed display with a pop effect.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelix.wwf2.free.R;

final class WeeklyChallengeGoalWidget$2 extends AnimatorListenerAdapter {
  final WeeklyChallengeGoalWidget widget;

  WeeklyChallengeGoalWidget$2(WeeklyChallengeGoalWidget widget) {
    this.widget = widget;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    Animation popAnimation;
    popAnimation = AnimationUtils.loadAnimation(widget.getContext(), R.anim.pop);
    Animation popInAnimation = AnimationUtils.loadAnimation(widget.getContext(), R.anim.pop_in);
    Animation popOutAnimation = AnimationUtils.loadAnimation(widget.getContext(), R.anim.pop_out);
    // The delayed runnable is posted on the progress text view and calls applyAnimations, which
    // uses pop-out and pop-in when a done image exists and the single pop otherwise; all three are
    // loaded either way.
    this.widget.mProgressTextView.postDelayed(
        () -> WeeklyChallengeGoalWidget.applyAnimations(this.widget, popOutAnimation, popInAnimation, popAnimation),
        WeeklyChallengeGoalWidget.popDelay);
  }
}
