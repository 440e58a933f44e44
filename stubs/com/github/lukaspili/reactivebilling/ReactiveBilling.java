/*
 * Stand-in for com.github.lukaspili.reactivebilling.ReactiveBilling of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling;

public class ReactiveBilling {
  public ReactiveBilling() {}
  public rx.Observable<com.github.lukaspili.reactivebilling.response.Response> consumePurchase(String p0) { return rx.Observable.empty(); }
  public static com.github.lukaspili.reactivebilling.ReactiveBilling getInstance(android.content.Context p0) { return new com.github.lukaspili.reactivebilling.ReactiveBilling(); }
  public rx.Observable<com.github.lukaspili.reactivebilling.response.GetPurchasesResponse> getPurchases(com.github.lukaspili.reactivebilling.model.PurchaseType p0, Object p1) { return rx.Observable.empty(); }
  public rx.Observable<com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse> getSkuDetails(com.github.lukaspili.reactivebilling.model.PurchaseType p0, String[] p1) { return rx.Observable.empty(); }
  public rx.Observable<com.github.lukaspili.reactivebilling.response.Response> isBillingSupported(com.github.lukaspili.reactivebilling.model.PurchaseType p0) { return rx.Observable.empty(); }
  public rx.Observable<com.github.lukaspili.reactivebilling.response.PurchaseResponse> purchaseFlow() { return rx.Observable.empty(); }
  public rx.Observable<com.github.lukaspili.reactivebilling.response.Response> startPurchase(String p0, com.github.lukaspili.reactivebilling.model.PurchaseType p1, Object p2, Object p3) { return rx.Observable.empty(); }
}
