/*
 * Stand-in for com.google.android.exoplayer2.video.AvcConfig of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video;

public class AvcConfig {
  public Object height;
  public Object initializationData;
  public int nalUnitLengthFieldLength;
  public Object pixelWidthAspectRatio;
  public Object width;
  public AvcConfig() {}
  /**
   * Reads nothing here; ExoPlayer parses the data.
   */
  public static com.google.android.exoplayer2.video.AvcConfig parse(com.google.android.exoplayer2.util.ParsableByteArray p0) { return new com.google.android.exoplayer2.video.AvcConfig(); }
}
