/*
 * Stand-in for com.applovin.exoplayer2.l.q, the log helper of the ExoPlayer copy inside the AppLovin SDK
 * (not served here). Only what the program calls: c (info line), written to android.util.Log.
 */
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q {
  private q() {}

  public static void c(String tag, String message) { Log.i(tag, message); }
}
