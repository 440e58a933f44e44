package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/** Tells the market that the given purchase notifications were received. */
final class ConfirmNotificationsRequest extends PendingRequest {
  private final String[] notificationIds;

  ConfirmNotificationsRequest(final BillingService service, final int startId, final String[] notificationIds) {
    super(service, startId);
    // The array is kept as passed, not copied.
    this.notificationIds = notificationIds;
  }

  @Override
  protected long send(final IMarketBillingService billingService) throws RemoteException {
    final Bundle request = this.makeRequestBundle("CONFIRM_NOTIFICATIONS");
    request.putStringArray("NOTIFY_IDS", this.notificationIds);
    // -1 when the response holds no request id; execute() then leaves the request untracked.
    return requestId(billingService.sendBillingRequest(request));
  }
}
