/*
 * A shared touch listener that consumes a touch only while the view is VISIBLE and otherwise
 * returns false, so the view's own touch handling runs.
 */
package com.chartboost.heliumsdk.impl;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyXamarinFormsFeedFragment;

public final class VisibilityTouchListener implements View.OnTouchListener {
  public static final VisibilityTouchListener INSTANCE = new VisibilityTouchListener();

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    String tag = AppboyXamarinFormsFeedFragment.TAG;
    return view.getVisibility() == View.VISIBLE;
  }


}
