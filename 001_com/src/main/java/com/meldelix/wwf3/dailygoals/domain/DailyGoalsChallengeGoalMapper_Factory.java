/*
 * Dagger factory that builds a DailyGoalsChallengeGoalMapper from two providers, one supplying the
 * application Context and one supplying the ExceptionLogger. create() only wraps the providers,
 * and get() asks each of them for a value whenever it runs. newDailyGoalsChallengeGoalMapper skips
 * the providers and takes ready values.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.content.Context;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsChallengeGoalMapper_Factory implements Factory<DailyGoalsChallengeGoalMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DailyGoalsChallengeGoalMapper_Factory(Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final DailyGoalsChallengeGoalMapper get() {
    // Each call reads both providers, context first, and constructs a new mapper.
    return new DailyGoalsChallengeGoalMapper(contextProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<DailyGoalsChallengeGoalMapper> create(Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyGoalsChallengeGoalMapper_Factory(contextProvider, exceptionLoggerProvider);
  }

  public static DailyGoalsChallengeGoalMapper newDailyGoalsChallengeGoalMapper(Context context,
      ExceptionLogger exceptionLogger) {
    return new DailyGoalsChallengeGoalMapper(context, exceptionLogger);
  }
}
