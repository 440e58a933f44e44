/*
 * Stand-in for com.adjust.sdk.Adjust of Adjust SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adjust.sdk;

public class Adjust {
  public static void appWillOpenUrl(android.net.Uri p0) {}
  public static com.adjust.sdk.AdjustInstance getDefaultInstance() { return null; }
  public static void getGoogleAdId(android.content.Context p0, Object p1) {}
  public static void onPause() {}
  public static void onResume() {}
}
