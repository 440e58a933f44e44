/*
 * Bridges Google Play Billing to RxJava observables for the in-app store. The constructor builds
 * one BillingClient with this object as both its purchase listener and its connection listener,
 * and starts connecting right away. Connection state flows into a replaying Boolean relay, and
 * every purchase update from the store flows into a publish relay that both purchase observables
 * expose. Package lookups and consumes each turn a single asynchronous callback into a one-shot
 * observable. A purchase first queries the package's details, then launches the store flow on the
 * app's current activity; its final outcome arrives later through the purchase relay.
 */
package com.meldelix.words2.economy.data;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.Words2Application;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;

@Singleton
public class WFEconomyGooglePlayProvider implements BillingClientStateListener,
                                                    PurchasesUpdatedListener,
                                                    EconomyGooglePlayProvider {
    private static String TAG = "WFEconomyGooglePlayProvider";

    private final Words2Application application;

    private BillingClient billingClient;
    /**
     * Starts at false and replays its latest value to each new subscriber, so callers learn the
     * current connection state without waiting; the two billing connection callbacks below are its
     * only writers.
     */
    private Relay<Boolean, Boolean> billingSupportedRelay = BehaviorRelay.create(false);

    /**
     * Holds no value, so a purchase update reaches only observers already subscribed when the
     * store reports it.
     */
    private Relay<PurchasesResponse, PurchasesResponse> purchasesRelay = PublishRelay.create();

    @Inject
    public WFEconomyGooglePlayProvider(Words2Application application) {
        this.application = application;
        // The served Play Billing (4.0) refuses to build a client that has not enabled pending
        // purchases; a pending purchase arrives as one with its own purchase state.
        this.billingClient = BillingClient.newBuilder(application.getApplicationContext()).setListener(this)
                .enablePendingPurchases().build();
        // Connecting is asynchronous; until onBillingSetupFinished runs, the support relay still
        // reads false.
        billingClient.startConnection(this);
    }

    @Override
    public Observable<Boolean> isBillingSupported() {
        return billingSupportedRelay.asObservable();
    }

    @Override
    public Observable<PurchasesResponse> getPurchases() {
        // Each subscription triggers a query of in-app purchases before the relay's later
        // emissions; the query's return value is not used here.
        return purchasesRelay.asObservable().doOnSubscribe(WFEconomyGooglePlayProvider.this::queryInappPurchases);
    }

    private void queryInappPurchases() {
        billingClient.queryPurchases(BillingClient.SkuType.INAPP);
    }

    @Override
    public Observable<List<SkuDetails>> validatePackages(final String... identifiers) {
        // Each subscription runs its own details query; LATEST backpressure keeps only the newest
        // item if the subscriber lags, and only one item is ever emitted.
        return Observable.create(emitter -> querySkuDetails(identifiers, emitter), Emitter.BackpressureMode.LATEST);
    }

    private void querySkuDetails(final String[] identifiers, final Emitter emitter) {
        final SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList(identifiers))
                .setType(BillingClient.SkuType.INAPP).build();

        billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult, skuDetailsList) -> emitSkuDetailsResult(emitter, billingResult.getResponseCode(), skuDetailsList));
    }

    /**
     * Emits the list once, then completes; the response code is not forwarded, so callers see a
     * failure only as a null or empty list, which startPurchase checks for.
     */
    private static void emitSkuDetailsResult(final Emitter emitter, final int responseCode, final List skuDetailsList) {
        emitter.onNext(skuDetailsList);
        emitter.onCompleted();
    }

    @Override
    public Observable<PurchasesResponse> getPurchaseFlowObservable(final Context context) {
        // The context is not used; this shares the relay with getPurchases but triggers no query
        // on subscribe.
        return purchasesRelay.asObservable();
    }

    @Override
    public Observable<Integer> startPurchase(String packageIdentifier) {
        Activity currentActivity = application.getCurrentActivity();
        // A finishing or absent activity can't host the store's purchase screen, so ERROR is
        // returned without touching the client.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return Observable.just(BillingClient.BillingResponseCode.ERROR);
        }
        // The billing flow takes the package's details, so they are queried first; a package the
        // store doesn't know gives ITEM_UNAVAILABLE.
        return validatePackages(packageIdentifier).map(skuDetailsList -> {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                return BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
            }
            final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            // Only the launch result is emitted; the purchase's outcome comes later through
            // onPurchasesUpdated and the purchase relay.
            return billingClient.launchBillingFlow(currentActivity, flowParams).getResponseCode();
        });
    }

    @Override
    public Observable<Integer> consume(final String purchaseToken) {
        return Observable.create(emitter -> consumePurchase(purchaseToken, emitter), Emitter.BackpressureMode.LATEST);
    }

    private void consumePurchase(final String purchaseToken, final Emitter emitter) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                (billingResult, outToken) -> emitConsumeResult(emitter, billingResult.getResponseCode(), outToken));
    }

    private static void emitConsumeResult(final Emitter emitter, final int responseCode, final String outToken) {
        emitter.onNext(responseCode);
        emitter.onCompleted();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        final int responseCode = billingResult.getResponseCode();
        new StringBuilder("onPurchasesUpdated: ").append(responseCode).append(" purchases size: ")
                .append(purchases == null ? "0" : String.valueOf(purchases.size()));
        // A null purchase list is passed as is to the response builder, together with the response
        // code.
        purchasesRelay.call(PurchasesResponse.builder().purchases(purchases).billingResponse(responseCode).build());
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Set to true whatever response code setup finished with.
        billingSupportedRelay.call(true);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection sets support back to false; nothing here reconnects.
        billingSupportedRelay.call(false);
    }
}
