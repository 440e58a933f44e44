/*
 * Stand-in for com.chartboost.heliumsdk.HeliumInitializationOptions of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk;

public class HeliumInitializationOptions {
  public HeliumInitializationOptions(java.util.Set<String> p0) {}
  public HeliumInitializationOptions() {}
}
