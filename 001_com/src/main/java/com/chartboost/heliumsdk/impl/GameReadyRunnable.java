package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.domain.GameCenter;

/**
 * Reads gameCenter.currentGameManager when run, not when constructed, and hands it to
 * callback.onComplete, so a later change of game manager is seen.
 */
public final class GameReadyRunnable implements Runnable {
    public final GameCenter gameCenter;
    public final AppModelCallback callback;

    public GameReadyRunnable(final GameCenter gameCenter, final AppModelCallback callback) {
        this.gameCenter = gameCenter;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onComplete(this.gameCenter.currentGameManager);
    }
}
