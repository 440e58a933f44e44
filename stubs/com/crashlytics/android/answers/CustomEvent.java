/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent of Crashlytics (Fabric), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.crashlytics.android.answers;

public class CustomEvent {
  public CustomEvent() {}
  public CustomEvent(String p0) {}
  /**
   * Drops the attribute; Answers stores it.
   */
  public CustomEvent putCustomAttribute(String p0, String p1) { return this; }
}
