/*
 * Supplies StoreNavigatorFactory instances. It hands over the config provider itself, so the
 * config is resolved later, once per create() call on the resulting factory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreNavigatorFactory_Factory implements Factory<StoreNavigatorFactory> {
  private final Provider<EconomyEOSConfig> economyConfigProvider;

  public StoreNavigatorFactory_Factory(Provider<EconomyEOSConfig> economyConfigProvider) {
    this.economyConfigProvider = economyConfigProvider;
  }

  @Override
  public StoreNavigatorFactory get() {
    // Passes the provider unresolved. The config is fetched inside StoreNavigatorFactory.create,
    // not here.
    return new StoreNavigatorFactory(economyConfigProvider);
  }

  public static Factory<StoreNavigatorFactory> create(Provider<EconomyEOSConfig> economyConfigProvider) {
    return new StoreNavigatorFactory_Factory(economyConfigProvider);
  }
}
