/*
 * Supplies DiscoverProfileCardNavigatorFactory through the dagger Factory interface. get builds a
 * new navigator factory on each call and hands it both providers unchanged. As a result,
 * DiscoverManager and Words2ZTrackHelper are resolved only when a navigator is created, not here.
 * create is a static route to the same constructor.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardNavigatorFactory_Factory implements Factory<DiscoverProfileCardNavigatorFactory> {
    private final Provider<DiscoverManager> discoverManagerProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    public DiscoverProfileCardNavigatorFactory_Factory(Provider<DiscoverManager> discoverManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        this.discoverManagerProvider = discoverManagerProvider;
        this.trackHelperProvider = trackHelperProvider;
    }

    @Override
    public final DiscoverProfileCardNavigatorFactory get() {
        return new DiscoverProfileCardNavigatorFactory(this.discoverManagerProvider, this.trackHelperProvider);
    }

    public static Factory<DiscoverProfileCardNavigatorFactory> create(Provider<DiscoverManager> discoverManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        return new DiscoverProfileCardNavigatorFactory_Factory(discoverManagerProvider, trackHelperProvider);
    }
}
