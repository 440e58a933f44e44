/*
 * Resizes the two bars of a split bar through the owner's setWeight on every frame of an integer
 * animation, while ComplexBarGraphLabelsUpdateListener handles the labels of the same owner type.
 */
package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;

final class ComplexBarGraphWeightsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final CommonAnimatableViews.ComplexBarGraphAnimatableView owner;

  ComplexBarGraphWeightsUpdateListener(CommonAnimatableViews.ComplexBarGraphAnimatableView owner) {
  
    super();
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
  
    // The two bar weights always sum to 100, so the bars split the LinearLayout in proportion.
    float animatedValue = (float)((Integer)animation.getAnimatedValue()).intValue();
    this.owner.setWeight(this.owner.firstView, animatedValue);
    this.owner.setWeight(this.owner.secondView, 100.0F - animatedValue);
  }
}
