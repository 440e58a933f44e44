/*
 * Stand-in for com.amazon.device.iap.model.UserDataResponse of Amazon's In-App Purchasing SDK (not served here).
 * The answer to a user data request.
 */
package com.amazon.device.iap.model;

public class UserDataResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

  private final RequestStatus requestStatus;

  public UserDataResponse(RequestStatus requestStatus) { this.requestStatus = requestStatus; }

  public RequestStatus getRequestStatus() { return requestStatus; }
}
