/*
 * Presenter for the claim-reward dialog, holding its data, an optional listener and an optional
 * payload of type T for the listener. buildDialogView creates the view on the current activity and
 * fills it from the data. onShow and onClose keep a static flag that isShowingDialog reports.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

public class ClaimRewardDialogPresenter<T> extends DialogMvpPresenter<DialogMvpModel, ClaimRewardDialogView, ClaimRewardDialogData, Void> {
  /**
   * Static, so it is shared by every presenter instance and holds whatever the last onShow or
   * onClose call set.
   */
  private static boolean showing = false;

  private ClaimRewardDialogData data;
  @Nullable ClaimRewardDialogPresenter$Listener<T> listener;
  T rewardPayload;
  private ClaimRewardDialogView dialogView;

  /**
   * Without a payload, rewardPayload stays null and a claim reports null.
   */
  public ClaimRewardDialogPresenter(ClaimRewardDialogData data, @Nullable ClaimRewardDialogPresenter$Listener<T> listener) {
    this.data = data;
    this.listener = listener;
  }

  public ClaimRewardDialogPresenter(ClaimRewardDialogData data, T rewardPayload, @Nullable ClaimRewardDialogPresenter$Listener<T> listener) {
    this.data = data;
    this.rewardPayload = rewardPayload;
    this.listener = listener;
  }

  /**
   * Build the DialogMvpView for the presenter to use
   *
   * @return dialog MVP view instance
   */
  @Override
  @NonNull
  protected ClaimRewardDialogView buildDialogView() {
    // The view needs a live activity, so a missing one fails here with a clear message.
    if (activityRef.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }
    dialogView = new ClaimRewardDialogView(this, activityRef.get());
    dialogView.setupView(data);
    return dialogView;
  }

  @Override
  protected void onShow() {
    showing = true;
  }

  @Override
  protected void onClose() {
    showing = false;
  }

  public static boolean isShowingDialog() {
    return showing;
  }
}
