/*
 * Dagger factory that builds W2AfterTurnLapserEOSConfig from an EOSManager provider and an
 * EventBus provider. get takes one value from each provider and constructs a new config on every
 * call, and that config reads its optimization straight away. create wraps the two providers in a
 * factory, and the static method calls the constructor with instances that are already built.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2AfterTurnLapserEOSConfig_Factory
    implements Factory<W2AfterTurnLapserEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W2AfterTurnLapserEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2AfterTurnLapserEOSConfig get() {
    // The providers are asked in the order of the constructor's parameters, EOSManager first and
    // EventBus second.
    return new W2AfterTurnLapserEOSConfig(
        eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2AfterTurnLapserEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2AfterTurnLapserEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /** Proxies {@link W2AfterTurnLapserEOSConfig#W2AfterTurnLapserEOSConfig(EOSManager, EventBus)}. */
  public static W2AfterTurnLapserEOSConfig newW2AfterTurnLapserEOSConfig(
      EOSManager eosManagerParam, EventBus eventBusParam) {
    return new W2AfterTurnLapserEOSConfig(eosManagerParam, eventBusParam);
  }
}
