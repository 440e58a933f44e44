/*
 * Setup-finished listener for the billing helper. On success it logs and starts an item-info fetch
 * whose completion callback reattempts owned purchases; on failure it only logs, so neither the
 * fetch nor the reattempt happens.
 */
package com.meldelix.sdk.economy.stores.google;

import com.meldelix.sdk.economy.util.EconomyLog;

public final class GooglePlayStoreFront$1 implements IabHelper.OnIabSetupFinishedListener {
    final GooglePlayStoreFront storeFront;

    GooglePlayStoreFront$1(GooglePlayStoreFront storeFront) {
        this.storeFront = storeFront;
    }

    @Override
    public final void onIabSetupFinished(IabResult iabResult) {
        if (iabResult.isSuccess()) {
            EconomyLog.d(GooglePlayStoreFront.getLogTag(), "Service binding successfull");
            GooglePlayStoreFront.fetchItemInfo(this.storeFront, new GooglePlayStoreFront$1$1(this));
            return;
        }
        EconomyLog.d(GooglePlayStoreFront.getLogTag(), "Service binding failed");
    }
}
