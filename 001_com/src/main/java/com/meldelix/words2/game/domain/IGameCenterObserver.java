/*
 * Callbacks through which a game center reports refresh progress and results, the outcome of
 * submitting moves and partial moves, game creation, and all of a game's actions being submitted.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameOverReason;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.Set;

public interface IGameCenterObserver {
    void onRefreshStarted();

    void onRefreshError(AppModelErrorCode errorCode, String message);

    /**
     * Game ids are grouped into sets by kind of change. Ended games are kept in a LongSparseArray
     * keyed by id, which pairs each game with the reason it ended.
     */
    void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> outOfSyncGameIds,
                   LongSparseArray<GameOverReason> endedGameIdsWithReason, Set<Long> changedCurrentPlayerGameIds);

    void onSubmitMoveStarted(Move move);

    void onSubmitMoveFinished(Move submittedMove);

    void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String message);

    void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode,
                                  String message);

    void onGameCreated(Game game);

    void onAllGameActionsSubmitted(long gameId);
}
