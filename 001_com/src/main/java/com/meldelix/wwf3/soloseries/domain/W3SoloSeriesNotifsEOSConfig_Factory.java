/*
 * Creates W3SoloSeriesNotifsEOSConfig objects from an event-bus provider and an EOS-manager
 * provider.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNotifsEOSConfig_Factory implements Factory<W3SoloSeriesNotifsEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public W3SoloSeriesNotifsEOSConfig_Factory(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public W3SoloSeriesNotifsEOSConfig get() {
    // A new config is built on each call, and initialize() is not invoked here, so both flags read
    // false until something calls it.
    return new W3SoloSeriesNotifsEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same two providers.
   */
  public static Factory<W3SoloSeriesNotifsEOSConfig> create(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new W3SoloSeriesNotifsEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
