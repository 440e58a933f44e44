/*
 * Runnable posted by fetchItemInfo that starts an asynchronous inventory query for the collected
 * SKUs. The result goes to a GooglePlayStoreFront$4$1 listener, which later posts the callback
 * back through the same handler.
 */
package com.meldelix.sdk.economy.stores.google;

import android.os.Handler;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.List;

final class GooglePlayStoreFront$4 implements Runnable {
    final Runnable callback;
    final Handler handler;
    final List skus;
    final GooglePlayStoreFront storeFront;

    GooglePlayStoreFront$4(GooglePlayStoreFront storeFront, List skus, Runnable callback, Handler handler) {
        this.storeFront = storeFront;
        this.skus = skus;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            this.storeFront.billingHelper.queryInventoryAsync(true, this.skus, new GooglePlayStoreFront$4$1(this, this.skus));
        } catch (Throwable e) {
            EconomyLog.w(GooglePlayStoreFront.getLogTag(), e.getLocalizedMessage());
        }
    }
}
