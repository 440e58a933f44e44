/*
 * Stand-in for com.amazon.device.iap.model.UserData of Amazon's In-App Purchasing SDK (not served here).
 * The Appstore user a response is for.
 */
package com.amazon.device.iap.model;

public class UserData {
  private final String userId;

  public UserData(String userId) { this.userId = userId; }

  public String getUserId() { return userId; }
}
