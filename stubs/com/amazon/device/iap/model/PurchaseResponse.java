/*
 * Stand-in for com.amazon.device.iap.model.PurchaseResponse of Amazon's In-App Purchasing SDK (not served here).
 * The answer to a purchase request.
 */
package com.amazon.device.iap.model;

public class PurchaseResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED }

  private final RequestId requestId;
  private final UserData userData;
  private final Receipt receipt;
  private final RequestStatus requestStatus;

  public PurchaseResponse(RequestId requestId, UserData userData, Receipt receipt, RequestStatus requestStatus) {
    this.requestId = requestId;
    this.userData = userData;
    this.receipt = receipt;
    this.requestStatus = requestStatus;
  }

  public RequestId getRequestId() { return requestId; }
  public UserData getUserData() { return userData; }
  public Receipt getReceipt() { return receipt; }
  public RequestStatus getRequestStatus() { return requestStatus; }
}
