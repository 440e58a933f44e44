/*
 * Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorInput of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorInput extends com.google.android.exoplayer2.extractor.ExtractorInput {
  public DefaultExtractorInput(com.google.android.exoplayer2.upstream.DataSource p0, Object p1, long p2) {}
  public Object peekFully(Object p0, int p1, int p2) { return null; }
  public Object resetPeekPosition() { return null; }
}
