/*
 * Stand-in for com.mopub.mobileads.CustomEventInterstitial of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public abstract class CustomEventInterstitial {
  public CustomEventInterstitial() {}
  public abstract String getNetworkCreativeId();
  public abstract void onInvalidate();
  public abstract void showInterstitial();
  public abstract void loadInterstitial(android.content.Context context, CustomEventInterstitialListener interstitialListener,
      java.util.Map<String, Object> localExtras, java.util.Map<String, String> serverExtras);

  /** What a custom event tells the mediation host about its interstitial. */
  public interface CustomEventInterstitialListener {
    void onInterstitialLoaded();
    void onInterstitialFailed(MoPubErrorCode errorCode);
    void onInterstitialShown();
    void onInterstitialClicked();
    void onInterstitialDismissed();
  }
}
