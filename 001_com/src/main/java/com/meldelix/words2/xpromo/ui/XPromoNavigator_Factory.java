/*
 * Dagger factory that builds an XPromoNavigator from the current Words2UXBaseActivity and the
 * exception logger.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoNavigator_Factory implements Factory<XPromoNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoNavigator get() {
    // Each call resolves both providers and builds a new navigator, so its activity is whatever
    // the activity provider yields at that moment.
    return new XPromoNavigator(activityProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<XPromoNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoNavigator_Factory(activityProvider, exceptionLoggerProvider);
  }
}
