/*
 * Stand-in for com.google.android.exoplayer2.upstream.HttpDataSource of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.upstream;

public class HttpDataSource {
  public HttpDataSource() {}

  public static class Factory {
    public Factory() {}
    public com.google.android.exoplayer2.upstream.DataSource createDataSource() { return new com.google.android.exoplayer2.upstream.DataSource(); }
  }
}
