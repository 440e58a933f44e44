/*
 * Opens the GDPR compliance web page with an ACTION_VIEW intent. execute shows a loading dialog
 * and asks GetGdprComplianceUrlUseCase for the URL. On success it launches the intent with that
 * URL; on failure it shows an error dialog. Both outcomes dismiss the loading dialog first. That
 * dialog is created on each call and passed into the callbacks rather than kept in a field.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprDataRequestWebsiteNavigator extends BaseNavigator<Void> {

    private final GetGdprComplianceUrlUseCase complianceUrlUseCase;

    @Inject
    public GdprDataRequestWebsiteNavigator(final Words2UXBaseActivity activity,
                                           final GetGdprComplianceUrlUseCase complianceUrlUseCase) {
        super(activity);
        this.complianceUrlUseCase = complianceUrlUseCase;
    }

    @Override
    public void execute(Void data) {
        // The activity is captured once here and reused by the success path, while the error path
        // calls getActivity again.
        final Words2UXBaseActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        LoadingDialogView loadingDialogView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
        loadingDialogView.show();

        this.complianceUrlUseCase.execute(null,
                url -> openComplianceUrl(loadingDialogView, activity, url),
                error -> showErrorDialog(loadingDialogView, error));
    }

    private static void openComplianceUrl(LoadingDialogView loadingDialogView, Words2UXBaseActivity activity, String url) {
        loadingDialogView.dismiss();

        // The URL arrives asynchronously, so the intent is skipped if the activity is already
        // destroyed or finishing. The loading dialog is still dismissed before this check.
        if(!activity.isDestroyed() && !activity.isFinishing()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        }
    }

    private void showErrorDialog(LoadingDialogView loadingDialogView, Throwable error) {
        loadingDialogView.dismiss();

        Activity activity = getActivity();
        if (activity != null) {
            // No result callback is passed, so nothing in this class reacts to the error dialog's
            // button.
            SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(null);
            presenter.setTitle(
                    activity.getResources().getString(R.string.gdpr_request_data_error_dialog_title),
                    activity.getResources().getString(R.string.gdpr_request_data_error_dialog_message)
            );
            presenter.show(activity);
        }
    }
}
