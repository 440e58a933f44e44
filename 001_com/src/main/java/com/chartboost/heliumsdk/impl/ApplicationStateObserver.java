package com.chartboost.heliumsdk.impl;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.appbadging.domain.BadgingUtils;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.List;
import java.util.Set;

/**
 * The application's game observer, registered at startup: each refresh may allow ads and changes
 * the app icon badge; each submitted move updates the badge and is tracked.
 */
public final class ApplicationStateObserver implements IGameCenterObserver {
    public final Words2Application application;

    public ApplicationStateObserver(Words2Application application) {
        this.application = application;
    }

    /**
     * Only refresh completion and move submission act here; the other callbacks do nothing.
     */
    @Override
    public final void onRefreshStarted() {
    }

    @Override
    public final void onRefreshError(AppModelErrorCode errorCode, String message) {
    }

    @Override
    public final void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> outOfSyncGameIds,
                                LongSparseArray<GameOverReason> endedGameIdsWithReason, Set<Long> changedCurrentPlayerGameIds) {
        // initMobileAdsIfNecessary starts the ads only once, so calling it on every refresh is harmless.
        this.application.canInitMobileAds = true;
        this.application.initMobileAdsIfNecessary();
        // The badge is recomputed on every refresh; none of the id sets passed in are read.
        this.application.getAppIconBadgeManager().setCurrentBadgeCount(BadgingUtils.getBadgeCount(0));
    }

    @Override
    public final void onSubmitMoveStarted(Move move) {
    }

    @Override
    public final void onSubmitMoveFinished(Move move) {
        // The badge is updated before the tracking below, so a missing game or user still leaves
        // it updated.
        this.application.getAppIconBadgeManager().setCurrentBadgeCount(BadgingUtils.getBadgeCount(0));
        // A GameNotFoundException or UserNotFoundException from this block goes to caughtException
        // and skips the tracking after the point where it was thrown.
        try {
            long gameId = move.getGameId();
            Game game = W2ComponentProvider.get().provideGameCenter().getGame(gameId);
            GameCreateType createType = GameCreateType.mapCreateType(game.getCreateTypeString());
            List<Move> moves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
            // A move that ends a solo game reports the final score difference.
            if ((move.isGameOverMove() || move.isDrawMove() || move.isResignMove()) && Words2Config.isSoloModeGame(createType)) {
                // The scores come from replaying the whole game, not from this move alone.
                GameLogicCallbacks.MoveSimulationResult result = GameLogicCallbacks.simulateEntireGame(gameId);
                Words2ZTrackHelper.getInstance().countSoloPlayDifferential(move, result.currentUserScore, result.opponentScore);
            }
            // The user's own moves report the whole seconds since the move before, the second
            // to last stored one.
            if (move.getUserId() == this.application.getUserCenter().getUser().getUserId() && moves.size() > 1) {
                // The size check keeps this index at 0 or above; with one stored move nothing is
                // counted.
                Move previous = moves.get(moves.size() - 2);
                // getTime values are milliseconds and the division truncates, so a gap of 125400
                // ms is sent as "125".
                String seconds = String.valueOf((move.getCreatedAt().getTime() - previous.getCreatedAt().getTime()) / 1000);
                Words2ZTrackHelper.getInstance().countMoveTurnaroundTime(seconds, String.valueOf(gameId));
            }
        } catch (GameNotFoundException e) {
            this.application.caughtException(e);
        } catch (UserNotFoundException e) {
            this.application.caughtException(e);
        }
    }

    @Override
    public final void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String message) {
    }

    @Override
    public final void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String message) {
    }

    @Override
    public final void onGameCreated(Game game) {
    }

    @Override
    public final void onAllGameActionsSubmitted(long gameId) {
    }
}
