/*
 * Ties an achievement-completed popup's visibility to the shared AchievementsListPopupManager.
 * Showing sets popupShowing. Dismissal queues a level-up container, clears the flag and then asks
 * the manager for the next popup, in that order.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

/**
 * Shared callback for achievement-complete popups. On dismiss it may add a pending level-up before
 * advancing.
 */
final class AchievementCompletedPopupCallback extends BaseDialogPresenter.SimpleDialogResultCallback<Void> {
  final AchievementsListPopupManager manager;

  AchievementCompletedPopupCallback(final AchievementsListPopupManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onShow() {
    this.manager.popupShowing = true;
  }

  @Override
  public final void onDismiss() {
    // The level-up is queued before the flag is cleared, so it takes part in the next poll.
    this.manager.addLevelUpContainerInQueue();
    this.manager.popupShowing = false;
    this.manager.showNextPopup();
  }
}
