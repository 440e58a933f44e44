/*
 * Shows the blocked dialog. If there is no activity, execute does nothing. Otherwise it records
 * the display through taxonomyHelper and then shows a single-button dialog whose texts come from
 * string resources. The dialog is given a BlockedDialogResultCallback built around this navigator,
 * which can reach the data-request navigator through the public field.
 */
package com.meldelix.wwf3.gdpr.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.BlockedDialogResultCallback;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprBlockedDialogNavigator extends BaseNavigator<GdprBlockedDialogNavigatorData> {
  public final GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator;

  public final GdprTaxonomyHelper taxonomyHelper;

  @Inject
  public GdprBlockedDialogNavigator(@Nullable Words2UXBaseActivity activity, GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator, GdprTaxonomyHelper taxonomyHelper) {
    super(activity);

    this.dataRequestWebsiteNavigator = dataRequestWebsiteNavigator;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  public void execute(GdprBlockedDialogNavigatorData data) {
    // The constructor accepts a null activity, so the activity is checked on each call, and
    // tracking happens only when it is present.
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    taxonomyHelper.trackBlockedDialogDisplayed();
    SingleButtonDialogPresenter singleButtonDialog = new SingleButtonDialogPresenter(new BlockedDialogResultCallback(this));
    singleButtonDialog.setTitle(activity.getResources().getString(R.string.gdpr_blocked_dialog_title),
                                activity.getResources().getString(R.string.gdpr_blocked_dialog_message));

    singleButtonDialog.setButtonText(activity.getResources().getString(R.string.gdpr_blocked_dialog_button));
    // Passing false means the dialog is not set to close itself when the button is pressed.
    singleButtonDialog.setDismissOnAction(false);
    singleButtonDialog.show(activity);
  }
}
