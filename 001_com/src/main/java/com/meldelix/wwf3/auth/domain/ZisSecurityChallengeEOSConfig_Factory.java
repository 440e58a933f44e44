/*
 * Dagger factory for ZisSecurityChallengeEOSConfig: get delegates to provideInstance, which
 * resolves the EventBus and EOSManager providers on each call and constructs a new config, create
 * wraps the providers, and newZisSecurityChallengeEOSConfig takes instances that are already
 * resolved.
 */
package com.meldelix.wwf3.auth.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZisSecurityChallengeEOSConfig_Factory implements Factory<ZisSecurityChallengeEOSConfig> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public ZisSecurityChallengeEOSConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider
  ) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ZisSecurityChallengeEOSConfig get() {
    // Each call creates a new config, and its constructor runs initialize, so the flag reflects
    // the manager at that moment.
    return provideInstance(eventBusProvider, eosManagerProvider);
  }

  public static ZisSecurityChallengeEOSConfig provideInstance(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider
) {
    return new ZisSecurityChallengeEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static ZisSecurityChallengeEOSConfig_Factory create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider
) {
    // Only stores the providers; nothing is resolved until get is called.
    return new ZisSecurityChallengeEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  /** Proxies {@link ZisSecurityChallengeEOSConfig#ZisSecurityChallengeEOSConfig(EventBus, EOSManager)}. */
  public static ZisSecurityChallengeEOSConfig newZisSecurityChallengeEOSConfig(EventBus eventBus, EOSManager eosManager) {
    // Bypasses the providers entirely, for callers that already hold both dependencies.
    return new ZisSecurityChallengeEOSConfig(eventBus, eosManager);
  }
}
