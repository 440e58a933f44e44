/*
 * Dagger factory for GdprEosConfig: get() builds a new instance from the event bus and EOS manager
 * providers, and newGdprEosConfig() builds one from ready values.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprEosConfig_Factory implements Factory<GdprEosConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public GdprEosConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GdprEosConfig get() {
    // Every call constructs a new instance and so reruns initialize(), reading the flag again. A
    // single shared instance depends on the component honouring the class's @Singleton.
    return new GdprEosConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<GdprEosConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new GdprEosConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  public static GdprEosConfig newGdprEosConfig(EventBus eventBus, EOSManager eosManager) {
    return new GdprEosConfig(eventBus, eosManager);
  }
}
