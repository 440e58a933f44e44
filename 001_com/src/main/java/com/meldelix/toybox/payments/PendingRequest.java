package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/**
 * A request to the market billing service. It is sent at once when the service is bound; else it waits in the
 * service's queue until the bind completes.
 */
abstract class PendingRequest {
  protected final BillingService service;
  final int startId;
  /**
   * Set by execute(); -1 when the response gave none, and then the request is not put in
   * getRequestsById.
   */
  long requestId;

  PendingRequest(final BillingService service, final int startId) {
    this.service = service;
    this.startId = startId;
  }

  boolean run() {
    // Sent at once when bound. Otherwise a bind is started and the request queued; false only when
    // binding can't start.
    if (this.execute()) {
      return true;
    }
    if (BillingService.tryBind(this.service)) {
      BillingService.getPendingRequests().add(this);
      return true;
    }
    return false;
  }

  /** Sends the request if the service is bound; false when it is not, or when it failed. */
  boolean execute() {
    final IMarketBillingService billingService = BillingService.getBillingService();
    if (billingService != null) {
      try {
        this.requestId = this.send(billingService);
        // A negative id still counts as sent, but no answer can be matched back to this request.
        if (this.requestId >= 0L) {
          BillingService.getRequestsById().put(this.requestId, this);
        }
        return true;
      } catch (RemoteException e) {
        Logger.warning(BillingService.getTag(), "Billing service failed: " + e);
        // The broken binding is dropped, and false makes run() bind again and queue the request.
        BillingService.clearBillingService(billingService);
      }
    }
    return false;
  }

  protected abstract long send(IMarketBillingService billingService) throws RemoteException;

  protected Bundle makeRequestBundle(final String method) {
    final Bundle request = new Bundle();
    request.putString("BILLING_REQUEST", method);
    request.putInt("API_VERSION", 1);
    request.putString("PACKAGE_NAME", this.service.getPackageName());
    return request;
  }

  protected static long requestId(final Bundle response) {
    ResponseCode.handle(response.getInt("RESPONSE_CODE", ResponseCode.RESULT_ERROR.ordinal()));
    return response.getLong("REQUEST_ID", -1L);
  }
}
