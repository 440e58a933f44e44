/*
 * Keeps a game's moves and their partial moves in step by sending each call to a move storage, a
 * partial-move storage, or both in turn. Writes go to the move row first and then to its partial
 * moves. Reads return bare moves or moves with their partial moves attached.
 * getNextLocalGameAction chooses what comes next: a local partial move in the move after the last
 * confirmed one, otherwise the next local move. The two create methods log any exception and
 * return false; getLastPlayedMoveUserId maps a missing move to -1, and the other methods add no
 * exception handling of their own.
 */
package com.meldelix.wwf3.move.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.MoveGameSimulation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MoveRepository
{
    /**
     * Both storages come in through injection, are shared by every caller of this singleton and
     * are never replaced after construction.
     */
    public final PartialMoveDatabaseStorage mPartialMoveStorage;
    public final MoveDatabaseStorage mMoveStorage;

    @Inject
    public MoveRepository(PartialMoveDatabaseStorage partialMoveStorage, MoveDatabaseStorage moveStorage)
    {
        mPartialMoveStorage = partialMoveStorage;
        mMoveStorage = moveStorage;
    }

    /**
     * Inserts the move row, then upserts each of its partial moves through saveAll. Any exception
     * from either step is logged and turned into false. If the partial moves fail, the move row
     * written just before stays in place, since nothing here removes it.
     */
    public boolean createMove(Move move)
    {
        try
        {
            mMoveStorage.create(move);
            mPartialMoveStorage.saveAll(move.getPartialMoves());

            return true;
        }
        catch (Exception e)
        {
            Log.w("MoveRepository", "Could not create move", e);
        }
        return false;
    }

    /**
     * Calls create directly, skipping the lookup by game, move and partial index that
     * savePartialMove does; any exception is logged and reported as false.
     */
    public boolean createPartialMove(PartialMove partialMove)
    {
        try
        {
            mPartialMoveStorage.create(partialMove);

            return true;
        }
        catch (Exception e)
        {
            Log.w("MoveRepository", "Could not create partial move", e);
        }

        return false;
    }

    public void deleteMovesFromGame(long gameId)
    {
        mMoveStorage.deleteMovesFromGame(gameId);
    }

    public void deleteMovesFromGames(List<Long> gameIds)
    {
        mMoveStorage.deleteMovesFromGames(gameIds);
    }

    public void deleteMovesFromMoveIndex(long gameId, int moveIndex)
    {
        mMoveStorage.deleteMovesFromMoveIndex(gameId, moveIndex);
    }

    public void deleteMovesNotInGames(List<Long> gameIds)
    {
        mMoveStorage.deleteMovesNotInGames(gameIds);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds)
    {
        mPartialMoveStorage.deletePartialMovesFromGames(gameIds);
    }

    /**
     * Removes the given partial move and every later one in the same move: with partialMoveIndex
     * 2, rows at 2, 3, 4 and on go, while 0 and 1 remain.
     */
    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex)
    {
        mPartialMoveStorage.deletePartialMovesFromPartialMoveIndex(gameId, moveIndex, partialMoveIndex);
    }

    public void deletePartialMovesNotInGames(List<Long> gameIds)
    {
        mPartialMoveStorage.deletePartialMovesNotInGames(gameIds);
    }

    public Move getLastMove(long gameId) throws MoveNotFoundException
    {
        return mMoveStorage.getLastMove(gameId);
    }

    public long getLastMoveCreationTime(long gameId) throws MoveNotFoundException
    {
        return mMoveStorage.getLastMoveCreationTime(gameId);
    }

    public int getLastMoveIndex(long gameId) throws MoveNotFoundException
    {
        return mMoveStorage.getLastMoveIndex(gameId);
    }

    /**
     * Returns -1 when the game has no last move instead of throwing.
     */
    public long getLastPlayedMoveUserId(long gameId)
    {
        try
        {
            return getLastMove(gameId).getUserId();
        }
        catch (MoveNotFoundException e)
        {
            return -1;
        }
    }

    public List<Move> getMoves(long gameId) throws GameNotFoundException
    {
        return getMoves(gameId, false);
    }

    public List<Move> getMovesByUser(long userId)
    {
        return mMoveStorage.findByUserId(userId);
    }

    public List<MoveGameSimulation> getMovesForGameSimulation(long gameId) throws GameNotFoundException
    {
        return mMoveStorage.getMovesForGameSimulation(gameId);
    }

    /**
     * First looks for a partial move marked local in the move after the last confirmed one. Only
     * when none exists does it fall back to the next local move with its partial moves attached.
     * The result is null if neither exists.
     */
    public GameAction getNextLocalGameAction(long gameId)
    {
        PartialMove partialMove;
        try
        {
            int lastMoveIndex = mMoveStorage.getLastConfirmedMoveIndex(gameId);
            // With a last confirmed index of 4 the search runs only in move 5, so partial moves of
            // moves 0 to 4 are not returned here.
            partialMove = mPartialMoveStorage.getNextLocalPartialMove(gameId, lastMoveIndex + 1);
        }
        catch (MoveNotFoundException e)
        {
            // No confirmed move yet, so the search starts at move index 0.
            partialMove = mPartialMoveStorage.getNextLocalPartialMove(gameId, 0);
        }

        if (partialMove != null)
        {
            return partialMove;
        }
        else
        {
            return getNextLocalMove(gameId, true);
        }
    }

    public Move getNextLocalMove(long gameId)
    {
        return getNextLocalMove(gameId, false);
    }

    public int getNumberOfMovesForGame(long gameId)
    {
        return mMoveStorage.getMoveCountForGame(gameId);
    }

    public List<PartialMove> getPartialMoves(long gameId, int moveIndex)
    {
        return mPartialMoveStorage.get(gameId, moveIndex);
    }

    public boolean hasMove(long gameId, int moveIndex) throws GameNotFoundException
    {
        return mMoveStorage.hasMove(gameId, moveIndex);
    }

    public void savePartialMove(PartialMove partialMove)
    {
        mPartialMoveStorage.save(partialMove);
    }

    public void savePartialMoves(List<PartialMove> partialMoves)
    {
        mPartialMoveStorage.saveAll(partialMoves);
    }

    /**
     * The move row is updated first; if that throws MoveNotFoundException, the partial moves are
     * not saved at all.
     */
    public void updateMove(long gameId, int moveIndex,
                           long userId,
                           Date createdAt,
                           @NonNull List<PartialMove> partialMoves) throws MoveNotFoundException
    {
        updateMove(gameId, moveIndex, userId, createdAt);

        mPartialMoveStorage.saveAll(partialMoves);
    }

    public void updateMoveCustomProperties(long gameId, int moveIndex, Map<String, String> customProperties)
    {
        mMoveStorage.updateMoveCustomProperties(gameId, moveIndex, customProperties);
    }

    /**
     * Reads the distinct move indices that have partial moves once, so only those moves trigger a
     * per-move query. For moves 0 to 9 with partial moves at 3 and 7, two extra queries run, and
     * the other eight moves keep whatever partial-move list they were loaded with.
     */
    public List<Move> getMoves(long gameId, boolean fillMovesWithPartialMoves) throws GameNotFoundException
    {
        List<Move> moves = mMoveStorage.findByGameId(gameId);

        if (fillMovesWithPartialMoves)
        {
            List<Integer> partialMoveIndices = mPartialMoveStorage.getMoveIndicesWithPartialMoves(gameId);
            if (!ListUtils.isEmpty(partialMoveIndices))
            {
                for (Move move : moves)
                {
                    if (partialMoveIndices.contains(move.getMoveIndex()))
                    {
                        List<PartialMove> moveList = mPartialMoveStorage.get(move.getGameId(), move.getMoveIndex());
                        move.setPartialMoves(moveList);
                    }
                }
            }
        }

        return moves;
    }

    /**
     * Returns null when storage has no next local move; partial moves are loaded only when asked
     * for, and only for a non-null move.
     */
    public Move getNextLocalMove(long gameId, boolean fillMovesWithPartialMoves)
    {
        Move nextLocalMove = mMoveStorage.getNextLocalMove(gameId);
        if (nextLocalMove != null && fillMovesWithPartialMoves)
        {
            nextLocalMove.setPartialMoves(mPartialMoveStorage.get(nextLocalMove.getGameId(), nextLocalMove.getMoveIndex()));
        }

        return nextLocalMove;
    }

    public void updateMove(long gameId, int moveIndex,
                           long userId,
                           Date createdAt) throws MoveNotFoundException
    {
        mMoveStorage.updateMove(gameId, moveIndex, userId, createdAt);
    }
}
