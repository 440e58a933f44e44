/*
 * Shows the solo series error as a confirmation dialog and, when asked to, sends the player back
 * to the game list once the player confirms. execute builds the dialog data with a confirm
 * callback and hands it to a new ConfirmationDialogNavigator. onConfirmed acts only when the flag
 * given to execute was true.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.jni.Words3Bindings;

import javax.inject.Inject;

@AutoFactory
public class SoloSeriesErrorDialogNavigator extends BaseNavigator<Boolean> {
  @Inject
  public SoloSeriesErrorDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  /**
   * @param param true if the user should be returned to the game list once the dialog is confirmed,
   * otherwise false.
   */
  @Override
  public void execute(Boolean param) {
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
        .setTitle(R.string.solo_series_error_dialog_title)
        .setSubtitle(R.string.solo_series_error_dialog_subtitle)
        .setCallback(token -> onConfirmed(param, token))
        .build();

    ConfirmationDialogNavigator navigator = new ConfirmationDialogNavigator(activity);
    navigator.execute(data);
  }

  private void onConfirmed(Boolean param, Object token) {
    if (param) {
      // The activity is checked again because confirmation can arrive after it has gone; without
      // an activity, confirming does nothing.
      if (getActivity() == null) {
        return;
      }
      Words3Bindings.returnToGameList();
    }
  }
}
