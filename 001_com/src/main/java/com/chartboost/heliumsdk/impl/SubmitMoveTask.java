/*
 * Deferred task that records a local move for a game and starts submitting it. call first raises
 * the game's stored mode version when the move type needs a newer one. It then builds a
 * PartialMove from the constructor values and the current user, saves it through moveRepository,
 * notifies the callback and asks MoveManager to submit the next local action. A missing game or
 * user is logged and reported rather than thrown, and both the normal path and those two logged
 * paths return an empty Observable.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Date;
import java.util.Objects;

import rx.Observable;
import rx.functions.Func0;

public final class SubmitMoveTask implements Func0 {
    public final MoveManager moveManager;
    public final String moveType;
    public final long gameId;
    public final int firstValue;
    public final int secondValue;
    public final String moveData;
    public final long moveValue;
    public final ISubmitGameActionCallback callback;

    public SubmitMoveTask(MoveManager moveManager, String moveType, long gameId, int firstValue, int secondValue, String moveData, long moveValue, ISubmitGameActionCallback callback) {
        this.moveManager = moveManager;
        this.moveType = moveType;
        this.gameId = gameId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.moveData = moveData;
        this.moveValue = moveValue;
        this.callback = callback;
    }

    @Override // rx.functions.Func0
    public final Object call() {
        Objects.requireNonNull(this.moveManager);
        // For other move types version stays -1, and the update below then runs only if the stored
        // mode version is less than -1.
        int version = -1;
        try {
            String type = this.moveType;
            if ("tile_swap_plus".equals(type)) {
                version = this.moveManager.gameVersionManager.tileSwapPlusVersion();
            } else if ("tile_boost_streaks".equals(type)) {
                version = this.moveManager.gameVersionManager.tileBoostStreaksVersion();
            } else if ("tile_boost_powerup".equals(type)) {
                version = this.moveManager.gameVersionManager.tileBoostPowerupVersion();
            }
            // The version is only ever raised: for example, 3 against a stored 2 calls
            // updateGameVersion(gameId, 3), while 3 against a stored 5 changes nothing.
            if (version > this.moveManager.gameRepository.getGame(this.gameId).getGameModeVersion()) {
                this.moveManager.gameRepository.updateGameVersion(this.gameId, version);
            }
            // The cast narrows moveValue to int, so values above Integer.MAX_VALUE wrap. The move
            // is tagged "local", stamped with the current time, and given null as its last
            // argument.
            PartialMove partialMove = new PartialMove("local", this.gameId, this.firstValue, this.secondValue, this.moveType, this.moveData, this.moveManager.localStorage.getUser().getUserId(), (int) this.moveValue, new Date(), null);
            this.moveManager.moveRepository.createPartialMove(partialMove);
            // callback may be null. In that case onSubmitStarted is skipped, but the same null is
            // still passed to submitNextLocalGameAction.
            if (this.callback != null) {
                this.callback.onSubmitStarted(partialMove);
            }
            this.moveManager.submitNextLocalGameAction(this.gameId, this.callback, null);
        } catch (GameNotFoundException e) {
            Log.e("MoveManager", "ERROR: Unable to get game", e);
            this.moveManager.exceptionLogger.caughtException("MoveManager", e);
        } catch (UserNotFoundException e) {
            Log.e("MoveManager", "ERROR: Unable to get current user", e);
            this.moveManager.exceptionLogger.caughtException("MoveManager", e);
        }
        return Observable.empty();
    }
}
