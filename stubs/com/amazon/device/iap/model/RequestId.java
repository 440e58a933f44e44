/*
 * Stand-in for com.amazon.device.iap.model.RequestId of Amazon's In-App Purchasing SDK (not served here).
 * An id for one request, unique in the process.
 */
package com.amazon.device.iap.model;

import java.util.UUID;

public class RequestId {
  private final String id = UUID.randomUUID().toString();

  @Override
  public String toString() { return id; }
}
