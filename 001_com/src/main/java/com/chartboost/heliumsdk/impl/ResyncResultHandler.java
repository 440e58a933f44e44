package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.game.domain.GameSyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applies a resync of out-of-sync games inside the storage transaction: the games' old rows are
 * dropped and the server's games and moves written again. A null result does nothing. Chat
 * messages are not stored here: this manager keeps no chat center.
 */
public final class ResyncResultHandler implements Runnable {
    public final GameSyncManager syncManager;
    public final RemoteServiceResyncResult result;

    public ResyncResultHandler(GameSyncManager syncManager, RemoteServiceResyncResult result) {
        this.syncManager = syncManager;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result == null) {
            return;
        }
        final GameSyncManager g = this.syncManager;
        final List<Game> games = this.result.getGames();
        final List<Long> gameIds = new ArrayList<>();
        for (Game game : games) {
            // Only positive game ids are deleted; the other games are still created below.
            if (game.getGameId() > 0) {
                gameIds.add(game.getGameId());
            }
        }
        // Old rows are removed before createGame below rewrites these games. Their moves and
        // partial moves are removed as well.
        g.gameRepository.deleteGames(gameIds);
        g.moveRepository.deleteMovesFromGames(gameIds);
        g.moveRepository.deletePartialMovesFromGames(gameIds);

        final Set<Long> opponentIds = new HashSet<>();
        for (Game game : games) {
            // Each opponent is synced once, however many of its games come back.
            if (!opponentIds.contains(game.getOpponentId())) {
                g.gameCenter.syncOpponentUser(game);
            }
            opponentIds.add(game.getOpponentId());
            // Every returned game is created, including those with ids of 0 or less that were not
            // deleted above.
            g.gameRepository.createGame(game);
        }

        // Sorted so that each game's moves stand together: one handleIncomingMoves call per game.
        final List<Move> sorted = new ArrayList<>(this.result.getMoves());
        Collections.sort(sorted, Move.comparator);
        final List<Move> moves = new ArrayList<>();
        // -1 marks that no move has been seen yet, so the first move never causes a flush.
        long currentMoveGameId = -1;
        for (Move move : sorted) {
            if (currentMoveGameId != -1 && currentMoveGameId != move.getGameId()) {
                g.moveManager.handleIncomingMoves(moves, false);
                // The same list object is cleared and refilled for the next game, so
                // handleIncomingMoves must not keep it.
                moves.clear();
            }
            moves.add(move);
            currentMoveGameId = move.getGameId();
        }
        // Flushes the last game's moves; an empty move list makes no call at all.
        if (moves.size() > 0) {
            g.moveManager.handleIncomingMoves(moves, false);
        }
    }
}
