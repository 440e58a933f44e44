/*
 * Stand-in for com.applovin.sdk.AppLovinAdDisplayListener of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
  void adDisplayed(com.applovin.sdk.AppLovinAd p0);
  void adHidden(com.applovin.sdk.AppLovinAd p0);
}
