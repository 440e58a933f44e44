/*
 * Supplies Serializer instances for Dagger. get and provideInstance resolve an ExceptionLogger
 * from the stored Provider on every call and build a new Serializer, newSerializer wraps an
 * already resolved logger, and create wraps a Provider in a factory.
 */
package com.meldelix.wwf3.serialization;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Serializer_Factory implements Factory<Serializer> {
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public Serializer_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public Serializer get() {
    // No caching: every call yields a distinct Serializer.
    return provideInstance(exceptionLoggerProvider);
  }

  public static Serializer_Factory create(Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Serializer_Factory(exceptionLoggerProvider);
  }

  /**
   * Proxies {@link Serializer#Serializer(ExceptionLogger)}.
   */
  public static Serializer newSerializer(ExceptionLogger exceptionLogger) {
    return new Serializer(exceptionLogger);
  }

  public static Serializer provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Serializer(exceptionLoggerProvider.get());
  }
}
