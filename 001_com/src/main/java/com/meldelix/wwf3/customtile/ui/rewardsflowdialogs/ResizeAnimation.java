/*
 * Animates a view's width and height together from startSize to endSize, so the view stays square
 * the whole time. Each frame rewrites the view's layout params and requests a new layout, so the
 * view must already have layout params when the animation runs.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation
{
  final int endSize;
  final int startSize;

  View targetView;

  public ResizeAnimation(View view, int startSize, int endSize)
  {
    this.targetView = view;
    this.endSize = endSize;
    this.startSize = startSize;
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight)
  {
    super.initialize(width, height, parentWidth, parentHeight);
  }

  @Override
  public boolean willChangeBounds()
  {
    return true;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    // The size is linear in the interpolated fraction: with startSize 100, endSize 200 and
    // interpolatedTime 0.25 it is 125, and the int cast below truncates 125.9 to 125.
    float newSize = startSize + (endSize - startSize) * interpolatedTime;

    targetView.getLayoutParams().width = (int) newSize;
    targetView.getLayoutParams().height = (int) newSize;
    targetView.requestLayout();
  }
}
