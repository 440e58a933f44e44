/*
 * Builds navigators for a given activity. The activity is taken at call time, and the exception
 * logger comes from an injected provider.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AchievementsProfileCardBrowserNavigatorFactory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public AchievementsProfileCardBrowserNavigatorFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Calls the provider on every create, so each navigator gets whatever logger instance the
   * provider's scope yields.
   */
  public final AchievementsProfileCardBrowserNavigator create(
      Words2UXBaseActivity activity) {  
    return new AchievementsProfileCardBrowserNavigator(
        activity, exceptionLoggerProvider.get());
  }
}
