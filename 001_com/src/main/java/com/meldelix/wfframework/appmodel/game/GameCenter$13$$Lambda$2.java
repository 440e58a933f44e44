/*
 * Action1 that casts a reported error to Throwable and passes it, together with the captured
 * GameCenter$13, to that class's static _lambda$onError$1 method.
 */
package com.meldelix.wfframework.appmodel.game;

import rx.functions.Action1;

final class GameCenter$13$$Lambda$2 implements Action1 {
    private final GameCenter$13 arg$1;

    private GameCenter$13$$Lambda$2(GameCenter$13 submitCallback) {
        this.arg$1 = submitCallback;
    }

    public static Action1 lambdaFactory$(GameCenter$13 submitCallback) {
        return new GameCenter$13$$Lambda$2(submitCallback);
    }

    public final void call(Object error) {
        GameCenter$13._lambda$onError$1(this.arg$1, (Throwable) error);
    }
}
