/*
 * Supplies EventInlineEOSConfig objects for Dagger from an EventBus provider and an EOSManager
 * provider. Each get builds a new config, and its constructor runs initialize right away, so the
 * EOSManager handed over is queried for the optimization during get.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventInlineEOSConfig_Factory implements Factory<EventInlineEOSConfig> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EOSManager> eosManagerProvider;

  public EventInlineEOSConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public EventInlineEOSConfig get() {
    // Both providers are resolved left to right before the constructor runs.
    return new EventInlineEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<EventInlineEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new EventInlineEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
