/*
 * Stand-in for com.tapjoy.TJConnectListener of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public interface TJConnectListener {
  void onConnectFailure();
  void onConnectSuccess();
}
