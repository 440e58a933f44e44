/*
 * Dagger Factory for DiscoverProfileSingleCardNavigatorFactory. It hands over the Provider itself
 * rather than a resolved DiscoverManager, so the manager is fetched only when a navigator is
 * created. The static create method simply calls the constructor.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigatorFactory_Factory implements Factory<DiscoverProfileSingleCardNavigatorFactory> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileSingleCardNavigatorFactory_Factory(
      Provider<DiscoverManager> discoverManagerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public DiscoverProfileSingleCardNavigatorFactory get() {
    return new DiscoverProfileSingleCardNavigatorFactory(discoverManagerProvider);
  }

  public static Factory<DiscoverProfileSingleCardNavigatorFactory> create(
      Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileSingleCardNavigatorFactory_Factory(discoverManagerProvider);
  }
}
