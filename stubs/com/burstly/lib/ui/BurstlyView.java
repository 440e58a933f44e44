/*
 * Stand-in for com.burstly.lib.ui.BurstlyView of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib.ui;

public class BurstlyView {
  public BurstlyView() {}
  public BurstlyView(android.app.Activity p0) {}
  public Object destroy() { return null; }
  public Object onHideActivity() { return null; }
  public Object onShowActivity() { return null; }
  public Object precacheAd() { return null; }
  public Object sendRequestForAd() { return null; }
  public Object sendRequestForAd(int p0) { return null; }
  public Object setBurstlyAdListener(Object p0) { return null; }
  public Object setBurstlyViewId(String p0) { return null; }
  public Object setDefaultSessionLife(int p0) { return null; }
  public Object setPubTargetingParams(String p0) { return null; }
  public Object setPublisherId(String p0) { return null; }
  public Object setZoneId(String p0) { return null; }
}
