package com.meldelix.words2.store.presenter;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Named;

/**
 * Store item paid for in coins. Purchase either opens the confirmation dialog directly or starts a
 * full purchase flow.
 */
@AutoFactory
public class CoinPurchasableStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter$Interactor> {

    private final PurchaseConfirmationDialogNavigator purchaseConfirmationNavigator;
    private final PurchaseFlowNavigator purchaseFlowNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public CoinPurchasableStoreItemPresenter(@Provided PurchaseConfirmationDialogNavigator purchaseConfirmationNavigator,
                                             @Provided PurchaseFlowNavigator purchaseFlowNavigator,
                                             @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                             @Provided @Named("store_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass,
                                             com.meldelix.wfframework.economy.Package p,
                                             boolean inMiniStore,
                                             User currentUser) {
        // The package must contain at least one product, because the first product's quantity is
        // shown and get(0) throws on an empty list. The cost is the package's coin cost.
        super(p.type().getStoreDisplayNameResource(),
                p.thumbnailImage(),
                ((Product) p.products().get(0)).quantity(),
                new StoreItemCost(CurrencyType.COIN, p.coinCost()),
                p,
                currentUser,
                viewHolderClass);
        this.purchaseConfirmationNavigator = purchaseConfirmationNavigator;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.inMiniStore = inMiniStore;
    }

    @Override
    public void purchase() {
        // The interactor is told first, before any dialog opens. With no interactor, the purchase
        // still proceeds.
        if (interactorRef != null && interactorRef.get() != null) {
            interactorRef.get().onPurchase();
        }

        // Inside the mini store, the confirmation dialog opens directly and the item type is kept.
        // Outside it, PurchaseFlowNavigator adds the flow fragment first; since showMiniStore is
        // false and toPurchase is set, it then opens the same confirmation.
        if (inMiniStore) {
            PurchaseFlowNavigator$PurchaseFlowData purchaseData = PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(storePackage).setShowMiniStore(false)
                    .setMiniStoreItemType(storePackage.type())
                    .setStoreViewContext(storeViewContext)
                    .build();
            purchaseConfirmationNavigator.execute(purchaseData);
        } else {
            PurchaseFlowNavigator$PurchaseFlowData purchaseData = PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(storePackage).setShowMiniStore(false)
                    .setMiniStoreItemType(null)
                    .setStoreViewContext(storeViewContext)
                    .build();
            purchaseFlowNavigator.execute(purchaseData);
        }

        // Tracked in both branches, after navigation has started.
        currencyTaxonomyHelper.trackPackageSelected(inMiniStore, storePackage);
    }

}
