package com.meldelix.words2.store.ui;

import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.user.data.UserNotFoundException;

/**
 * Picks the store cell presenter for a package: an owned profile frame toggles, an IAP package is
 * bought through the IAP flow, anything else with coins.
 */
public class StoreItemPresenterFactory {

    InventoryManager inventoryManager;
    CoinPurchasableStoreItemPresenterFactory coinPurchasablePresenterFactory;
    ToggleableStoreItemPresenterFactory toggleablePresenterFactory;
    IAPStoreItemPresenterFactory iapPresenterFactory;
    protected IUserCenter mUserCenter;

    public StoreItemPresenterFactory(InventoryManager inventoryManager, CoinPurchasableStoreItemPresenterFactory coinPurchasablePresenterFactory, IUserCenter userCenter, ToggleableStoreItemPresenterFactory toggleablePresenterFactory,
                                     IAPStoreItemPresenterFactory iapPresenterFactory) {
        this.inventoryManager = inventoryManager;
        this.coinPurchasablePresenterFactory = coinPurchasablePresenterFactory;
        this.mUserCenter = userCenter;
        this.toggleablePresenterFactory = toggleablePresenterFactory;
        this.iapPresenterFactory = iapPresenterFactory;
    }

    /**
     * Returns null when there is no current user, so callers must handle a null cell. The
     * owned-frame test comes first, so an owned profile frame gets the toggle cell even when it is
     * also an IAP package.
     */
    public StoreItemPresenter create(Package p, StoreView.StoreViewContext storeViewContext) {
        User user;
        try {
            user = this.mUserCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // Only CURRENCY_MINI_STORE counts as the mini store. The toggle factory gets the full
        // context instead of this flag. A null storeViewContext throws here.
        boolean inMiniStore = storeViewContext.equals(StoreView.StoreViewContext.CURRENCY_MINI_STORE);
        return p.subtab() == StoreSubtab.PROFILE_FRAMES && this.inventoryManager.hasItem(p.type()) ? toggleablePresenterFactory.create(p, storeViewContext, user) :
                        p.isIAP() ? iapPresenterFactory.create(p, inMiniStore, user) :
                                    coinPurchasablePresenterFactory.create(p, inMiniStore, user);
    }
}
