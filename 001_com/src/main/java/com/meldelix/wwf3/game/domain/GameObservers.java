/*
 * Keeps one shared set of game center observers and fans each game event out to them. Registration
 * and removal lock the set. Every notify method first takes a snapshot through copyObservers and
 * then calls the matching callback on each observer without holding the lock. As a result, an
 * observer may add or remove observers from inside a callback without deadlock or
 * ConcurrentModificationException.
 */
package com.meldelix.wwf3.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope under Dagger, so code injected from the same component shares this one registry.
 */
@Singleton
public class GameObservers {
    /** Accessed through copyObservers, addObserver and removeObserver, which synchronize on this set. */
    public final Set<IGameCenterObserver> observers = new HashSet<>();

    @Inject
    public GameObservers() {}

    public final Set<IGameCenterObserver> copyObservers() {
        // Copying the set so iteration happens outside the lock
        // and is not affected by concurrent adds/removes.
        synchronized (observers) {
            return new HashSet<>(observers);
        }
    }

    /**
     * Backed by a HashSet, so adding an observer already present (by equals) has no effect and it
     * still gets each event only once.
     */
    public void addObserver(IGameCenterObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    /**
     * Snapshot rules: an observer added during this loop does not get this event, and one removed
     * during it may still get it. An exception thrown by an observer ends the loop and skips the
     * remaining observers. Observers are called in HashSet order, not in the order they
     * registered.
     */
    public void notifyObserversOnAllGameActionsSubmitted(long gameId) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for(IGameCenterObserver observer : copiedObservers){
            observer.onAllGameActionsSubmitted(gameId);
        }
    }

    public void notifyObserversOnRefresh(Set<Long> updatedGames, Set<Long> newGames,
                                         Set<Long> deletedGames, LongSparseArray<GameOverReason> gameOverReasons,
                                         Set<Long> gamesNeedingSubmit) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for (IGameCenterObserver observer : copiedObservers) {
            // The same five collections are passed unchanged to every observer, so all observers
            // see the very same objects.
            observer.onRefresh(updatedGames, newGames, deletedGames, gameOverReasons, gamesNeedingSubmit);
        }
    }

    public void notifyObserversOnRefreshError(AppModelErrorCode errorCode, String message) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for (IGameCenterObserver observer : copiedObservers) {
            observer.onRefreshError(errorCode, message);
        }
    }

    public void notifyObserversOnSubmitMoveError(Move move, AppModelErrorCode errorCode, String message) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for (IGameCenterObserver observer : copiedObservers) {
            observer.onSubmitMoveError(move, errorCode, message);
        }
    }

    public void notifyObserversOnSubmitMoveFinished(Move move) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for (IGameCenterObserver observer : copiedObservers) {
            observer.onSubmitMoveFinished(move);
        }
    }

    public void notifyObserversOnSubmitMoveStarted(Move move) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for (IGameCenterObserver observer : copiedObservers) {
            observer.onSubmitMoveStarted(move);
        }
    }

    public void notifyObserversOnSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String message) {
        Set<IGameCenterObserver> copiedObservers = this.copyObservers();
        for (IGameCenterObserver observer : copiedObservers) {
            observer.onSubmitPartialMoveError(move, errorCode, message);
        }
    }

    /**
     * Removing an observer that is not registered leaves the set unchanged.
     */
    public void removeObserver(IGameCenterObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }
}
