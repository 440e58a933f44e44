/*
 * Stand-in for com.google.android.exoplayer2.extractor.flv.TagPayloadReader of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.extractor.flv;

public abstract class TagPayloadReader {
  public TagPayloadReader() {}
  public TagPayloadReader(com.google.android.exoplayer2.extractor.TrackOutput p0) {}
  public abstract boolean parseHeader(com.google.android.exoplayer2.util.ParsableByteArray p0);
  public abstract void parsePayload(com.google.android.exoplayer2.util.ParsableByteArray p0, long p1);
  public abstract void seek();
}
