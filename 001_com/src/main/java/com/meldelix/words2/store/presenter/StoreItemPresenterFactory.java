/*
 * Chooses and builds the right store item presenter for a package. It first looks up the current
 * user, working out the mini-store flag from the view context. It then sends the package to the
 * toggleable, IAP or coin-purchasable sub-factory, and it returns null if no user is found.
 */
package com.meldelix.words2.store.presenter;
import com.meldelix.words2.store.ui.StoreView;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

import javax.inject.Inject;

public class StoreItemPresenterFactory {

    /**
     * Used only to check whether a profile-frame package's type is already owned.
     */
    InventoryManager inventoryManager;
    CoinPurchasableStoreItemPresenterFactory coinPurchasablePresenterFactory;
    ToggleableStoreItemPresenterFactory toggleablePresenterFactory;
    IAPStoreItemPresenterFactory iapPresenterFactory;
    IUserCenter userCenter;

    @Inject
    public StoreItemPresenterFactory(InventoryManager inventoryManager, CoinPurchasableStoreItemPresenterFactory coinPurchasablePresenterFactory, IUserCenter userCenter, ToggleableStoreItemPresenterFactory toggleablePresenterFactory,
                                     IAPStoreItemPresenterFactory iapPresenterFactory) {
        this.inventoryManager = inventoryManager;
        this.coinPurchasablePresenterFactory = coinPurchasablePresenterFactory;
        this.userCenter = userCenter;
        this.toggleablePresenterFactory = toggleablePresenterFactory;
        this.iapPresenterFactory = iapPresenterFactory;
    }

    public StoreItemPresenter create(com.meldelix.wfframework.economy.Package p, StoreView.StoreViewContext storeViewContext) {
        User user;
        try {
            // If the user lookup fails, the stack trace is printed and null is returned, so
            // callers have to handle a null presenter.
            user = this.userCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // Calls equals on the context, so a null storeViewContext throws here. The flag is true
        // only for CURRENCY_MINI_STORE.
        boolean inminiStore = storeViewContext.equals(StoreView.StoreViewContext.CURRENCY_MINI_STORE);
        // The checks run in this order: a PROFILE_FRAMES package whose type is already owned gets
        // the toggleable presenter, which takes the full view context; otherwise an IAP package
        // gets the IAP presenter; everything else gets the coin presenter. For example, an unowned
        // profile frame that is not IAP goes to the coin presenter.
        return p.subtab() == StoreSubtab.PROFILE_FRAMES && this.inventoryManager.hasItem(p.type()) ? toggleablePresenterFactory.create(p, storeViewContext, user) :
                        p.isIAP() ? iapPresenterFactory.create(p, inminiStore, user) :
                                    coinPurchasablePresenterFactory.create(p,  inminiStore, user);
    }

}
