/*
 * Builds an OffersEOSConfig as a Dagger Factory, taking each of the four dependencies from its
 * provider only when get() is called. The providers are held in the constructor's parameter order:
 * EOSManager, ExceptionLogger, Gson, EventBus.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersEOSConfig_Factory
    implements Factory<OffersEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  public OffersEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final OffersEOSConfig get() {
    // Every call constructs a new instance, and the constructor runs initialize() again. Keeping a
    // single instance is left to whoever holds this factory.
    return new OffersEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get(), gsonProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static Factory<OffersEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
    return new OffersEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider, gsonProvider, eventBusProvider);
  }
}
