/*
 * Creates WatchToEarnRewardsDialogNavigator objects for an activity chosen at call time, combining
 * it with four injected dependencies. It keeps providers rather than instances, so every create
 * call resolves the dependencies again. Whether those are new or shared objects depends on their
 * bindings.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WatchToEarnRewardsDialogNavigatorFactory {
  /**
   * Each of the four providers is read only inside create, never in the constructor.
   */
  private final Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactory;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<PopupManager> popupManager;

  private final Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactory;

  @Inject
  public WatchToEarnRewardsDialogNavigatorFactory(
      Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactory,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<PopupManager> popupManager,
      Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactory) {
    this.rewardsSummaryDialogPresenterFactory = rewardsSummaryDialogPresenterFactory;
    this.exceptionLogger = exceptionLogger;
    this.popupManager = popupManager;
    this.presenterFactory = presenterFactory;
  }

  /**
   * Builds a new navigator on each call. The activity is the only argument that injection does not
   * supply, and the four get calls follow the order of the navigator's constructor parameters.
   */
  public final WatchToEarnRewardsDialogNavigator create(Words2UXBaseActivity activity) {
    return new WatchToEarnRewardsDialogNavigator(activity,
        rewardsSummaryDialogPresenterFactory.get(),
        exceptionLogger.get(),
        popupManager.get(),
        presenterFactory.get());
  }
}
