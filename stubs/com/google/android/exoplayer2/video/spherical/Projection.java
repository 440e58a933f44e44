/*
 * Stand-in for com.google.android.exoplayer2.video.spherical.Projection of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video.spherical;

public class Projection {
  public Projection() {}
  /**
   * Builds no mesh here, unlike ExoPlayer.
   */
  public static com.google.android.exoplayer2.video.spherical.Projection createEquirectangular(int p0) { return new com.google.android.exoplayer2.video.spherical.Projection(); }
}
