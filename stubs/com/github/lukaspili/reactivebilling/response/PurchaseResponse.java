/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.PurchaseResponse of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling.response;

public class PurchaseResponse extends com.github.lukaspili.reactivebilling.model.Purchase {
  public String getProductId() { return ""; }
  public com.github.lukaspili.reactivebilling.response.PurchaseResponse getPurchase() { return this; }
  public String getPurchaseToken() { return ""; }
  public java.util.List<Object> getResponseCode() { return new java.util.ArrayList<>(); }
  public String getSignature() { return ""; }
  public boolean isCancelled() { return false; }
  public boolean isSuccess() { return false; }
}
