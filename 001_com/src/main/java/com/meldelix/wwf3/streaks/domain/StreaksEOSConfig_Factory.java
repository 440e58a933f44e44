/*
 * Builds StreaksEOSConfig for Dagger from providers of the EOS manager and event bus. It asks each
 * provider anew on every get() and never caches the result. newStreaksEOSConfig does the same with
 * the two dependencies handed in directly.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksEOSConfig_Factory implements Factory<StreaksEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public StreaksEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StreaksEOSConfig get() {
    // Each new config reads the optimization during its construction, so its values reflect the
    // EOS manager's state at the moment get() runs.
    return new StreaksEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<StreaksEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new StreaksEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /** Proxies {@link StreaksEOSConfig#StreaksEOSConfig(EOSManager, EventBus)}. */
  public static StreaksEOSConfig newStreaksEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new StreaksEOSConfig(eosManager, eventBus);
  }
}
