/*
 * Runnable holding a GameCenter and a Move whose run forwards both to
 * GameCenter._lambda$submitOfflineMove$7; instances come only from lambdaFactory$, since the
 * constructor is private.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Move;

final class GameCenter$$Lambda$4 implements Runnable {
    private final GameCenter arg$1;
    private final Move arg$2;

    private GameCenter$$Lambda$4(GameCenter gameCenter, Move move) {
        this.arg$1 = gameCenter;
        this.arg$2 = move;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, Move move) {
        return new GameCenter$$Lambda$4(gameCenter, move);
    }

    public final void run() {
        GameCenter._lambda$submitOfflineMove$7(this.arg$1, this.arg$2);
    }
}
