/*
 * Builds DiscoverEOSConfig instances for Dagger from four providers. get resolves every provider
 * on each call and constructs a new instance, whose constructor loads the optimization and
 * registers with the event bus. create wraps the providers in a factory, and newDiscoverEOSConfig
 * constructs directly from values that are already resolved.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverEOSConfig_Factory implements Factory<DiscoverEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2Application> applicationProvider;
    /**
     * Supplies the boxed tablet flag. get unboxes it, so a null from this provider would throw
     * NullPointerException.
     */
    private final Provider<Boolean> isTabletProvider;

    public DiscoverEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<Boolean> isTabletProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.applicationProvider = applicationProvider;
        this.isTabletProvider = isTabletProvider;
    }

    @Override
    public final DiscoverEOSConfig get() {
        // Arguments follow the constructor's parameter order. Each call yields a separate instance
        // that registers its own language listener.
        return new DiscoverEOSConfig(this.eosManagerProvider.get(), this.eventBusProvider.get(),
                this.applicationProvider.get(), this.isTabletProvider.get().booleanValue());
    }

    public static Factory<DiscoverEOSConfig> create(Provider<EOSManager> eosManagerProvider,
                                                    Provider<EventBus> eventBusProvider,
                                                    Provider<Words2Application> applicationProvider,
                                                    Provider<Boolean> isTabletProvider) {
        return new DiscoverEOSConfig_Factory(eosManagerProvider, eventBusProvider, applicationProvider,
                isTabletProvider);
    }

    /**
     * Skips the providers entirely, for callers that already hold every dependency.
     */
    public static DiscoverEOSConfig newDiscoverEOSConfig(EOSManager eosManager, EventBus eventBus,
                                                         Words2Application application,
                                                         boolean isTablet) {
        return new DiscoverEOSConfig(eosManager, eventBus, application, isTablet);
    }
}
