/*
 * Inventory-query listener used by every restore of non-consumable purchases. A failed query is
 * tracked and reported to the economy listener as a server communication error. A successful one
 * turns each subscription purchase into a RealMoneyPurchase and hands it to createPurchase with
 * its developer payload.
 */
package com.meldelix.sdk.economy.stores.google;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

final class GooglePlayStoreFront$2 implements IabHelper.QueryInventoryFinishedListener {
    final GooglePlayStoreFront storeFront;

    GooglePlayStoreFront$2(GooglePlayStoreFront storeFront) {
        this.storeFront = storeFront;
    }

    @Override
    public final void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
        if (iabResult.isFailure()) {
            EconomyLog.e(GooglePlayStoreFront.getLogTag(), "mRestoreNonConsumablePurchasesAdapter failed: " + iabResult.getMessage());
            EconomyTrackHelper.logPurchaseRestoreFailure(EconomyErrorCode.ServerCommunicationError.toString());
            this.storeFront.getListener().onRestoreNonConsumablePurchasesError(EconomyErrorCode.ServerCommunicationError, "Could not connect to server");
            return;
        }
        for (Purchase purchase : inventory.getAllPurchases()) {
            // Only items of type "subs" are restored here; "inapp" purchases in the same inventory
            // are skipped and left to the reattempt listener.
            if (purchase.itemType.equals("subs")) {
                RealMoneyPurchase realMoneyPurchase = GooglePlayStoreFront.toRealMoneyPurchase(this.storeFront, purchase);
                this.storeFront.createPurchase(realMoneyPurchase, realMoneyPurchase.getDeveloperPayload());
            }
        }
    }
}
