/*
 * Runnable that loads saved download actions with the manager's a_6 and a_7, then posts a
 * DownloadInitTask carrying them to a_9, so the task is posted whether or not loading succeeds.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.util.Log;

import java.util.Objects;

/** Loads the stored download actions and hands them to the manager's handler. */
public final class DownloadActionLoader implements Runnable {

  public final DownloadManager downloadManager;

  public DownloadActionLoader(DownloadManager downloadManager) {
    this.downloadManager = downloadManager;
  }

  @Override
  public final void run() {
    Objects.requireNonNull(downloadManager);
    DownloadAction[] loadedActions;
    try {
      loadedActions = downloadManager.a_6.load(downloadManager.a_7);
    } catch (Throwable e) {
      Log.e("DownloadManager", "Action file loading failed.", e);
      // After a logged failure an empty array, not null, reaches the init task.
      loadedActions = new DownloadAction[0];
    }
    downloadManager.a_9.post(new DownloadInitTask(downloadManager, loadedActions));
  }
}
