/*
 * Stand-in for com.mopub.common.logging.MoPubLog of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.common.logging;

public class MoPubLog {
  public MoPubLog() {}
  public static Object d(String p0) { return null; }
  public static Object log(Object p0, Object p1, Object p2) { return null; }
  public static Object log(com.mopub.common.logging.MoPubLog.AdapterLogEvent p0, String p1) { return null; }
  public static Object log(com.mopub.common.logging.MoPubLog.AdapterLogEvent p0, String p1, String p2, int p3) { return null; }

  public enum AdapterLogEvent {
    CLICKED, CUSTOM, CUSTOM_WITH_THROWABLE, LOAD_ATTEMPTED, LOAD_FAILED, LOAD_SUCCESS, SHOW_ATTEMPTED, SHOW_SUCCESS;
  }
}
