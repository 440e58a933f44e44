/*
 * Runnable that records analytics for a submitted move. It looks up the game's create type and the
 * game's stored moves. For a game-over, draw or resign move in a solo-mode game, it simulates the
 * whole game and reports the difference between the two scores. For a move made by the current
 * user, it reports how many seconds passed since the previous move. A missing game or user is
 * passed to the manager's exception handler and is not rethrown.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.List;

public final class MoveSubmittedRunnable implements Runnable {

    public final GameRefreshObserver gameRefreshObserver;
    public final Move move;

    public MoveSubmittedRunnable(GameRefreshObserver gameRefreshObserver, Move move) {
        this.gameRefreshObserver = gameRefreshObserver;
        this.move = move;
    }

    @Override
    public void run() {
        GameRefreshObserver observer = this.gameRefreshObserver;
        Move move = this.move;
        try {
            long gameId = move.getGameId();
            GameCreateType createType = GameCreateType.mapCreateType(Words2Application.getInstance().getGameCenter()
                    .getGame(gameId).getCreateTypeString());
            List<Move> moves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
            // Only a move that ends the game, in a solo-mode game, triggers the full-game
            // simulation.
            if ((move.isGameOverMove() || move.isDrawMove() || move.isResignMove())
                    && Words2Config.isSoloModeGame(createType)) {
                GameLogicCallbacks.MoveSimulationResult result = GameLogicCallbacks.simulateEntireGame(gameId);
                if (Words2Config.isSoloModeGame(createType)) {
                    Words2ZTrackHelper.getInstance()
                            .countSoloPlayDifferential(move, result.currentUserScore, result.opponentScore);
                }
            }
            // Track the time since the previous move when the current user made this move.
            if (move.getUserId() == observer.manager.getUserCenter().getUser().getUserId() && moves.size() > 1) {
                // The second-to-last stored move is taken as the one before this move; the size
                // check keeps that index at zero or above.
                Move previousMove = moves.get(moves.size() - 2);
                // For example, a 95,400 ms gap divides to 95 and is sent as "95"; the long
                // division drops the fraction.
                String turnaroundSeconds = String.valueOf(
                        (move.getCreatedAt().getTime() - previousMove.getCreatedAt().getTime()) / 1000L);
                Words2ZTrackHelper.getInstance().countMoveTurnaroundTime(turnaroundSeconds, String.valueOf(gameId));
            }
        } catch (GameNotFoundException | UserNotFoundException e) {
            // GameNotFoundException and UserNotFoundException are reported here rather than
            // thrown; other exceptions still escape from run.
            observer.manager.caughtException(e);
        }
    }

}
