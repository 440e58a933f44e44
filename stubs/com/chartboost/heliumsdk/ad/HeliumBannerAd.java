/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumBannerAd of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public class HeliumBannerAd extends android.widget.FrameLayout implements com.chartboost.heliumsdk.ad.HeliumAd {
  private final HeliumBannerSize size;
  public HeliumBannerAd(android.content.Context p0, String p1, com.chartboost.heliumsdk.ad.HeliumBannerAd.HeliumBannerSize p2, com.chartboost.heliumsdk.ad.HeliumBannerAdListener p3) { super(p0); size = p2; }
  public Object clearAd() { return null; }
  public HeliumBannerSize getSize() { return size; }

  /** The banner sizes the SDK offers, in dp. */
  public enum HeliumBannerSize {
    STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);
    private final int width;
    private final int height;
    HeliumBannerSize(int width, int height) { this.width = width; this.height = height; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
  }
}
