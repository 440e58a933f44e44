/*
 * Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorInput of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorInput extends com.google.android.exoplayer2.extractor.ExtractorInput {
  public void resetPeekPosition() {}
}
