/*
 * Presents a store item bought with coins. The constructor derives the name resource, thumbnail,
 * shown quantity and coin cost from the package and passes them to StoreItemPresenter. purchase
 * notifies an optional Interactor, then sends the package either to the confirmation dialog or
 * straight into the purchase flow, depending on needsConfirmation. Finally it records the
 * selection with the taxonomy helper.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.StoreItemCost;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.CurrencyType;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Named;

@AutoFactory
public class CoinPurchasableStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter.Interactor> {

  public CoinPurchasableStoreItemPresenter(
          @Provided PurchaseConfirmationDialogNavigator confirmationDialogNavigator,
          @Provided PurchaseFlowNavigator purchaseFlowNavigator,
          @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
          @Provided BonusTagEOSConfig bonusTagConfig,
          @Named("store_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolder,
          Package purchasablePackage,
          boolean needsConfirmation,
          User viewingUser) {
    // The displayed quantity is the first product's, so the package must contain at least one
    // product.
    super(purchasablePackage.type().getStoreDisplayNameResource(), purchasablePackage.thumbnailImage(), purchasablePackage.products().get(0).quantity(),
      new StoreItemCost(CurrencyType.COIN, purchasablePackage.coinCost()), purchasablePackage, bonusTagConfig, viewingUser, viewHolder);

    this.confirmationDialogNavigator = confirmationDialogNavigator;
    this.purchaseFlowNavigator = purchaseFlowNavigator;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.bonusTagConfig = bonusTagConfig;
    this.needsConfirmation = needsConfirmation;
  }

  @Override
  public void purchase() {
    // The interactor is called before any navigation, and only when a reference exists and still
    // holds one.
    if (interactorRef != null && interactorRef.get() != null) {
      interactorRef.get().onPurchase();
    }
    if (needsConfirmation) {

      // Confirmed purchases pass the package type as the mini store item type, while the direct
      // path below passes null.
      PurchaseFlowNavigator.PurchaseFlowData data = PurchaseFlowNavigator.PurchaseFlowData.builder()
          .setToPurchase(mPackage)
          .setShowMiniStore(false)
          .setMiniStoreItemType(mPackage.type())
          .setStoreViewContext(mStoreViewContext)
          .build();
      confirmationDialogNavigator.execute(data);
    } else {
      PurchaseFlowNavigator.PurchaseFlowData data = PurchaseFlowNavigator.PurchaseFlowData.builder()
              .setToPurchase(mPackage)
              .setShowMiniStore(false)
              .setMiniStoreItemType(null)
              .setStoreViewContext(mStoreViewContext)
              .build();
      purchaseFlowNavigator.execute(data);
    }

    // Tracking runs after either branch and records whether the confirmation path was taken.
    currencyTaxonomyHelper.trackPackageSelected(this.needsConfirmation, mPackage);
  }

  private final PurchaseConfirmationDialogNavigator confirmationDialogNavigator;
  private final PurchaseFlowNavigator purchaseFlowNavigator;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
  private BonusTagEOSConfig bonusTagConfig;

  public interface Interactor {
    void onPurchase();
  }

}
