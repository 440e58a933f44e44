/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumInterstitialAd of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public class HeliumInterstitialAd implements com.chartboost.heliumsdk.ad.HeliumAd {
  public HeliumInterstitialAd(android.content.Context p0, String p1, com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener p2) {}
  public Object clearLoaded() { return null; }
  public void onAdCached(String p0, String p1, java.util.Map<String, String> p2, com.chartboost.heliumsdk.domain.ChartboostMediationAdException p3) {}
  public void onAdClicked(String p0) {}
  public void onAdClosed(String p0, com.chartboost.heliumsdk.domain.ChartboostMediationAdException p1) {}
  public void onAdImpressionRecorded(String p0) {}
  public void onAdRewarded(String p0) {}
  public void onAdShown(String p0, com.chartboost.heliumsdk.domain.ChartboostMediationAdException p1) {}
  /**
   * Always false here, since load caches nothing; the SDK answers true once an ad is cached.
   */
  public boolean readyToShow() { return false; }
  public Object show() { return null; }
}
