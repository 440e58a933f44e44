/*
 * Retry step for a partial move submission. When a Long arrives, its value is ignored and the same
 * game id, move and callback are resubmitted through MoveManager with the retry count raised by
 * one. The returned empty Observable means nothing is emitted downstream.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.move.domain.MoveManager;

import rx.Observable;
import rx.functions.Func1;

public final class RetryMoveSubmitFunction implements Func1<Long, Observable<Object>> {
    public final MoveManager moveManager;
    public final String gameId;
    public final PartialMove partialMove;
    public final int retryCount;
    public final ISubmitGameActionCallback callback;

    public RetryMoveSubmitFunction(MoveManager moveManager, String gameId, PartialMove partialMove, int retryCount, ISubmitGameActionCallback callback) {
        this.moveManager = moveManager;
        this.gameId = gameId;
        this.partialMove = partialMove;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    @Override
    public Observable<Object> call(Long aLong) {
        // A stored count of 2 is passed on as 3, so each retry records one more attempt.
        int newRetryCount = this.retryCount + 1;
        this.moveManager.submitPartialMove(this.gameId, this.partialMove, newRetryCount, this.callback);
        return Observable.empty();
    }
}
