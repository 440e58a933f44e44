/*
 * Stand-in for com.google.android.exoplayer2.offline.DownloadHelper of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.offline;

public class DownloadHelper {
  public DownloadHelper() {}

  public static class Callback {
    public Callback() {}
    public Object onPrepared(com.google.android.exoplayer2.offline.DownloadHelper p0) { return null; }
  }
}
