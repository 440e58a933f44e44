/*
 * Stand-in for com.google.android.exoplayer2.extractor.TrackOutput of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.extractor;

public class TrackOutput {
  public TrackOutput() {}
  public Object sampleMetadata(long p0, int p1, int p2, int p3, Object p4) { return null; }
}
