/*
 * Persists games across three storages: game rows, partial moves and moves. Creating a game, or
 * updating game data with intermediate states, writes both the game row and the partial moves, and
 * loading a game attaches the partial moves made after its last stored move. Most other methods
 * pass straight through to the game storage. Lookup failures surface as GameNotFoundException,
 * while createGame logs and returns false instead.
 */
package com.meldelix.wwf3.game.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository used for persisting {@link Game}s.
 */
@Singleton
public class GameRepository implements IRemoteService {

    private static final String LOG_TAG = GameRepository.class.getSimpleName();

    /**
     * The three storages are assigned only in the injected constructor.
     */
    private GameDatabaseStorage mGameDatabaseStorage;
    private PartialMoveDatabaseStorage mPartialMoveDatabaseStorage;
    private MoveDatabaseStorage mMoveDatabaseStorage;

    @Inject
    public GameRepository(GameDatabaseStorage gameDatabaseStorage,
                          PartialMoveDatabaseStorage partialMoveDatabaseStorage,
                          MoveDatabaseStorage moveDatabaseStorage) {
        mGameDatabaseStorage = gameDatabaseStorage;
        mPartialMoveDatabaseStorage = partialMoveDatabaseStorage;
        mMoveDatabaseStorage = moveDatabaseStorage;
    }

    public void acceptInvite(long gameId) {
        mGameDatabaseStorage.updateAcceptInvite(gameId);
    }

    /**
     * Catches any Exception, logs it and returns false instead of propagating it; the game row is
     * written before its partial moves.
     */
    public boolean createGame(Game game) {
        try {
            mGameDatabaseStorage.create(game);
            mPartialMoveDatabaseStorage.saveAll(game.getIntermediateState());
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Could not create game", e);
            return false;
        }
    }

    /**
     * Ids are boxed into a list because the partial-move storage takes List<Long>; an empty array
     * still calls both storages.
     */
    public void deleteGames(long[] gameIds) {
        mGameDatabaseStorage.delete(gameIds);

        ArrayList<Long> gameIdsList = new ArrayList<>();
        for (long gameId : gameIds) {
            gameIdsList.add(gameId);
        }

        mPartialMoveDatabaseStorage.deletePartialMovesFromGames(gameIdsList);
    }

    public List<Game> findGamesByCreateType(String createType) {
        return mGameDatabaseStorage.findGamesByCreateType(createType);
    }

    public int getCompletedGameCount() {
        return mGameDatabaseStorage.getCompletedGameCount();
    }

    /**
     * Takes a long id; a call with an int such as getGame(5) selects the int overload below, while
     * getGame(5L) selects this one.
     */
    public Game getGame(long gameId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(gameId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(e);
        }
    }

    /**
     * Passes false as the storage's first flag. Calling with no arguments passes an empty array,
     * not null.
     */
    public List<Long> getGameIds(GameDisplayState... displayStates) {
        return mGameDatabaseStorage.getGameIds(false, displayStates);
    }

    public List<Game> getGames() {
        return mGameDatabaseStorage.find();
    }

    public Date getMostRecentGameUpdatedAt() {
        return mGameDatabaseStorage.getMostRecentGameUpdatedAt();
    }

    public List<Game> getNonHiddenGames() {
        return mGameDatabaseStorage.findNonHiddenGames();
    }

    public int getNumberOfActiveGames() {
        return mGameDatabaseStorage.getNumberOfActiveGames();
    }

    public int getNumberOfActiveGamesWithUser(long userId) {
        return mGameDatabaseStorage.getNumberOfActiveGamesAgainstUser(userId);
    }

    public int getTheirMoveGameCount() {
        return mGameDatabaseStorage.getTheirMoveGameCount();
    }

    public int getYourMoveGameCount() {
        return mGameDatabaseStorage.getYourMoveGameCount();
    }

    public List<Game> getYourMoveGames() {
        return mGameDatabaseStorage.findYourMoveGames();
    }

    public boolean hasGame(long gameId) {
        return mGameDatabaseStorage.hasGame(gameId);
    }

    /**
     * Mutates the game's own custom-data map, then persists the whole map, so getCustomData must
     * return a non-null mutable map; a count of 3 is stored as the string "3".
     */
    public void updateFastModeAutoPassCountToGame(Game game, int autoPassCount) {
        long gameId = game.getGameId();
        game.getCustomData().put("solo_mode_fast_game_autopass_count", String.valueOf(autoPassCount));
        updateGameCustomData(gameId, game.getCustomData());
    }

    public void updateGameCustomData(long gameId, Map<String, String> customData) {
        mGameDatabaseStorage.updateGameCustomData(gameId, customData);
    }

    /**
     * Writes the game data first, then saves every given partial move; the list must be non-null.
     */
    public void updateGameData(long gameId, @NonNull List<PartialMove> intermediateGameStates, long timeLeft, GameData gameData) {
        mGameDatabaseStorage.updateGameData(gameId, timeLeft, gameData);
        mPartialMoveDatabaseStorage.saveAll(intermediateGameStates);
    }

    public void updateGameDisplayState(long gameId, long version, GameDisplayState gameDisplayState, Date updatedAt,
                                       long yourTime, String finishedAt, GameData gameData) {
        mGameDatabaseStorage.updateGameDisplayState(gameId, version, gameDisplayState, updatedAt, yourTime, finishedAt, gameData);
    }

    public void updateGameVersion(long gameId, int lastMoveIndex) {
        mGameDatabaseStorage.updateGameVersion(gameId, lastMoveIndex);
    }

    /**
     * Updates game data without saving any partial moves.
     */
    public void updateGameData(long gameId, long yourTime, GameData gameData) {
        mGameDatabaseStorage.updateGameData(gameId, yourTime, gameData);
    }

    /**
     * Passes the index to GameNotFoundException's (int, Throwable) constructor, which records it
     * as the identifier together with the Game class.
     */
    public Game getGame(int gameIndex) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(gameIndex);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(gameIndex, e);
        }
    }

    /**
     * Unlike the array overload, this one calls only the game storage and leaves partial moves in
     * place.
     */
    public void deleteGames(List<Long> gameIds) {
        mGameDatabaseStorage.deleteGames(gameIds);
    }

    /**
     * Attaches the partial moves made after the last stored move to the game.
     */
    private void addIntermediateStateForGame(Game game) {
        // Starts at 0 when the game has no stored moves; with a last stored move index of 4,
        // partial moves are loaded from index 5.
        int startingMoveIndex = 0;
        try {
            int lastMoveIndex = mMoveDatabaseStorage.getLastMoveIndex(game.getGameId());
            startingMoveIndex = lastMoveIndex + 1;
        } catch (MoveNotFoundException ignored) {
            /* no-op */
        }

        game.setIntermediateState(mPartialMoveDatabaseStorage.get(game.getGameId(), startingMoveIndex));
    }
}
