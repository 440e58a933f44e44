/*
 * Stand-in for com.github.lukaspili.reactivebilling.model.SkuDetails of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling.model;

public class SkuDetails {
  public SkuDetails() {}
  public String getPrice() { return ""; }
  public int getPriceAmountMicros() { return 0; }
  public String getPriceCurrencyCode() { return ""; }
  public com.github.lukaspili.reactivebilling.model.SkuDetails getProductId() { return this; }
}
