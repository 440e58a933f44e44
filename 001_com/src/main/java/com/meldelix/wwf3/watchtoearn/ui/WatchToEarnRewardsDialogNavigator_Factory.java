/*
 * Dagger Factory that builds WatchToEarnRewardsDialogNavigator directly, with the activity itself
 * coming from a provider. Unlike WatchToEarnRewardsDialogNavigatorFactory, which takes the
 * activity as a create argument, this class resolves all five providers each time get is called.
 * Each resulting navigator holds whatever those bindings return at that moment. The static
 * newWatchToEarnRewardsDialogNavigator builds the same object from instances that are already
 * resolved, skipping the providers.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRewardsDialogNavigator_Factory implements Factory<WatchToEarnRewardsDialogNavigator> {
  /**
   * Supplies the activity that becomes the navigator's constructor argument. Its scope decides
   * which activity each navigator is tied to.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider;

  /**
   * Only stores the providers. No dependency is resolved until get is called.
   */
  public WatchToEarnRewardsDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {  
    this.activityProvider = activityProvider;
    this.rewardsSummaryDialogPresenterFactoryProvider = rewardsSummaryDialogPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public final WatchToEarnRewardsDialogNavigator get() {  
    // Calls get on each of the five providers exactly once per invocation, in
    // constructor-parameter order, and never reuses a navigator between calls.
    return new WatchToEarnRewardsDialogNavigator(activityProvider.get(), rewardsSummaryDialogPresenterFactoryProvider.get(), exceptionLoggerProvider.get(), popupManagerProvider.get(), presenterFactoryProvider.get());
  }

  /**
   * Static wiring entry that does the same as the constructor.
   */
  public static Factory<WatchToEarnRewardsDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {  
    return new WatchToEarnRewardsDialogNavigator_Factory(activityProvider, rewardsSummaryDialogPresenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider, presenterFactoryProvider);
  }

  /**
   * Builds a navigator from already-resolved instances, for callers that hold the objects instead
   * of providers. The parameter list mirrors the navigator constructor one to one.
   */
  public static WatchToEarnRewardsDialogNavigator newWatchToEarnRewardsDialogNavigator(Words2UXBaseActivity activity, RewardsSummaryDialogPresenterFactory rewardsSummaryDialogPresenterFactory, ExceptionLogger exceptionLogger, PopupManager popupManager, WatchToEarnRewardsDialogPresenterFactory presenterFactory) {  
    return new WatchToEarnRewardsDialogNavigator(activity, rewardsSummaryDialogPresenterFactory, exceptionLogger, popupManager, presenterFactory);
  }
}
