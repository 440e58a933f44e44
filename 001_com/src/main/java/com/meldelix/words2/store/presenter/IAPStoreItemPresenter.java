package com.meldelix.words2.store.presenter;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.store.ui.StoreItemViewHolder;

@AutoFactory
public class IAPStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter$Interactor>
{
    private final IAPPurchaseFlowNavigator iapPurchaseFlowNavigator;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public IAPStoreItemPresenter(@Provided IAPPurchaseFlowNavigator iapPurchaseFlowNavigator,
                                 @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                 com.meldelix.wfframework.economy.Package p, boolean inMiniStore, User user) {
        // Reads only the first product for the quantity. A package with an empty products() list
        // throws here.
        super(p.type().getStoreDisplayNameResource(), p.thumbnailImage(), ((Product) p.products().get(0)).quantity(),
              new StoreItemCost(CurrencyType.IAP, p.localizedCost()), p, user, StoreItemViewHolder.class);
        // The superclass constructor does not take inMiniStore, so it has to be set after super().
        this.inMiniStore = inMiniStore;
        this.iapPurchaseFlowNavigator = iapPurchaseFlowNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void purchase() {
        // The interactor is held by reference and may already be cleared. The purchase flow still
        // runs when there is no listener.
        if (interactorRef != null && interactorRef.get() != null) {
            interactorRef.get().onPurchase();
        }

        PurchaseFlowNavigator$PurchaseFlowData data;

        // Only a mini store purchase records which inventory item type opened the store. The
        // normal store clears the mini store item type.
        if (inMiniStore) {
            data = PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(storePackage)
                    .setShowMiniStore(false)
                    .setMiniStoreItemType(storePackage.type())
                    .setFromMiniStoreItemType(fromInventoryItemType)
                    .setStoreViewContext(storeViewContext)
                    .build();
        } else {
            data = PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(storePackage)
                    .setShowMiniStore(false)
                    .setMiniStoreItemType(null)
                    .setStoreViewContext(storeViewContext)
                    .build();
        }

        // The flow is started before the selection is tracked. Both always run once per call.
        this.iapPurchaseFlowNavigator.execute(data);
        this.currencyTaxonomyHelper.trackPackageSelected(inMiniStore, storePackage);
    }
}
