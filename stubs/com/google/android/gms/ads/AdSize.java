/*
 * Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public enum AdSize {
  MEDIUM_RECTANGLE, BANNER;
  public static com.google.android.gms.ads.AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(android.content.Context p0, int p1) { return null; }
}
