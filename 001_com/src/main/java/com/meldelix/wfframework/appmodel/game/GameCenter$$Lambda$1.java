/*
 * Runnable that captures a GameCenter, a game id and an AppModelCallback, and on run hands all
 * three, in that order, to GameCenter._lambda$setCurrentGame$4; the constructor is private, so
 * every instance comes from lambdaFactory$.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;

final class GameCenter$$Lambda$1 implements Runnable {
    private final GameCenter arg$1;
    private final long arg$2;
    private final AppModelCallback arg$3;

    private GameCenter$$Lambda$1(GameCenter gameCenter, long gameId, AppModelCallback appModelCallback) {
        this.arg$1 = gameCenter;
        this.arg$2 = gameId;
        this.arg$3 = appModelCallback;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, long gameId, AppModelCallback appModelCallback) {
        return new GameCenter$$Lambda$1(gameCenter, gameId, appModelCallback);
    }

    public final void run() {
        GameCenter._lambda$setCurrentGame$4(this.arg$1, this.arg$2, this.arg$3);
    }
}
