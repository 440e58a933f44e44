/*
 * Stand-in for com.mopub.mobileads.MoPubView of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class MoPubView extends android.view.View {
  public MoPubView(Object p0) { super((android.content.Context) null); }
  private String adUnitId;
  public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
  public Object cancelLoadAd() { return null; }
  public Object destroy() { return null; }
  public String getCustomEventClassName() { return ""; }
  public String getNetworkCreativeId() { return ""; }
  public int getRefreshInterval() { return 0; }
  public Object loadAd() { return null; }
  public Object resetCancelFlag() { return null; }
  public Object setAutorefreshEnabled(boolean p0) { return null; }
  /**
   * The listener is dropped here; MoPub keeps it and reports banner events to it.
   */
  public Object setBannerAdListener(Object p0) { return null; }
  public Object setKeywords(String p0) { return null; }

  public static class BannerAdListener {
    public BannerAdListener() {}
    public void cancelLoadAd() {}
    public void onBannerClicked(com.mopub.mobileads.MoPubView p0) {}
    public void onBannerCollapsed(com.mopub.mobileads.MoPubView p0) {}
    public void onBannerExpanded(com.mopub.mobileads.MoPubView p0) {}
    public void onBannerFailed(com.mopub.mobileads.MoPubView p0, com.mopub.mobileads.MoPubErrorCode p1) {}
    public void onBannerLoaded(com.mopub.mobileads.MoPubView p0) {}
    public void resetCancelFlag() {}
  }
}
