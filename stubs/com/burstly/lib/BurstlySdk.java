/*
 * Stand-in for com.burstly.lib.BurstlySdk of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib;

public class BurstlySdk {
  public BurstlySdk() {}
  public static Object init(android.content.Context p0) { return null; }
  public static boolean wasInit() { return false; }
}
