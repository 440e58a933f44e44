/*
 * Dagger factory for the EOS config. On each get() call it pulls an EOSManager and an EventBus
 * from their providers and builds a new config.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FTUEV4EOSConfig_Factory implements Factory<W3FTUEV4EOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> busProvider;

  public W3FTUEV4EOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> busProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public W3FTUEV4EOSConfig get() {
    return newW3FTUEV4EOSConfig(eosManagerProvider.get(), busProvider.get());
  }

  public static Factory<W3FTUEV4EOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> busProvider) {
    return new W3FTUEV4EOSConfig_Factory(eosManagerProvider, busProvider);
  }

  /**
   * Builds the config directly; it can reach the package-private constructor because it lives in
   * the same package. The constructor already runs initialize(), so the result has its flag
   * loaded.
   */
  public static W3FTUEV4EOSConfig newW3FTUEV4EOSConfig(EOSManager eosManager, EventBus bus) {
    return new W3FTUEV4EOSConfig(eosManager, bus);
  }
}
