/*
 * Stand-in for com.google.android.gms.ads.MobileAds of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public class MobileAds {
  public MobileAds() {}
  public static com.google.android.gms.ads.MobileAds getVersion() { return new com.google.android.gms.ads.MobileAds(); }
  /**
   * Listener never called here, unlike the SDK.
   */
  public static Object initialize(android.content.Context p0, com.google.android.gms.ads.initialization.OnInitializationCompleteListener p1) { return null; }
}
