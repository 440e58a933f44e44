/*
 * Dagger factory for ZoomClientSessionFactory. Each get builds a new instance around the same
 * Provider<ExceptionLogger>, and the static helpers build one in the same way for callers that
 * hold only a provider.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ZoomClientSessionFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The provider is stored here without a null check. The ZoomClientSessionFactory constructor
    // is what rejects a null provider, when get runs.
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ZoomClientSessionFactory get() {
    return provideInstance(exceptionLoggerProvider);
  }

  public static ZoomClientSessionFactory_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZoomClientSessionFactory_Factory(exceptionLoggerProvider);
  }

  public static ZoomClientSessionFactory provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZoomClientSessionFactory(exceptionLoggerProvider);
  }

  public static ZoomClientSessionFactory newZoomClientSessionFactory(
      Provider<ExceptionLogger> exceptionLogger) {
    return new ZoomClientSessionFactory(exceptionLogger);
  }
}
