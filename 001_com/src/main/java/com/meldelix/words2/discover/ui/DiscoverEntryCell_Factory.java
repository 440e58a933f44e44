/*
 * Supplies a DiscoverEntryCell directly for injection, resolving the config provider and
 * constructing a new cell on each get().
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverEntryCell_Factory implements Factory<DiscoverEntryCell> {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public DiscoverEntryCell_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public DiscoverEntryCell get() {
    // Unlike DiscoverEntryCellFactory_Factory, this takes the config at get() time.
    return new DiscoverEntryCell(eosConfigProvider.get());
  }

  public static Factory<DiscoverEntryCell> create(
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    return new DiscoverEntryCell_Factory(eosConfigProvider);
  }
}
