/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityCustomMediationRevenue {
  public ISAdQualityCustomMediationRevenue() {}
  public com.ironsource.adqualitysdk.sdk.ISAdQualityAdType getAdType() { return new com.ironsource.adqualitysdk.sdk.ISAdQualityAdType(); }
  public com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork getMediationNetwork() { return null; }
  public Object getPlacement() { return null; }
  public int getRevenue() { return 0; }
}
