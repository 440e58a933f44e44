/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.PurchaseResponse of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: it keeps
 * what it is built with.
 */
package com.github.lukaspili.reactivebilling.response;

public class PurchaseResponse extends Response {
  private final com.github.lukaspili.reactivebilling.model.Purchase purchase;
  private final String signature;
  private final boolean cancelled;

  public PurchaseResponse(int responseCode, com.github.lukaspili.reactivebilling.model.Purchase purchase, String signature, boolean cancelled) {
    super(responseCode);
    this.purchase = purchase;
    this.signature = signature;
    this.cancelled = cancelled;
  }

  public com.github.lukaspili.reactivebilling.model.Purchase getPurchase() { return purchase; }
  public String getSignature() { return signature; }
  public boolean isCancelled() { return cancelled; }
}
