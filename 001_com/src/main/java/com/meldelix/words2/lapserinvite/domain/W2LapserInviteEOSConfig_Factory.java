/*
 * Dagger factory that builds W2LapserInviteEOSConfig from an EOSManager provider and an EventBus
 * provider. Every get call takes one value from each provider and constructs a new config, whose
 * constructor reads the optimization straight away. create wraps the providers in a factory, and
 * the static method calls the constructor with instances that are already built.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2LapserInviteEOSConfig_Factory
    implements Factory<W2LapserInviteEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W2LapserInviteEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2LapserInviteEOSConfig get() {
    // The providers are asked in the order of the constructor's parameters, EOSManager first and
    // EventBus second.
    return new W2LapserInviteEOSConfig(
        eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2LapserInviteEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2LapserInviteEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /** Proxies {@link W2LapserInviteEOSConfig#W2LapserInviteEOSConfig(EOSManager, EventBus)}. */
  public static W2LapserInviteEOSConfig newW2LapserInviteEOSConfig(
      EOSManager eosManagerParam, EventBus eventBusParam) {
    return new W2LapserInviteEOSConfig(eosManagerParam, eventBusParam);
  }
}
