package com.meldelix.sdk.economy.stores.google;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyEventManager;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.util.EconomyLog;

/**
 * Outcome of one Google Play purchase flow: a bought item is handed to the store front's
 * createPurchase; a cancel or a failure is tracked and reported to the economy listener.
 */
final class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    final GooglePlayStoreFront storeFront;

    final String sku;

    PurchaseFinishedListener(GooglePlayStoreFront storeFront, String sku) {
        this.storeFront = storeFront;
        this.sku = sku;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // Both checks are needed: a success result with no purchase goes down the failure path.
        if (result.isSuccess() && purchase != null) {
            RealMoneyPurchase realMoneyPurchase = GooglePlayStoreFront.toRealMoneyPurchase(storeFront, purchase);
            // The developer payload is passed on as the item info key.
            storeFront.createPurchase(realMoneyPurchase, realMoneyPurchase.getDeveloperPayload());
            return;
        }
        EconomyLog.w(GooglePlayStoreFront.getLogTag(), "Purchase of " + sku + " did not finish: " + result.getMessage());
        // Only a user cancel is handled separately. Every other code, billing unavailable
        // included, counts as a failed payment.
        if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
            EconomyEventManager.getInstance().addToEventQueue(new PurchaseTrackingEvent(storeFront.trackingIdentifier,
                    PurchaseTrackingEvent.PurchaseEventName.PAYMENT_CANCELLED, null, result.getMessage(), null, -1, null));
            storeFront.getListener().onPurchaseCancel(sku, null);
        } else {
            Item item = LocalStorage.getInstance().getCatalog().getItemBySku(sku);
            EconomyEventManager.getInstance().addToEventQueue(new PurchaseTrackingEvent(storeFront.trackingIdentifier,
                    PurchaseTrackingEvent.PurchaseEventName.PAYMENT_FAILED, null, result.getMessage(), item, 1, null));
            // The failed purchase is recorded before the listener hears about it.
            storeFront.createFailedPurchase(null, sku, item, result.getMessage(), storeFront.trackingIdentifier);
            // Every non-cancel failure is reported as BillingNotSupported, whatever the actual
            // response code was.
            storeFront.getListener().onPurchaseError(sku, EconomyErrorCode.BillingNotSupported, result.getMessage());
        }
    }
}
