/*
 * Stand-in for com.mopub.mobileads.MoPubInterstitial of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class MoPubInterstitial {
  private String adUnitId;
  private InterstitialAdListener listener;
  public MoPubInterstitial() {}
  public MoPubInterstitial(android.app.Activity activity, String adUnitId) { this.adUnitId = adUnitId; }
  /**
   * Stored but never called here; MoPub calls it as the ad loads and shows.
   */
  public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }
  public Object cancelLoadAd() { return null; }
  public Object destroy() { return null; }
  public String getCustomEventClassName() { return ""; }
  public String getNetworkCreativeId() { return ""; }
  public Object load() { return null; }
  public Object resetCancelFlag() { return null; }
  public Object setKeywords(String p0) { return null; }
  public Object show() { return null; }

  public interface InterstitialAdListener {
    void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial p0);
    void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial p0);
    void onInterstitialFailed(com.mopub.mobileads.MoPubInterstitial p0, com.mopub.mobileads.MoPubErrorCode p1);
    void onInterstitialLoaded(com.mopub.mobileads.MoPubInterstitial p0);
    void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial p0);
  }
}
