/*
 * Dagger factory for CoinPurchasableStoreItemPresenterFactory. It holds providers for the
 * confirmation dialog navigator, the purchase flow navigator, the taxonomy helper, the bonus tag
 * config and the store item view holder class. get() passes those providers on unchanged. Each
 * presenter factory it returns can then build coin presenters once given a package, the
 * confirmation flag and the viewing user.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinPurchasableStoreItemPresenterFactory_Factory implements Factory<CoinPurchasableStoreItemPresenterFactory> {
  private final Provider<PurchaseConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> configProvider;
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public CoinPurchasableStoreItemPresenterFactory_Factory(Provider<PurchaseConfirmationDialogNavigator> confirmationDialogNavigatorProvider, Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<BonusTagEOSConfig> configProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.configProvider = configProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @Override
  public CoinPurchasableStoreItemPresenterFactory get() {
    // A new presenter factory is made on every call; nothing is cached, and the providers are not
    // resolved here.
    return new CoinPurchasableStoreItemPresenterFactory(confirmationDialogNavigatorProvider, purchaseFlowNavigatorProvider, taxonomyHelperProvider, configProvider, viewHolderClassProvider);
  }

  /**
   * Static alternative to the constructor, taking the same five providers in the same order.
   */
  public static Factory<CoinPurchasableStoreItemPresenterFactory> create(Provider<PurchaseConfirmationDialogNavigator> confirmationDialogNavigatorProvider, Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<BonusTagEOSConfig> configProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new CoinPurchasableStoreItemPresenterFactory_Factory(confirmationDialogNavigatorProvider, purchaseFlowNavigatorProvider, taxonomyHelperProvider, configProvider, viewHolderClassProvider);
  }
}
