/*
 * Stand-in for com.appsflyer.adrevenue.AppsFlyerAdRevenue of AppsFlyer SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appsflyer.adrevenue;

public class AppsFlyerAdRevenue {
  public AppsFlyerAdRevenue() {}
  public static Object logAdRevenue(String p0, Object p1, java.util.Currency p2, Double p3, Object p4) { return null; }
}
