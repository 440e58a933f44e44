/*
 * Dagger factory that builds CoinPurchasableStoreItemPresenterFactory objects from four providers.
 * The providers are stored by the constructor or by the static create method, and each get() call
 * passes them, still unresolved, to a new factory. Because nothing is fetched here, the
 * navigators, the taxonomy helper and the view holder class are only obtained when the built
 * factory asks its providers for them.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinPurchasableStoreItemPresenterFactory_Factory implements Factory<CoinPurchasableStoreItemPresenterFactory> {
  /**
   * The confirmation dialog navigator provider, handed on unchanged to every built factory.
   */
  private final Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider;

  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Supplies a view holder Class object rather than an instance; it is handed on as a provider
   * like the other three.
   */
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public CoinPurchasableStoreItemPresenterFactory_Factory(
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    // These asserts only run when the JVM has assertions enabled; with them disabled a null
    // provider is stored without complaint.
    assert purchaseConfirmationNavigatorProvider != null;
    this.purchaseConfirmationNavigatorProvider = purchaseConfirmationNavigatorProvider;
    assert purchaseFlowNavigatorProvider != null;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert viewHolderClassProvider != null;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @Override
  public final CoinPurchasableStoreItemPresenterFactory get() {
    // A new factory is built on each call, and it receives the Provider objects themselves, not
    // values obtained from them.
    return new CoinPurchasableStoreItemPresenterFactory(
        purchaseConfirmationNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, viewHolderClassProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor; it returns the result typed as the
   * Dagger Factory interface.
   */
  public static Factory<CoinPurchasableStoreItemPresenterFactory> create(
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {  
    return new CoinPurchasableStoreItemPresenterFactory_Factory(
        purchaseConfirmationNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, viewHolderClassProvider);
  }
}
