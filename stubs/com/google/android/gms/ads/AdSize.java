/*
 * Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public enum AdSize {
  MEDIUM_RECTANGLE(300, 250), BANNER(320, 50);
  private final int width;
  private final int height;
  AdSize(int width, int height) { this.width = width; this.height = height; }
  public int getWidth() { return width; }
  public int getHeight() { return height; }
  /**
   * Always null here; the SDK returns a size.
   */
  public static com.google.android.gms.ads.AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(android.content.Context p0, int p1) { return null; }
}
