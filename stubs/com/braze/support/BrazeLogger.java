/*
 * Stand-in for com.braze.support.BrazeLogger of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.support;

public class BrazeLogger {
  public BrazeLogger() {}
  public static Object checkForSystemLogLevelProperty() { return null; }
  public static android.content.Intent d(String p0, String p1) { return null; }
}
