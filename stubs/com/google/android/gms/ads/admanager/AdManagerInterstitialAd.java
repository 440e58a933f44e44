/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd {
  public AdManagerInterstitialAd() {}
  private final com.google.android.gms.ads.ResponseInfo responseInfo = new com.google.android.gms.ads.ResponseInfo();
  private String adUnitId;
  private com.google.android.gms.ads.OnPaidEventListener onPaidEventListener;
  public com.google.android.gms.ads.ResponseInfo getResponseInfo() { return responseInfo; }
  public String getAdUnitId() { return adUnitId; }
  public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) { this.onPaidEventListener = listener; }
  /** No ad server here: the load fails at once (no fill). */
  public static void load(android.content.Context context, String adUnitId, com.google.android.gms.ads.admanager.AdManagerAdRequest request, com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback callback) {
    callback.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError());
  }
  public Object setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback p0) { return null; }
  /**
   * Shows nothing here, unlike the SDK, which opens the ad full screen.
   */
  public Object show(android.app.Activity p0) { return null; }
}
