/*
 * Dagger factory for MysteryBoxEOSConfig, built from providers of the EOS manager, event bus, Gson
 * and exception logger. The factory itself does no caching.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxEOSConfig_Factory implements Factory<MysteryBoxEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The constructor expects the Gson named w3_autovalue_gson, which must be able to parse the
   * AutoValue config types.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MysteryBoxEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final MysteryBoxEOSConfig get() {
    // Every call registers a new instance on the event bus and parses the optimization again,
    // because the constructor does both.
    return new MysteryBoxEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<MysteryBoxEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Static entry point producing the same factory as the constructor.
    return new MysteryBoxEOSConfig_Factory(eosManagerProvider, eventBusProvider, gsonProvider, exceptionLoggerProvider);
  }
}
