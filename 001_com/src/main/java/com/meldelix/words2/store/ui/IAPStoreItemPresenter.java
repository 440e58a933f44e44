/*
 * Represents a package bought with real money as a store list entry. The constructor turns the
 * package into the base item's display data: store name, thumbnail, the first product's quantity
 * and an IAP cost built from the localized price. purchase() tells the interactor, builds
 * PurchaseFlowData, hands it to IAPPurchaseFlowNavigator and records the selection. The mini store
 * flag set at construction decides whether the flow data carries mini store item types, which the
 * navigator reads to choose where the user returns.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.StoreItemCost;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.CurrencyType;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Named;

@AutoFactory
public class IAPStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter.Interactor>
{
    protected final IAPPurchaseFlowNavigator purchaseFlowNavigator;

    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public IAPStoreItemPresenter(@Provided final IAPPurchaseFlowNavigator purchaseFlowNavigator,
                                    @Provided final CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    @Provided final BonusTagEOSConfig bonusTagEOSConfig,
                                    @Named("store_item_viewholder_class") @Provided final Class<? extends ViewHolder> storeItemViewHolder,
                                    final com.meldelix.words2.economy.domain.Package packageToPurchase,
                                    final boolean showAsNewItem,
                                    final User user)
    {
        // The package needs at least one product, since get(0) throws on an empty list. Only the
        // first product's quantity is shown; for example, products of 100 and 20 show 100.
        super(packageToPurchase.type().getStoreDisplayNameResource(),
                packageToPurchase.thumbnailImage(),
                ((Product) packageToPurchase.products().get(0)).quantity(),
                new StoreItemCost(CurrencyType.IAP, packageToPurchase.localizedCost()),
                packageToPurchase,
                bonusTagEOSConfig,
                user,
                storeItemViewHolder);
        // The caller's showAsNewItem flag becomes mIsMiniStore, which selects the mini store
        // branch in purchase().
        this.mIsMiniStore = showAsNewItem;

        this.purchaseFlowNavigator = purchaseFlowNavigator;

        this.currencyTaxonomyHelper = currencyTaxonomyHelper;

    }

    @Override
    public void purchase()
    {
        // The interactor is told before navigation starts and is skipped when absent or already
        // cleared.
        if (this.interactorRef != null && this.interactorRef.get() != null) {
            this.interactorRef.get().onPurchase();
        }

        final PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData;

        // Both branches set showMiniStore to false. Only the mini store branch sets the item type
        // to the package's type and carries mFromItemType; the other branch sets the item type to
        // null, which the navigator reads as "not from the mini store".
        if (this.mIsMiniStore) {
            purchaseFlowData = PurchaseFlowNavigator.PurchaseFlowData.builder()
                                                                 .setToPurchase(this.mPackage)
                                                                 .setShowMiniStore(false)
                                                                 .setMiniStoreItemType(this.mPackage.type())
                                                                 .setFromMiniStoreItemType(this.mFromItemType)
                                                                 .setStoreViewContext(this.mStoreViewContext)
                                                                 .build();
        } else {
            purchaseFlowData = PurchaseFlowNavigator.PurchaseFlowData.builder()
                                                                 .setToPurchase(this.mPackage)
                                                                 .setShowMiniStore(false)
                                                                 .setMiniStoreItemType(null)
                                                                 .setStoreViewContext(this.mStoreViewContext)
                                                                 .build();
        }

        this.purchaseFlowNavigator.execute(purchaseFlowData);

        // Tracking runs after the navigator has been started, with the same mini store flag.
        this.currencyTaxonomyHelper.trackPackageSelected(this.mIsMiniStore, this.mPackage);
    }
}
