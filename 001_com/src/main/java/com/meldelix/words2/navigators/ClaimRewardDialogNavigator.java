/*
 * Shows a claim reward dialog. It builds a presenter from the request data and the listener as it
 * stands at that moment, then shows it on the current activity.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;

public class ClaimRewardDialogNavigator<T> extends BaseNavigator<ClaimRewardDialogNavigator$Data<T>> {
  public ClaimRewardDialogNavigator(Words2UXBaseActivity activity) { super(activity); }

  @Override
  public void execute(ClaimRewardDialogNavigator$Data<T> data) {
    // getActivity returns null when the activity is finishing or collected, and that value goes to
    // show() unchanged.
    Words2UXBaseActivity activity = getActivity();
    ClaimRewardDialogPresenter<T> presenter =
        new ClaimRewardDialogPresenter<>(
            data.claimRewardDialogData(),
            data.claimResponseCallbackData(),
            data.listener().get());
    presenter.show(activity);
  }
}
