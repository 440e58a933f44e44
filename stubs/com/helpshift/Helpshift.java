/*
 * Stand-in for com.helpshift.Helpshift of Helpshift SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.helpshift;

public class Helpshift {
  public Helpshift() {}
  /** Helpshift's support screens are not available here: the calls show nothing. */
  public static void showConversation(android.app.Activity activity, java.util.HashMap<String, Object> metaData) {}
  public static void showFAQs(android.app.Activity activity, java.util.HashMap<String, Object> metaData) {}
  public static void showFAQSection(android.app.Activity activity, String sectionId, java.util.HashMap<String, Object> metaData) {}
  public static Object handlePush(java.util.Map p0) { return null; }
  public static Object registerPushToken(String p0) { return null; }
  public static Object setLanguage(String p0) { return null; }
}
