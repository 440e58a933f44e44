/*
 * Stand-in for com.torroza.android.TorrozaAdManager of ads SDK (renamed, bundled), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.torroza.android;

public class TorrozaAdManager {
  public TorrozaAdManager() {}
  public static String getMediationURL() { return ""; }
  /** Whether an ad may act by itself: as its service allows. */
  public static boolean isAutoActionAllowed(boolean serviceAllows) { return serviceAllows; }
  public static Object init(android.content.Context p0) { return null; }
  public static Object setDCN(String p0) { return null; }
  public static Object setMediationURL(String p0) { return null; }
}
