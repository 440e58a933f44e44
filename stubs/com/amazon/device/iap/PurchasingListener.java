/*
 * Stand-in for com.amazon.device.iap.PurchasingListener of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap;

public interface PurchasingListener {
  void onProductDataResponse(com.amazon.device.iap.model.ProductDataResponse p0);
  void onPurchaseResponse(com.amazon.device.iap.model.PurchaseResponse p0);
  void onPurchaseUpdatesResponse(com.amazon.device.iap.model.PurchaseUpdatesResponse p0);
  void onUserDataResponse(com.amazon.device.iap.model.UserDataResponse p0);
}
