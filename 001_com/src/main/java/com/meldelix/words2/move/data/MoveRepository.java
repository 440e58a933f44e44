/*
 * Coordinates one remote sender and two local stores for a game's moves: sendMove hands the move
 * to the injected MoveProvider, and every read, write and delete goes to either the whole-move
 * store or the partial-move store. Partial moves are kept in their own table, keyed by game id,
 * move index and partial index. They are joined onto Move objects only when a caller asks for
 * them. getNextLocalGameAction picks what to process next: first a pending partial move for the
 * move after the last confirmed one, and only if none exists, the next pending whole move.
 */
package com.meldelix.words2.move.data;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.MoveGameSimulation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MoveRepository {
    /**
     * Tag used for the warnings logged when createMove or createPartialMove swallows a storage
     * exception.
     */
    private static final String logTag = MoveRepository.class.getSimpleName();

    private MoveProvider moveProvider;

    private final PartialMoveDatabaseStorage partialMoveStorage;
    private final MoveDatabaseStorage moveStorage;

    @Inject
    MoveRepository(MoveProvider moveProvider, PartialMoveDatabaseStorage partialMoveStorage, MoveDatabaseStorage moveStorage) {
        this.moveProvider = moveProvider;
        this.partialMoveStorage = partialMoveStorage;
        this.moveStorage = moveStorage;
    }

    /**
     * Passes every argument through unchanged and stores nothing locally; the outcome arrives only
     * through the callback.
     */
    public void sendMove(long gameId, long userId, int fromX, int toX, int fromY, int toY, String text,
                         int boardChecksum, boolean createWinMove, int moveIndex, List<Map<String, Object>> partialMoves,
                         Map<String, String> customProperties,
                         IRemoteServiceCallback<Move> callback) {
        moveProvider.sendMove(gameId, userId, fromX, toX, fromY, toY, text, boardChecksum, createWinMove, moveIndex, partialMoves, customProperties, callback);
    }

    public int getNumberOfMovesForGame(long gameId) {
        return moveStorage.getMoveCountForGame(gameId);
    }

    /**
     * A missing last move is turned into -1 rather than an exception, so callers must treat -1 as
     * meaning no move is stored yet.
     */
    public long getLastPlayedMoveUserId(long gameId) {
        try {
            return moveStorage.getLastMove(gameId).getUserId();
        } catch (MoveNotFoundException pException) {
            return -1L;
        }
    }

    /**
     * The move row is written before its partial moves. An exception from either write is logged
     * and reported as false instead of being thrown, so a false result does not tell which step
     * failed.
     */
    public boolean createMove(Move move) {
        try {
            moveStorage.create(move);
            partialMoveStorage.saveAll(move.getPartialMoves());
            return true;
        } catch (Exception pException) {
            Log.w(logTag, "Could not create move", pException);
            return false;
        }
    }

    public List<Move> getMovesByUser(long userId) {
        return moveStorage.findByUserId(userId);
    }

    public List<MoveGameSimulation> getMovesForGameSimulation(long gameId) throws GameNotFoundException {
        return moveStorage.getMovesForGameSimulation(gameId);
    }

    /**
     * Plain lookup without partial moves; use the two-argument overload to have them attached.
     */
    public List<Move> getMoves(long gameId) throws GameNotFoundException {
        return getMoves(gameId, false);
    }

    /**
     * Replaces whatever list the move held with the stored rows for its game and move index,
     * ordered by partial move index ascending.
     */
    private void attachPartialMoves(Move pMove) {
        pMove.setPartialMoves(partialMoveStorage.get(pMove.getGameId(), pMove.getMoveIndex()));
    }

    /**
     * Makes one DISTINCT query for the move indices that have partial moves, then loads partials
     * only for those moves. Example: moves 0 to 3 with partials stored only under index 2 cost one
     * extra lookup, not four.
     */
    public List<Move> getMoves(long gameId, boolean withPartialMoves) throws GameNotFoundException {
        List<Move> moves = moveStorage.findByGameId(gameId);

        if (withPartialMoves) {
            List<Integer> movesWithPartialMoves = partialMoveStorage.getMoveIndicesWithPartialMoves(gameId);

            // When no move in the game has partial moves, the loop is skipped entirely.
            if (!ListUtils.isEmpty(movesWithPartialMoves)) {
                for (Move move : moves) {
                    if (movesWithPartialMoves.contains(move.getMoveIndex())) {
                        attachPartialMoves(move);
                    }
                }
            }
        }
        return moves;
    }

    public boolean createPartialMove(PartialMove partialMove) {
        try {
            partialMoveStorage.create(partialMove);
            return true;
        } catch (Exception pException) {
            Log.w(logTag, "Could not create partial move", pException);
            return false;
        }
    }

    public Move getLastMove(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMove(gameId);
    }

    public long getLastMoveCreationTime(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMoveCreationTime(gameId);
    }

    public boolean hasMove(long gameId, int moveIndex) throws GameNotFoundException {
        return moveStorage.hasMove(gameId, moveIndex);
    }

    public Move getNextLocalMove(long gameId) {
        return getNextLocalMove(gameId, false);
    }

    /**
     * Partial moves are attached only when a pending move was found; a null result is returned as
     * is.
     */
    public Move getNextLocalMove(long gameId, boolean withPartialMoves) {
        Move move = moveStorage.getNextLocalMove(gameId);
        if (move != null && withPartialMoves) {
            attachPartialMoves(move);
        }

        return move;
    }

    /**
     * This searches for a PartialMove for a given gameId and fallback to
     * searching for a Move, if it was not found
     *
     * @param gameId game id
     * @return Next game action {@link GameAction} that needs to be executed.
     */
    public GameAction getNextLocalGameAction(long gameId) {
        PartialMove partialMove;
        try {
            // If the last confirmed move index is 4, the search is for a pending partial move
            // under move index 5, the move now being built.
            int lastConfirmedMoveIndex = moveStorage.getLastConfirmedMoveIndex(gameId);
            partialMove = partialMoveStorage.getNextLocalPartialMove(gameId, lastConfirmedMoveIndex + 1);

        } catch (MoveNotFoundException pexception) {
            // With no confirmed move at all, the search starts at move index 0, the game's first
            // move.
            partialMove = partialMoveStorage.getNextLocalPartialMove(gameId, 0);
        }
        // A pending partial move takes priority; the whole-move fallback is reached only when none
        // was found.
        if (partialMove != null) {
            return partialMove;
        }
        return getNextLocalMove(gameId, true);
    }

    /**
     * The move row is updated first. If that throws MoveNotFoundException, the partial moves are
     * never saved.
     */
    public void updateMove(long gameId, int moveIndex, long userId, Date createdAt, @NonNull List<PartialMove> partialMoves) throws MoveNotFoundException {
        updateMove(gameId, moveIndex, userId, createdAt);
        partialMoveStorage.saveAll(partialMoves);
    }

    public void updateMove(long gameId, int moveIndex, long userId, Date createdAt) throws MoveNotFoundException {
        moveStorage.updateMove(gameId, moveIndex, userId, createdAt);
    }

    public int getLastMoveIndex(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMoveIndex(gameId);
    }

    public void deleteMovesFromGame(long gameId) {
        moveStorage.deleteMovesFromGame(gameId);
    }

    public void updateMoveCustomProperties(long gameId, int moveIndex, Map<String, String> customProperties) {
        moveStorage.updateMoveCustomProperties(gameId, moveIndex, customProperties);
    }

    public void deleteMovesFromMoveIndex(long gameId, int rejectedMoveIndex) {
        moveStorage.deleteMovesFromMoveIndex(gameId, rejectedMoveIndex);
    }

    public void deleteMovesFromGames(List<Long> gameIds) {
        moveStorage.deleteMovesFromGames(gameIds);
    }

    /**
     * This returns a list of {@link PartialMove}s for the given <gameId, moveIndex>
     *
     * @param gameId
     * @param moveIndex
     * @return A list of {@link PartialMove}s sorted by <gameId, moveIndex, partialMoveIndex> triplet
     */
    public List<PartialMove> getPartialMoves(long gameId, int moveIndex) {
        return partialMoveStorage.get(gameId, moveIndex);
    }

    /**
     * The storage updates the row with the same game id, move index and partial move index if one
     * exists, and inserts otherwise.
     */
    public void savePartialMove(PartialMove partialMove) {
        partialMoveStorage.save(partialMove);
    }

    public void savePartialMoves(List<PartialMove> partialMoves) {
        partialMoveStorage.saveAll(partialMoves);
    }

    /**
     * Removes partial moves of this move whose partial index is greater than or equal to the given
     * one; earlier ones are kept.
     */
    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex) {
        partialMoveStorage.deletePartialMovesFromPartialMoveIndex(gameId, moveIndex, partialMoveIndex);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds) {
        partialMoveStorage.deletePartialMovesFromGames(gameIds);
    }

    public void deleteMovesNotInGames(List<Long> gameIds) {
        moveStorage.deleteMovesNotInGames(gameIds);
    }

    public void deletePartialMovesNotInGames(List<Long> gameIds) {
        partialMoveStorage.deletePartialMovesNotInGames(gameIds);
    }

}
