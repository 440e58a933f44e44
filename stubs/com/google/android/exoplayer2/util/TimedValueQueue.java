/*
 * Stand-in for com.google.android.exoplayer2.util.TimedValueQueue of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class TimedValueQueue<T> {
  public TimedValueQueue() {}
  public Object add(long p0, Object p1) { return null; }
  public Object clear() { return null; }
  public Long poll(long p0) { return null; }
  /**
   * Never null here; ExoPlayer gives null when empty.
   */
  public com.google.android.exoplayer2.video.spherical.Projection pollFloor(long p0) { return new com.google.android.exoplayer2.video.spherical.Projection(); }
}
