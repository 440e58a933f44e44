package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Counts a number label up to a target with a fade when visible and down to 0 with a fade out when
 * hidden.
 */
public class CommonAnimatableViews$NumberTextAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private float currentValue;
  private float targetValue;
  DecimalFormat format;
  private int duration;
  private float deltaHeight;
  TextView label;

  public CommonAnimatableViews$NumberTextAnimatableView(TextView label, String formatString) {
  
    this.currentValue = 0.0F;
    this.targetValue = 0.0F;
    this.format = null;
    this.duration = 400;
    this.deltaHeight = 0.5F;
    this.label = label;
    // A null pattern falls back to the shared thousands-grouping format.
    if(formatString != null) 
      this.format = new DecimalFormat(formatString);
    else 
      this.format = CommonAnimatableViews.numberFormat;
  }

  public CommonAnimatableViews$NumberTextAnimatableView(TextView label) {
  
    this(label, null);
  }

  public void setDuration(int d) {
  
    this.duration = d;
  }

  public void setCustomDeltaHeight(float h) {
  
    this.deltaHeight = h;
  }

  @Override
  public float customDeltaHeight() {
  
    return this.deltaHeight;
  }

  @Override
  public View getView() {
  
    return this.label;
  }

  @Override
  public void onJustFullyVisible() {
  
    this.animateValue(this.targetValue, false);
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.animateValue(0.0F, true);
  }

  public void setTargetValue(float t) {
  
    this.setTargetValue(t, false);
  }

  /**
   * Without animate the target is only stored until the view becomes fully visible.
   */
  public void setTargetValue(float t, boolean animate) {
  
    this.targetValue = t;
    if(animate) 
      this.animateValue(this.targetValue, false);
  }

  private void animateValue(float value, boolean reverse) {
  
    // Starts from the last requested value, not the on-screen one, if a previous animation is
    // still running.
    float fromValue = this.currentValue;
    this.currentValue = value;
    ValueAnimator animator = ValueAnimator.ofFloat(fromValue, this.currentValue);
    animator.addUpdateListener(new CommonAnimatableViews$NumberTextAnimatableView$1(this, reverse));
    animator.setDuration((long)this.duration);
    animator.setInterpolator(new DecelerateInterpolator(1.0F));
    animator.start();
  }
}
