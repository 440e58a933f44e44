/*
 * Shows a modal error dialog telling the user the store could not be opened, using the activity
 * held by BaseNavigator.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameSettingsStoreDidNotOpenNavigator extends BaseNavigator<Void> {

  @Inject
  public GameSettingsStoreDidNotOpenNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Void input) {
    // Nothing is shown when the activity is gone, and the input is never used.
    Activity activity = getActivity();
    if (activity != null) {
      BasicConfirmationDialogData data = new BasicConfirmationDialogData(activity,
              activity.getString(R.string.store_error_dialog_title),
              null,
              0,
              activity.getString(R.string.store_no_open_failure),
              activity.getString(R.string.common_dialog_ok),
              null);
      // The OK button dismisses the dialog obtained from getDialog().
      ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
        @Override public void onClick(View view) {
          getDialog().dismiss();
        }
      };
      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
      builder.setBasicData(data);
      builder.setPositiveListener(positiveListener);
      Dialog dialog = builder.getResult();
      // Not cancelable, so back presses and outside touches do not close it, and the OK button
      // dismisses it.
      dialog.setCancelable(false);
      dialog.show();
    }
  }

}
