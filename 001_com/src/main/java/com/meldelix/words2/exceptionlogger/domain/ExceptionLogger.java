/*
 * Sends caught throwables and plain messages both to Crashlytics and to the Android warning log,
 * with every method synchronized on the instance; overloads without a tag log under "Crashlytics".
 */
package com.meldelix.words2.exceptionlogger.domain;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class ExceptionLogger {

  public synchronized void caughtException(Throwable ex) {
    caughtException("Crashlytics", ex);
  }

  public synchronized void caughtException(String logTag, Throwable ex) {
    Crashlytics.logException(ex);
    Log.w(logTag, ex);
  }

  public synchronized void log(String logTag, String msg) {
    Crashlytics.log(msg);
    Log.w(logTag, msg);
  }

  public synchronized void log(String msg) {
    Crashlytics.log(msg);
    Log.w("Crashlytics", msg);
  }
}
