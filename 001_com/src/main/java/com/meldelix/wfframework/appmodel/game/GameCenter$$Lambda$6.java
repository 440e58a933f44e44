/*
 * Runnable capturing a GameCenter, an AppModelCallback and a long, which run hands to
 * GameCenter._lambda$null$0 in that order.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;

final class GameCenter$$Lambda$6 implements Runnable {
    private final GameCenter arg$1;
    private final AppModelCallback arg$2;
    private final long arg$3;

    /**
     * The callback comes before the long here, unlike GameCenter$$Lambda$1 where the id precedes
     * the callback, so callers of lambdaFactory$ must keep this order.
     */
    private GameCenter$$Lambda$6(GameCenter gameCenter, AppModelCallback appModelCallback, long value) {
        this.arg$1 = gameCenter;
        this.arg$2 = appModelCallback;
        this.arg$3 = value;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, AppModelCallback appModelCallback, long value) {
        return new GameCenter$$Lambda$6(gameCenter, appModelCallback, value);
    }

    public final void run() {
        GameCenter._lambda$null$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
