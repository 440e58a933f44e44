/*
 * Stateless Action1 kept as one static instance; lambdaFactory$ always returns that same object,
 * and call casts its argument to Throwable before passing it on.
 */
package com.meldelix.wfframework.appmodel.game;

import rx.functions.Action1;

final class GameCenter$$Lambda$5 implements Action1 {
    private static final GameCenter$$Lambda$5 instance = new GameCenter$$Lambda$5();

    private GameCenter$$Lambda$5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public final void call(Object error) {
        GameCenter._lambda$submitOfflineSwapPlusPartialMove$8((Throwable) error);
    }
}
