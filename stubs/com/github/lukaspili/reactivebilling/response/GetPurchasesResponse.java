/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.GetPurchasesResponse of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: it keeps
 * what it is built with.
 */
package com.github.lukaspili.reactivebilling.response;

public class GetPurchasesResponse extends Response {
  private final java.util.List<PurchaseResponse> list;

  public GetPurchasesResponse(int responseCode, java.util.List<PurchaseResponse> list) {
    super(responseCode);
    this.list = list;
  }

  public java.util.List<PurchaseResponse> getList() { return list; }

  /** One owned purchase with its signature. */
  public static class PurchaseResponse {
    private final com.github.lukaspili.reactivebilling.model.Purchase purchase;
    private final String signature;

    public PurchaseResponse(com.github.lukaspili.reactivebilling.model.Purchase purchase, String signature) {
      this.purchase = purchase;
      this.signature = signature;
    }

    public com.github.lukaspili.reactivebilling.model.Purchase getPurchase() { return purchase; }
    public String getSignature() { return signature; }
  }
}
