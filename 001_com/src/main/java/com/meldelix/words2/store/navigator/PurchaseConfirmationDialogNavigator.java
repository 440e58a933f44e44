/*
 * Decides whether a purchase needs a confirmation dialog before it is handed to the
 * PurchaseDialogNavigator. Store purchases always show the confirmation; mini store purchases show
 * it only when their coin cost reaches the configured limit and otherwise go straight to the
 * purchase dialog. The dialog's callback sends a confirmed purchase on to the purchase dialog,
 * sends a declined mini store purchase back to the mini store for the same item, and closes the
 * purchase flow background for a declined store purchase.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.purchaseconfirmationdialog.PurchaseConfirmationDialogPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Routes PurchaseFlowData, the same data type the purchase dialog consumes, so confirmed data is
 * forwarded unchanged.
 */
public class PurchaseConfirmationDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

    private EventBus eventBus;
    private PurchaseDialogNavigator purchaseDialogNavigator;
    private MiniStoreDialogNavigator miniStoreDialogNavigator;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    @Inject
    public PurchaseConfirmationDialogNavigator(Words2UXBaseActivity activity, EventBus eventBus,
                                               PurchaseDialogNavigator purchaseDialogNavigator,
                                               MiniStoreDialogNavigator miniStoreDialogNavigator,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.purchaseDialogNavigator = purchaseDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        Activity activity = getActivity();
        // A missing or finishing activity makes the whole call a no-op, so neither the dialog nor
        // the direct purchase happens.
        if (activity != null && !activity.isFinishing()) {
            // A non-null mini store item type is the only signal that the flow came from the mini
            // store.
            final boolean isMiniStore = data.miniStoreItemType() != null;
            // Mini store purchases below the configured coin limit skip the confirmation dialog
            if (!isMiniStore || data.toPurchase().coinCost() >= Words2Config.getStoreConfirmationCoinLimit()) {
                PurchaseConfirmationDialogPresenter presenter =
                        new PurchaseConfirmationDialogPresenter(data.toPurchase(),
                                currencyTaxonomyHelper,
                                isMiniStore,
                                confirmed -> {
                                    // Confirmation reuses the original data, so the purchase
                                    // dialog sees exactly what was confirmed.
                                    if (confirmed) {
                                        purchaseDialogNavigator.execute(data);
                                    } else if (isMiniStore) {
                                        // The second argument is null here, unlike the
                                        // insufficient-coin path in PurchaseDialogNavigator, which
                                        // passes the original item type there.
                                        miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
                                    } else {
                                        // Store purchases have no screen to return to, so
                                        // declining asks listeners to close the purchase flow
                                        // background.
                                        eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                                    }
                                });
                presenter.show(activity);
            } else {
                // Example: with a limit of 100, a mini store item costing 50 lands here, while one
                // costing exactly 100 shows the dialog because the check is >=.
                purchaseDialogNavigator.execute(data);
            }
        }
    }

}
