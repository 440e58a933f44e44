/*
 * Stand-in for com.github.lukaspili.reactivebilling.model.Purchase of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling.model;

public class Purchase {
  public Purchase() {}
  public String getDeveloperPayload() { return null; }
  public String getOrderId() { return ""; }
  public String getPackageName() { return null; }
  public String getProductId() { return null; }
  public PurchaseState getPurchaseState() { return PurchaseState.PURCHASED; }
  public long getPurchaseTime() { return 0L; }
  public String getPurchaseToken() { return ""; }

  /** The purchase's state; getValue() is its number in the store's answer. */
  public enum PurchaseState {
    PURCHASED(0), CANCELED(1), REFUNDED(2);
    private final int value;
    PurchaseState(int value) { this.value = value; }
    public int getValue() { return value; }
  }
}
