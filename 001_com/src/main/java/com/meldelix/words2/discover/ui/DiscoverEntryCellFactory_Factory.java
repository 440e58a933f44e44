/*
 * Supplies DiscoverEntryCellFactory for injection, building a new factory on each get().
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverEntryCellFactory_Factory implements Factory<DiscoverEntryCellFactory> {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public DiscoverEntryCellFactory_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public DiscoverEntryCellFactory get() {
    // Passes the provider itself rather than a config, so the config is resolved later, once per
    // created cell, not once here.
    return new DiscoverEntryCellFactory(eosConfigProvider);
  }

  public static Factory<DiscoverEntryCellFactory> create(
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    return new DiscoverEntryCellFactory_Factory(eosConfigProvider);
  }
}
