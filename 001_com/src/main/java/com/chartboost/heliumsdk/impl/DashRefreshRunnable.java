/*
 * Runnable that calls c(false) on the held DashMediaSource, so that call can be handed to a thread
 * or handler as a task.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashRefreshRunnable implements Runnable {

  public final DashMediaSource dashMediaSource;

  public DashRefreshRunnable(DashMediaSource dashMediaSource) {
    this.dashMediaSource = dashMediaSource;
  }

  @Override
  public final void run() {
    dashMediaSource.c(false);
  }
}
