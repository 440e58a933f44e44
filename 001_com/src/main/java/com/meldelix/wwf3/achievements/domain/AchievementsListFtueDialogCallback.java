/*
 * Connects the list FTUE dialog back to the popup queue through its container's manager. onShow
 * sets the manager's popupShowing flag, and onDismiss clears it and calls showNextPopup on the
 * same manager.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

/**
 * Dialog callback for the list FTUE. It holds the queue while shown and moves to the next popup on
 * dismiss.
 */
final class AchievementsListFtueDialogCallback extends BaseDialogPresenter.SimpleDialogResultCallback<Void> {
  /**
   * The manager is reached through this container rather than held directly.
   */
  final AchievementsListFtuePopupContainer parent;

  AchievementsListFtueDialogCallback(final AchievementsListFtuePopupContainer ftueContainer) {
    this.parent = ftueContainer;
  }

  @Override
  public final void onShow() {
    this.parent.manager.popupShowing = true;
  }

  @Override
  public final void onDismiss() {
    // The flag is cleared first, otherwise showNextPopup would find a popup still showing and
    // return.
    this.parent.manager.popupShowing = false;
    this.parent.manager.showNextPopup();
  }
}
