/*
 * Action1 attached with doOnError to the retry timer chain; it casts the error to Throwable and
 * passes it to GameCenter$12._lambda$onError$2, which only logs it.
 */
package com.meldelix.wfframework.appmodel.game;

import rx.functions.Action1;

final class GameCenter$12$$Lambda$3 implements Action1 {
    private final GameCenter$12 arg$1;

    private GameCenter$12$$Lambda$3(GameCenter$12 submitCallback) {
        this.arg$1 = submitCallback;
    }

    public static Action1 lambdaFactory$(GameCenter$12 submitCallback) {
        return new GameCenter$12$$Lambda$3(submitCallback);
    }

    public final void call(Object error) {
        GameCenter$12._lambda$onError$2(this.arg$1, (Throwable) error);
    }
}
