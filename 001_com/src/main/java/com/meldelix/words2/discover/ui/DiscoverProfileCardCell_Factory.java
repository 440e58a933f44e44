/*
 * Gives the dependency graph a dagger Factory for DiscoverProfileCardCell. Each get resolves a
 * DiscoverEOSConfig from the provider and constructs a new cell with it, so two calls never return
 * the same cell.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardCell_Factory implements Factory<DiscoverProfileCardCell> {
    private final Provider<DiscoverEOSConfig> eosConfigProvider;

    public DiscoverProfileCardCell_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
        this.eosConfigProvider = eosConfigProvider;
    }

    @Override
    public final DiscoverProfileCardCell get() {
        return new DiscoverProfileCardCell(this.eosConfigProvider.get());
    }

    /**
     * Static route to the constructor; no config is fetched until get runs.
     */
    public static Factory<DiscoverProfileCardCell> create(Provider<DiscoverEOSConfig> eosConfigProvider) {
        return new DiscoverProfileCardCell_Factory(eosConfigProvider);
    }
}
