/*
 * Stand-in for com.google.android.exoplayer2.util.Assertions of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class Assertions {
  public Assertions() {}
  /**
   * Never throws here; ExoPlayer's checks throw when false.
   */
  public static Object checkArgument(boolean p0) { return null; }
  public static com.google.android.exoplayer2.util.Assertions checkNotNull(android.graphics.SurfaceTexture p0) { return new com.google.android.exoplayer2.util.Assertions(); }
  public static Object checkState(boolean p0) { return null; }
  public Object updateTexImage() { return null; }
}
