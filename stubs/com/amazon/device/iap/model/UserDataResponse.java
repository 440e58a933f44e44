/*
 * Stand-in for com.amazon.device.iap.model.UserDataResponse of Amazon In-App Purchasing, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.iap.model;

public class UserDataResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
  public UserDataResponse() {}
  public RequestStatus getRequestStatus() { return RequestStatus.NOT_SUPPORTED; }
}
