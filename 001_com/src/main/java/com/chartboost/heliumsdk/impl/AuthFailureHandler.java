/*
 * Rx action bound to an auth activity: the emitted value is cast to a WeakReference, and only a
 * null value sends the activity to the game list; any non-null reference is ignored.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.auth.ui.W3AuthActivity;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public final class AuthFailureHandler implements Action1 {
    public final W3AuthActivity activity;

    public AuthFailureHandler(W3AuthActivity w3AuthActivity) {
        this.activity = w3AuthActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        W3AuthActivity activity = this.activity;
        // A value that is not a WeakReference throws ClassCastException here, before the null
        // check.
        WeakReference reference = (WeakReference) obj;
        if (reference == null) {
            activity.launchGameListActivity();
        }
    }
}
