/*
 * Stand-in for com.mopub.mobileads.MoPubRewardedVideos of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public class MoPubRewardedVideos {
  private static MoPubRewardedVideoListener listener;
  public MoPubRewardedVideos() {}
  /**
   * Stored, never called here; MoPub calls it on ad events.
   */
  public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) { listener = rewardedVideoListener; }
  public static boolean hasRewardedVideo(String p0) { return false; }
  public static Object loadRewardedVideo(String p0, com.mopub.mobileads.MoPubRewardedVideoManager.RequestParameters p1) { return null; }
  public static Object showRewardedVideo(String p0, String p1) { return null; }
}
