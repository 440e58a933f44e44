/*
 * Declares two purchase checks as RxJava Observables: one turns a billing Purchase into a
 * PackagePurchaseResult under a retry policy, and the other yields a raw response body.
 */
package com.meldelix.words2.economy.data;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.common.network.utils.RetryPolicy;

import okhttp3.ResponseBody;

import rx.Observable;

public interface EconomyGooglePlayPurchaseProvider {
  Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String conversionSource, RetryPolicy retryPolicy);
  Observable<ResponseBody> validatePurchaseRisk(com.meldelix.words2.economy.domain.Package aPackage, String userId, String orderId, String purchaseToken);
}
