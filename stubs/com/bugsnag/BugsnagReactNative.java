/*
 * Stand-in for com.bugsnag.BugsnagReactNative of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag;

public class BugsnagReactNative {
  public BugsnagReactNative() {}
  public static com.bugsnag.android.BugsnagPackage getPackage() { return new com.bugsnag.android.BugsnagPackage(); }
  public static Object startWithConfiguration(Object p0, com.bugsnag.android.Configuration p1) { return null; }
}
