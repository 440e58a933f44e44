/*
 * Stand-in for com.mopub.mobileads.MoPubRewardedVideoManager of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {
  public MoPubRewardedVideoManager() {}

  public static class RequestParameters {
    public RequestParameters(String p0, Object p1, Object p2, String p3) {}
    public RequestParameters() {}
  }
}
