/*
 * Declares an argument-free start/stop contract for tracking a web ad.
 */
package com.ixdenor.analytics.mobile.zyn;

public interface WebAdTracker {
  boolean startTracking();

  void stopTracking();
}
