/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumBannerAdListener of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public interface HeliumBannerAdListener {
  void onAdCached(String placementName, String loadId, java.util.Map<String, String> winningBidInfo, com.chartboost.heliumsdk.domain.ChartboostMediationAdException error);
  void onAdClicked(String p0);
  void onAdImpressionRecorded(String p0);
}
