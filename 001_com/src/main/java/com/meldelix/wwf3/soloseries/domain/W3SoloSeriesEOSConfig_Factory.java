/*
 * Builds W3SoloSeriesEOSConfig objects by pulling the event bus, EOS manager and exception logger
 * from their providers. The providers are read only when get is called, never at construction, so
 * each get call constructs a new config with freshly supplied dependencies.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesEOSConfig_Factory implements Factory<W3SoloSeriesEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3SoloSeriesEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3SoloSeriesEOSConfig get() {
    return new W3SoloSeriesEOSConfig(
        eventBusProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these three
   * providers.
   */
  public static Factory<W3SoloSeriesEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3SoloSeriesEOSConfig_Factory(
        eventBusProvider, eosManagerProvider, exceptionLoggerProvider);
  }
}
