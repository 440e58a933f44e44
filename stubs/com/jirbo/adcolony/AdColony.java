/*
 * Stand-in for com.jirbo.adcolony.AdColony of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColony {
  public AdColony() {}
  public static Object configure(Object p0, String p1, String p2, String[] p3) { return null; }
  public static int getRemainingV4VCForZone(String p0) { return 0; }
  public static void addV4VCListener(AdColonyV4VCListener p0) {}
  public static void removeV4VCListener(AdColonyV4VCListener p0) {}
  public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener p0) {}
  public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener p0) {}
  public static Object pause() { return null; }
  public static Object resume(Object p0) { return null; }
  public static Object setCustomID(String p0) { return null; }
}
