/*
 * Stand-in for com.google.android.play.core.internal.af, Google Play Core's internal logger (not served here).
 * Only what the program calls: c(format, args), an info line formatted with its arguments.
 */
package com.google.android.play.core.internal;

import android.util.Log;

public class af {
  private final String tag;

  public af(String tag) { this.tag = tag; }

  public void c(String format, Object[] args) { Log.i(tag, String.format(format, args)); }
}
