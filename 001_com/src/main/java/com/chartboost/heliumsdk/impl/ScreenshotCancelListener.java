/*
 * Cancel listener that sets the sharing listener's popupShown flag to false, so a canceled dialog
 * no longer counts as shown.
 */
package com.chartboost.heliumsdk.impl;

import android.content.DialogInterface;

import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingListener;

/**
 * Clears the listener's popup-shown flag when the dialog is canceled.
 */
public final class ScreenshotCancelListener implements DialogInterface.OnCancelListener {

    public final ScreenshotSharingListener listener;

    public ScreenshotCancelListener(ScreenshotSharingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.popupShown = false;
    }
}
