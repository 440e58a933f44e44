/*
 * Supplies W3StoreItemPresenterFactory instances to a Dagger graph by holding one javax.inject
 * Provider per constructor dependency and resolving them only when an instance is requested. The
 * static create method wraps the ten providers in a factory. Each get call asks every provider for
 * its current value and passes the results straight to the W3StoreItemPresenterFactory
 * constructor. Nothing is cached here, so each get builds a new presenter factory; whether the
 * dependencies inside it are shared depends on how their own providers behave.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import com.meldelix.wwf3.store.ui.offers.W3OffersStoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3StoreItemPresenterFactory_Factory implements Factory<W3StoreItemPresenterFactory> {
  /**
   * The providers are stored unresolved so that no dependency is created until get is called; the
   * ten fields map one-to-one onto the ten constructor parameters of W3StoreItemPresenterFactory.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<CoinPurchasableStoreItemPresenterFactory> coinPresenterFactoryProvider;

  private final Provider<W3BundleStoreItemPresenterFactory> bundlePresenterFactoryProvider;

  private final Provider<W3OffersStoreItemPresenterFactory> offersPresenterFactoryProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  private final Provider<ToggleableStoreItemPresenterFactory> toggleablePresenterFactoryProvider;

  private final Provider<IAPStoreItemPresenterFactory> iapPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers and never calls get on any of them, so building this factory creates
   * none of the dependencies.
   */
  public W3StoreItemPresenterFactory_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPresenterFactoryProvider,
      Provider<W3BundleStoreItemPresenterFactory> bundlePresenterFactoryProvider,
      Provider<W3OffersStoreItemPresenterFactory> offersPresenterFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleablePresenterFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.coinPresenterFactoryProvider = coinPresenterFactoryProvider;
    this.bundlePresenterFactoryProvider = bundlePresenterFactoryProvider;
    this.offersPresenterFactoryProvider = offersPresenterFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.toggleablePresenterFactoryProvider = toggleablePresenterFactoryProvider;
    this.iapPresenterFactoryProvider = iapPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Every call resolves all ten providers again, so two calls give two distinct
   * W3StoreItemPresenterFactory objects, even if some providers hand back the same dependency both
   * times.
   */
  @Override
  public final W3StoreItemPresenterFactory get() {
    // The provider values must stay in the same order as the W3StoreItemPresenterFactory
    // constructor parameters; if that constructor gains, loses or reorders a parameter, this call
    // and the fields above must change with it.
    return new W3StoreItemPresenterFactory(
        inventoryManagerProvider.get(),
        bundleManagerProvider.get(),
        coinPresenterFactoryProvider.get(),
        bundlePresenterFactoryProvider.get(),
        offersPresenterFactoryProvider.get(),
        userCenterProvider.get(),
        offersManagerProvider.get(),
        toggleablePresenterFactoryProvider.get(),
        iapPresenterFactoryProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new instance; it returns the Factory
   * interface type, so callers depend on nothing but get.
   */
  public static Factory<W3StoreItemPresenterFactory> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPresenterFactoryProvider,
      Provider<W3BundleStoreItemPresenterFactory> bundlePresenterFactoryProvider,
      Provider<W3OffersStoreItemPresenterFactory> offersPresenterFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleablePresenterFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3StoreItemPresenterFactory_Factory(
        inventoryManagerProvider,
        bundleManagerProvider,
        coinPresenterFactoryProvider,
        bundlePresenterFactoryProvider,
        offersPresenterFactoryProvider,
        userCenterProvider,
        offersManagerProvider,
        toggleablePresenterFactoryProvider,
        iapPresenterFactoryProvider,
        exceptionLoggerProvider);
  }
}
