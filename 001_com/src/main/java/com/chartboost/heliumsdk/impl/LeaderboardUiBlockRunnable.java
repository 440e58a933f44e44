/*
 * Runnable that, when run, looks up the application's current activity and queues a
 * LeaderboardUiBlock holding the bridge, score, activity and key on React Native's
 * UIManagerModule. The activity is read at run time, not at construction. The block runs on the UI
 * thread with the UI manager's next batch.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.uimanager.UIManagerModule;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;

public final class LeaderboardUiBlockRunnable implements Runnable {
  public final RNLeaderboardBridge bridge;
  public final double score;
  public final String key;

  public LeaderboardUiBlockRunnable(RNLeaderboardBridge bridge, double score, String key) {
    this.bridge = bridge;
    this.score = score;
    this.key = key;
  }

  @Override
  public final void run() {
    RNLeaderboardBridge bridge = this.bridge;
    double score = this.score;
    String key = this.key;
    Words2UXBaseActivity activity = bridge.mApplication.getCurrentActivity();
    bridge.getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new LeaderboardUiBlock(bridge, score, activity, key));
  }
}
