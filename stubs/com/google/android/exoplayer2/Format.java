/*
 * Stand-in for com.google.android.exoplayer2.Format of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2;

public class Format {
  /**
   * This is 0 here, while ExoPlayer's is -1.
   */
  public static int NO_VALUE;
  public byte[] projectionData;
  public int stereoMode;
  public Format() {}
  public static Object createVideoSampleFormat(Object p0, String p1, Object p2, int p3, int p4, Object p5, Object p6, float p7, Object p8, int p9, Object p10, Object p11) { return null; }
}
