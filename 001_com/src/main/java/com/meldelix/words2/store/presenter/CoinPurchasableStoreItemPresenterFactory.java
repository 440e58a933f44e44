/*
 * Creates CoinPurchasableStoreItemPresenter objects by combining injected dependencies with
 * per-item values from the caller. The two navigators, the taxonomy helper and the view holder
 * class come from providers. The package, the mini-store flag and the current user are passed to
 * create.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CoinPurchasableStoreItemPresenterFactory {

    private final Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider;
    private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    @Inject
    public CoinPurchasableStoreItemPresenterFactory(Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider,
                                                    Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
                                                    Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
                                                    @Named("store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        this.purchaseConfirmationNavigatorProvider = purchaseConfirmationNavigatorProvider;
        this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
        this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    /**
     * Each call asks every provider again, so whether presenters share navigator or helper
     * instances depends on how those providers are scoped. Arguments reach the presenter
     * constructor in its parameter order, with the injected ones first.
     */
    public CoinPurchasableStoreItemPresenter create(com.meldelix.wfframework.economy.Package p, boolean inMiniStore, User currentUser) {
        return new CoinPurchasableStoreItemPresenter(purchaseConfirmationNavigatorProvider.get(),
                                                     purchaseFlowNavigatorProvider.get(),
                                                     currencyTaxonomyHelperProvider.get(),
                                                     viewHolderClassProvider.get(),
                                                     p,
                                                     inMiniStore,
                                                     currentUser);
    }
}
