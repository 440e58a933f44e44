/*
 * Dagger Factory that supplies WatchToEarnRewardsDialogNavigatorFactory. It stores four providers
 * and passes them unchanged into the navigator factory's constructor, without calling get on any
 * of them. The dependencies are therefore resolved only later, when the navigator factory's create
 * method runs for a given activity.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRewardsDialogNavigatorFactory_Factory implements Factory<WatchToEarnRewardsDialogNavigatorFactory> {
  /**
   * One field per dependency of the navigator factory, named with a Provider suffix and held for
   * the life of this object.
   */
  private final Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider;

  public WatchToEarnRewardsDialogNavigatorFactory_Factory(Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {  
    this.rewardsSummaryDialogPresenterFactoryProvider = rewardsSummaryDialogPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public final WatchToEarnRewardsDialogNavigatorFactory get() {  
    // Returns a new navigator factory on every call. Nothing is cached here, and all returned
    // factories share the same four providers.
    return new WatchToEarnRewardsDialogNavigatorFactory(rewardsSummaryDialogPresenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider, presenterFactoryProvider);
  }

  /**
   * Static wiring entry that does the same as the constructor. The argument order must match the
   * four-provider constructor, or providers of different types would not compile in the wrong
   * slots.
   */
  public static Factory<WatchToEarnRewardsDialogNavigatorFactory> create(Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {  
    return new WatchToEarnRewardsDialogNavigatorFactory_Factory(rewardsSummaryDialogPresenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider, presenterFactoryProvider);
  }
}
