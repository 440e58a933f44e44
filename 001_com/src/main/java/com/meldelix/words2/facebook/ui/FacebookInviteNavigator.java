/*
 * Opens the Facebook game-request dialog through FacebookManager, using the title, message and
 * filters from FacebookInviteNavigatorData, and handles the result in one anonymous
 * FacebookCallback. Each outcome (sent, cancelled or failed) is reported to
 * FacebookTaxonomyHelper. A send with at least one recipient, or an error, also opens a dialog
 * built by ConfirmationDialogNavigatorFactory. Nothing happens when getActivity() returns null at
 * the time execute is called.
 */
package com.meldelix.words2.facebook.ui;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookInviteNavigator extends BaseNavigator<FacebookInviteNavigatorData> {
  private final FacebookManager facebookManager;
  private final FacebookTaxonomyHelper taxonomyHelper;
  private final ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;

  @Inject
  public FacebookInviteNavigator(Words2UXBaseActivity activity,
                                 FacebookManager facebookManager,
                                 FacebookTaxonomyHelper taxonomyHelper,
                                 ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory) {
    super(activity);
    this.facebookManager = facebookManager;
    this.taxonomyHelper = taxonomyHelper;
    this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
  }

  /**
   * Each callback branch calls getActivity() again rather than using the activity captured here,
   * so any dialog goes to whatever getActivity() returns when the result arrives.
   */
  @Override
  public void execute(FacebookInviteNavigatorData data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      this.facebookManager.inviteFriends(activity, data.getTitle(), data.getMessage(), data.getFilters(), new FacebookCallback<GameRequestDialog.Result>() {
        public final void onSuccess(GameRequestDialog.Result result) {
          // The recipient count, for example 3 when three friends are chosen, is tracked even when
          // it is 0; only a count above 0 shows the confirmation.
          int size = result.getRequestRecipients().size();
          FacebookInviteNavigator.this.taxonomyHelper.trackFbInviteDialogSent(size);
          // Because getActivity() is declared to return Words2UXBaseActivity, this instanceof test
          // in practice only rejects null.
          if (size > 0 && (FacebookInviteNavigator.this.getActivity() instanceof Words2UXBaseActivity)) {
            // A subtitle-only confirmation with a check mark that closes itself after 1500 ms,
            // that is 1.5 seconds.
            ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
                    .setSubtitle(R.string.fb_invite_confirmation_dialog_subtitle)
                    .setShowCheckMark(true)
                    .setAutoDismissMilliseconds(1500)
                    .build();

            FacebookInviteNavigator.this.confirmationDialogNavigatorFactory.create(FacebookInviteNavigator.this.getActivity()).execute(data);
          }
        }

        // A cancel is only tracked, and no dialog is shown.
        public final void onCancel() {
          FacebookInviteNavigator.this.taxonomyHelper.trackFbInviteDialogCancelled();
        }

        public final void onError(FacebookException e) {
          // Tracking runs before the activity check, so an error is recorded even when no dialog
          // can be shown.
          FacebookInviteNavigator.this.taxonomyHelper.trackFbInviteDialogError(e.getMessage());
          if (FacebookInviteNavigator.this.getActivity() instanceof Words2UXBaseActivity) {
            // Unlike the success dialog, this one has a title and sets no auto-dismiss time.
            ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
                    .setTitle(R.string.dialog_error)
                    .setSubtitle(R.string.gdpr_request_data_error_dialog_message)
                    .build();

            FacebookInviteNavigator.this.confirmationDialogNavigatorFactory.create(FacebookInviteNavigator.this.getActivity()).execute(data);
          }
        }
      });
    }
  }
}
