/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
  public RewardedAd() {}
  public void didNotOfferAd() {}
  public void didPrompt() {}
  public void didPrompt(String p0) {}
  public void didPromptAccept() {}
  public void didPromptAccept(String p0) {}
  public void didSurface() {}
  public void didSurface(String p0) {}
  public void didSurfaceClick() {}
  public void didSurfaceClick(String p0) {}
  public String getMediationAdapterClassName() { return ""; }
  public String getResponseId() { return ""; }
  public com.google.android.gms.ads.rewarded.RewardedAd getResponseInfo() { return this; }
  public Object setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback p0) { return null; }
  public Object setServerSideVerificationOptions(com.google.android.gms.ads.rewarded.ServerSideVerificationOptions p0) { return null; }
  public Object show(android.app.Activity p0, com.google.android.gms.ads.OnUserEarnedRewardListener p1) { return null; }
}
