/*
 * Stand-in for com.ixdenor.analytics.mobile.zyn.MoatFactory of Moat analytics (renamed), which no registry serves here.
 * It stands beside the bundled tracker interfaces it hands out (WebAdTracker). No viewability measurement
 * service is here: the trackers it makes track nothing and say so (startTracking answers false).
 */
package com.ixdenor.analytics.mobile.zyn;

public class MoatFactory {
  public MoatFactory() {}
  /**
   * The activity is ignored, and every call returns a new factory.
   */
  public static com.ixdenor.analytics.mobile.zyn.MoatFactory create(android.app.Activity p0) { return new com.ixdenor.analytics.mobile.zyn.MoatFactory(); }
  public WebAdTracker createWebAdTracker(android.webkit.WebView p0) {
    return new WebAdTracker() {
      // This always answers false, so callers must not count on any measurement happening.
      @Override
      public boolean startTracking() { return false; }

      @Override
      public void stopTracking() {}
    };
  }
}
