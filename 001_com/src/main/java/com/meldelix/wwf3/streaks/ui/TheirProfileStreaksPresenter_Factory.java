/*
 * Dagger factory that builds a TheirProfileStreaksPresenter from a use-case provider and a logger
 * provider. Each get call asks both providers again and returns a new presenter. That presenter
 * has no opponent yet, so the caller still has to call setOpponent before it is attached.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirProfileStreaksPresenter_Factory implements Factory<TheirProfileStreaksPresenter> {
  private final Provider<GetStreakWithUserUseCase> useCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public TheirProfileStreaksPresenter_Factory(Provider<GetStreakWithUserUseCase> useCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public TheirProfileStreaksPresenter get() {
    // Only the use case and logger are injected; the opponent id is set later through setOpponent.
    return new TheirProfileStreaksPresenter(useCaseProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<TheirProfileStreaksPresenter> create(
      Provider<GetStreakWithUserUseCase> useCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new TheirProfileStreaksPresenter_Factory(useCaseProvider, exceptionLoggerProvider);
  }
}
