/*
 * Declares a start/stop contract for tracking a native display ad from a map of ad IDs.
 */
package com.ixdenor.analytics.mobile.zyn;

import java.util.Map;

public interface NativeDisplayTracker {
  boolean startTracking(Map<String, String> adIds);

  void stopTracking();
}
