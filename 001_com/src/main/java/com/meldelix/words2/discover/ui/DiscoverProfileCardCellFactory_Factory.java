/*
 * Supplies DiscoverProfileCardCellFactory to the dependency graph through the dagger Factory
 * interface. Each get builds a new factory that keeps the provider itself rather than a config
 * instance, so configs are fetched later, per cell, inside create.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardCellFactory_Factory implements Factory<DiscoverProfileCardCellFactory> {
    private final Provider<DiscoverEOSConfig> eosConfigProvider;

    public DiscoverProfileCardCellFactory_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
        this.eosConfigProvider = eosConfigProvider;
    }

    @Override
    public final DiscoverProfileCardCellFactory get() {
        return new DiscoverProfileCardCellFactory(this.eosConfigProvider);
    }

    /**
     * Static route to the constructor; it only wraps the provider and resolves nothing.
     */
    public static Factory<DiscoverProfileCardCellFactory> create(Provider<DiscoverEOSConfig> eosConfigProvider) {
        return new DiscoverProfileCardCellFactory_Factory(eosConfigProvider);
    }
}
