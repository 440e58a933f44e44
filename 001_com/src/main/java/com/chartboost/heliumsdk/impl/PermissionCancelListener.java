/*
 * Cancel listener that treats cancelling the dialog, by back press or an outside touch, like a
 * decline: it calls declinePrePrompt with the navigator and its data as read at that moment.
 */
package com.chartboost.heliumsdk.impl;

import android.content.DialogInterface;

import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

public class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final RequestPermissionNavigator navigator;

    public PermissionCancelListener(RequestPermissionNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        RequestPermissionNavigator.declinePrePrompt(navigator, navigator.data);
    }
}
