/*
 * Stand-in for com.chartboost.sdk.impl.f4, the Chartboost SDK's logger (not served here). Only what the
 * program calls: b(tag, message), an error line written to android.util.Log.
 */
package com.chartboost.sdk.impl;

import android.util.Log;

public final class f4 {
  private f4() {}

  public static void b(String tag, String message) { Log.e(tag, message); }
}
