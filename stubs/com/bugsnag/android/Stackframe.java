/*
 * Stand-in for com.bugsnag.android.Stackframe of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Stackframe {
  public Stackframe() {}
  public Object setType(com.bugsnag.android.ErrorType p0) { return null; }
}
