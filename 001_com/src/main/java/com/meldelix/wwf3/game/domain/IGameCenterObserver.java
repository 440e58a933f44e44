package com.meldelix.wwf3.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.Set;

/**
 * Receives game lifecycle, refresh and move submission callbacks.
 */
public interface IGameCenterObserver {
    public void onGameCreated(Game game);

    // onRefresh is called when game refreshes occur
    public void onRefresh(Set<Long> expectedGameIds,
                          Set<Long> addedGameIds,
                          Set<Long> updatedGameIds,
                          LongSparseArray<GameOverReason> gameOverReasons,
                          Set<Long> removedGameIds);

    // onRefreshError is called when game refresh fails from an error.
    public void onRefreshError(AppModelErrorCode error, String errorMessage);

    // onSubmitMoveStarted is called when a move is starting to be submitted.
    public void onSubmitMoveStarted(Move move);

    // onSubmitMoveFinished is called when a move is finished being submitted.
    public void onSubmitMoveFinished(Move move);

    // onSubmitMoveError is called when a move has failed during submission.
    public void onSubmitMoveError(Move move, AppModelErrorCode error, String errorString);

    // onSubmitPartialMoveError is called when a partial move has failed.
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode error, String errorString);

    // onAllGameActionsSubmitted is called when all pending moves for a game have been submitted.
    public void onAllGameActionsSubmitted(long gameId);
}
