/*
 * Stand-in for com.jirbo.adcolony.AdColony of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public class AdColony {
  public AdColony() {}
  public static Object addAdAvailabilityListener(com.meldelix.words2.ui.ads.Words2Watch2EarnManager p0) { return null; }
  public static Object addV4VCListener(com.meldelix.words2.ui.ads.Words2Watch2EarnManager p0) { return null; }
  public static Object configure(com.meldelix.words2.ui.common.Words2UXBaseActivity p0, String p1, String p2, String[] p3) { return null; }
  public static boolean getRemainingV4VCForZone(String p0) { return false; }
  public static Object pause() { return null; }
  public static Object removeAdAvailabilityListener(com.meldelix.words2.ui.ads.Words2Watch2EarnManager p0) { return null; }
  public static Object removeV4VCListener(com.meldelix.words2.ui.ads.Words2Watch2EarnManager p0) { return null; }
  public static Object resume(com.meldelix.words2.ui.common.Words2UXBaseActivity p0) { return null; }
  public static Object setCustomID(String p0) { return null; }
}
