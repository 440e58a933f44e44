/*
 * Stand-in for com.burstly.lib.ui.BurstlyView of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib.ui;

public class BurstlyView {
  public BurstlyView() {}
  public BurstlyView(android.app.Activity p0) {}
  public void destroy() {}
  public void onHideActivity() {}
  public void onShowActivity() {}
  public void precacheAd() {}
  public void sendRequestForAd() {}
  public void sendRequestForAd(int p0) {}
  public void setBurstlyAdListener(Object p0) {}
  public void setBurstlyViewId(String p0) {}
  public void setDefaultSessionLife(int p0) {}
  public void setPubTargetingParams(String p0) {}
  public void setPublisherId(String p0) {}
  public void setZoneId(String p0) {}
}
