/*
 * Dagger factory for IAPStoreItemPresenterFactory. It keeps the navigator and taxonomy helper
 * providers, and each get() call builds a new factory around them. The built factory resolves the
 * providers itself, one create() call at a time.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPStoreItemPresenterFactory_Factory implements Factory<IAPStoreItemPresenterFactory> {
  private final Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public IAPStoreItemPresenterFactory_Factory(
      Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // Only enforced when assertions are enabled; otherwise null providers are accepted here.
    assert iapPurchaseFlowNavigatorProvider != null;
    this.iapPurchaseFlowNavigatorProvider = iapPurchaseFlowNavigatorProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public final IAPStoreItemPresenterFactory get() {
    // The providers are passed unresolved, so no navigator or helper is created until a presenter
    // is built.
    return new IAPStoreItemPresenterFactory(
        iapPurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<IAPStoreItemPresenterFactory> create(
      Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {  
    return new IAPStoreItemPresenterFactory_Factory(
        iapPurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider);
  }
}
