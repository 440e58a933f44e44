/*
 * Opens the GDPR data-request website. If there is no activity, execute returns at once. Otherwise
 * it shows a loading dialog and then starts the compliance URL use case, with OpenUrlAction for
 * the result and GdprDataRequestErrorAction for failures.
 */
package com.meldelix.wwf3.gdpr.ui;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.GdprDataRequestErrorAction;
import com.chartboost.heliumsdk.impl.OpenUrlAction;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase;

import javax.inject.Inject;

public class GdprDataRequestWebsiteNavigator extends BaseNavigator<Void> {

  public final GetGdprComplianceUrlUseCase complianceUrlUseCase;

  @Inject
  public GdprDataRequestWebsiteNavigator(@Nullable Words2UXBaseActivity activity, GetGdprComplianceUrlUseCase complianceUrlUseCase) {
    super(activity);

    this.complianceUrlUseCase = complianceUrlUseCase;
  }

  @Override
  public void execute(Void data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    LoadingDialogView loadingDialogView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
    // The dialog is shown before the request starts and is handed to both actions, so whichever
    // one runs has the dialog that is on screen.
    loadingDialogView.show();

    // No parameter is passed to the use case, and the data argument of execute is ignored as well.
    complianceUrlUseCase.execute(null,
                                 new OpenUrlAction(loadingDialogView, activity),
                                 new GdprDataRequestErrorAction(this, loadingDialogView));
  }
}
