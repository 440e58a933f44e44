/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityAdType of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityAdType {
  public static int INTERSTITIAL;
  public static int REWARDED;
  public static int REWARDED_VIDEO;
  public static int VIDEO;
  public ISAdQualityAdType() {}
  public static Object fromInt(int p0) { return null; }
  public String name() { return ""; }
}
