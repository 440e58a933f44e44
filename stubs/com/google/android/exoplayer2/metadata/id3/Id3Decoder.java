/*
 * Stand-in for com.google.android.exoplayer2.metadata.id3.Id3Decoder of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.metadata.id3;

public class Id3Decoder {
  /**
   * This is 0 here, while ExoPlayer's header length is 10.
   */
  public static int ID3_HEADER_LENGTH;
  public static String ID3_TAG;
  public Id3Decoder() {}
  public com.google.android.exoplayer2.metadata.Metadata decode(Object p0, int p1) { return new com.google.android.exoplayer2.metadata.Metadata(); }
}
