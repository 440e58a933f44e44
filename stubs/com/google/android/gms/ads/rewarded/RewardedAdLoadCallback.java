/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.rewarded;

/**
 * An interface here; the SDK declares an abstract class.
 */
public interface RewardedAdLoadCallback {
  void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError p0);
  void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd p0);
}
