/*
 * Stand-in for com.google.android.exoplayer2.offline.ActionFile of ExoPlayer, which no registry serves here:
 * the file that download actions are stored in. Nothing is stored here, so it loads no actions.
 */
package com.google.android.exoplayer2.offline;

public class ActionFile {
  public DownloadAction[] load(DownloadAction.Deserializer... deserializers) {
    return new DownloadAction[0];
  }
}
