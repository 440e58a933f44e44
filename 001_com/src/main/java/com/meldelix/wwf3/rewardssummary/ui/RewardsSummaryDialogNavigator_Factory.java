/*
 * Dagger Factory that builds a RewardsSummaryDialogNavigator directly from four providers, one of
 * them for the Words2UXBaseActivity, whereas RewardsSummaryDialogNavigatorFactory takes the
 * activity as an argument. Each get() resolves every provider again and returns a new navigator;
 * the static create() wraps the providers.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsSummaryDialogNavigator_Factory
    implements
      Factory<RewardsSummaryDialogNavigator>
{
  /**
   * Using this factory needs a binding for the activity type; the
   * RewardsSummaryDialogNavigatorFactory route avoids that by receiving the activity from its
   * caller.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<PopupManager> popupManagerProvider;

  public RewardsSummaryDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider)
  {
    this.activityProvider = activityProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public RewardsSummaryDialogNavigator get()
  {
    // Argument order must match the navigator constructor: activity, presenter factory, exception
    // logger, popup manager.
    return new RewardsSummaryDialogNavigator(
        activityProvider.get(), presenterFactoryProvider.get(), exceptionLoggerProvider.get(), popupManagerProvider.get());
  }

  public static Factory<RewardsSummaryDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider)
  {
    return new RewardsSummaryDialogNavigator_Factory(
        activityProvider, presenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider);
  }
}
