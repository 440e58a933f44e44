/*
 * Stand-in for com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork of AppsFlyer SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appsflyer.adrevenue.adnetworks.generic;

public class MediationNetwork {
  public static Object googleadmob;
  public MediationNetwork() {}
}
