/*
 * Stand-in for com.mopub.mobileads.CustomEventBanner of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public abstract class CustomEventBanner {
  public CustomEventBanner() {}
  protected abstract String getNetworkCreativeId();
  protected abstract void loadBanner(android.content.Context p0, com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener p1, java.util.Map<String, Object> p2, java.util.Map<String, String> p3);
  protected abstract void onInvalidate();

  public static class CustomEventBannerListener {
    public CustomEventBannerListener() {}
    public Object onBannerClicked() { return null; }
    public Object onBannerCollapsed() { return null; }
    public Object onBannerExpanded() { return null; }
    public Object onBannerFailed(com.mopub.mobileads.MoPubErrorCode p0) { return null; }
    public Object onBannerLoaded(Object p0) { return null; }
  }
}
