/*
 * Dagger factory for StoreItemPresenterFactory. It stores five providers, and each get() call
 * resolves all of them at once to build a new factory. Unlike the other factories here, which pass
 * providers along, this one hands concrete instances to the built factory, so that factory keeps
 * the same inventory manager, user center and sub-factories for as long as it lives.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.inventory.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreItemPresenterFactory_Factory implements Factory<StoreItemPresenterFactory> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasablePresenterFactoryProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ToggleableStoreItemPresenterFactory> toggleablePresenterFactoryProvider;

  private final Provider<IAPStoreItemPresenterFactory> iapPresenterFactoryProvider;

  public StoreItemPresenterFactory_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasablePresenterFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleablePresenterFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapPresenterFactoryProvider) {
    // Each assert runs only when assertions are enabled; otherwise a null provider is stored and
    // would fail later, when get() calls it.
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert coinPurchasablePresenterFactoryProvider != null;
    this.coinPurchasablePresenterFactoryProvider = coinPurchasablePresenterFactoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert toggleablePresenterFactoryProvider != null;
    this.toggleablePresenterFactoryProvider = toggleablePresenterFactoryProvider;
    assert iapPresenterFactoryProvider != null;
    this.iapPresenterFactoryProvider = iapPresenterFactoryProvider;
  }

  @Override
  public final StoreItemPresenterFactory get() {
    // Every provider's get() is called on each call, so a new StoreItemPresenterFactory, with
    // whatever instances the providers return at that moment, is built every time.
    return new StoreItemPresenterFactory(
        inventoryManagerProvider.get(),
        coinPurchasablePresenterFactoryProvider.get(),
        userCenterProvider.get(),
        toggleablePresenterFactoryProvider.get(),
        iapPresenterFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, returning the result typed as the
   * Dagger Factory interface.
   */
  public static Factory<StoreItemPresenterFactory> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasablePresenterFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleablePresenterFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapPresenterFactoryProvider) {  
    return new StoreItemPresenterFactory_Factory(
        inventoryManagerProvider,
        coinPurchasablePresenterFactoryProvider,
        userCenterProvider,
        toggleablePresenterFactoryProvider,
        iapPresenterFactoryProvider);
  }
}
