/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
  void adClosed(String p0, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType p1);
  void adDisplayed(String p0, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType p1);
}
