/*
 * Stand-in for com.google.android.exoplayer2.util.Assertions of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class Assertions {
  public static void checkArgument(boolean p0) {}
  public static Object checkNotNull(android.graphics.SurfaceTexture p0) { return null; }
  public static void checkState(boolean p0) {}
}
