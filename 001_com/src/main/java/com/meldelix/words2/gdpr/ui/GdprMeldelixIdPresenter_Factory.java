/*
 * Supplies presenters to dependency injection. It holds one provider per constructor argument, and
 * each get() call pulls current values from them and constructs a new presenter, so nothing is
 * cached here. create() is a static shortcut to the constructor that returns the factory typed as
 * Factory.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GdprMeldelixIdPresenter by pulling each dependency from its provider at the moment get() is
 * called.
 */
public final class GdprMeldelixIdPresenter_Factory implements Factory<GdprMeldelixIdPresenter> {
  private final Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprMeldelixIdPresenter_Factory(
      Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.meldelixIdUseCaseProvider = meldelixIdUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public GdprMeldelixIdPresenter get() {
    // Arguments follow the presenter constructor's order: use case, exception logger, then string
    // factory.
    return new GdprMeldelixIdPresenter(
        meldelixIdUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        uiStringFactoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<GdprMeldelixIdPresenter> create(
      Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprMeldelixIdPresenter_Factory(
        meldelixIdUseCaseProvider, exceptionLoggerProvider, uiStringFactoryProvider);
  }
}
