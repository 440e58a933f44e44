/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public interface HeliumFullscreenAdListener {
  void onAdCached(String placementName, String loadId, java.util.Map<String, String> winningBidInfo, com.chartboost.heliumsdk.domain.ChartboostMediationAdException error);
  void onAdClicked(String placementName);
  void onAdShown(String placementName, com.chartboost.heliumsdk.domain.ChartboostMediationAdException error);
  void onAdRewarded(String placementName);
  void onAdImpressionRecorded(String placementName);
  void onAdClosed(String placementName, com.chartboost.heliumsdk.domain.ChartboostMediationAdException error);
}
