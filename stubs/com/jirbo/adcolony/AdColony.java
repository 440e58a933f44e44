/*
 * Stand-in for com.jirbo.adcolony.AdColony of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColony {
  public static void addAdAvailabilityListener(Object p0) {}
  public static void addV4VCListener(Object p0) {}
  public static void configure(android.app.Activity p0, String p1, String p2, String[] p3) {}
  public static boolean getRemainingV4VCForZone(String p0) { return false; }
  public static Object pause() { return null; }
  public static void removeAdAvailabilityListener(Object p0) {}
  public static void removeV4VCListener(Object p0) {}
  public static void resume(android.app.Activity p0) {}
  public static void setCustomID(String p0) {}
}
