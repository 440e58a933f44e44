/*
 * Stand-in for com.unity3d.services.ads.operation.load.LoadOperationState of Unity Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
  public com.unity3d.ads.IUnityAdsLoadListener listener;
  public String placementId;
  public LoadOperationState() {}
}
