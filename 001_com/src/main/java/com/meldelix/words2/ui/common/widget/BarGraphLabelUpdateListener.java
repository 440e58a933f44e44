/*
 * Moves a bar graph's label along with the bar during an integer animation, showing the current
 * percentage on each frame.
 */
package com.meldelix.words2.ui.common.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class BarGraphLabelUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  /**
   * The view whose label and maxTarget are read on every frame; its label must already have layout
   * params.
   */
  final CommonAnimatableViews.BarGraphAnimatableView owner;

  BarGraphLabelUpdateListener(CommonAnimatableViews.BarGraphAnimatableView owner) {
  
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
  
    // The animator was built with ofInt, so the value is always an Integer.
    int animatedValue = ((Integer)animation.getAnimatedValue()).intValue();
    this.owner.label.setText(String.valueOf(animatedValue));
    // use a margin to move the label along the bar graph
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.owner.label.getLayoutParams();
    // Treats the value as a percentage of maxTarget pixels, so 50 with maxTarget 400 gives a 200
    // px margin; the label layout params must be MarginLayoutParams.
    params.leftMargin = (int)((float)animatedValue / 100.0F * this.owner.maxTarget);
    // The params are set back because changing the margin field alone does not request a new
    // layout.
    this.owner.label.setLayoutParams(params);
  }
}
