/*
 * Stand-in for com.google.android.exoplayer2.metadata.Metadata of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.metadata;

public class Metadata {
  public Metadata() {}
  public com.google.android.exoplayer2.metadata.Metadata.Entry get(int p0) { return null; }
  public int length() { return 0; }

  public static class Entry extends com.google.android.exoplayer2.metadata.id3.PrivFrame {
  }
}
