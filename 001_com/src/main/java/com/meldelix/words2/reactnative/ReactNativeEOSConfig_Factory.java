/*
 * Creates ReactNativeEOSConfig through its constructor, resolving the EOS manager and event bus
 * providers on each get(), so each call builds and initializes a new config.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactNativeEOSConfig_Factory implements Factory<ReactNativeEOSConfig> {
  private final Provider<EOSManager> eosManager;

  private final Provider<EventBus> eventBus;

  public ReactNativeEOSConfig_Factory(Provider<EOSManager> eosManager,
      Provider<EventBus> eventBus) {
    this.eosManager = eosManager;
    this.eventBus = eventBus;
  }

  @Override
  public ReactNativeEOSConfig get() {
    return new ReactNativeEOSConfig(eosManager.get(), eventBus.get());
  }

  public static Factory<ReactNativeEOSConfig> create(Provider<EOSManager> eosManager,
      Provider<EventBus> eventBus) {
    return new ReactNativeEOSConfig_Factory(eosManager, eventBus);
  }
}
