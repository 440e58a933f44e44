/*
 * Dagger factory for GdprPinPresenter. Each get builds a new presenter from the PIN use case,
 * exception logger and UI string factory providers. create wraps those three providers in a
 * factory.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.gdpr.domain.GetGdprPinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprPinPresenter_Factory implements Factory<GdprPinPresenter> {
  private final Provider<GetGdprPinUseCase> pinUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprPinPresenter_Factory(
      Provider<GetGdprPinUseCase> pinUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.pinUseCaseProvider = pinUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public GdprPinPresenter get() {
    // Each presenter it returns is separate, so each one sets its own placeholder text and starts
    // its own PIN fetch when attached.
    return new GdprPinPresenter(pinUseCaseProvider.get(), exceptionLoggerProvider.get(), uiStringFactoryProvider.get());
  }

  /**
   * The provider order matches the constructor: use case, logger, then string factory.
   */
  public static Factory<GdprPinPresenter> create(Provider<GetGdprPinUseCase> pinUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprPinPresenter_Factory(pinUseCaseProvider, exceptionLoggerProvider, uiStringFactoryProvider);
  }
}
