/*
 * Stand-in for com.burstly.lib.ui.IBurstlyAdListener of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib.ui;

public interface IBurstlyAdListener {
  void adNetworkDismissFullScreen(String p0);
  void adNetworkPresentFullScreen(String p0);
  void adNetworkWasClicked(String p0);
  void attemptingToLoad(String p0);
  void didLoad(String p0, boolean p1);
  void didPrecacheAd(String p0);
  void failedToDisplayAds();
  void failedToLoad(String p0);
  void finishRequestToServer();
  void onCollapse();
  void onExpand(boolean p0);
  void onHide();
  void onShow();
  void requestThrottled(int p0);
  void startRequestToServer();
  void viewDidChangeSize(com.burstly.lib.ui.AdSize p0, com.burstly.lib.ui.AdSize p1);
}
