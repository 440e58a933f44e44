/*
 * Decides whether a purchase needs a confirmation step and routes the answer. A mini store
 * purchase that costs fewer coins than the configured limit goes straight to the purchase dialog;
 * every other purchase first shows a confirmation dialog. Confirming continues to the purchase
 * dialog and, on the Words3 UI, first dispatches a close-purchase-dialog event. Declining reopens
 * the mini store when the flow started there. Otherwise it dispatches a close-background event
 * after a delay equal to the slide-out animation's duration.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseConfirmationDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    private PurchaseDialogNavigator purchaseDialogNavigator;
    private MiniStoreDialogNavigator miniStoreDialogNavigator;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private Words2Application application;
    private EventBus eventBus;

    @Inject
    public PurchaseConfirmationDialogNavigator(Words2UXBaseActivity activity, Words2Application application, EventBus eventBus,
                                               PurchaseDialogNavigator purchaseDialogNavigator,
                                               MiniStoreDialogNavigator miniStoreDialogNavigator,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.application = application;
        this.purchaseDialogNavigator = purchaseDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData) {
        Activity activity = getActivity();
        // With a missing or finishing activity nothing is shown and no event is dispatched.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A non-null mini store item type marks the flow as started from the mini store.
        boolean fromMiniStore = (purchaseFlowData.miniStoreItemType() != null);

        // Example: with a limit of 50, a 30-coin mini store item skips confirmation, while a
        // 50-coin item, or any item bought outside the mini store, is confirmed first.
        if (fromMiniStore && purchaseFlowData.toPurchase().coinCost() < Words2Config.getStoreConfirmationCoinLimit()) {
            purchaseDialogNavigator.execute(purchaseFlowData);
            return;
        }

        // The lambda captures the flow data, fromMiniStore and the activity, so the answer can be
        // routed once the dialog returns.
        PurchaseConfirmationDialogPresenter presenter = new PurchaseConfirmationDialogPresenter(
                purchaseFlowData.toPurchase(),
                currencyTaxonomyHelper,
                fromMiniStore,
                result -> onPurchaseDialogResult(purchaseFlowData, fromMiniStore, activity, result));

        presenter.show(activity);
    }



    private void onPurchaseDialogResult(PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData, boolean fromMiniStore, Activity activity, Boolean result) {
        if (result) {
            if (application.isWords3UI()) {
                // The event goes out before the purchase dialog is started.
                eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_DIALOG_BUY));
            }
            purchaseDialogNavigator.execute(purchaseFlowData);
        } else {
            if (fromMiniStore) {
                // Reopens the mini store for the same item type with a null from type.
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(purchaseFlowData.miniStoreItemType(), null));
            } else {
                // The delay equals the slide_out_to_left animation's duration, so the
                // close-background event is dispatched only after that much time has passed.
                long delayTime = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_left).getDuration();
                new Handler().postDelayed(() -> closePurchaseFlowBackground(), delayTime);
            }
        }
    }

    private void closePurchaseFlowBackground() {
        eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }
}
