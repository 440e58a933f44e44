/*
 * Stand-in for com.amazon.device.iap.model.Receipt of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap.model;

public class Receipt {
  public Receipt() {}
  public String getReceiptId() { return ""; }
  public String getSku() { return ""; }
}
