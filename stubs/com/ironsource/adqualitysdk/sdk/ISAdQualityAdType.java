/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityAdType of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. The ad types, each with
 * its number (its position); fromInt answers the type of a number, null for none.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
  INTERSTITIAL, REWARDED, REWARDED_VIDEO, VIDEO;

  public static ISAdQualityAdType fromInt(int value) {
    ISAdQualityAdType[] types = values();
    return value >= 0 && value < types.length ? types[value] : null;
  }
}
