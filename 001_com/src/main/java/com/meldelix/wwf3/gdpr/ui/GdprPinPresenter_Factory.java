/*
 * Builds GdprPinPresenter for injection from providers of the PIN use case, the exception logger
 * and the string factory, passing their values in that order.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.base.uistring.UIStringFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.gdpr.domain.GetGdprPinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprPinPresenter_Factory implements Factory<GdprPinPresenter> {
  /**
   * The providers are kept for the factory's whole life and read again on each get().
   */
  public final Provider<GetGdprPinUseCase> getPinUseCaseProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprPinPresenter_Factory(
      Provider<GetGdprPinUseCase> getPinUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.getPinUseCaseProvider = getPinUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  /**
   * Each call makes a new presenter, which also sets its placeholder text in its constructor.
   */
  @Override
  public GdprPinPresenter get() {
    return provideInstance(getPinUseCaseProvider, exceptionLoggerProvider, uiStringFactoryProvider);
  }

  /**
   * Reads each provider once, in constructor order. The presenter's constructor calls the string
   * factory at once, so that provider must return a usable instance.
   */
  public static GdprPinPresenter provideInstance(
      Provider<GetGdprPinUseCase> getPinUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprPinPresenter(
        getPinUseCaseProvider.get(), exceptionLoggerProvider.get(), uiStringFactoryProvider.get());
  }

  /**
   * Only stores the three providers.
   */
  public static GdprPinPresenter_Factory create(
      Provider<GetGdprPinUseCase> getPinUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprPinPresenter_Factory(
        getPinUseCaseProvider, exceptionLoggerProvider, uiStringFactoryProvider);
  }

  /**
   * Builds the presenter from values the caller already has.
   */
  public static GdprPinPresenter newGdprPinPresenter(GetGdprPinUseCase getPinUseCase, ExceptionLogger exceptionLogger, UIStringFactory uiStringFactory) {
    return new GdprPinPresenter(getPinUseCase, exceptionLogger, uiStringFactory);
  }
}
