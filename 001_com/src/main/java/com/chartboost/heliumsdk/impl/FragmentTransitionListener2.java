/*
 * Finishes a fragment's animated exit. When the animation ends, it releases the view from the
 * parent's transition and clears the animator stored on the fragment. It then reports completion
 * through the callback with the cancellation signal, once the view is no longer in the parent.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public class FragmentTransitionListener2 extends AnimatorListenerAdapter {
    public final Fragment fragment;
    public final FragmentTransitionUtils.FragmentTransitionCallback callback;
    public final ViewGroup parent;
    public final CancellationSignal signal;
    public final View view;

    public FragmentTransitionListener2(ViewGroup parent, View view, Fragment fragment, FragmentTransitionUtils.FragmentTransitionCallback callback, CancellationSignal signal) {
        this.parent = parent;
        this.view = view;
        this.fragment = fragment;
        this.callback = callback;
        this.signal = signal;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.parent.endViewTransition(this.view);
        // The animator is read and nulled before the check, so a second end event finds null and
        // does not call back again.
        Animator fragmentAnimator = this.fragment.getAnimator();
        this.fragment.setAnimator(null);
        // Completion needs both a still-set animator and a view that is no longer a child.
        if (fragmentAnimator != null && this.parent.indexOfChild(this.view) < 0) {
            this.callback.onComplete(this.fragment, this.signal);
        }
    }
}
