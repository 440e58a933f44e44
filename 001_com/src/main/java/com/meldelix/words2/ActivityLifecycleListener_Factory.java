package com.meldelix.words2;
import com.meldelix.wwf3.Words2Application;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that keeps no instance: each get() builds a new listener from the values the two
 * providers give at that moment.
 */
public final class ActivityLifecycleListener_Factory implements Factory<ActivityLifecycleListener> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ActivityLifecycleListener_Factory(Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ActivityLifecycleListener get() {
    return provideInstance(applicationProvider, exceptionLoggerProvider);
  }

  /**
   * Calls get() on both providers on every call, so scoping is left to the providers.
   */
  public static ActivityLifecycleListener provideInstance(Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ActivityLifecycleListener(applicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static ActivityLifecycleListener_Factory create(Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ActivityLifecycleListener_Factory(applicationProvider, exceptionLoggerProvider);
  }

  /**
   * Builds the listener directly from ready values, without providers.
   */
  public static ActivityLifecycleListener newActivityLifecycleListener(Words2Application application,
      ExceptionLogger exceptionLogger) {
    return new ActivityLifecycleListener(application, exceptionLogger);
  }
}
