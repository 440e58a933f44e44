/*
 * Sends log and caught-exception calls to Bugsnag breadcrumbs and to Android warning logs; the
 * public logging methods are synchronized on the instance.
 */
package com.meldelix.wwf3.exceptionlogger.domain;

import android.util.Log;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import java.util.Collections;

public class ExceptionLogger {

  /**
   * A null message records a breadcrumb with the name only; otherwise the message goes into the
   * breadcrumb's metadata.
   */
  public final void addBreadcrumb(String name, String message) {
    if (message != null) {
      Bugsnag.leaveBreadcrumb(name, Collections.singletonMap("message", message), BreadcrumbType.MANUAL);
    } else {
      Bugsnag.leaveBreadcrumb(name);
    }
  }

  public synchronized void caughtException(Throwable e) {
    caughtException("Caught Exception", e);
  }

  public synchronized void log(String name, String message) {
    addBreadcrumb(name, message);

    Log.w(name, message);
  }

  /**
   * A null throwable skips the breadcrumb but is still passed to Log.w, where the message serves
   * as the log tag.
   */
  public synchronized void caughtException(String message, Throwable e) {
    if (e != null) {
      addBreadcrumb(message, e.getMessage());
    }

    Log.w(message, e);
  }

  public synchronized void log(String message) {
    addBreadcrumb(message, null);

    Log.w("Exception Log", message);
  }
}
