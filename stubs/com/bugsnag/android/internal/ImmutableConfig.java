/*
 * Stand-in for com.bugsnag.android.internal.ImmutableConfig of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android.internal;

public class ImmutableConfig {
  public ImmutableConfig() {}
}
