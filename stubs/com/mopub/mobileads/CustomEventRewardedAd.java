/*
 * Stand-in for com.mopub.mobileads.CustomEventRewardedAd of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class CustomEventRewardedAd {
  public CustomEventRewardedAd() {}
  public String getAdGroupId() { return ""; }
  public String getNetworkCreativeId() { return ""; }
  public String getNetworkRequestId() { return ""; }
  public String getNetworkType() { return ""; }
}
