/*
 * Stand-in for com.google.android.exoplayer2.upstream.DataSource of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.upstream;

public class DataSource {
  public DataSource() {}
  public Object getResponseHeaders() { return null; }
  /**
   * Opens nothing and gives 0; ExoPlayer gives the length.
   */
  public long open(com.google.android.exoplayer2.upstream.DataSpec p0) { return 0; }
}
