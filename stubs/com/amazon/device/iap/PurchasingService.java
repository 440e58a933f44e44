/*
 * Stand-in for com.amazon.device.iap.PurchasingService of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap;

public class PurchasingService {
  public PurchasingService() {}
  public static Object getProductData(java.util.Set<String> p0) { return null; }
  public static com.amazon.device.iap.model.RequestId getPurchaseUpdates(boolean p0) { return new com.amazon.device.iap.model.RequestId(); }
  public static Object notifyFulfillment(String p0, int p1) { return null; }
  public static com.amazon.device.iap.model.RequestId purchase(String p0) { return new com.amazon.device.iap.model.RequestId(); }
  public static Object registerListener(android.content.Context p0, com.amazon.device.iap.PurchasingListener p1) { return null; }
}
