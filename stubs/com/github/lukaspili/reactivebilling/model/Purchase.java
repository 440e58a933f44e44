/*
 * Stand-in for com.github.lukaspili.reactivebilling.model.Purchase of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling.model;

public class Purchase {
  public Purchase() {}
  public boolean getDeveloperPayload() { return false; }
  public String getOrderId() { return ""; }
  public Object getPackageName() { return null; }
  public Object getProductId() { return null; }
  public com.github.lukaspili.reactivebilling.model.Purchase getPurchaseState() { return this; }
  public Object getPurchaseTime() { return null; }
  public String getPurchaseToken() { return ""; }
  public Object getValue() { return null; }
}
