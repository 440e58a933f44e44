/*
 * Stand-in for com.amazon.device.iap.model.FulfillmentResult of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap.model;

public class FulfillmentResult {
  public static int FULFILLED;
  public static int UNAVAILABLE;
  public FulfillmentResult() {}
}
