/*
 * Stand-in for com.google.android.exoplayer2.upstream.DataSpec of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.upstream;

public class DataSpec {
  public Object position;
  public Object uri;
  public DataSpec() {}
  /**
   * Gives this unchanged; ExoPlayer gives a shifted copy.
   */
  public com.google.android.exoplayer2.upstream.DataSpec subrange(int p0) { return this; }
}
