/*
 * Func0 that captures a GameCenter, a game id, two ints, a string, a second long and an
 * ISubmitGameActionCallback, and when called returns whatever
 * GameCenter._lambda$addSwapPlusPartialMove$6 returns for those same values.
 */
package com.meldelix.wfframework.appmodel.game;

import rx.functions.Func0;

final class GameCenter$$Lambda$3 implements Func0 {
    private final GameCenter arg$1;
    private final long arg$2;
    private final int arg$3;
    private final int arg$4;
    private final String arg$5;
    private final long arg$6;
    private final ISubmitGameActionCallback arg$7;

    /**
     * Arguments are stored in the order call later passes them on, so any change to this parameter
     * list must keep matching the order the static method expects.
     */
    private GameCenter$$Lambda$3(GameCenter gameCenter, long gameId, int firstInt, int secondInt, String text, long secondLong, ISubmitGameActionCallback submitCallback) {
        this.arg$1 = gameCenter;
        this.arg$2 = gameId;
        this.arg$3 = firstInt;
        this.arg$4 = secondInt;
        this.arg$5 = text;
        this.arg$6 = secondLong;
        this.arg$7 = submitCallback;
    }

    public static Func0 lambdaFactory$(GameCenter gameCenter, long gameId, int firstInt, int secondInt, String text, long secondLong, ISubmitGameActionCallback submitCallback) {
        return new GameCenter$$Lambda$3(gameCenter, gameId, firstInt, secondInt, text, secondLong, submitCallback);
    }

    public final Object call() {
        return GameCenter._lambda$addSwapPlusPartialMove$6(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7);
    }
}
