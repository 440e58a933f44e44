/*
 * Stand-in for com.unity3d.ads.IUnityAdsLoadListener of Unity Ads, which no registry serves here: told how
 * loading an ad goes. Only the callback this program calls.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
  void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
