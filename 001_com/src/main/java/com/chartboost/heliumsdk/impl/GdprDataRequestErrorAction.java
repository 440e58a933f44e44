/*
 * Error handler for the GDPR data request stream. It always closes the loading dialog. Then, only
 * while the navigator still has an activity, it builds a single-button dialog from the error title
 * and message strings and shows it there.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;

import rx.functions.Action1;

/**
 * Closes the loading dialog and shows an error dialog when the GDPR data request fails.
 */
public final class GdprDataRequestErrorAction implements Action1<Throwable> {
    public final GdprDataRequestWebsiteNavigator navigator;
    public final LoadingDialogView loadingDialog;

    public GdprDataRequestErrorAction(GdprDataRequestWebsiteNavigator navigator, LoadingDialogView loadingDialog) {
        this.navigator = navigator;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void call(Throwable error) {
        // Dismissed before the activity check, so the loading dialog closes even when no error
        // dialog can be shown.
        this.loadingDialog.dismiss();
        Activity activity = this.navigator.getActivity();
        // With no activity the error is dropped without any dialog.
        if (activity != null) {
            SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(null);
            presenter.setTitle(activity.getResources().getString(R.string.gdpr_request_data_error_dialog_title),
                    activity.getResources().getString(R.string.gdpr_request_data_error_dialog_message));
            presenter.show(activity);
        }
    }
}
