/*
 * Stand-in for com.google.android.exoplayer2.util.Log of ExoPlayer, which no registry serves here.
 * Only the members the program calls: e and w, written to android.util.Log (which answers the bytes written).
 */
package com.google.android.exoplayer2.util;

public class Log {
  public Log() {}
  public static int e(String tag, String message, Throwable cause) { return android.util.Log.e(tag, message, cause); }
  public static int w(String tag, String message) { return android.util.Log.w(tag, message); }
}
