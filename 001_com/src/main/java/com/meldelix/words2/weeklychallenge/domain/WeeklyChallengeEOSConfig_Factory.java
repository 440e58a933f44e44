/*
 * Builds WeeklyChallengeEOSConfig instances from an EOSManager provider and an EventBus provider.
 * The get and newWeeklyChallengeEOSConfig methods both call the package-visible constructor, which
 * also runs initialize. Each call creates a fresh instance, so any reuse must come from whatever
 * holds this factory.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeEOSConfig_Factory implements Factory<WeeklyChallengeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public WeeklyChallengeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final WeeklyChallengeEOSConfig get() {
    return new WeeklyChallengeEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<WeeklyChallengeEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
      return new WeeklyChallengeEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold an EOSManager and an
   * EventBus.
   */
  public static WeeklyChallengeEOSConfig newWeeklyChallengeEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new WeeklyChallengeEOSConfig(eosManager, eventBus);
  }
}
