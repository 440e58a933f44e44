/*
 * Stand-in for com.github.lukaspili.reactivebilling.model.Purchase of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: it keeps
 * what it is built with.
 */
package com.github.lukaspili.reactivebilling.model;

public class Purchase {
  private final String orderId;
  private final String packageName;
  private final String productId;
  private final long purchaseTime;
  private final PurchaseState purchaseState;
  private final String developerPayload;
  private final String purchaseToken;

  public Purchase(String orderId, String packageName, String productId, long purchaseTime, PurchaseState purchaseState, String developerPayload, String purchaseToken) {
    this.orderId = orderId;
    this.packageName = packageName;
    this.productId = productId;
    this.purchaseTime = purchaseTime;
    this.purchaseState = purchaseState;
    this.developerPayload = developerPayload;
    this.purchaseToken = purchaseToken;
  }

  public String getOrderId() { return orderId; }
  public String getPackageName() { return packageName; }
  public String getProductId() { return productId; }
  public long getPurchaseTime() { return purchaseTime; }
  public PurchaseState getPurchaseState() { return purchaseState; }
  public String getDeveloperPayload() { return developerPayload; }
  public String getPurchaseToken() { return purchaseToken; }
}
