/*
 * Builds ExtendedClaimSerializer instances from a Gson provider and an ExceptionLogger provider;
 * create wraps both providers in a new factory.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedClaimSerializer_Factory implements Factory<ExtendedClaimSerializer> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ExtendedClaimSerializer_Factory(
      Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final ExtendedClaimSerializer get() {
    // Each call constructs a new serializer and pulls a fresh value from each provider; the
    // arguments follow the constructor's order, with Gson first and the logger second.
    return new ExtendedClaimSerializer(gsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<ExtendedClaimSerializer> create(
      Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ExtendedClaimSerializer_Factory(gsonProvider, exceptionLoggerProvider);
  }
}
