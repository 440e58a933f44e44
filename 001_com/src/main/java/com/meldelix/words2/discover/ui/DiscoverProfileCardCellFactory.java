/*
 * Builds DiscoverProfileCardCell instances for injection: each create call asks the held provider
 * for a DiscoverEOSConfig and passes it to a new cell.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverProfileCardCellFactory {
    private final Provider<DiscoverEOSConfig> eosConfigProvider;

    @Inject
    public DiscoverProfileCardCellFactory(Provider<DiscoverEOSConfig> eosConfigProvider) {
        this.eosConfigProvider = eosConfigProvider;
    }

    public final DiscoverProfileCardCell create() {
        return new DiscoverProfileCardCell(eosConfigProvider.get());
    }
}
