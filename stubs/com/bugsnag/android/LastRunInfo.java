/*
 * Stand-in for com.bugsnag.android.LastRunInfo of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class LastRunInfo {
  public LastRunInfo() {}
  /**
   * Always false here; Bugsnag answers true after a crashed run.
   */
  public boolean getCrashed() { return false; }
}
