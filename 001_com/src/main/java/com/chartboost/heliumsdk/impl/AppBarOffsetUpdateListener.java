/*
 * Animator update listener that forwards each frame's animated value, with the stored coordinator
 * layout and app bar, to the behavior's g method. The cast to Integer needs an animator that
 * yields Integer values, as ValueAnimator.ofInt does; any other value type throws
 * ClassCastException on the first frame.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;

    public AppBarOffsetUpdateListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.behavior.g(this.coordinatorLayout, this.appBarLayout, (Integer) animator.getAnimatedValue());
    }
}
