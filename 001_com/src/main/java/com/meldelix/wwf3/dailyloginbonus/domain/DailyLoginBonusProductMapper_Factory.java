/*
 * Supplies DailyLoginBonusProductMapper instances to Dagger from a single ExceptionLogger
 * provider, through either get or the static helpers.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusProductMapper_Factory implements Factory<DailyLoginBonusProductMapper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DailyLoginBonusProductMapper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Builds a new mapper on each call, and the logger is resolved at that moment. This class caches
   * nothing, so any single-instance behaviour has to come from whatever wraps it.
   */
  @Override
  public DailyLoginBonusProductMapper get() {
    return new DailyLoginBonusProductMapper(exceptionLoggerProvider.get());
  }

  public static Factory<DailyLoginBonusProductMapper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyLoginBonusProductMapper_Factory(exceptionLoggerProvider);
  }

  /**
   * Constructor helper for callers that already hold an ExceptionLogger and need no provider.
   */
  public static DailyLoginBonusProductMapper newDailyLoginBonusProductMapper(
      ExceptionLogger exceptionLogger) {
    return new DailyLoginBonusProductMapper(exceptionLogger);
  }
}
