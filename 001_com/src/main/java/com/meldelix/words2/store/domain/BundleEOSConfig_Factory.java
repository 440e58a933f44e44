/*
 * Dagger factory that creates BundleEOSConfig from providers of its three dependencies.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleEOSConfig_Factory implements Factory<BundleEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  public BundleEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final BundleEOSConfig get() {
    // Arguments follow the constructor order: manager, logger, event bus. The constructor runs
    // initialize immediately, so the EOS manager is queried during this call.
    return new BundleEOSConfig(
        eosManagerProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers. No provider is called until get runs.
   */
  public static Factory<BundleEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    return new BundleEOSConfig_Factory(
        eosManagerProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
