/*
 * Tells the daily challenge bridge's delegate which game comes next; mDelegate is read when run
 * executes, not when the task is built, so it must be set by then.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;

public final class SetNextDailyChallengeRunnable implements Runnable {
    public final RNDailyChallengeBridge bridge;
    public final String gameId;

    public SetNextDailyChallengeRunnable(RNDailyChallengeBridge rNDailyChallengeBridge, String gameId) {
        this.bridge = rNDailyChallengeBridge;
        this.gameId = gameId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.bridge.mDelegate.setNextDailyChallengeGame(this.gameId);
    }
}
