/*
 * Stand-in for com.tapjoy.TJPlacementListener of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public interface TJPlacementListener {
  void onClick(com.tapjoy.TJPlacement p0);
  void onContentDismiss(com.tapjoy.TJPlacement p0);
  void onContentReady(com.tapjoy.TJPlacement p0);
  void onContentShow(com.tapjoy.TJPlacement p0);
  void onPurchaseRequest(com.tapjoy.TJPlacement p0, com.tapjoy.TJActionRequest p1, String p2);
  void onRequestFailure(com.tapjoy.TJPlacement p0, com.tapjoy.TJError p1);
  void onRequestSuccess(com.tapjoy.TJPlacement p0);
  void onRewardRequest(com.tapjoy.TJPlacement p0, com.tapjoy.TJActionRequest p1, String p2, int p3);
}
