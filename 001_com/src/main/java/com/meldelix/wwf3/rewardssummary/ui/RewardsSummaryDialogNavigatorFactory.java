/*
 * Creates RewardsSummaryDialogNavigator instances for a caller-supplied activity, filling the
 * other three constructor arguments from injected providers. The providers are read on every
 * create() call, so each navigator receives whatever instance each provider returns at that time.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RewardsSummaryDialogNavigatorFactory
{
  private final Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public RewardsSummaryDialogNavigatorFactory(Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider)
  {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  public final RewardsSummaryDialogNavigator create(Words2UXBaseActivity activity)
  {
    return new RewardsSummaryDialogNavigator(activity,
        presenterFactoryProvider.get(), exceptionLoggerProvider.get(), popupManagerProvider.get());
  }
}
