/*
 * Stand-in for com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.source.hls;

public class HlsSampleStreamWrapper {
  public HlsSampleStreamWrapper() {}
  public Object init(int p0, boolean p1, boolean p2) { return null; }
  public Object setSampleOffsetUs(long p0) { return null; }
}
