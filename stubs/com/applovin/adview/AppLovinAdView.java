/*
 * Stand-in for com.applovin.adview.AppLovinAdView of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.adview;

public class AppLovinAdView {
  public AppLovinAdView() {}
  public AppLovinAdView(com.applovin.sdk.AppLovinSdk p0, com.applovin.sdk.AppLovinAdSize p1, android.content.Context p2) {}
  public Object renderAd(com.applovin.sdk.AppLovinAd p0) { return null; }
  public Object setAdClickListener(com.applovin.sdk.AppLovinAdClickListener p0) { return null; }
  public Object setAdDisplayListener(com.applovin.sdk.AppLovinAdDisplayListener p0) { return null; }
  public Object setAdViewEventListener(com.applovin.adview.AppLovinAdViewEventListener p0) { return null; }
}
