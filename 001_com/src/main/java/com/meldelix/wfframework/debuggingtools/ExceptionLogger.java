/*
 * Sends caught throwables and log messages both to Crashlytics and to the Android warning log; the
 * one-argument overload tags its log entry "Crashlytics".
 */
package com.meldelix.wfframework.debuggingtools;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class ExceptionLogger {

  public synchronized void caughtException(Throwable throwable) {
    caughtException("Crashlytics", throwable);
  }

  /**
   * Synchronized on the logger, so reports from several threads run one at a time.
   */
  public synchronized void caughtException(String where, Throwable throwable) {
    Crashlytics.logException(throwable);
    Log.w(where, throwable);
  }

  public synchronized void log(String message) {
    Crashlytics.log(message);
    Log.w("Crashlytics", message);
  }
}
