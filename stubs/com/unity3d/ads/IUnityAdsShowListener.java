/*
 * Stand-in for com.unity3d.ads.IUnityAdsShowListener of Unity Ads, which no registry serves here: told how
 * showing an ad goes. Only the callbacks this program calls.
 */
package com.unity3d.ads;

public interface IUnityAdsShowListener {
  void onUnityAdsShowStart(String placementId);

  void onUnityAdsShowClick(String placementId);

  void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
