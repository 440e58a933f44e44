/*
 * Stand-in for com.applovin.sdk.AppLovinPrivacySettings of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.sdk;

public class AppLovinPrivacySettings {
  public AppLovinPrivacySettings() {}
  public static Object setHasUserConsent(boolean p0, android.content.Context p1) { return null; }
}
