/*
 * Animation listener that, on every ValueAnimator frame, passes the current animated value to
 * setInterpolation on the BottomAppBar's a_27.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationListener2(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        this.bottomAppBar.a_27.setInterpolation(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
