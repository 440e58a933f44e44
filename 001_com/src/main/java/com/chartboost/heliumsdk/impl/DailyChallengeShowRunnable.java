/*
 * When run, asks the captured bridge's delegate to show the daily challenge game. The bridge is
 * fixed at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;

public final class DailyChallengeShowRunnable implements Runnable {
    public final RNDailyChallengeBridge bridge;

    public DailyChallengeShowRunnable(RNDailyChallengeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        this.bridge.mDelegate.showDailyChallengeGame();
    }
}
