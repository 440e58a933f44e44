/*
 * Observes game center events for the application and reacts to only two of them: a refresh allows
 * and triggers mobile ads setup, and a finished move submission hands follow-up work to a
 * background thread. All other callbacks have empty bodies.
 */
package com.chartboost.heliumsdk.impl;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.Set;

public class GameRefreshObserver implements IGameCenterObserver {

    public final Words2Application application;

    public GameRefreshObserver(Words2Application application) {
        this.application = application;
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        // Do nothing
    }

    @Override
    public void onGameCreated(Game game) {
        // Do nothing
    }

    @Override
    public void onRefresh(Set<Long> activeGameIds, Set<Long> changedGameIds, Set<Long> completedGameIds,
                          LongSparseArray<GameOverReason> gameExitReasons, Set<Long> outOfSyncGameIds) {
        // Set before initMobileAdsIfNecessary runs, so that call already sees it as true, and
        // because all five sets are ignored, any refresh triggers this, even one with no games.
        application.canInitMobileAds = true;
        application.initMobileAdsIfNecessary();
    }

    /**
     * Refresh errors leave canInitMobileAds unchanged, so ads setup waits for a later successful
     * refresh.
     */
    @Override
    public void onRefreshError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        // Do nothing
    }

    /**
     * Only the finished event schedules work, not the start or any error.
     */
    @Override
    public void onSubmitMoveStarted(Move move) {
        // Do nothing
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
        // The move and this observer go to a MoveSubmittedRunnable on a background thread, so this
        // callback returns without waiting for it.
        UIUtils.runOnBackgroundThread(new MoveSubmittedRunnable(this, move));
    }

    @Override
    public void onSubmitMoveError(Move move,
                                  AppModelErrorCode appModelErrorCode, String errorMessage) {
        // Do nothing
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove,
                                         AppModelErrorCode appModelErrorCode, String errorMessage) {
        // Do nothing
    }
}
