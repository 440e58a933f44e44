/*
 * A TimerTask that, each time its Timer fires it, calls logRequests(true) on the held
 * NetworkLogManager.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.debuggingtools.NetworkLogManager;

import java.util.TimerTask;

public class NetworkLogTimerTask extends TimerTask {
  public final NetworkLogManager logManager;

  public NetworkLogTimerTask(NetworkLogManager logManager) {
    this.logManager = logManager;
  }

  @Override
  public void run() {
    this.logManager.logRequests(true);
  }
}
