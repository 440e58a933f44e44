/*
 * Dagger Factory for RewardsSummaryDialogNavigatorFactory: it holds the three providers and hands
 * the providers themselves, not their values, to each new navigator factory it builds. Resolution
 * of the presenter factory, exception logger and popup manager therefore waits until that
 * factory's create() runs; the static create() here just wraps the providers.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsSummaryDialogNavigatorFactory_Factory
    implements
      Factory<RewardsSummaryDialogNavigatorFactory>
{
  private final Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<PopupManager> popupManagerProvider;

  public RewardsSummaryDialogNavigatorFactory_Factory(Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider)
  {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public RewardsSummaryDialogNavigatorFactory get()
  {
    // Passing Provider objects keeps the dependencies lazy; calling get() here would fix one
    // instance per navigator factory instead of fetching one for every navigator.
    return new RewardsSummaryDialogNavigatorFactory(
        presenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider);
  }

  public static Factory<RewardsSummaryDialogNavigatorFactory> create(
      Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider)
  {
    return new RewardsSummaryDialogNavigatorFactory_Factory(
        presenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider);
  }
}
