/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumBannerAd of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public class HeliumBannerAd extends android.widget.FrameLayout implements com.chartboost.heliumsdk.ad.HeliumAd {
  public static Object HeliumBannerSize;
  public HeliumBannerAd(android.content.Context p0, String p1, com.chartboost.heliumsdk.ad.HeliumBannerAd.HeliumBannerSize p2, com.chartboost.heliumsdk.ad.HeliumBannerAdListener p3) { super(p0); }
  public Object clearAd() { return null; }
  public boolean getSize() { return false; }

  public static class HeliumBannerSize {
    public HeliumBannerSize() {}
  }
}
