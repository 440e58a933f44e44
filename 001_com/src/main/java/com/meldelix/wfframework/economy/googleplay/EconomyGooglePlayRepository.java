/*
 * Wraps Google Play billing for the rest of the app. Billing checks, purchase-flow, purchase and
 * consume calls go to one provider, and purchase verification and risk checks go to a second
 * provider. Its own logic is price validation: validatePackages picks the in-app packages not yet
 * validated and asks the provider for SKU details of their identifiers. It then copies the
 * returned price, micro amount and currency onto the matching Package objects in place and marks
 * them validated.
 */
package com.meldelix.wfframework.economy.googleplay;

import android.content.Context;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.github.lukaspili.reactivebilling.model.SkuDetails;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.economy.googleplay.EconomyGooglePlayProvider;
import com.meldelix.wfframework.network.economy.googleplay.EconomyGooglePlayPurchaseProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.wfframework.network.utils.RetryOnce;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;

@Singleton
public class EconomyGooglePlayRepository {

    /**
     * Serves billing queries and SKU detail lookups; the constructor takes the concrete WF types
     * and stores them under these interface types.
     */
    private final EconomyGooglePlayProvider provider;
    /**
     * Serves the server-side calls: purchase verification and purchase risk validation.
     */
    private final EconomyGooglePlayPurchaseProvider purchaseProvider;

    @Inject
    EconomyGooglePlayRepository(WFEconomyGooglePlayProvider provider,
                                WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
        this.provider = provider;
        this.purchaseProvider = purchaseProvider;
    }

    /**
     * Hands the purchase and payload to the purchase provider together with a new RetryOnce
     * instance on each call.
     */
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String developerPayload) {
        return purchaseProvider.verifyPurchase(purchase, developerPayload, new RetryOnce());
    }

    public Observable<Response> isBillingSupported() {
        return provider.isBillingSupported();
    }

    public Observable<GetPurchasesResponse> getPurchases() {
        return provider.getPurchases();
    }

    public Observable<PurchaseResponse> getPurchaseFlowObservable(Context context) {
        return provider.getPurchaseFlowObservable(context);
    }

    public Observable<Response> startPurchase(String productId) {
        return provider.startPurchase(productId);
    }

    public Observable<Response> consume(String purchaseToken) {
        return provider.consume(purchaseToken);
    }

    /**
     * Executes a validation request to the Play Store for the given packages.
     *
     * @param packages The packages to be validated
     * @return A boolean result indicating whether the packages were validated in the Play Store
     */
    public Observable<Boolean> validatePackages(final List<Package> packages) {
        // Only identifiers of packages that need validation are collected, but the full list is
        // passed on so applySkuDetails can match results against every package; toList emits once
        // even for an empty input.
        return Observable.from(packages)
                .filter(pkg -> needsValidation(pkg))
                .map(pkg -> pkg.mtxIdentifier())
                .toList()
                .flatMap(ids -> (Observable<Boolean>) validatePackagesWithProvider(EconomyGooglePlayRepository.this, packages, ids));
    }

    /**
     * True only for in-app packages not yet validated, so packages validated earlier are not
     * requested again.
     */
    public static Boolean needsValidation(Package pkg) {
        return pkg.isIAP() && !pkg.validated();
    }

    public static Observable validatePackagesWithProvider(EconomyGooglePlayRepository self, List packages, List ids) {
        // With no identifiers left the result is true at once and no provider request is made;
        // otherwise the identifiers go out as an array and the response is mapped to a Boolean.
        return ids.isEmpty() ? Observable.just(true) : self.provider.validatePackages((String[]) ids.toArray(new String[ids.size()]))
                .map(response -> applySkuDetails(packages, (GetSkuDetailsResponse) response));
    }

    public static Boolean applySkuDetails(List packages, GetSkuDetailsResponse response) {
        // A failed response yields false and leaves every package untouched.
        if (!response.isSuccess()) {
            return false;
        }

        // Every package whose identifier equals a returned product id is updated, so duplicate
        // packages all get the same price; packages with no matching SKU stay unvalidated while
        // the result is still true.
        for (SkuDetails skuDetails : response.getList()) {
            for (Package pkg : (List<Package>) packages) {
                if (skuDetails.getProductId().equals(pkg.mtxIdentifier())) {
                    pkg.setLocalizedCost(skuDetails.getPrice());
                    // Prices arrive in micro-units; dividing by one million converts, e.g. 1990000
                    // micros becomes 1.99.
                    pkg.setPriceAmount(skuDetails.getPriceAmountMicros() / 1000000d);
                    pkg.setCurrencyCode(skuDetails.getPriceCurrencyCode());
                    pkg.setValidated(true);
                }
            }
        }
        return true;
    }


    /**
     * Performs purchase risk validation for a package.
     *
     * @param pkg The Package model being purchased.
     * @return An observable wrapping the risk validation response.
     */
    public Observable<ResponseBody> validatePurchaseRisk(Package pkg,
                                                         String zid,
                                                         String userSessionToken,
                                                         String applicationPayload) {
        // Sends the package identifier and its USD cost; the caller's identity values pass through
        // unchanged.
        return purchaseProvider
                .validatePurchaseRisk(pkg.mtxIdentifier(),
                        pkg.USDCost(),
                        zid,
                        userSessionToken,
                        applicationPayload);
    }
}
