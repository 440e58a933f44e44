/*
 * Dagger Factory for IAPStoreItemPresenterFactory. Unlike the navigator factory, it hands the
 * providers themselves to the new factory instead of their values. Because of that, no
 * collaborator is resolved until IAPStoreItemPresenterFactory.create() runs, and each create() can
 * see fresh values.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPStoreItemPresenterFactory_Factory implements Factory<IAPStoreItemPresenterFactory> {
  private final Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public IAPStoreItemPresenterFactory_Factory(
      Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @Override
  public IAPStoreItemPresenterFactory get() {
    // Providers are passed without calling get(), which defers resolution to each presenter's
    // creation.
    return new IAPStoreItemPresenterFactory(
        purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, bonusTagEOSConfigProvider, viewHolderClassProvider);
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<IAPStoreItemPresenterFactory> create(
      Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new IAPStoreItemPresenterFactory_Factory(
        purchaseFlowNavigatorProvider,
        currencyTaxonomyHelperProvider,
        bonusTagEOSConfigProvider,
        viewHolderClassProvider);
  }
}
