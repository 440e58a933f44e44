/*
 * Stand-in for com.amazon.device.iap.model.PurchaseUpdatesResponse of Amazon's In-App Purchasing SDK (not served here).
 * The answer to a purchase updates request: the receipts, and whether more pages follow.
 */
package com.amazon.device.iap.model;

import java.util.List;

public class PurchaseUpdatesResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

  private final UserData userData;
  private final List<Receipt> receipts;
  private final RequestStatus requestStatus;
  private final boolean hasMore;

  public PurchaseUpdatesResponse(UserData userData, List<Receipt> receipts, RequestStatus requestStatus, boolean hasMore) {
    this.userData = userData;
    this.receipts = receipts;
    this.requestStatus = requestStatus;
    this.hasMore = hasMore;
  }

  public UserData getUserData() { return userData; }
  public List<Receipt> getReceipts() { return receipts; }
  public RequestStatus getRequestStatus() { return requestStatus; }
  public boolean hasMore() { return hasMore; }
}
