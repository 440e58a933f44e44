package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

import java.security.SecureRandom;

/** Asks the market for the purchase data of the given notifications; it arrives as PURCHASE_STATE_CHANGED. */
final class PurchaseInfoRequest extends PendingRequest {
  /**
   * One shared generator; SecureRandom is safe to use from several threads.
   */
  private static final SecureRandom random = new SecureRandom();
  private final String[] notificationIds;

  PurchaseInfoRequest(final BillingService service, final int startId, final String[] notificationIds) {
    super(service, startId);
    this.notificationIds = notificationIds;
  }

  @Override
  protected long send(final IMarketBillingService billingService) throws RemoteException {
    final Bundle request = this.makeRequestBundle("GET_PURCHASE_INFORMATION");
    // A new unpredictable nonce on every send, retries included.
    request.putLong("NONCE", random.nextLong());
    request.putStringArray("NOTIFY_IDS", this.notificationIds);
    return requestId(billingService.sendBillingRequest(request));
  }
}
