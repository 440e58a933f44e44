/*
 * Builds GdprEosConfig objects for Dagger from an EventBus provider and an EOSManager provider.
 * get() goes through provideInstance, which resolves both providers and calls the constructor. The
 * factory caches nothing, so every get() makes a new config. Each new config runs initialize() and
 * reads the GDPR flag again from EOSManager.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprEosConfig_Factory implements Factory<GdprEosConfig> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public GdprEosConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GdprEosConfig get() {
    return provideInstance(eventBusProvider, eosManagerProvider);
  }

  public static GdprEosConfig provideInstance(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    // The constructor reads the remote flag at once, so building a config here needs a working
    // EOSManager right away.
    return new GdprEosConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static GdprEosConfig_Factory create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new GdprEosConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  /**
   * Builds a config from values that are already resolved. It still reads the flag during
   * construction.
   */
  public static GdprEosConfig newGdprEosConfig(EventBus eventBus, EOSManager eosManager) {
    return new GdprEosConfig(eventBus, eosManager);
  }
}
