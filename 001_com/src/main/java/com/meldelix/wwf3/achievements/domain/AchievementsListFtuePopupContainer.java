/*
 * Represents the achievements list FTUE in the popup manager's queue. When the manager shows this
 * entry, onShow builds presenter data whose callback reports back to the same manager. It then
 * posts work to the UI thread that creates a navigator for the application's current activity and
 * executes it with that data.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtuePresenterData;

/**
 * Queue entry for the achievements list FTUE dialog.
 */
final class AchievementsListFtuePopupContainer extends PopupManager.PresentAfterPopupsContainer {
  final AchievementsListPopupManager manager;

  AchievementsListFtuePopupContainer(final AchievementsListPopupManager manager) {
    this.manager = manager;
  }

  @Override
  public final String getDebugName() {
    return "achievements_list_ftue_dialog";
  }

  @Override
  public final void onShow() {
    final AchievementsListFtuePresenterData data;

    data = AchievementsListFtuePresenterData.create(new AchievementsListFtueDialogCallback(this));
    // The dialog is shown on the UI thread, so onShow may be called from any thread.
    UIUtils.runOnUIThread(() -> {
      showPresenterDialog(data);
    });
  }

  private void showPresenterDialog(AchievementsListFtuePresenterData data) {
    // The current activity is looked up when the posted block runs, not when onShow was called, so
    // it is whichever activity is in front at that point.
    this.manager.ftueNavigatorFactory.create(this.manager.application.getCurrentActivity()).execute(data);
  }
}
