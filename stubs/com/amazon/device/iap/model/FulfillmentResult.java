/*
 * Stand-in for com.amazon.device.iap.model.FulfillmentResult of Amazon's In-App Purchasing SDK (not served here).
 * How the app fulfilled a purchase.
 */
package com.amazon.device.iap.model;

public enum FulfillmentResult {
  FULFILLED, UNAVAILABLE
}
