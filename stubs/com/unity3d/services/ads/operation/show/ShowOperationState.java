/*
 * Stand-in for com.unity3d.services.ads.operation.show.ShowOperationState of Unity Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
  public com.unity3d.ads.IUnityAdsShowListener listener;
  public String placementId;
  public ShowOperationState() {}
}
