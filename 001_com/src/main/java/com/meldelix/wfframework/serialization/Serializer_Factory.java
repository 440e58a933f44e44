package com.meldelix.wfframework.serialization;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds Serializer from the event bus, exception logger, server time and feature manager providers.
 */
public final class Serializer_Factory implements Factory<Serializer> {
  /**
   * The four providers are read only inside get(), so each call takes whatever instance they hand
   * out at that moment.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<IFeatureManager> featureManagerProvider;

  public Serializer_Factory(Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<IFeatureManager> featureManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Serializer get() {
    // Builds a new Serializer on every call, passing arguments in the constructor's order: bus,
    // logger, server time, features.
    return new Serializer(eventBusProvider.get(), exceptionLoggerProvider.get(), serverTimeProviderProvider.get(), featureManagerProvider.get());
  }

  /**
   * Does the same as calling the constructor, but returns the result as the Factory interface.
   */
  public static Factory<Serializer> create(Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<IFeatureManager> featureManagerProvider) {
    return new Serializer_Factory(eventBusProvider, exceptionLoggerProvider, serverTimeProviderProvider, featureManagerProvider);
  }
}
