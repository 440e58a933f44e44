/*
 * Receives a URL string from an Rx stream and opens it in a viewer. It first closes the loading
 * dialog, then starts a VIEW intent only while the activity is still alive.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;

import rx.functions.Action1;

public final class OpenUrlAction implements Action1<String> {
    public final LoadingDialogView loadingDialog;
    public final Words2UXBaseActivity activity;

    public OpenUrlAction(final LoadingDialogView loadingDialog,
                         final Words2UXBaseActivity activity) {
        super();

        this.loadingDialog = loadingDialog;
        this.activity = activity;
    }

    @Override
    public final void call(final String response) {
        // The dialog is closed before the liveness check, so it goes away even when no URL is
        // opened.
        loadingDialog.dismiss();

        // A destroyed or finishing activity should not launch anything, so the URL is dropped.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        final Intent urlIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(response));
        activity.startActivity(urlIntent);
    }
}
