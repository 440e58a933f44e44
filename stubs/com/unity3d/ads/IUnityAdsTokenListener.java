/*
 * Stand-in for com.unity3d.ads.IUnityAdsTokenListener of Unity Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.unity3d.ads;

/**
 * A class here; in Unity Ads this is an interface.
 */
public class IUnityAdsTokenListener {
  public IUnityAdsTokenListener() {}
  public Object onUnityAdsTokenReady(Object p0) { return null; }
}
