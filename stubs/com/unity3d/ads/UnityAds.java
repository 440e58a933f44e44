/*
 * Stand-in for com.unity3d.ads.UnityAds of Unity Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.unity3d.ads;

public class UnityAds {
  public UnityAds() {}

  /**
   * Enums in Unity Ads; here plain classes with no constants.
   */
  public static class UnityAdsInitializationError {
    public UnityAdsInitializationError() {}
  }

  public static class UnityAdsLoadError {
    public UnityAdsLoadError() {}
  }

  public static class UnityAdsShowCompletionState {
    public UnityAdsShowCompletionState() {}
  }
}
