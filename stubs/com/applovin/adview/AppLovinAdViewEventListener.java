/*
 * Stand-in for com.applovin.adview.AppLovinAdViewEventListener of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
  void adClosedFullscreen(com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1);
  void adFailedToDisplay(com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1, com.applovin.adview.AppLovinAdViewDisplayErrorCode p2);
  void adLeftApplication(com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1);
  void adOpenedFullscreen(com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1);
}
