/*
 * Runnable passed to fetchItemInfo after billing setup succeeds; running it calls
 * reattemptPurchases on the store front its setup listener holds.
 */
package com.meldelix.sdk.economy.stores.google;

final class GooglePlayStoreFront$1$1 implements Runnable {
    final GooglePlayStoreFront$1 storeFrontTask;

    GooglePlayStoreFront$1$1(GooglePlayStoreFront$1 storeFrontTask) {
        this.storeFrontTask = storeFrontTask;
    }

    @Override
    public final void run() {
        GooglePlayStoreFront.reattemptPurchases(this.storeFrontTask.storeFront);
    }
}
