/*
 * Dialog cancel listener that counts one auth and FTUE flow event with the action "viewed" when
 * the dialog is cancelled. It holds the auth fragment only so it can read the fragment's tracking
 * state when the cancel happens.
 */
package com.chartboost.heliumsdk.impl;

import android.content.DialogInterface;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;

/**
 * Tracks a viewed view activity for auth
 */
public class CreateAccountDialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Read at cancel time rather than copied, so changes to trackingState made after construction
     * are honoured.
     */
    public final Words2AuthFragment fragment;

    public CreateAccountDialogCancelListener(Words2AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // trackingState is read when the cancel happens, not when the listener is built. The last
        // location comes from the auth manager at that moment.
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(
                true, fragment.trackingState, "viewed", null,
                Words2Application.getInstance().getAuthManager().getLastLocation());
    }
}
