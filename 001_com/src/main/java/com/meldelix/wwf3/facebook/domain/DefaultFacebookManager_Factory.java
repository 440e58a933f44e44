/*
 * Builds DefaultFacebookManager instances from three injected providers: an event bus, the
 * application and an exception logger. The providers are stored at construction and resolved only
 * when get() runs, so each call fetches the current values and creates a new manager. create() is
 * the static route to a factory, while newDefaultFacebookManager skips providers for callers that
 * already hold the three objects.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<BaseApplication> applicationProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DefaultFacebookManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public DefaultFacebookManager get() {
    // Delegates to the static provideInstance so the instance path and the static path share one
    // construction routine.
    return provideInstance(eventBusProvider, applicationProvider, exceptionLoggerProvider);
  }

  public static DefaultFacebookManager_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DefaultFacebookManager_Factory(
        eventBusProvider, applicationProvider, exceptionLoggerProvider);
  }

  public static DefaultFacebookManager provideInstance(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Java evaluates arguments left to right, so the event bus provider is asked first, then the
    // application provider, then the logger provider.
    return new DefaultFacebookManager(
        eventBusProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static DefaultFacebookManager newDefaultFacebookManager(
      EventBus eventBus, BaseApplication application, ExceptionLogger exceptionLogger) {
    return new DefaultFacebookManager(eventBus, application, exceptionLogger);
  }
}
