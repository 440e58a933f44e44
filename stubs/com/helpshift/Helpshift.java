/*
 * Stand-in for com.helpshift.Helpshift of Helpshift SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.helpshift;

public class Helpshift {
  public Helpshift() {}
  public static Object handlePush(java.util.Map p0) { return null; }
  public static Object registerPushToken(String p0) { return null; }
  public static Object setLanguage(String p0) { return null; }
  public static void showConversation(android.app.Activity p0, java.util.Map p1) {}
  public static void showFAQs(android.app.Activity p0, java.util.Map p1) {}
  public static void showFAQSection(android.app.Activity p0, String p1, java.util.Map p2) {}
}
