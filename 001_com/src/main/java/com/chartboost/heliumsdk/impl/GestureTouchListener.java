/*
 * Touch listener that hands every motion event on its view to the feed fragment's gesture detector
 * and returns the detector's result. The event therefore counts as consumed only when the detector
 * handles it.
 */
package com.chartboost.heliumsdk.impl;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyXamarinFormsFeedFragment;

public final class GestureTouchListener implements View.OnTouchListener {
    public final AppboyXamarinFormsFeedFragment fragment;

    public GestureTouchListener(AppboyXamarinFormsFeedFragment appboyXamarinFormsFeedFragment) {
        this.fragment = appboyXamarinFormsFeedFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector field is read on each touch, so replacing it on the fragment takes effect
        // at once.
        return this.fragment.mGestureDetector.onTouchEvent(motionEvent);
    }
}
