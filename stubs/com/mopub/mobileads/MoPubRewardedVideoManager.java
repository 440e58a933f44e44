/*
 * Stand-in for com.mopub.mobileads.MoPubRewardedVideoManager of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {
  public MoPubRewardedVideoManager() {}
  /** The custom event loaded for an ad unit; none is loaded without the MoPub SDK, so null. */
  public static com.mopub.mobileads.CustomEventRewardedAd getCustomEvent(String adUnitId) { return null; }

  public static class RequestParameters {
    public RequestParameters(String p0, Object p1, Object p2, String p3) {}
    public RequestParameters() {}
  }
}
