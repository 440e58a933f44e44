/*
 * Runnable that re-enables React Native touch handling on the single UX activity tracked by the
 * bridge's lifecycle listener, and does nothing when no such activity is present.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;

public final class RNGameboardTouchRunnable implements Runnable {
  public final RNGameboardBridge bridge;

  @Override
  public final void run() {
    RNGameboardBridge bridge = this.bridge;
    Words2UXActivity activity = bridge.mActivityLifecycleListener.getSingleUXActivity();
    if (activity != null) {
      activity.enableRNTouches();
    }
  }

  public RNGameboardTouchRunnable(RNGameboardBridge bridge) {
    this.bridge = bridge;
  }
}
