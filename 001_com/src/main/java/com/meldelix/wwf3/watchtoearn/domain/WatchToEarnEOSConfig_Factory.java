/*
 * Creates WatchToEarnEOSConfig instances from an event-bus provider and an EOS-manager provider.
 * Because the constructor runs initialize, each config returned by get reads the optimization
 * values when it is created. newWatchToEarnEOSConfig does the same from values already obtained.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnEOSConfig_Factory implements Factory<WatchToEarnEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public WatchToEarnEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final WatchToEarnEOSConfig get() {
    // The arguments follow the constructor's order: the event bus, then the manager.
    return new WatchToEarnEOSConfig(
        eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<WatchToEarnEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new WatchToEarnEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  /** Proxies {@link WatchToEarnEOSConfig#WatchToEarnEOSConfig(EventBus, EOSManager)}. */
  public static WatchToEarnEOSConfig newWatchToEarnEOSConfig(
      EventBus eventBus, EOSManager eosManager) {
    return new WatchToEarnEOSConfig(eventBus, eosManager);
  }
}
