/*
 * Stand-in for com.google.android.exoplayer2.extractor.Extractor of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.extractor;

public class Extractor {
  public static int RESULT_CONTINUE;
  public Extractor() {}
  public Object init(com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper p0) { return null; }
  /**
   * This always gives 0, which is RESULT_CONTINUE, so a loop waiting for any other result never
   * ends.
   */
  public int read(com.google.android.exoplayer2.extractor.ExtractorInput p0, Object p1) { return 0; }
}
