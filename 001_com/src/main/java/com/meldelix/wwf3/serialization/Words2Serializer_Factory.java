/*
 * Dagger factory that creates Words2Serializer instances from a provider of ExceptionLogger.
 */
package com.meldelix.wwf3.serialization;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2Serializer_Factory implements Factory<Words2Serializer> {
  public final Provider<ExceptionLogger> loggerProvider;

  public Words2Serializer_Factory(Provider<ExceptionLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * Delegates to provideInstance, so every call asks the provider for a logger and returns a new
   * serializer.
   */
  @Override
  public Words2Serializer get() {
    return provideInstance(loggerProvider);
  }

  public static Words2Serializer_Factory create(Provider<ExceptionLogger> loggerProvider) {
    return new Words2Serializer_Factory(loggerProvider);
  }

  /** Proxies {@link Words2Serializer#Words2Serializer(ExceptionLogger)}. */
  public static Words2Serializer newWords2Serializer(ExceptionLogger logger) {
    return new Words2Serializer(logger);
  }

  /**
   * Unlike newWords2Serializer, which takes a ready logger, this pulls the logger from the
   * provider at call time.
   */
  public static Words2Serializer provideInstance(Provider<ExceptionLogger> loggerProvider) {
    return new Words2Serializer(loggerProvider.get());
  }
}
