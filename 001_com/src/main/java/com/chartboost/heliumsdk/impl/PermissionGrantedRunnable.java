/*
 * Task that tells the navigator's listener a permission was granted, if a listener is currently
 * present.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

public class PermissionGrantedRunnable implements Runnable {

    public final RequestPermissionNavigator navigator;

    public PermissionGrantedRunnable(RequestPermissionNavigator requestPermissionNavigator) {
        this.navigator = requestPermissionNavigator;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The listener is looked up at run time rather than stored, and a null result skips the
        // callback.
        RequestPermissionNavigator.Listener listener = (RequestPermissionNavigator.Listener) this.navigator.data.listener().get();
        if (listener != null) {
            listener.onPermissionGranted();
        }
    }
}
