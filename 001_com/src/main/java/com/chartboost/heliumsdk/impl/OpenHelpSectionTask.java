/*
 * Runnable that opens a help section by id on the application's current activity, using a
 * navigator built from the bridge's help manager.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;

public final class OpenHelpSectionTask implements Runnable {
  public final RNProfileBridge bridge;
  public final String sectionId;

  @Override
  public final void run() {
    RNProfileBridge bridge = this.bridge;
    String sectionId = this.sectionId;
    Words2UXBaseActivity currentActivity = bridge.mApplication.getCurrentActivity();
    // With no current activity, or one that is finishing, the request is dropped and not retried.
    if (currentActivity != null && !currentActivity.isFinishing()) {
      bridge.mHelpSectionNavigator.create(currentActivity, bridge.mHelpshiftManager).execute(sectionId);
    }
  }

  public OpenHelpSectionTask(RNProfileBridge bridge, String string) {
    this.bridge = bridge;
    this.sectionId = string;
}
}
