/*
 * Builds IAPStoreItemPresenter objects by combining two injected providers with the package,
 * mini-store flag and user passed to each call. The navigator and the taxonomy helper are fetched
 * from their providers at each create() call, not once at construction.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class IAPStoreItemPresenterFactory
{
  private final Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  @Inject
  public IAPStoreItemPresenterFactory(
      Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider)
  {
    this.iapPurchaseFlowNavigatorProvider = iapPurchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  /**
   * Returns a new presenter on every call. Whether presenters share a navigator or a helper
   * depends on how those providers are scoped.
   */
  public final IAPStoreItemPresenter create(
      com.meldelix.wfframework.economy.Package p,
      boolean inMiniStore,
      User user)
  {
    return new IAPStoreItemPresenter(
        iapPurchaseFlowNavigatorProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        p,
        inMiniStore,
        user);
  }
}
