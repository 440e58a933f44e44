/*
 * Stand-in for com.amazon.device.iap.model.PurchaseUpdatesResponse of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap.model;

public class PurchaseUpdatesResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
  public PurchaseUpdatesResponse() {}
  public java.util.List<Receipt> getReceipts() { return new java.util.ArrayList<>(); }
  public RequestStatus getRequestStatus() { return RequestStatus.NOT_SUPPORTED; }
  public com.amazon.device.iap.model.PurchaseUpdatesResponse getUserData() { return this; }
  public String getUserId() { return null; }
  public boolean hasMore() { return false; }
}
