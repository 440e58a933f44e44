/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: one
 * revenue report (network, ad type, placement, revenue) as built.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityCustomMediationRevenue {
  private final com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork mediationNetwork;
  private final com.ironsource.adqualitysdk.sdk.ISAdQualityAdType adType;
  private final Object placement;
  private final double revenue;

  public ISAdQualityCustomMediationRevenue(com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork mediationNetwork, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType adType, Object placement, double revenue) {
    this.mediationNetwork = mediationNetwork;
    this.adType = adType;
    this.placement = placement;
    this.revenue = revenue;
  }

  public com.ironsource.adqualitysdk.sdk.ISAdQualityAdType getAdType() { return adType; }
  public com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork getMediationNetwork() { return mediationNetwork; }
  public Object getPlacement() { return placement; }
  public double getRevenue() { return revenue; }
}
