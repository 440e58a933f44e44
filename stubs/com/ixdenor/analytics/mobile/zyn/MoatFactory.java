/*
 * Stand-in for com.ixdenor.analytics.mobile.zyn.MoatFactory of Moat analytics (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ixdenor.analytics.mobile.zyn;

public class MoatFactory {
  public MoatFactory() {}
  public static com.ixdenor.analytics.mobile.zyn.MoatFactory create(android.app.Activity p0) { return new com.ixdenor.analytics.mobile.zyn.MoatFactory(); }
  public Object createWebAdTracker(android.webkit.WebView p0) { return null; }
}
