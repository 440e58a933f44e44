/*
 * Supplies CoopUtils instances from providers of a server-time source and an exception logger.
 * get() and provideInstance pull both values and call the constructor, create wraps the two
 * providers in a factory, and newCoopUtils skips providers when the caller already holds the
 * objects.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopUtils_Factory implements Factory<CoopUtils> {
  public final Provider<ServerTimeProvider> serverTimeProviderProvider;
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CoopUtils_Factory(Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CoopUtils get() {
    return provideInstance(serverTimeProviderProvider, exceptionLoggerProvider);
  }

  public static CoopUtils_Factory create(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CoopUtils_Factory(serverTimeProviderProvider, exceptionLoggerProvider);
  }

  /**
   * Calls get() on each provider at the moment of the call. Each call therefore yields a new
   * CoopUtils built from whatever the providers return then; nothing is cached here.
   */
  public static CoopUtils provideInstance(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CoopUtils(serverTimeProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static CoopUtils newCoopUtils(ServerTimeProvider serverTimeProvider,
      ExceptionLogger exceptionLogger) {
    return new CoopUtils(serverTimeProvider, exceptionLogger);
  }
}
