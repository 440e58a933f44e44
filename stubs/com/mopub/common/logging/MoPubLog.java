/*
 * Stand-in for com.mopub.common.logging.MoPubLog of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.common.logging;

public class MoPubLog {
  public MoPubLog() {}
  /**
   * Logs nothing here, while MoPub's d writes the message at debug level.
   */
  public static Object d(String p0) { return null; }
  /** One log line: the event, then its arguments (adapter name, message, codes), written to android.util.Log. */
  public static void log(Object event, Object... args) {
    StringBuilder line = new StringBuilder(String.valueOf(event));
    for (Object arg : args) line.append(' ').append(arg);
    android.util.Log.d("MoPub", line.toString());
  }

  public enum AdapterLogEvent {
    CLICKED, CUSTOM, CUSTOM_WITH_THROWABLE, LOAD_ATTEMPTED, LOAD_FAILED, LOAD_SUCCESS, SHOW_ATTEMPTED, SHOW_SUCCESS;
  }
}
