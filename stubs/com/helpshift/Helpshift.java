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
  public static Object showConversation(com.meldelix.wwf3.common.Words2UXBaseActivity p0, java.util.HashMap<String, Object> p1) { return null; }
  public static Object showFAQSection(com.meldelix.wwf3.common.Words2UXBaseActivity p0, String p1, java.util.HashMap<String, Object> p2) { return null; }
  public static Object showFAQs(com.meldelix.wwf3.common.Words2UXBaseActivity p0, java.util.HashMap<String, Object> p1) { return null; }
}
