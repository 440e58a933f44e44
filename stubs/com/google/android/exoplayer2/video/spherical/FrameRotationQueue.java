/*
 * Stand-in for com.google.android.exoplayer2.video.spherical.FrameRotationQueue of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video.spherical;

public class FrameRotationQueue {
  public FrameRotationQueue() {}
  public Object pollRotationMatrix(float[] p0, Long p1) { return null; }
  public Object reset() { return null; }
  public Object setRotation(long p0, float[] p1) { return null; }
}
