/*
 * Builds GdprMeldelixIdPresenter objects for dependency injection by holding one provider per
 * constructor argument and resolving them only when an instance is asked for. Every instance comes
 * from the presenter constructor, either from providers via provideInstance or from ready objects
 * via newGdprMeldelixIdPresenter.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.base.uistring.UIStringFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GdprMeldelixIdPresenter. Its three providers match the constructor order: use
 * case, exception logger, string factory.
 */
public final class GdprMeldelixIdPresenter_Factory implements Factory<GdprMeldelixIdPresenter> {
  public final Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<UIStringFactory> uiStringFactoryProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is resolved until get runs.
   */
  public GdprMeldelixIdPresenter_Factory(Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<UIStringFactory> uiStringFactoryProvider) {  
    this.meldelixIdUseCaseProvider = meldelixIdUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  /**
   * Each call builds a new presenter; the factory keeps no instance of its own.
   */
  @Override
  public GdprMeldelixIdPresenter get() {  
    return provideInstance(meldelixIdUseCaseProvider, exceptionLoggerProvider, uiStringFactoryProvider);
  }

  /**
   * Static entry point equal to the constructor, used to wire the factory from three providers.
   */
  public static GdprMeldelixIdPresenter_Factory create(Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<UIStringFactory> uiStringFactoryProvider) {  
    return new GdprMeldelixIdPresenter_Factory(meldelixIdUseCaseProvider, exceptionLoggerProvider, uiStringFactoryProvider);
  }

  /** Proxies {@link GdprMeldelixIdPresenter#GdprMeldelixIdPresenter(GetCurrentUserMeldelixIdUseCase, ExceptionLogger, UIStringFactory)}. */
  public static GdprMeldelixIdPresenter newGdprMeldelixIdPresenter(GetCurrentUserMeldelixIdUseCase meldelixIdUseCase, ExceptionLogger exceptionLogger, UIStringFactory uiStringFactory) {  
    return new GdprMeldelixIdPresenter(meldelixIdUseCase, exceptionLogger, uiStringFactory);
  }

  /**
   * Calls each provider's get once, in constructor order; the new presenter's constructor then
   * sets its placeholder text through the resolved string factory.
   */
  public static GdprMeldelixIdPresenter provideInstance(Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<UIStringFactory> uiStringFactoryProvider) {  
    return new GdprMeldelixIdPresenter(meldelixIdUseCaseProvider.get(), exceptionLoggerProvider.get(), uiStringFactoryProvider.get());
  }
}
