/*
 * Stand-in for com.amazon.device.iap.model.PurchaseResponse of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap.model;

public class PurchaseResponse {
  public PurchaseResponse() {}
  public com.amazon.device.iap.model.Receipt getReceipt() { return new com.amazon.device.iap.model.Receipt(); }
  public com.amazon.device.iap.model.RequestId getRequestId() { return new com.amazon.device.iap.model.RequestId(); }
  public enum RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED }
  public RequestStatus getRequestStatus() { return RequestStatus.NOT_SUPPORTED; }
  public com.amazon.device.iap.model.PurchaseResponse getUserData() { return this; }
  public String getUserId() { return null; }
}
