/*
 * Stand-in for com.mopub.mobileads.MoPubRewardedVideoListener of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public interface MoPubRewardedVideoListener {
  void onRewardedVideoClicked(String p0);
  void onRewardedVideoClosed(String p0);
  void onRewardedVideoCompleted(java.util.Set<String> p0, com.mopub.common.MoPubReward p1);
  void onRewardedVideoLoadFailure(String p0, com.mopub.mobileads.MoPubErrorCode p1);
  void onRewardedVideoLoadSuccess(String p0);
  void onRewardedVideoPlaybackError(String p0, com.mopub.mobileads.MoPubErrorCode p1);
  void onRewardedVideoStarted(String p0);
}
