/*
 * Wraps the ReactiveBilling library for in-app product purchases, fetching the library instance on
 * every call rather than holding it in a field. Every call that takes a purchase type passes
 * PurchaseType.PRODUCT, so subscriptions are never queried or bought here. Purchase results arrive
 * through getPurchaseFlowObservable, separately from the startPurchase call that launches the
 * flow, and consume later releases a finished purchase by its token.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import android.content.Context;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.github.lukaspili.reactivebilling.model.PurchaseType;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class WFEconomyGooglePlayProvider implements EconomyGooglePlayProvider {

    private final Context context;
    private static String logTag = WFEconomyGooglePlayProvider.class.getSimpleName();

    @Inject
    public WFEconomyGooglePlayProvider(@Named("application_context")
                                       Context context) {
        this.context = context;
    }

    @Override
    public Observable<Response> isBillingSupported() {
        return ReactiveBilling.getInstance(context)
                .isBillingSupported(PurchaseType.PRODUCT);
    }

    @Override
    public Observable<GetPurchasesResponse> getPurchases() {
        return ReactiveBilling.getInstance(context)
                .getPurchases(PurchaseType.PRODUCT, null);
    }

    @Override
    public Observable<GetSkuDetailsResponse> validatePackages(String... packageIds) {
        return ReactiveBilling.getInstance(context)
                .getSkuDetails(PurchaseType.PRODUCT, packageIds);
    }

    /**
     * Unlike the other methods, this uses the context passed in rather than the injected
     * application context, because the parameter shadows the field.
     */
    @Override
    public Observable<PurchaseResponse> getPurchaseFlowObservable(Context context) {
        return ReactiveBilling.getInstance(context)
                .purchaseFlow();
    }

    @Override
    public Observable<Response> startPurchase(String packageId) {
        return ReactiveBilling.getInstance(context)
                .startPurchase(packageId, PurchaseType.PRODUCT,null, null);
    }

    @Override
    public Observable<Response> consume(String purchaseToken) {
        return ReactiveBilling.getInstance(context)
                .consumePurchase(purchaseToken);
    }
}
