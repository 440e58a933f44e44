/*
 * Merges one remote sync result into local storage: each incoming game is created or updated,
 * moves are grouped by game and handed to the move manager, and the user's sync cursors advance to
 * the newest game creation date and the highest move id. The caller's sets and the gameOverReasons
 * array are filled in place as outputs: seen opponent and move ids, updated, pending and nudged
 * game ids, and game-over reasons per game. After that, games whose hide tags hold the current
 * user id are hidden and a games-updated event is dispatched, unless the user id cannot be read,
 * in which case the run ends early.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class GameSyncTask implements Runnable {
    public final GameSyncManager syncManager;
    public final User user;
    public final RemoteServiceSyncResult syncResult;
    public final Set opponentIds;
    public final Set updatedGameIds;
    public final Set pendingGameIds;
    public final Set nudgedGameIds;
    public final Set moveIds;
    public final LongSparseArray gameOverReasons;

    public GameSyncTask(GameSyncManager syncManager, User user, RemoteServiceSyncResult syncResult, Set opponentIds, Set updatedGameIds, Set pendingGameIds, Set nudgedGameIds, Set moveIds, LongSparseArray gameOverReasons) {
        this.syncManager = syncManager;
        this.user = user;
        this.syncResult = syncResult;
        this.opponentIds = opponentIds;
        this.updatedGameIds = updatedGameIds;
        this.pendingGameIds = pendingGameIds;
        this.nudgedGameIds = nudgedGameIds;
        this.moveIds = moveIds;
        this.gameOverReasons = gameOverReasons;
    }

    @Override
    public final void run() {
        final GameSyncManager g = this.syncManager;
        final User user = this.user;
        final RemoteServiceSyncResult syncResult = this.syncResult;
        final Set opponentIds = this.opponentIds;
        final Set updatedGameIds = this.updatedGameIds;
        final Set pendingGameIds = this.pendingGameIds;
        final Set nudgedGameIds = this.nudgedGameIds;
        final Set moveIds = this.moveIds;
        final LongSparseArray gameOverReasons = this.gameOverReasons;
        // Both cursors start from the stored user values and only move forward in the loops below;
        // the date may start as null.
        Date lastSyncGameDate = user.getLastSyncGameDate();
        long lastSyncMoveId = user.getLastSyncMoveId();
        try {
            g.gameCenter.getCurrentGameId();
        }
        catch (GameNotFoundException ex) {
            // having no current game is fine here
        }
        for (final Game game : syncResult.getGames()) {
            // opponentIds acts as a dedupe set across games: two games against the same opponent
            // sync that opponent's user only once, and ids already in the set on entry are not
            // synced at all.
            final boolean contains = opponentIds.contains(game.getOpponentId());
            if (!contains) {
                g.gameCenter.syncOpponentUser(game);
            }
            opponentIds.add(game.getOpponentId());
            Game existingGame = null;
            boolean newlyNudged = false;
            Game currentGame;
            try {
                // currentGame is the stored copy when one exists, otherwise the incoming game;
                // existingGame stays null for new games, so nudge detection treats them as never
                // nudged.
                existingGame = (currentGame = g.gameRepository.getGame(game.getGameId()));
                // A stored game leaving matchmaking gets a display state, MOVE_OPPONENT when its
                // creator id equals the opponent id and MOVE_USER otherwise, and is marked both
                // updated and pending.
                if (existingGame.getGameDisplayState() == GameDisplayState.MATCHMAKING && !game.isMatchMaking()) {
                    g.gameRepository.updateGameDisplayState(game.getGameId(), game.getCreatedByUserId(), game.getCreatedByUserId() == game.getOpponentId() ? GameDisplayState.MOVE_OPPONENT : GameDisplayState.MOVE_USER, null, game.getOpponentId(), game.getOpponentName(), game.getGameData());
                    updatedGameIds.add(game.getGameId());
                    pendingGameIds.add(game.getGameId());
                }
                // Game data and intermediate state are refreshed on every sync of a stored game,
                // whether or not the matchmaking branch ran.
                g.gameRepository.updateGameData(game.getGameId(), game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());
            }
            catch (GameNotFoundException ex2) {
                // A game missing locally is created from the incoming copy and counted as updated.
                g.gameRepository.createGame(game);
                updatedGameIds.add(game.getGameId());
                currentGame = game;
                existingGame = null;
            }
            Date nudgeTimestamp;
            if (existingGame != null) {
                nudgeTimestamp = existingGame.getNudgeTimestamp();
            }
            else {
                nudgeTimestamp = null;
            }
            // A nudge is new only when the incoming game has a timestamp and the stored one has
            // none; new games have no stored copy, so any incoming timestamp makes them newly
            // nudged.
            if (game.getNudgeTimestamp() != null && nudgeTimestamp == null) {
                newlyNudged = true;
            }
            // Turn is checked on currentGame, which for a stored game is the copy read before
            // updateGameData ran.
            if (newlyNudged && currentGame.isYourTurn()) {
                nudgedGameIds.add(game.getGameId());
                updatedGameIds.add(game.getGameId());
            }
            // Keeps the latest creation time seen; for example, games created at times 5 and 9
            // with a stored cursor of 7 leave the cursor at 9.
            if (lastSyncGameDate == null || lastSyncGameDate.before(game.getCreatedAt())) {
                lastSyncGameDate = game.getCreatedAt();
            }
        }
        final List moves = syncResult.getMoves();
        // The result's move list is sorted in place with MoveOrderComparator before grouping, so
        // each per-game list keeps that order when passed to the move manager.
        Collections.sort(moves, MoveOrderComparator.INSTANCE);
        final LongSparseArray movesByGame = new LongSparseArray();
        for (final Move move : (List<Move>) moves) {
            // Every move marks its game updated and its id seen, and the move cursor keeps the
            // highest id; for example, ids 12, 15, 13 with a cursor of 10 end at 15.
            List<Move> gameMoves = (List<Move>) movesByGame.get(move.getGameId());
            if (gameMoves == null) {
                gameMoves = new ArrayList<>();
                movesByGame.put(move.getGameId(), gameMoves);
            }
            gameMoves.add(move);
            moveIds.add(move.getMoveId());
            updatedGameIds.add(move.getGameId());
            if (lastSyncMoveId < move.getMoveId()) {
                lastSyncMoveId = move.getMoveId();
            }
        }
        for (int size = movesByGame.size(), i = 0; i < size; ++i) {
            final List<Move> incomingMoves = (List<Move>) movesByGame.valueAt(i);
            // Each game's moves are handled as one batch; a non-null result is stored as that
            // game's game-over reason, keyed by the first move's game id, which the whole list
            // shares.
            final GameOverReason handleIncomingMoves = g.moveManager.handleIncomingMoves(incomingMoves, false);
            if (handleIncomingMoves != null) {
                gameOverReasons.put(incomingMoves.get(0).getGameId(), handleIncomingMoves);
            }
            // A batch of more than one move takes the game out of pendingGameIds, while a single
            // move leaves it there.
            if (incomingMoves.size() > 1) {
                pendingGameIds.remove(incomingMoves.get(0).getGameId());
            }
        }
        // A failure to save the cursors is only logged; the run still goes on to hiding games and
        // dispatching the event.
        try {
            // The chat cursors are kept as they are: this sync carries no chat messages.
            g.localStorage.updateCurrentUserRefreshState(lastSyncGameDate, user.getLastSyncChatMessageId(), user.getLastSyncReadChatsDate(), lastSyncMoveId);
        }
        catch (UserNotFoundException ex3) {
            Log.e("GameSyncManager", "Error", ex3);
        }
        String userId;
        try {
            // The user id is turned into a string because the hide tags are compared as strings.
            userId = String.valueOf(g.userCenter.getUserId());
        }
        catch (UserNotFoundException ex4) {
            g.exceptionLogger.caughtException(ex4);
            // Without a user id, both the hide step and the event are skipped, though the storage
            // changes above remain.
            return;
        }
        final List<Game> games = syncResult.getGames();
        for (int size2 = games.size(), k = 0; k < size2; ++k) {
            // A null tag list means nothing to hide for that game; a failed hide of one game is
            // logged and the loop moves on.
            final List<String> hideGameTags = games.get(k).getGameData().hideGameTags;
            if (hideGameTags != null) {
                if (hideGameTags.contains(userId)) {
                    try {
                        g.gameCenter.hideGame(games.get(k).getGameId(), false);
                    }
                    catch (GameNotFoundException ex5) {
                        g.exceptionLogger.caughtException(ex5);
                    }
                }
            }
        }
        // Dispatched once per run, after all games, moves and hides are done.
        g.eventBus.dispatchEvent(new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC));
    }
}
