/*
 * Dagger factory for NotificationChannelsManager. get and provideInstance resolve a Context and an
 * ExceptionLogger from their providers and call the constructor. create wraps the providers, while
 * newNotificationChannelsManager takes the values directly.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelsManager_Factory implements Factory<NotificationChannelsManager> {
  /**
   * Providers are kept rather than values, so each get call resolves them again and builds a new
   * instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public NotificationChannelsManager_Factory(final Provider<Context> context,
      final Provider<ExceptionLogger> exceptionLogger) {
    this.contextProvider = context;
    this.exceptionLoggerProvider = exceptionLogger;
  }

  @Override
  public NotificationChannelsManager get() {
    return provideInstance(this.contextProvider, this.exceptionLoggerProvider);
  }

  public static NotificationChannelsManager provideInstance(final Provider<Context> context,
      final Provider<ExceptionLogger> exceptionLogger) {
    // Arguments follow the constructor's order: the context first, then the exception logger.
    return new NotificationChannelsManager(context.get(), exceptionLogger.get());
  }

  public static NotificationChannelsManager_Factory create(final Provider<Context> context,
      final Provider<ExceptionLogger> exceptionLogger) {
    return new NotificationChannelsManager_Factory(context, exceptionLogger);
  }

  public static NotificationChannelsManager newNotificationChannelsManager(final Context context,
      final ExceptionLogger exceptionLogger) {
    return new NotificationChannelsManager(context, exceptionLogger);
  }
}
