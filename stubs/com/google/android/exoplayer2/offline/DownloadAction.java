/*
 * Stand-in for com.google.android.exoplayer2.offline.DownloadAction of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.offline;

public class DownloadAction {
  public DownloadAction() {}

  /** Reads one kind of stored action. */
  public abstract static class Deserializer {
  }
}
