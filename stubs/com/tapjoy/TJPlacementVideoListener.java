/*
 * Stand-in for com.tapjoy.TJPlacementVideoListener of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public interface TJPlacementVideoListener {
  void onVideoComplete(com.tapjoy.TJPlacement p0);
  void onVideoError(com.tapjoy.TJPlacement p0, String p1);
  void onVideoStart(com.tapjoy.TJPlacement p0);
}
