/*
 * Counts a text label toward its target during a float animation, formatting each frame and
 * changing the label's alpha with the animation's progress.
 */
package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;

import com.meldelix.words2.common.utils.UIUtils;

final class NumberTextLabelUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final CommonAnimatableViews.NumberTextAnimatableView owner;
  /**
   * At half the animation the alpha is 0.5 either way; at the end it is 0 when reverse is true and
   * 1 otherwise.
   */
  final boolean reverse;

  NumberTextLabelUpdateListener(CommonAnimatableViews.NumberTextAnimatableView owner, boolean reverse) {
  
    super();
    this.owner = owner;
    this.reverse = reverse;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
  
    // Animator is built with ofFloat, so the value is always a Float.
    float animatedValue = ((Float)animation.getAnimatedValue()).floatValue();
    // Without a format the value is rounded up, so 12.1 shows 13 and 12.0 shows 12; a format
    // receives the raw float.
    if(this.owner.format != null) 
      this.owner.label.setText(this.owner.format.format(animatedValue));
    else 
      this.owner.label.setText(String.valueOf((int)Math.ceil((double)animatedValue)));
    // Fades in while counting up, or out when reverse is set for hiding.
    UIUtils.setTextViewAlpha(this.owner.label, this.reverse?1.0F - animation.getAnimatedFraction():animation.getAnimatedFraction());
  }
}
