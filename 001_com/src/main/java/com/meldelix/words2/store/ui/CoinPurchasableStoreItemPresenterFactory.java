package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Generated-style factory for coin items: the package, the confirmation flag and the user vary
 * with each call, the other dependencies come from providers on every create.
 */
public final class CoinPurchasableStoreItemPresenterFactory {
  private final Provider<PurchaseConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  @Inject
  public CoinPurchasableStoreItemPresenterFactory(
      Provider<PurchaseConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      @Named("store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    // Providers are stored without null checks, so a null provider fails only at create() and with
    // a plain NullPointerException.
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  public CoinPurchasableStoreItemPresenter create(Package purchasablePackage, boolean needsConfirmation, User viewingUser) {
    // The package and the user are passed on unchecked, so null reaches the presenter.
    // needsConfirmation is primitive and cannot be null.
    return new CoinPurchasableStoreItemPresenter(confirmationDialogNavigatorProvider.get(), purchaseFlowNavigatorProvider.get(), currencyTaxonomyHelperProvider.get(), bonusTagEOSConfigProvider.get(), viewHolderClassProvider.get(), purchasablePackage, needsConfirmation, viewingUser);
  }
}
