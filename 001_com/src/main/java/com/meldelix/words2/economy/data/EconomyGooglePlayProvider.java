/*
 * Declares billing operations as RxJava Observables: consuming by token, listing purchases, a
 * purchase flow tied to a Context, looking up SkuDetails for product ids, starting a purchase and
 * checking billing support.
 */
package com.meldelix.words2.economy.data;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import rx.Observable;

public interface EconomyGooglePlayProvider {
    Observable<Integer> consume(String token);

    Observable<PurchasesResponse> getPurchases();

    Observable<PurchasesResponse> getPurchaseFlowObservable(Context context);

    Observable<List<SkuDetails>> validatePackages(String... productIds);

    Observable<Integer> startPurchase(String packageId);

    Observable<Boolean> isBillingSupported();
}
