package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ZADEAdEOSConfig from the EOS manager and the event bus.
 */
public final class ZADEAdEOSConfig_Factory implements Factory<ZADEAdEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ZADEAdEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZADEAdEOSConfig get() {
    // Each call builds a new config and asks both providers again; any reuse or scoping comes from
    // the providers.
    return new ZADEAdEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static route to the same constructor, passing the providers on unchanged.
   */
  public static ZADEAdEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ZADEAdEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
