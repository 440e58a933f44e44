/*
 * Dagger factory for NoTurnUXEOSConfig that resolves an EOSManager and an EventBus from its
 * providers on each get() call and passes them to the config's package-private constructor.
 */
package com.meldelix.words2.noturnux.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoTurnUXEOSConfig_Factory implements Factory<NoTurnUXEOSConfig> {
    private final Provider<EventBus> busProvider;
    private final Provider<EOSManager> eosManagerProvider;

    public NoTurnUXEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> busProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.busProvider = busProvider;
    }

    @Override // javax.inject.Provider
    public final NoTurnUXEOSConfig get() {
        return new NoTurnUXEOSConfig(this.eosManagerProvider.get(), this.busProvider.get());
    }

    public static Factory<NoTurnUXEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> busProvider) {
        return new NoTurnUXEOSConfig_Factory(eosManagerProvider, busProvider);
    }

    /**
     * Builds the config directly from dependencies the caller has already resolved, skipping the
     * providers; the package-private constructor is reachable because this class is in the same
     * package.
     */
    public static NoTurnUXEOSConfig newNoTurnUXEOSConfig(EOSManager eosManager, EventBus eventBus) {
        return new NoTurnUXEOSConfig(eosManager, eventBus);
    }
}
