/*
 * Declares the server-side steps for a Google Play purchase: verifying a purchase and its
 * signature under a retry policy, and submitting a risk check for a package, price and user.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import okhttp3.ResponseBody;

import rx.Observable;

public interface EconomyGooglePlayPurchaseProvider {

    Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String signature, RetryPolicy policy);

    Observable<ResponseBody> validatePurchaseRisk(String packageId, String priceInDollars, String snId, String uid, String sessionId);

}
