/*
 * Stand-in for com.google.android.exoplayer2.extractor.ExtractorInput of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.extractor;

public class ExtractorInput {
  public ExtractorInput() {}
  public int getPosition() { return 0; }
  public Object skipFully(int p0) { return null; }
}
