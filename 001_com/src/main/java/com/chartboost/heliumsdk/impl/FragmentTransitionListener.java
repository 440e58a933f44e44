/*
 * Animator listener that finishes a fragment view transition when its animation ends. It ends the
 * container's transition for the view, applies the operation's final state to the view only when
 * removal was requested, and then signals completion.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;

public class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final FragmentTransitionEffects.CompletionSignal completionCallback;
    public final ViewGroup container;
    public final SpecialEffectsController.Operation operation;
    public final boolean shouldRemoveView;
    public final View view;

    @Override
    public void onAnimationEnd(Animator animator) {
        // This releases the view the container kept during the animation, and it runs before the
        // final state is applied and before completion is signalled.
        this.container.endViewTransition(this.view);
        if (this.shouldRemoveView) {
            this.operation.getFinalState().applyState(this.view);
        }
        this.completionCallback.complete();
    }

    /**
     * The effect argument is not stored; only the other five values are kept.
     */
    public FragmentTransitionListener(FragmentTransitionEffects effect, ViewGroup container, View view, boolean shouldRemoveView, SpecialEffectsController.Operation operation, FragmentTransitionEffects.CompletionSignal completionCallback) {
        this.container = container;
        this.view = view;
        this.shouldRemoveView = shouldRemoveView;
        this.operation = operation;
        this.completionCallback = completionCallback;
    }
}
