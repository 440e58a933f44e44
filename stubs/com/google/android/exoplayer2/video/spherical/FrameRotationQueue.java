/*
 * Stand-in for com.google.android.exoplayer2.video.spherical.FrameRotationQueue of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video.spherical;

public class FrameRotationQueue {
  public void pollRotationMatrix(float[] p0, Long p1) {}
  public void reset() {}
  public void setRotation(long p0, float[] p1) {}
}
