/*
 * Creates a ZLogManager on every get call from three providers. The log provider, server time
 * provider and event bus are resolved at that moment. Because the constructor registers with the
 * event bus, each instance built here subscribes to backgrounding events.
 */
package com.meldelix.words2.log.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLogManager_Factory implements Factory<ZLogManager> {

    private final Provider<WFLogProvider> logProviderProvider;

    private final Provider<ServerTimeProvider> serverTimeProviderProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public ZLogManager_Factory(
        Provider<WFLogProvider> logProviderProvider,
        Provider<ServerTimeProvider> serverTimeProviderProvider,
        Provider<EventBus> eventBusProvider) {
        this.logProviderProvider = logProviderProvider;
        this.serverTimeProviderProvider = serverTimeProviderProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final ZLogManager get() {
        // Each call creates and registers a new manager.
        return new ZLogManager(
            logProviderProvider.get(), serverTimeProviderProvider.get(), eventBusProvider.get());
    }

    /**
     * Static form of the constructor, typed as the Factory interface.
     */
    public static Factory<ZLogManager> create(
        Provider<WFLogProvider> logProviderProvider,
        Provider<ServerTimeProvider> serverTimeProviderProvider,
        Provider<EventBus> eventBusProvider) {
        return new ZLogManager_Factory(logProviderProvider, serverTimeProviderProvider, eventBusProvider);
    }
}
