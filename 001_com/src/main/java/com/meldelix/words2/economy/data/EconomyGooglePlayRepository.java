/*
 * Fronts Google Play billing for the economy, passing most calls straight through to one of two
 * injected providers: one for billing-client work and one for server-side purchase checks. The
 * only logic of its own is in validatePackages. It picks the in-app packages that are not yet
 * validated and asks the play provider for the SKU details of their store identifiers in one
 * batch. It then writes the returned price data back onto those same Package objects.
 */
package com.meldelix.words2.economy.data;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.meldelix.wwf3.common.network.utils.RetryOnce;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;

// Facade for economy purchasing via google play
@Singleton
public class EconomyGooglePlayRepository {
    /**
     * Billing-client side: the support check, owned purchases, the purchase flow, consumption and
     * SKU detail lookups.
     */
    private final EconomyGooglePlayProvider playProvider;
    /**
     * Server side of purchases: verification and risk validation.
     */
    private final EconomyGooglePlayPurchaseProvider purchaseProvider;

    @Inject
    EconomyGooglePlayRepository(
            WFEconomyGooglePlayProvider playProvider,
            WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
        this.playProvider = playProvider;
        this.purchaseProvider = purchaseProvider;
    }

    /**
     * Public observable for verifying google play purchases
     *
     * @return Observable that emits the purchase result
     */
    public Observable<PackagePurchaseResult> verifyPurchase(final Purchase purchase, final String sessionId) {
        // A new RetryOnce is created on each call, so each verification gets its own policy
        // instance.
        return purchaseProvider.verifyPurchase(purchase, sessionId, new RetryOnce());
    }

    /**
     * Public observable for checking ability to purchase IAPs
     */
    public Observable<Boolean> isBillingSupported() {
        return playProvider.isBillingSupported();
    }

    /**
     * Public observable for getting owned purchases
     *
     * @return Observable for retrieving execution result containing owned purchases
     */
    public Observable<PurchasesResponse> getPurchases() {
        return playProvider.getPurchases();
    }

    /**
     * Public observable for getting execution result for a purchase
     *
     * @return Observable for retrieving execution result
     */
    public Observable<PurchasesResponse> getPurchaseFlowObservable(Context context) {
        return playProvider.getPurchaseFlowObservable(context);
    }

    public Observable<Integer> startPurchase(String sku) {
        return playProvider.startPurchase(sku);
    }

    public Observable<Integer> consume(String purchaseToken) {
        return playProvider.consume(purchaseToken);
    }

    /**
     * Emits one Boolean: true when nothing needed validation or when SKU details came back, and
     * false when the lookup returned none. The domain Package type is written fully qualified
     * because, without an import, the simple name would resolve to java.lang.Package. toList emits
     * once even for an empty or fully validated input, so the flatMap always runs and decides the
     * result.
     */
    public Observable<Boolean> validatePackages(List<com.meldelix.words2.economy.domain.Package> packages) {
        return Observable.from(packages)
                .filter(EconomyGooglePlayRepository::needsValidation)
                .map(com.meldelix.words2.economy.domain.Package::mtxIdentifier)
                .toList()
                .flatMap(skus -> validateAndMatchSkus(packages, skus));
    }

    private static Boolean needsValidation(com.meldelix.words2.economy.domain.Package p) {
        // Only in-app packages not yet marked validated are looked up; setValidated(true) in
        // applySkuDetails makes later calls skip them.
        return (p.isIAP() && !p.validated());
    }

    private Observable validateAndMatchSkus(List<com.meldelix.words2.economy.domain.Package> packages,
                                            List<String> skus) {
        // An empty SKU list short-circuits to true without calling the billing provider.
        if (skus.isEmpty()) {
            return Observable.just(true);
        }

        // The provider takes an array, so the list is copied element by element, keeping its
        // order.
        final String[] skuArray = new String[skus.size()];
        for (int i = 0; i < skuArray.length; ++i) {
            skuArray[i] = skus.get(i);
        }

        // The details are applied to the full packages list, not just the filtered ones, and
        // matching is done by identifier.
        return playProvider.validatePackages(skuArray)
                .map(details -> applySkuDetails(packages, details));
    }

    private static Boolean applySkuDetails(List<com.meldelix.words2.economy.domain.Package> packages,
                                           List<SkuDetails> details) {
        // No details at all yields false and leaves every package unchanged.
        if (ListUtils.isEmpty(details)) {
            return false;
        }
        // Every detail is compared with every package, and each package whose store identifier
        // equals the SKU exactly (case-sensitive) is updated. A package with no matching detail
        // stays unvalidated.
        for (SkuDetails detail : details) {
            for (com.meldelix.words2.economy.domain.Package p : packages) {
                if (detail.getSku().equals(p.mtxIdentifier())) {
                    p.setLocalizedCost(detail.getPrice());
                    // Play reports prices in micros, millionths of the currency unit, so 990000
                    // micros becomes 0.99.
                    p.setPriceAmount(detail.getPriceAmountMicros() / 1000000.0d);
                    p.setCurrencyCode(detail.getPriceCurrencyCode());
                    p.setValidated(true);
                }
            }
        }
        // True once any details arrived, even if none of them matched a package.
        return Boolean.TRUE;
    }

    public Observable<ResponseBody> validatePurchaseRisk(
            final com.meldelix.words2.economy.domain.Package purchasePackage,
            final String token,
            final String orderId,
            final String orderState) {
        return purchaseProvider.validatePurchaseRisk(purchasePackage, token, orderId, orderState);
    }
}
