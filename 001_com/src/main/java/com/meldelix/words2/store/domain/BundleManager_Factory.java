/*
 * Dagger factory that builds BundleManager from six providers, one for each constructor argument.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleManager_Factory implements Factory<BundleManager> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are fetched only when get
   * runs.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<BundleEOSConfig> bundleEOSConfigProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<AdsManager> adsManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency.
   */
  public BundleManager_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<BundleEOSConfig> bundleEOSConfigProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.bundleEOSConfigProvider = bundleEOSConfigProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public final BundleManager get() {
    // Calls each provider once per BundleManager, in the constructor's parameter order: inventory
    // manager, event bus, economy repository, bundle config, economy config, ads manager. Nothing
    // is cached, so every get yields a new manager built with whatever instances the providers
    // return.
    return new BundleManager(
        inventoryManagerProvider.get(),
        eventBusProvider.get(),
        economyRepositoryProvider.get(),
        bundleEOSConfigProvider.get(),
        economyEOSConfigProvider.get(),
        adsManagerProvider.get());
  }

  /**
   * Static creation point used instead of the constructor. It only forwards the six providers.
   */
  public static Factory<BundleManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<BundleEOSConfig> bundleEOSConfigProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new BundleManager_Factory(
        inventoryManagerProvider,
        eventBusProvider,
        economyRepositoryProvider,
        bundleEOSConfigProvider,
        economyEOSConfigProvider,
        adsManagerProvider);
  }
}
