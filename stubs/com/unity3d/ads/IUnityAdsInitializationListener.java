/*
 * Stand-in for com.unity3d.ads.IUnityAdsInitializationListener of Unity Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.unity3d.ads;

/**
 * A class here; in Unity Ads this is an interface.
 */
public class IUnityAdsInitializationListener {
  public IUnityAdsInitializationListener() {}
  public Object onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError p0, String p1) { return null; }
}
