/*
 * Func1 used after a retry timer for partial moves: it carries the submit callback, the
 * PartialMove, the current retry count and the caller's ISubmitGameActionCallback, and on each
 * tick casts the tick to Long and forwards everything to GameCenter$13._lambda$onError$0,
 * returning that method's result.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.PartialMove;

import rx.functions.Func1;

final class GameCenter$13$$Lambda$1 implements Func1 {
    private final GameCenter$13 arg$1;
    private final PartialMove arg$2;
    private final int arg$3;
    private final ISubmitGameActionCallback arg$4;

    private GameCenter$13$$Lambda$1(GameCenter$13 submitCallback, PartialMove partialMove, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback) {
        this.arg$1 = submitCallback;
        this.arg$2 = partialMove;
        this.arg$3 = retryCount;
        this.arg$4 = iSubmitGameActionCallback;
    }

    public static Func1 lambdaFactory$(GameCenter$13 submitCallback, PartialMove partialMove, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback) {
        return new GameCenter$13$$Lambda$1(submitCallback, partialMove, retryCount, iSubmitGameActionCallback);
    }

    public final Object call(Object tick) {
        return GameCenter$13._lambda$onError$0(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Long) tick);
    }
}
