package com.meldelix.sdk.economy.util;

import android.util.Log;

/**
 * Wrapper class for the Android logging class.
 */
public class EconomyLog {

  // Simple boolean flag for enabling or disabling all logging.
  private static boolean enabled = false;

  /**
   * Method to check whether the logging is enabled or disabled.
   * 
   * @return True if economy logging is enabled, else false.
   */
  public static boolean isEnabled() {
    // Only e and w check this flag; i, d and v never write anything whatever it is set to.
    return enabled;
  }

  /**
   * Enable logging.
   */
  public static void enableLogging() {
    // Logging is off by default until this is called.
    enabled = true;
  }

  /**
   * Disable logging.
   */
  public static void disableLogging() {
    enabled = false;
  }

  /**
   * Error logs. Tag and message are required.
   * 
   * @param tag
   * @param msg
   */
  public static void e(String tag, String msg) {
    // Messages are dropped silently unless logging has been enabled.
    if (enabled) {
      Log.e(tag, msg);
    }
  }

  public static void e(String tag, String msg, Throwable tr) {
    if (enabled) {
      Log.e(tag, msg, tr);
    }
  }

  /**
   * Info logs. Currently not written anywhere.
   * 
   * @param tag
   * @param msg
   */
  public static void i(String tag, String msg) {
  }

  /**
   * Debug logs. Currently not written anywhere.
   * 
   * @param tag
   * @param msg
   */
  public static void d(String tag, String msg) {
  }

  /**
   * Warn logs. Tag and message are required.
   * 
   * @param tag
   * @param msg
   */
  public static void w(String tag, String msg) {
    if (enabled) {
      Log.w(tag, msg);
    }
  }

  public static void w(String tag, String msg, Throwable tr) {
    if (enabled) {
      Log.w(tag, msg, tr);
    }
  }

  /**
   * Verbose logs. Currently not written anywhere.
   * 
   * @param tag
   * @param msg
   */
  public static void v(String tag, String msg) {
  }
}
