/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd {
  public AdManagerInterstitialAd() {}
  public String getMediationAdapterClassName() { return ""; }
  public String getResponseId() { return ""; }
  public com.google.android.gms.ads.admanager.AdManagerInterstitialAd getResponseInfo() { return this; }
  public Object setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback p0) { return null; }
  public Object show(android.app.Activity p0) { return null; }
}
