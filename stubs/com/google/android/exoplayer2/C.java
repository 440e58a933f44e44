/*
 * Stand-in for com.google.android.exoplayer2.C of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2;

public class C {
  public static final int BUFFER_FLAG_KEY_FRAME = android.media.MediaCodec.BUFFER_FLAG_KEY_FRAME;
  /**
   * This is 0 here, not ExoPlayer's Long.MIN_VALUE + 1.
   */
  public static int TIME_UNSET;
  public C() {}
}
