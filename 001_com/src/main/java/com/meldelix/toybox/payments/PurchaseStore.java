package com.meldelix.toybox.payments;

import java.util.ArrayList;
import java.util.List;

/** The purchases the billing service has been told of, while the process lives. */
final class PurchaseStore {
  /**
   * Guarded by the class lock that record() takes, so any other access needs it too.
   */
  private static final List<PurchaseData> purchases = new ArrayList<PurchaseData>();

  private PurchaseStore() {
  }

  static synchronized void record(final String product, final String signedData, final String orderId,
      final String developerPayload, final long purchaseTime) {
    purchases.add(new PurchaseData(null, product, signedData, orderId, developerPayload, purchaseTime));
  }
}
