/*
 * Stand-in for com.applovin.sdk.AppLovinSdk of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.sdk;

public class AppLovinSdk {
  public static int VERSION_CODE;
  public AppLovinSdk() {}
  /**
   * Gives this same object; AppLovinSdk gives its separate AppLovinAdService.
   */
  public com.applovin.sdk.AppLovinSdk getAdService() { return this; }
  public static com.applovin.sdk.AppLovinSdk getInstance(String p0, com.applovin.sdk.AppLovinSdkSettings p1, android.content.Context p2) { return new com.applovin.sdk.AppLovinSdk(); }
  public static com.applovin.sdk.AppLovinSdk getInstance(android.content.Context p0) { return new com.applovin.sdk.AppLovinSdk(); }
  public Object loadNextAd(com.applovin.sdk.AppLovinAdSize p0, com.applovin.sdk.AppLovinAdLoadListener p1) { return null; }
  public Object loadNextAdForAdToken(String p0, com.applovin.sdk.AppLovinAdLoadListener p1) { return null; }
  public Object loadNextAdForZoneId(String p0, com.applovin.sdk.AppLovinAdLoadListener p1) { return null; }
  public Object setMediationProvider(String p0) { return null; }
  public Object setPluginVersion(String p0) { return null; }
}
