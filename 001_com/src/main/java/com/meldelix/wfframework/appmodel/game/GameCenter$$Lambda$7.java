/*
 * Runnable that keeps a GameCenter and an AppModelCallback and, when run, passes both to
 * GameCenter._lambda$null$1; each lambdaFactory$ call builds a new instance holding its own pair
 * of references.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;

final class GameCenter$$Lambda$7 implements Runnable {
    private final GameCenter arg$1;
    private final AppModelCallback arg$2;

    private GameCenter$$Lambda$7(GameCenter gameCenter, AppModelCallback appModelCallback) {
        this.arg$1 = gameCenter;
        this.arg$2 = appModelCallback;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, AppModelCallback appModelCallback) {
        return new GameCenter$$Lambda$7(gameCenter, appModelCallback);
    }

    public final void run() {
        GameCenter._lambda$null$1(this.arg$1, this.arg$2);
    }
}
