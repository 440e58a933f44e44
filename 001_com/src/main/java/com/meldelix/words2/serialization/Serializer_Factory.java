/*
 * Dagger factory that builds a Serializer from four providers: an event bus, an exception logger,
 * a feature manager and a Gson instance.
 */
package com.meldelix.words2.serialization;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers, not their values, and each value is fetched when get() runs.
 */
public final class Serializer_Factory implements Factory<Serializer> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Gson> gsonProvider;

  public Serializer_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns a new Serializer on every call and asks each provider once per call, in the
   * constructor's order. This factory keeps no instance between calls.
   */
  @Override
  public Serializer get() {
    return new Serializer(
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        featureManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static shorthand that passes the same four providers to the constructor.
   */
  public static Factory<Serializer> create(
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Gson> gsonProvider) {
    return new Serializer_Factory(
        eventBusProvider, exceptionLoggerProvider, featureManagerProvider, gsonProvider);
  }
}
