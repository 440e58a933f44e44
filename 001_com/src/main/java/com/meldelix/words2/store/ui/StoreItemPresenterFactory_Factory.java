/*
 * Builds a StoreItemPresenterFactory from five injected dependencies: an inventory manager, a user
 * center and three per-kind presenter factories (coin-purchasable, toggleable, in-app purchase).
 * The providers are stored once at construction. Each get() call resolves all five of them and
 * passes the values to a new StoreItemPresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so each dependency is looked up only when get()
 * runs.
 */
public final class StoreItemPresenterFactory_Factory implements Factory<StoreItemPresenterFactory> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider;

  private final Provider<IAPStoreItemPresenterFactory> iapFactoryProvider;

  public StoreItemPresenterFactory_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapFactoryProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.coinPurchasableFactoryProvider = coinPurchasableFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.toggleableFactoryProvider = toggleableFactoryProvider;
    this.iapFactoryProvider = iapFactoryProvider;
  }

  @Override
  public StoreItemPresenterFactory get() {
    // Builds a new StoreItemPresenterFactory on every call. The arguments must keep the
    // constructor's parameter order.
    return new StoreItemPresenterFactory(
        inventoryManagerProvider.get(),
        coinPurchasableFactoryProvider.get(),
        userCenterProvider.get(),
        toggleableFactoryProvider.get(),
        iapFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers in a new instance. It resolves nothing
   * itself.
   */
  public static Factory<StoreItemPresenterFactory> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapFactoryProvider) {
    return new StoreItemPresenterFactory_Factory(
        inventoryManagerProvider,
        coinPurchasableFactoryProvider,
        userCenterProvider,
        toggleableFactoryProvider,
        iapFactoryProvider);
  }
}
