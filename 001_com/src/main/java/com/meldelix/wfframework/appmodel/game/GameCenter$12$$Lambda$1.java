/*
 * Runnable capturing the move-submit callback and the move returned by the server; run calls
 * GameCenter$12._lambda$onPostExecute$0, which passes that move to handleIncomingMoves as a
 * one-element list.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Move;

final class GameCenter$12$$Lambda$1 implements Runnable {
    private final GameCenter$12 arg$1;
    private final Move arg$2;

    private GameCenter$12$$Lambda$1(GameCenter$12 submitCallback, Move move) {
        this.arg$1 = submitCallback;
        this.arg$2 = move;
    }

    public static Runnable lambdaFactory$(GameCenter$12 submitCallback, Move move) {
        return new GameCenter$12$$Lambda$1(submitCallback, move);
    }

    public final void run() {
        GameCenter$12._lambda$onPostExecute$0(this.arg$1, this.arg$2);
    }
}
