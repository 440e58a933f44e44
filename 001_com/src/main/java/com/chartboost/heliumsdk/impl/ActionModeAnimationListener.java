/*
 * Drives the delegate's action mode view through a fade animation. On start it makes the view
 * visible, sends an accessibility event and asks the parent to reapply window insets. On end it
 * fixes the alpha at fully opaque, then detaches itself from the delegate's mFadeAnim and clears
 * that field.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class ActionModeAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImpl delegate;

    public ActionModeAnimationListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter, androidx.core.view.ViewPropertyAnimatorListener
    public void onAnimationStart(View view) {
        this.delegate.mActionModeView.setVisibility(0);
        this.delegate.mActionModeView.sendAccessibilityEvent(32);
        // getParent may return a parent that is not a View, and requestApplyInsets only accepts a
        // View, so the type is checked first.
        if (this.delegate.mActionModeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) this.delegate.mActionModeView.getParent());
        }
    }

    @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter, androidx.core.view.ViewPropertyAnimatorListener
    public void onAnimationEnd(View view) {
        this.delegate.mActionModeView.setAlpha(1.0f);
        // The listener is removed before the field is nulled, so the finished animator no longer
        // calls back into this object.
        this.delegate.mFadeAnim.setListener(null);
        this.delegate.mFadeAnim = null;
    }
}
