/*
 * Stand-in for com.crashlytics.android.answers.Answers of Crashlytics (Fabric), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.crashlytics.android.answers;

public class Answers {
  private static final Answers INSTANCE = new Answers();
  public Answers() {}
  public static Answers getInstance() { return INSTANCE; }
  /**
   * Sends nothing; Answers would record the event.
   */
  public void logCustom(CustomEvent p0) {}
}
