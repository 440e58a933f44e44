/*
 * Creates DiscoverEntryCell instances with no caller arguments, asking the provider for a
 * DiscoverEOSConfig on every create call.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverEntryCellFactory {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  @Inject
  public DiscoverEntryCellFactory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  public final DiscoverEntryCell create() {
    return new DiscoverEntryCell(eosConfigProvider.get());
  }
}
