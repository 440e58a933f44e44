/*
 * Stand-in for com.amazon.device.iap.model.Receipt of Amazon's In-App Purchasing SDK (not served here).
 * One purchase of a sku.
 */
package com.amazon.device.iap.model;

public class Receipt {
  private final String receiptId;
  private final String sku;

  public Receipt(String receiptId, String sku) {
    this.receiptId = receiptId;
    this.sku = sku;
  }

  public String getReceiptId() { return receiptId; }
  public String getSku() { return sku; }
}
