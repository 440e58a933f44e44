/*
 * Stand-in for com.applovin.sdk.AppLovinAd of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.sdk;

public class AppLovinAd {
  public AppLovinAd() {}
  public Object getAdIdNumber() { return null; }
}
