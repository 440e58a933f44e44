/*
 * Stand-in for com.chartboost.heliumsdk.HeliumSdk of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk;

public class HeliumSdk {
  public HeliumSdk() {}
  public static Object setCCPAConsent(boolean p0) { return null; }
  public static Object setSubjectToGDPR(boolean p0) { return null; }
  public static Object setUserHasGivenConsent(boolean p0) { return null; }
  public static Object setUserIdentifier(String p0) { return null; }
  /**
   * Never calls didInitialize here; the SDK calls it once start ends.
   */
  public static Object start(android.content.Context p0, String p1, String p2, com.chartboost.heliumsdk.HeliumInitializationOptions p3, com.chartboost.heliumsdk.HeliumSdk.HeliumSdkListener p4) { return null; }
  public static Object subscribeInitializationResults(com.chartboost.heliumsdk.PartnerInitializationResultsObserver p0) { return null; }

  public static class HeliumSdkListener {
    public HeliumSdkListener() {}
    public void didInitialize(Error p0) {}
  }
}
