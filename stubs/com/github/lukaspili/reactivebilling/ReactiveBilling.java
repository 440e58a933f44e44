/*
 * Stand-in for com.github.lukaspili.reactivebilling.ReactiveBilling of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Without the Play Store
 * billing is unavailable: every request answers BILLING_UNAVAILABLE (3) with nothing owned, so the app sees
 * no purchases and no prices (unpaid); no purchase flow ever completes.
 */
package com.github.lukaspili.reactivebilling;

public class ReactiveBilling {
  /** Play's BILLING_UNAVAILABLE response code. */
  private static final int BILLING_UNAVAILABLE = 3;
  private static ReactiveBilling instance;

  public static synchronized ReactiveBilling getInstance(android.content.Context context) {
    if (instance == null) instance = new ReactiveBilling();
    return instance;
  }

  public rx.Observable<com.github.lukaspili.reactivebilling.response.Response> isBillingSupported(com.github.lukaspili.reactivebilling.model.PurchaseType type) {
    return rx.Observable.just(new com.github.lukaspili.reactivebilling.response.Response(BILLING_UNAVAILABLE));
  }

  /**
   * The continuation token is ignored, so one empty page is the whole answer.
   */
  public rx.Observable<com.github.lukaspili.reactivebilling.response.GetPurchasesResponse> getPurchases(com.github.lukaspili.reactivebilling.model.PurchaseType type, String continuationToken) {
    return rx.Observable.just(new com.github.lukaspili.reactivebilling.response.GetPurchasesResponse(BILLING_UNAVAILABLE, new java.util.ArrayList<>()));
  }

  /**
   * No details come back, however many product ids are asked for.
   */
  public rx.Observable<com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse> getSkuDetails(com.github.lukaspili.reactivebilling.model.PurchaseType type, String... productIds) {
    return rx.Observable.just(new com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse(BILLING_UNAVAILABLE, new java.util.ArrayList<>()));
  }

  public rx.Observable<com.github.lukaspili.reactivebilling.response.PurchaseResponse> purchaseFlow() {
    return rx.Observable.empty();
  }

  public rx.Observable<com.github.lukaspili.reactivebilling.response.Response> startPurchase(String productId, com.github.lukaspili.reactivebilling.model.PurchaseType type, String developerPayload, android.os.Bundle extras) {
    return rx.Observable.just(new com.github.lukaspili.reactivebilling.response.Response(BILLING_UNAVAILABLE));
  }

  public rx.Observable<com.github.lukaspili.reactivebilling.response.Response> consumePurchase(String purchaseToken) {
    return rx.Observable.just(new com.github.lukaspili.reactivebilling.response.Response(BILLING_UNAVAILABLE));
  }
}
