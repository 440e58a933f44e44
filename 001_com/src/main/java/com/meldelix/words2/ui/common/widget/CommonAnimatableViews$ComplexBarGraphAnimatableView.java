package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-sided percentage bar where labels and bar weights animate together, the second side always
 * showing 100 minus the first.
 */
public class CommonAnimatableViews$ComplexBarGraphAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  View firstView;
  View secondView;
  TextView firstLabel;
  TextView secondLabel;
  private int currentValue;

  public CommonAnimatableViews$ComplexBarGraphAnimatableView(View first, View second, TextView firstText, TextView secondText) {
  
    this.currentValue = 0;
    this.firstView = first;
    this.secondView = second;
    this.firstLabel = firstText;
    this.secondLabel = secondText;
  }

  public void setTarget(int targetValue) {
  
    this.setTarget(targetValue, false);
  }

  /**
   * Without force the value is only stored and shown on the next onJustFullyVisible.
   */
  public void setTarget(int value, boolean force) {
  
    int fromValue = this.currentValue;
    this.currentValue = value;
    if(force) 
      this.animateComplexBarGraph(fromValue, this.currentValue, 0L, 1500L);
  }

  /**
   * The view's parent must be a LinearLayout or the cast fails.
   */
  public void setWeight(View view, float weight) {
  
    LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams)view.getLayoutParams();
    lparams.weight = weight;
    view.setLayoutParams(lparams);
  }

  public void animateComplexBarGraph(int fromValue, final int toValue, long startDelay, long duration) {
  
    ValueAnimator animatorLabel = ValueAnimator.ofInt(fromValue, toValue);
    animatorLabel.addUpdateListener(new CommonAnimatableViews$ComplexBarGraphAnimatableView$1(this));
    animatorLabel.setStartDelay(startDelay);
    animatorLabel.setDuration(duration);
    animatorLabel.setInterpolator(new DecelerateInterpolator(1.0F));
    // small non-zero values get a minimum bar weight so the bar stays visible
    int secvalue = toValue != 0?(toValue < 10?12:(toValue < 16?16:toValue)):toValue;
    // Caps values from 88 to 99 at 87 so the other side stays visible; exactly 100 is left alone.
    if(secvalue > 87 && secvalue != 100) 
      secvalue = 87;
    // Starts from the unclamped fromValue, so the bar may jump when the previous end was clamped.
    ValueAnimator animator = ValueAnimator.ofInt(fromValue, secvalue);
    animator.addUpdateListener(new CommonAnimatableViews$ComplexBarGraphAnimatableView$2(this));
    animator.setStartDelay(startDelay);
    animator.setDuration(duration);
    animator.setInterpolator(new DecelerateInterpolator(1.0F));
    animatorLabel.start();
    animator.start();
  }

  @Override
  public View getView() {
  
    return this.firstView;
  }

  @Override
  public void onJustFullyVisible() {
  
    this.animateComplexBarGraph(0, this.currentValue, 0L, 1500L);
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.animateComplexBarGraph(this.currentValue, 0, 0L, 1500L);
  }
}
