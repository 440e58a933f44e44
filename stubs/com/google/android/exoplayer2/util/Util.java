/*
 * Stand-in for com.google.android.exoplayer2.util.Util of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class Util {
  public Util() {}
  /**
   * Always false here, unlike ExoPlayer, even for equal arguments.
   */
  public static boolean areEqual(Object p0, Object p1) { return false; }
  public static int binarySearchCeil(long[] p0, long p1, boolean p2, boolean p3) { return 0; }
  public static int binarySearchFloor(long[] p0, long p1, boolean p2, boolean p3) { return 0; }
  public static Object closeQuietly(com.google.android.exoplayer2.upstream.DataSource p0) { return null; }
}
