/*
 * Func1 used as the map step after a retry timer: it carries the move, the retry count that just
 * failed and the caller's callback, and on each timer tick casts the tick to Long and calls
 * GameCenter$12._lambda$onError$1, which resubmits the move with the count raised by one.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Move;

import rx.functions.Func1;

final class GameCenter$12$$Lambda$2 implements Func1 {
    private final GameCenter$12 arg$1;
    private final Move arg$2;
    private final int arg$3;
    private final ISubmitGameActionCallback arg$4;

    private GameCenter$12$$Lambda$2(GameCenter$12 submitCallback, Move move, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback) {
        this.arg$1 = submitCallback;
        this.arg$2 = move;
        this.arg$3 = retryCount;
        this.arg$4 = iSubmitGameActionCallback;
    }

    public static Func1 lambdaFactory$(GameCenter$12 submitCallback, Move move, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback) {
        return new GameCenter$12$$Lambda$2(submitCallback, move, retryCount, iSubmitGameActionCallback);
    }

    public final Object call(Object tick) {
        return GameCenter$12._lambda$onError$1(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Long) tick);
    }
}
