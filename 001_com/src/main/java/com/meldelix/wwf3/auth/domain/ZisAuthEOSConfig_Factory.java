/*
 * Dagger factory for ZisAuthEOSConfig: get and provideInstance pull an EventBus and an EOSManager
 * from their providers at call time and construct a new config, create stores the two providers,
 * and newZisAuthEOSConfig builds from instances already in hand.
 */
package com.meldelix.wwf3.auth.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZisAuthEOSConfig_Factory implements Factory<ZisAuthEOSConfig> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public ZisAuthEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ZisAuthEOSConfig get() {
    // Each call yields a fresh config whose constructor loads its flags immediately.
    return provideInstance(eventBusProvider, eosManagerProvider);
  }

  public static ZisAuthEOSConfig provideInstance(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    // The providers are read in argument order, event bus first, matching the constructor's
    // parameter order.
    return new ZisAuthEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static ZisAuthEOSConfig_Factory create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new ZisAuthEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  /** Proxies {@link ZisAuthEOSConfig#ZisAuthEOSConfig(EventBus, EOSManager)}. */
  public static ZisAuthEOSConfig newZisAuthEOSConfig(EventBus eventBus, EOSManager eosManager) {
    return new ZisAuthEOSConfig(eventBus, eosManager);
  }
}
