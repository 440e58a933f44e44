/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerAdView extends com.google.android.gms.ads.BaseAdView {
  public AdManagerAdView(android.content.Context p0) { super(p0); }
  public Object destroy() { return null; }
  private com.google.android.gms.ads.AdSize adSize;
  public com.google.android.gms.ads.AdSize getAdSize() { return adSize; }
  /**
   * No load runs or is reported, unlike the SDK.
   */
  public Object loadAd(com.google.android.gms.ads.admanager.AdManagerAdRequest p0) { return null; }
  public Object setAdListener(com.google.android.gms.ads.AdListener p0) { return null; }
  public Object setAdSizes(com.google.android.gms.ads.AdSize p0, com.google.android.gms.ads.AdSize p1) { adSize = p0 != null ? p0 : p1; return null; }
}
