package com.meldelix.words2.referrals.ui;


import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardDialogView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Presents the claim dialog; T is the payload handed back to the listener when the reward is
 * claimed.
 */
public class ClaimRewardDialogPresenter<T> extends DialogMvpPresenter<DialogMvpModel, ClaimRewardDialogView, ClaimRewardDialogData, Void> {
  private ClaimRewardDialogView dialogView;
  private ClaimRewardDialogData dialogData;
  @Nullable
  Listener<T> listener;

  T callbackData;
  /**
   * Static, so it tracks any instance of this dialog across presenters; two overlapping dialogs
   * would clear it when the first one closes.
   */
  private static boolean dialogShowing;

  public interface Listener<T> {
    void onRewardClaim(T data);
    void onInfoButtonClicked();
  }

  public ClaimRewardDialogPresenter(ClaimRewardDialogData data, @Nullable Listener<T> listener) {
    dialogData = data;
    this.listener = listener;
  }

  public ClaimRewardDialogPresenter(ClaimRewardDialogData data, T incomingData, @Nullable Listener<T> listener) {
    dialogData = data;
    callbackData = incomingData;
    this.listener = listener;
  }

  @Override
  @NonNull
  protected ClaimRewardDialogView buildDialogView() {
    // Fails fast if the hosting activity has already been released.
    if (mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    dialogView = new ClaimRewardDialogView(this, mActivity.get());
    dialogView.setupView(dialogData);
    return dialogView;
  }

  @Override
  public void onShow() {
    dialogShowing = true;
  }

  @Override
  public void onClose() {
    dialogShowing = false;
    // Tells the popup manager the slot is free so queued popups can proceed.
    W2ComponentProvider.get().providePopUpManager().popupDismissed();
  }

  public static boolean isShowingDialog() {
    return dialogShowing;
  }
}
