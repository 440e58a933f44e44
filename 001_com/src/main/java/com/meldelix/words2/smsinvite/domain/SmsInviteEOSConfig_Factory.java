/*
 * Builds SmsInviteEOSConfig for Dagger. Each get call resolves both providers at that moment and
 * passes them to the package-private constructor, which produces a new instance. create wraps the
 * providers, and newSmsInviteEOSConfig builds from dependencies the caller already holds.
 */
package com.meldelix.words2.smsinvite.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteEOSConfig_Factory implements Factory<SmsInviteEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SmsInviteEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SmsInviteEOSConfig get() {
    // Nothing is cached here, so each call's constructor runs initialize and reads the
    // optimization again.
    return new SmsInviteEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<SmsInviteEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new SmsInviteEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static SmsInviteEOSConfig newSmsInviteEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new SmsInviteEOSConfig(eosManager, eventBus);
  }
}
