/*
 * Linear layout that can block touches to its children. While touches are disabled,
 * onInterceptTouchEvent claims every gesture, and onTouchEvent then declines it, so neither the
 * children nor this view handle it.
 */
package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class RNMainContainer extends LinearLayout {

  public RNMainContainer(Context context) {
    super(context);
  }

  public RNMainContainer(Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * When false, gestures are taken away from child views.
   */
  public boolean touchesEnabled = true;

  public void disableRNTouches() {
    touchesEnabled = false;
  }

  public void enableRNTouches() {
    touchesEnabled = true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Do not consume events.
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Keep touches from the children while RN touches are disabled
    return !touchesEnabled;
  }

}
