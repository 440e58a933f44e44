/*
 * Dagger factory that builds ReconcileGamesEOSConfig. get() takes an EOSManager and an EventBus
 * from the stored providers and constructs a new config. Static helpers build either the factory
 * or the config directly.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconcileGamesEOSConfig_Factory implements Factory<ReconcileGamesEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public ReconcileGamesEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReconcileGamesEOSConfig get() {
    // Nothing is cached here: each call constructs a new config, which reads the optimization
    // again.
    return provideInstance(eosManagerProvider, eventBusProvider);
  }

  public static ReconcileGamesEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are read in constructor order, EOSManager before EventBus.
    return new ReconcileGamesEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static ReconcileGamesEOSConfig_Factory create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ReconcileGamesEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Builds from ready instances, without going through providers.
   */
  public static ReconcileGamesEOSConfig newReconcileGamesEOSConfig(EOSManager eosManager,
      EventBus eventBus) {
    return new ReconcileGamesEOSConfig(eosManager, eventBus);
  }
}
