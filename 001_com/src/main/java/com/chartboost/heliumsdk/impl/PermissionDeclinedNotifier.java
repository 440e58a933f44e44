/*
 * Tells the navigator's listener that the permission was declined, reading the listener at run
 * time through the holder returned by listener().
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

public class PermissionDeclinedNotifier implements Runnable {
    public final RequestPermissionNavigator navigator;

    public PermissionDeclinedNotifier(RequestPermissionNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // java.lang.Runnable
    public void run() {
        RequestPermissionNavigator.Listener listener = (RequestPermissionNavigator.Listener) this.navigator.data.listener().get();
        // When get() yields null the notice is dropped without error.
        if (listener != null) {
            listener.onPermissionDeclined();
        }
    }
}
