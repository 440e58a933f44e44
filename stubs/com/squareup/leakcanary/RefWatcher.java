/*
 * Stand-in for com.squareup.leakcanary.RefWatcher of an outside library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.squareup.leakcanary;

public class RefWatcher {
  public RefWatcher() {}
  public Object watch(Object p0) { return null; }
}
