/*
 * Opens the streaks info dialog: execute builds a StreaksInfoDialogView for the given data on the
 * navigator's activity and shows it at once.
 */
package com.meldelix.wwf3.streaks.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.StreaksInfoDialogData;

import javax.inject.Inject;

@AutoFactory
public class StreaksInfoDialogNavigator extends BaseNavigator<StreaksInfoDialogData> {
  @Inject
  public StreaksInfoDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(StreaksInfoDialogData data) {
    Words2UXBaseActivity activity = getActivity();
    // Without an activity, for example once it is gone, the call does nothing and no dialog
    // appears.
    if (activity == null) {
      return;
    }

    StreaksInfoDialogView.create(activity, data).show();
  }
}
