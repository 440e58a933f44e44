/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityInitListener {
  void adQualitySdkInitFailed(com.ironsource.adqualitysdk.sdk.ISAdQualityInitError p0, String p1);
  void adQualitySdkInitSuccess();
}
