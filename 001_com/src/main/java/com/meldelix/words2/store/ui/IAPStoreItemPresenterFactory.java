/*
 * Builds IAPStoreItemPresenter instances. The four injected collaborators come from providers
 * asked again on every create(), and the caller passes the package, the new-item flag and the
 * user.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class IAPStoreItemPresenterFactory {
  private final Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  /**
   * The named qualifier has to match the one on the presenter's view holder parameter so both
   * resolve the same binding.
   */
  @Inject
  public IAPStoreItemPresenterFactory(
      Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      @Named("store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  /**
   * Each call asks every provider again, so each presenter may get different instances unless the
   * providers are scoped.
   */
  public IAPStoreItemPresenter create(com.meldelix.words2.economy.domain.Package packageToPurchase, boolean showAsNewItem, User user) {
    return new IAPStoreItemPresenter(purchaseFlowNavigatorProvider.get(), currencyTaxonomyHelperProvider.get(), bonusTagEOSConfigProvider.get(), viewHolderClassProvider.get(), packageToPurchase, showAsNewItem, user);
  }
}
