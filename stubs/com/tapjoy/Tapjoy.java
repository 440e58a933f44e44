/*
 * Stand-in for com.tapjoy.Tapjoy of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public class Tapjoy {
  public Tapjoy() {}
  /** No Tapjoy service here: the connection fails at once. */
  public static void connect(android.content.Context context, String sdkKey, java.util.Hashtable<String, Object> flags, com.tapjoy.TJConnectListener listener) { listener.onConnectFailure(); }
  /**
   * Ignores the listener; Tapjoy's placement reports to it.
   */
  public static com.tapjoy.TJPlacement getPlacement(String p0, com.tapjoy.TJPlacementListener p1) { return new com.tapjoy.TJPlacement(); }
  public static com.tapjoy.TJPrivacyPolicy getPrivacyPolicy() { return new com.tapjoy.TJPrivacyPolicy(); }
  public static Object setActivity(Object p0) { return null; }
}
