/*
 * Stand-in for com.google.android.exoplayer2.source.chunk.MediaChunk of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.source.chunk;

public abstract class MediaChunk {
  /**
   * Arguments ignored here; ExoPlayer keeps them.
   */
  public MediaChunk(Object p0, com.google.android.exoplayer2.upstream.DataSpec p1, Object p2, int p3, Object p4, long p5, long p6, long p7) {}
  public MediaChunk() {}
  public abstract void cancelLoad();
  public abstract boolean isLoadCompleted();
  public abstract void load();
}
