/*
 * Queued billing action that, when run with a BillingClient, starts an asynchronous consume for
 * the stored parameters.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.dooboolab.RNIap.RNIapModule;
import com.facebook.react.bridge.Promise;

public final class ConsumeAction implements RNIapModule.c {
    public final ConsumeParams consumeParams;
    public final Promise promise;

    public ConsumeAction(final ConsumeParams consumeParams, final Promise promise) {
        this.consumeParams = consumeParams;
        this.promise = promise;
    }

    @Override
    public final void run(final BillingClient billingClient) {
        // consumeAsync returns at once; the outcome goes to a PromiseConsumeListener built around
        // the stored promise.
        billingClient.consumeAsync(this.consumeParams, new PromiseConsumeListener(this.promise));
    }
}
