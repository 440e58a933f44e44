/*
 * A LinearLayout that can cut its children off from touch input. With touches disabled it
 * intercepts every event, and its own onTouchEvent declines them, so they pass back up to the
 * parent.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class RNMainContainer extends LinearLayout {
    private boolean rnTouchesEnabled = true;

    public RNMainContainer(Context context) {
        super(context);
    }

    public RNMainContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableRNTouches() {
        rnTouchesEnabled = true;
    }

    public void disableRNTouches() {
        rnTouchesEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true hands the gesture to onTouchEvent, which returns false, so neither the
        // children nor this view consume it.
        return !rnTouchesEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
