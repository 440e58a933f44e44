package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.meldelix.wwf3.Words2AnimConstants;

/**
 * Animates a label along a bar from 0 to a target when scrolled into view and back to 0 when
 * leaving it.
 */
public class CommonAnimatableViews$BarGraphAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private ViewGroup container;
  TextView label;
  private int currentValue;
  private int targetValue;
  int maxTarget;

  public CommonAnimatableViews$BarGraphAnimatableView(ViewGroup container, TextView label) {
  
    this.currentValue = 0;
    this.targetValue = 0;
    this.maxTarget = 0;
    this.container = container;
    this.label = label;
  }

  /**
   * Each call starts from the last requested value, not from where a running animation is, and
   * does not cancel an earlier animator.
   */
  public void animateSimpleBarGraph(int toValue, long startDelay, long duration) {
  
    int fromValue = this.currentValue;
    // Stored before animating, so a later call starts from this end value even if this animation
    // has not finished.
    this.currentValue = toValue;
    ValueAnimator animator = ValueAnimator.ofInt(fromValue, this.currentValue);
    animator.addUpdateListener(new CommonAnimatableViews$BarGraphAnimatableView$1(this));
    animator.setStartDelay(startDelay);
    animator.setDuration(duration);
    animator.setInterpolator(new DecelerateInterpolator(1.0F));
    animator.start();
  }

  @Override
  public View getView() {
  
    return this.container;
  }

  @Override
  public void onJustFullyVisible() {
  
    this.animateToTarget();
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.animateSimpleBarGraph(0, 0L, Words2AnimConstants.simpleBarGraphAnimTime);
  }

  /**
   * setCurrentTarget and setMaxTarget only store values; nothing moves until this runs or the view
   * becomes fully visible.
   */
  public void animateToTarget() {
  
    this.animateSimpleBarGraph(this.targetValue, 0L, Words2AnimConstants.simpleBarGraphAnimTime);
  }

  public void setCurrentTarget(int target) {
  
    this.targetValue = target;
  }

  public void setMaxTarget(int m) {
  
    this.maxTarget = m;
  }
}
