/*
 * Stand-in for com.google.android.exoplayer2.video.spherical.ProjectionDecoder of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video.spherical;

public class ProjectionDecoder {
  public ProjectionDecoder() {}
  /**
   * Never null here; ExoPlayer gives null for undecodable bytes.
   */
  public static com.google.android.exoplayer2.video.spherical.Projection decode(byte[] p0, int p1) { return new com.google.android.exoplayer2.video.spherical.Projection(); }
}
