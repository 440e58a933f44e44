/*
 * Keeps the two percentage labels of a split bar in step with an integer animation, one frame at a
 * time.
 */
package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;

final class ComplexBarGraphLabelsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  /**
   * Its firstLabel and secondLabel are rewritten on every frame; a value above 100 would show a
   * negative second label.
   */
  final CommonAnimatableViews.ComplexBarGraphAnimatableView owner;

  ComplexBarGraphLabelsUpdateListener(CommonAnimatableViews.ComplexBarGraphAnimatableView owner) {
  
    super();
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
  
    // The two labels always sum to 100, so 30 shows "30" and "70".
    int animatedValue = ((Integer)animation.getAnimatedValue()).intValue();
    this.owner.firstLabel.setText(String.valueOf(animatedValue));
    this.owner.secondLabel.setText(String.valueOf(100 - animatedValue));
  }
}
