/*
 * A Dagger factory that builds CustomTileEOSConfig from an EventBus provider and an EOSManager
 * provider.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileEOSConfig_Factory implements Factory<CustomTileEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public CustomTileEOSConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CustomTileEOSConfig get() {
    // Each call builds a new config without calling initialize, so that instance's settings stay
    // at Java defaults until initialize is called.
    return new CustomTileEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<CustomTileEOSConfig> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new CustomTileEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
