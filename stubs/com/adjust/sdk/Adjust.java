/*
 * Stand-in for com.adjust.sdk.Adjust of Adjust SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adjust.sdk;

public class Adjust {
  public Adjust() {}
  public static Object appWillOpenUrl(android.net.Uri p0) { return null; }
  public static com.adjust.sdk.AdjustInstance getDefaultInstance() { return new com.adjust.sdk.AdjustInstance(); }
  /**
   * The callback is never called here, unlike Adjust.
   */
  public static void getGoogleAdId(android.content.Context p0, com.adjust.sdk.OnDeviceIdsRead p1) {}
  public static Object onCreate(com.adjust.sdk.AdjustConfig p0) { return null; }
  public static Object onPause() { return null; }
  public static Object onResume() { return null; }
}
