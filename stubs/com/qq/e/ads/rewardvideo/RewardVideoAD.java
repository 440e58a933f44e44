/*
 * Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD of Tencent GDT ads SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
  public RewardVideoAD() {}
  public java.util.Map<String, String> getExts() { return new java.util.HashMap<>(); }
  public int getRewardAdType() { return 0; }

  public static class ADListenerAdapter {
    public ADListenerAdapter() {}
  }
}
