/*
 * Inventory-query listener installed by reattemptPurchases. On failure it logs and tracks the
 * error without notifying the economy listener. On success it logs the purchase count and each
 * order id, then converts every in-app purchase to a RealMoneyPurchase and passes it to
 * createPurchase.
 */
package com.meldelix.sdk.economy.stores.google;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

final class GooglePlayStoreFront$3 implements IabHelper.QueryInventoryFinishedListener {
    final GooglePlayStoreFront storeFront;

    GooglePlayStoreFront$3(GooglePlayStoreFront storeFront) {
        this.storeFront = storeFront;
    }

    @Override
    public final void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
        if (iabResult.isFailure()) {
            EconomyLog.e(GooglePlayStoreFront.getLogTag(), "mReattemptPurchasesAdapter failed: " + iabResult.getMessage());
            EconomyTrackHelper.logReattemptPurchasesFailure(EconomyErrorCode.ServerCommunicationError.toString());
            return;
        }
        EconomyLog.d(GooglePlayStoreFront.getLogTag(), "Reattempt purchases completed: " + inventory.getAllPurchases().size());
        for (Purchase purchase : inventory.getAllPurchases()) {
            EconomyLog.d(GooglePlayStoreFront.getLogTag(), "Purchase " + purchase.getOrderId());
            // Subscriptions are skipped here; only the restore listener, which filters the
            // opposite way, picks them up.
            if (purchase.itemType.equals("inapp")) {
                RealMoneyPurchase realMoneyPurchase = GooglePlayStoreFront.toRealMoneyPurchase(this.storeFront, purchase);
                this.storeFront.createPurchase(realMoneyPurchase, realMoneyPurchase.getDeveloperPayload());
            }
        }
    }
}
