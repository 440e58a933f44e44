package com.meldelix.toybox.payments;

/** One order of a PURCHASE_STATE_CHANGED notification. */
final class PurchaseData {
  /**
   * Null when the order gave none, as for every purchase PurchaseStore records.
   */
  final String notificationId;
  final String product;
  /**
   * The whole signed payload, shared by all orders parsed from it.
   */
  final String signedData;
  final String orderId;
  final String developerPayload;
  final long purchaseTime;

  PurchaseData(final String notificationId, final String product, final String signedData, final String orderId,
      final String developerPayload, final long purchaseTime) {
    this.notificationId = notificationId;
    this.product = product;
    this.signedData = signedData;
    this.orderId = orderId;
    this.developerPayload = developerPayload;
    this.purchaseTime = purchaseTime;
  }
}
