/*
 * A Runnable that, when run, animates a view to a stored x/y position and scale with a
 * fast-out-slow-in curve, then runs endAction.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ViewAnimationRunnable implements Runnable {
  /**
   * Index 0 is the target x and index 1 the target y; the array is read only at run time, so later
   * changes to it take effect.
   */
  public final int[] finalPosition;
  public final float targetScaleX;
  public final float targetScaleY;
  public final int duration;
  public final int startDelay;

  public final View view;

  public final Runnable endAction;

  @Override
  public final void run() {
    view.animate().x(finalPosition[0]).y(finalPosition[1]).scaleX(targetScaleX).scaleY(targetScaleY)
        .setInterpolator(new FastOutSlowInInterpolator())
        .setDuration(duration).setStartDelay(startDelay).withEndAction(endAction).start();
  }

  /**
   * targetScale sets scaleX and targetScale2 sets scaleY; duration and startDelay are in
   * milliseconds, as ViewPropertyAnimator takes them.
   */
  public ViewAnimationRunnable(View view, int[] finalPosition, float targetScale, float targetScale2, int duration, int startDelay, Runnable endAction) {
    this.view = view;
    this.finalPosition = finalPosition;
    this.targetScaleX = targetScale;
    this.targetScaleY = targetScale2;
    this.duration = duration;
    this.startDelay = startDelay;
    this.endAction = endAction;
  }
}
