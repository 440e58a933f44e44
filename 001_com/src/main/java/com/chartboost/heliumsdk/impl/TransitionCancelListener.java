/*
 * Handles the cancellation of a fragment view's transition by stopping and releasing the view,
 * then reporting completion. Whatever waits on the CompletionSignal is then released even when the
 * effect is cancelled.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;

/**
 * On cancellation, stops the view's animation, ends its transition in the parent and signals completion.
 */
public class TransitionCancelListener implements CancellationSignal.OnCancelListener {

    public final View view;
    public final ViewGroup parent;
    public final FragmentTransitionEffects.CompletionSignal finishCallback;


    public TransitionCancelListener(final FragmentTransitionEffects effects, final View view, final ViewGroup parent, final FragmentTransitionEffects.CompletionSignal finishCallback) {
        this.view = view;
        this.parent = parent;
        this.finishCallback = finishCallback;
    }


    @Override
    public void onCancel() {
        // The animation is cleared before endViewTransition so the view isn't left mid-animation
        // once the parent stops holding it for the transition.
        this.view.clearAnimation();
        this.parent.endViewTransition(this.view);
        // Completion is signalled last, only after the view has been released from its parent's
        // transition.
        finishCallback.complete();
    }
}
