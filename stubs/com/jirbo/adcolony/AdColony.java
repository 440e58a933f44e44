/*
 * Stand-in for com.jirbo.adcolony.AdColony of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColony {
  private static final java.util.List<com.jirbo.adcolony.AdColonyV4VCListener> v4vcListeners = new java.util.ArrayList<>();
  private static final java.util.List<com.jirbo.adcolony.AdColonyAdAvailabilityListener> availabilityListeners = new java.util.ArrayList<>();
  public AdColony() {}
  public static void addV4VCListener(com.jirbo.adcolony.AdColonyV4VCListener listener) { v4vcListeners.add(listener); }
  public static void removeV4VCListener(com.jirbo.adcolony.AdColonyV4VCListener listener) { v4vcListeners.remove(listener); }
  public static void addAdAvailabilityListener(com.jirbo.adcolony.AdColonyAdAvailabilityListener listener) { availabilityListeners.add(listener); }
  public static void removeAdAvailabilityListener(com.jirbo.adcolony.AdColonyAdAvailabilityListener listener) { availabilityListeners.remove(listener); }
  public static Object configure(Object p0, String p1, String p2, String[] p3) { return null; }
  public static boolean getRemainingV4VCForZone(String p0) { return false; }
  public static Object pause() { return null; }
  public static Object resume(Object p0) { return null; }
  public static Object setCustomID(String p0) { return null; }
}
