/*
 * Stand-in for com.google.android.exoplayer2.util.TimestampAdjuster of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class TimestampAdjuster {
  public TimestampAdjuster() {}
  public Object adjustTsTimestamp(long p0) { return null; }
  public boolean getFirstSampleTimestampUs() { return false; }
  public Object waitUntilInitialized() { return null; }
}
