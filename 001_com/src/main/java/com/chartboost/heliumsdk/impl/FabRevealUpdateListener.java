/*
 * Animator update listener that invalidates the given view on every animation frame, so the view
 * is redrawn with the animator's current values.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public FabRevealUpdateListener(FabTransformationBehavior fabTransformationBehavior, View view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.invalidate();
    }
}
