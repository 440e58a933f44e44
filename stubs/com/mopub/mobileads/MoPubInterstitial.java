/*
 * Stand-in for com.mopub.mobileads.MoPubInterstitial of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class MoPubInterstitial {
  public MoPubInterstitial() {}
  public Object cancelLoadAd() { return null; }
  public Object destroy() { return null; }
  public String getCustomEventClassName() { return ""; }
  public String getNetworkCreativeId() { return ""; }
  public Object load() { return null; }
  public Object resetCancelFlag() { return null; }
  public Object setKeywords(String p0) { return null; }
  public Object show() { return null; }

  public static class InterstitialAdListener {
    public InterstitialAdListener() {}
    public void cancelLoadAd() {}
    public void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial p0) {}
    public void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial p0) {}
    public void onInterstitialFailed(com.mopub.mobileads.MoPubInterstitial p0, com.mopub.mobileads.MoPubErrorCode p1) {}
    public void onInterstitialLoaded(com.mopub.mobileads.MoPubInterstitial p0) {}
    public void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial p0) {}
    public void resetCancelFlag() {}
    public void showDirectAd() {}
  }
}
