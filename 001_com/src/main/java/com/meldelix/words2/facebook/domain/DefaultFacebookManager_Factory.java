/*
 * Dagger factory for DefaultFacebookManager that keeps a provider for each of its three
 * constructor arguments and resolves them only when a manager is requested.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DefaultFacebookManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final DefaultFacebookManager get() {
    // Resolves the providers in constructor order (event bus, application, then exception logger)
    // and returns a new manager on every call.
    return new DefaultFacebookManager(eventBusProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static Factory<DefaultFacebookManager> create(
      Provider<EventBus> eventBusProvider, Provider<BaseApplication> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DefaultFacebookManager_Factory(eventBusProvider, applicationProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a manager from instances already in hand, bypassing the providers, so no lazy
   * resolution takes place.
   */
  public static DefaultFacebookManager newDefaultFacebookManager(
      EventBus eventBus, BaseApplication application, ExceptionLogger exceptionLogger) {
    return new DefaultFacebookManager(eventBus, application, exceptionLogger);
  }
}
