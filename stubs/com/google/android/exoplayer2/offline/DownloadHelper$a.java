/*
 * Stand-in for com.google.android.exoplayer2.offline.DownloadHelper$a of ExoPlayer, which no registry
 * serves here: the helper's prepare callback object, which the bundled copy of its "prepared" notifier
 * reaches its helper through (this$0).
 */
package com.google.android.exoplayer2.offline;

public class DownloadHelper$a {
  public DownloadHelper this$0;
}
