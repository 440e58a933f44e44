/*
 * Stand-in for com.ironsource.sdk.utils.Logger of IronSource SDK (not served here). Only what the program
 * calls: i(tag, message), an info line written to android.util.Log.
 */
package com.ironsource.sdk.utils;

public final class Logger {
  private Logger() {}

  public static void i(String tag, String message) { android.util.Log.i(tag, message); }
}
