/*
 * Dagger factory that builds NotificationChannelsManager from two providers, one for the
 * application context and one for the exception logger. get pulls a value from each provider and
 * calls the package-private constructor on every call. create wraps the providers in a new
 * factory, and newNotificationChannelsManager builds an instance from arguments already in hand.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelsManager_Factory implements Factory<NotificationChannelsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public NotificationChannelsManager_Factory(Provider<Context> contextProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final NotificationChannelsManager get() {
    // Provider values are passed in the constructor's (context, logger) order.
    return new NotificationChannelsManager(contextProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<NotificationChannelsManager> create(Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new NotificationChannelsManager_Factory(contextProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link NotificationChannelsManager#NotificationChannelsManager(Context, ExceptionLogger)}. */
  public static NotificationChannelsManager newNotificationChannelsManager(
      Context context, ExceptionLogger exceptionLogger) {
    return new NotificationChannelsManager(context, exceptionLogger);
  }
}
