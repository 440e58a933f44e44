/*
 * Lets Dagger build AchievementsProfileCardBrowserNavigatorFactory on request, holding only the
 * logger provider until then.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsProfileCardBrowserNavigatorFactory_Factory implements Factory<AchievementsProfileCardBrowserNavigatorFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AchievementsProfileCardBrowserNavigatorFactory_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each get returns a new navigator factory that holds the provider itself rather than a resolved
   * logger. The logger is therefore resolved only when a navigator is created.
   */
  @Override
  public AchievementsProfileCardBrowserNavigatorFactory get() {  
    return new AchievementsProfileCardBrowserNavigatorFactory(exceptionLoggerProvider);
  }

  /**
   * Static entry point that wraps the provider without calling it.
   */
  public static Factory<AchievementsProfileCardBrowserNavigatorFactory> create(Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new AchievementsProfileCardBrowserNavigatorFactory_Factory(exceptionLoggerProvider);
  }
}
