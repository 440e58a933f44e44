/*
 * Stand-in for com.tapjoy.TJPrivacyPolicy of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public class TJPrivacyPolicy {
  public TJPrivacyPolicy() {}
  public Object setSubjectToGDPR(boolean p0) { return null; }
  public Object setUserConsent(String p0) { return null; }
}
