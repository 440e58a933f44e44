/*
 * When run, reads the application's current activity. Only if one exists and is not finishing does
 * it create the help navigator's task for that activity and the bridge's help manager. That task
 * is then executed with the enabled flag captured at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;

public final class ProfileHelpRunnable implements Runnable {
    public final RNProfileBridge bridge;
    public final boolean enabled;

    public ProfileHelpRunnable(RNProfileBridge bridge, boolean enabled) {
        this.bridge = bridge;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        RNProfileBridge profileBridge = this.bridge;
        boolean enabled = this.enabled;
        Words2UXBaseActivity words2UXBaseActivity = profileBridge.mApplication.getCurrentActivity();
        // An absent or finishing activity means nothing is created or run.
        if (words2UXBaseActivity != null && !words2UXBaseActivity.isFinishing()) {
            profileBridge.mHelpNavigator.create(words2UXBaseActivity, profileBridge.mHelpshiftManager).execute(Boolean.valueOf(enabled));
        }
    }
}
