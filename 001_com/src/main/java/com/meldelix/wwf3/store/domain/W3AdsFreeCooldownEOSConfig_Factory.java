/*
 * A Dagger Factory for W3AdsFreeCooldownEOSConfig. Each get() takes an EOSManager and an EventBus
 * from their providers and builds a new config. Because the config reads its optimization in its
 * constructor, each instance built this way loads it again.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3AdsFreeCooldownEOSConfig_Factory implements Factory<W3AdsFreeCooldownEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3AdsFreeCooldownEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final W3AdsFreeCooldownEOSConfig get() {
    return new W3AdsFreeCooldownEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W3AdsFreeCooldownEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W3AdsFreeCooldownEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
