/*
 * Touch listener whose return value tells Android whether the touch was consumed. It returns true
 * only for VISIBLE, so touches on INVISIBLE or GONE views pass on to other handlers. It keeps no
 * state and looks at nothing but the view's visibility.
 */
package com.chartboost.heliumsdk.impl;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyFeedFragment;

/**
 * A concrete implementation of {@link View.OnTouchListener} that consumes touch events only while
 * the view is visible.
 */

public final class AppboyFeedVisibilityTouchListener implements View.OnTouchListener {

    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final AppboyFeedVisibilityTouchListener instance = new AppboyFeedVisibilityTouchListener();

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        String tag = AppboyFeedFragment.TAG;
        // do not consume the touch if view is not visible.
        return view.getVisibility() == View.VISIBLE;
    }

}
