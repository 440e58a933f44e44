/*
 * Singleton registry of IGameCenterObserver instances that fans game-center events out to them.
 * Adding and removing lock the set. Each notify method takes a locked snapshot and calls observers
 * outside the lock, so a callback can add or remove observers without a
 * ConcurrentModificationException. Such changes take effect from the next notification on.
 * Observers receive each event in HashSet iteration order, which is unspecified.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameOverReason;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameObservers {

    private static final String logTag = "GameObservers";

    /**
     * A HashSet, so adding the same observer twice registers it once, and removal relies on the
     * observer's equals and hashCode.
     */
    private final Set<IGameCenterObserver> observers = new HashSet<>();

    @Inject
    GameObservers() {
    }

    public void notifyObserversRefreshStarted() {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onRefreshStarted();
        }
    }

    public void addObserver(IGameCenterObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public void removeObserver(IGameCenterObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public void notifyObserversOnSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String exception) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitPartialMoveError(move, errorCode, exception);
        }
    }

    public void notifyObserversOnSubmitMoveError(Move move, AppModelErrorCode errorCode, String exception) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitMoveError(move, errorCode, exception);
        }
    }

    public void notifyObserversOnSubmitMoveFinished(Move move) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitMoveFinished(move);
        }
    }

    public void notifyObserversOnSubmitMoveStarted(Move move) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitMoveStarted(move);
        }
    }

    public void notifyObserversOnAllGameActionsSubmitted(long gameId) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onAllGameActionsSubmitted(gameId);
        }
    }

    /**
     * Every observer receives the same set and array instances, so a change one observer makes to
     * them is seen by the observers called after it.
     */
    public void notifyObserversOnRefresh(
            Set<Long> newGameIds,
            Set<Long> updatedGameIds,
            Set<Long> removedGameIds,
            Set<Long> gameIdsWithOutOfLoopMoves,
            LongSparseArray<GameOverReason> gameOverReasons,
            Set<Long> gamesWithStaleUi
    ) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onRefresh(newGameIds, updatedGameIds, removedGameIds,
                                gameIdsWithOutOfLoopMoves, gameOverReasons, gamesWithStaleUi);
        }
    }

    public void notifyObserversOnRefreshError(AppModelErrorCode errorCode, String exception) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onRefreshError(errorCode, exception);
        }
    }

    /**
     * Package-private and final, unlike the other notify methods, so only code in this package can
     * announce a new game.
     */
    final void notifyObserversOnGameCreated(Game game) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onGameCreated(game);
        }
    }

    /**
     * Copies under the same lock that add and remove use, giving a consistent view even while
     * other threads change the set.
     */
    private Set<IGameCenterObserver> copyObservers() {
        synchronized (observers) {
            return new HashSet<>(observers);
        }
    }

}
