/*
 * Drives the achievement book detail dialog. When the dialog is shown it starts the level-up
 * animation, and on request it runs the completed-date and XP-status use cases and pushes their
 * results into the view. Subscriptions from both use cases go through registerSubscription, which
 * ties their lifetime to the presenter's base class. Level numbers come either from the view's
 * levelNumber field or from the caller, and pill colors are looked up from AchievementGenre by
 * level.
 */
package com.meldelix.wwf3.achievements.ui;

import androidx.annotation.ColorRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase;

import javax.inject.Inject;

public class AchievementBookDetailDialogPresenter
    extends BaseDialogPresenter<AchievementBookDetailDialogView, Void> {
  private Words2UserCenter userCenter;
  private GetCompletedDateForLevelUseCase completedDateUseCase;
  private GetXpStatusForLevelUseCase xpStatusUseCase;
  private Words2Application app;
  private ExceptionLogger exceptionLogger;

  @Inject
  public AchievementBookDetailDialogPresenter(AchievementBookDetailDialogView view,
                                              Words2UserCenter words2UserCenter,
                                              GetCompletedDateForLevelUseCase completedDateUseCase,
                                              Words2Application app,
                                              ExceptionLogger exceptionLogger,
                                              GetXpStatusForLevelUseCase xpStatusUseCase,
                                              DialogMvpManager dialogMvpManager,
                                              EventBus eventBus,
                                              MemoryLeakMonitor memoryLeakMonitor) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

    this.view = view;

    // Initialize presenter's dependencies
    this.app = app;
    this.exceptionLogger = exceptionLogger;
    this.xpStatusUseCase = xpStatusUseCase;
    this.completedDateUseCase = completedDateUseCase;
    this.userCenter = words2UserCenter;
  }

  @Override
  public void onShow() {
    super.onShow();

    // Levels at or below zero skip the animation. The view's levelNumber field is read directly,
    // so it must be set before onShow runs.
    if (this.view.levelNumber > 0) {
      this.view.playBookLevelupAnimation(this.view.levelNumber);
    }
  }

  /**
   * Returns the user's level, or 0 when no user is found; in that case the stack trace is printed
   * but the exception is not rethrown.
   */
  public long getLevel() {
    try {
      return this.userCenter.getUser().getLevel();
    } catch (UserNotFoundException e) {
      e.printStackTrace();
      return 0;
    }
  }

  public void updateCompletedDate(long levelNumber) {
    // The level is boxed to Long, the use case's parameter type, and each emitted date string is
    // forwarded to the view.
    registerSubscription(completedDateUseCase.execute(Long.valueOf(levelNumber),
        completedDate -> showCompletedDate(completedDate)));
  }

  private void showCompletedDate(String completedDate) {
    this.view.setCompletedDate(completedDate);
  }

  public void getXpStatus(long levelNumber) {
    // Only levels above 1 are requested. For level 2 the use case queries level 1's goal, so the
    // lowest goal ever looked up from here is level 1's. Failures go to logError and reach the
    // exception logger.
    if (levelNumber > 1) {
      registerSubscription(xpStatusUseCase.execute(
          Long.valueOf(levelNumber),
          data -> showXpStatus(data),
          e -> logError(e)));
    }
  }

  private void showXpStatus(AchievementLevelXpStatusData data) {
    // A zero goal is treated as no data, and the view is left unchanged.
    if (data.levelXpGoal() != 0) {
      this.view.setXPStatusForLevel(data);
    }
  }

  private void logError(Throwable e) {
    this.exceptionLogger.caughtException(e);
  }

  /**
   * Both color lookups map the level to an AchievementGenre and return an Android color resource
   * id, not a resolved color value.
   */
  @ColorRes
  public int getPillColor(long levelNumber) {
    return AchievementGenre.fromLevel(levelNumber).getPillColorResId();
  }

  @ColorRes
  public int getPillFontColor(long levelNumber) {
    return AchievementGenre.fromLevel(levelNumber).getPillFontColorResId();
  }
}
