/*
 * Declares the reactive Google Play billing operations the economy code calls: checking billing
 * support, listing owned purchases, looking up package details, observing purchase results,
 * starting a purchase and consuming a purchase token, each returned as an Observable.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import android.content.Context;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;

import rx.Observable;

public interface EconomyGooglePlayProvider {

    Observable<Response> isBillingSupported();

    Observable<GetPurchasesResponse> getPurchases();

    Observable<GetSkuDetailsResponse> validatePackages(String... packageIds);

    Observable<PurchaseResponse> getPurchaseFlowObservable(Context context);

    Observable<Response> startPurchase(String packageId);

    Observable<Response> consume(String purchaseToken);
}
