/*
 * Dagger factory that builds ReconcileGamesEOSConfig from providers for EOSManager and EventBus.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconcileGamesEOSConfig_Factory implements Factory<ReconcileGamesEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReconcileGamesEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReconcileGamesEOSConfig get() {
    // Each call creates a new config, and its constructor reads the optimization at once.
    return new ReconcileGamesEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ReconcileGamesEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    // Static entry point that wraps both providers in a new factory.
    return new ReconcileGamesEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /** Proxies {@link ReconcileGamesEOSConfig#ReconcileGamesEOSConfig} */
  public static ReconcileGamesEOSConfig newReconcileGamesEOSConfig(
      EOSManager eosManager, EventBus eventBus) {
    return new ReconcileGamesEOSConfig(eosManager, eventBus);
  }
}
