/*
 * Gives the app one entry point for game data by combining local storage for games, partial moves
 * and moves with a remote game provider. Local reads and writes go straight to the storage
 * objects. The exceptions are that loading a game also attaches its in-progress partial moves, and
 * that creating a game or applying a game update also saves partial moves. Remote operations are
 * passed to the provider, and their results arrive only through callbacks. The four collaborators
 * are set once by injection and shared by all calls.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GameNotFoundException;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton for injection, so callers share one repository; the fields are set only in
 * the constructor.
 */
@Singleton
public class GameRepository implements IRemoteService {
    private static final String LOG_TAG = "GameRepository";

    /**
     * Handles the remote side: creation, fetching, polling, nudging and remote game-data updates
     * go through this provider.
     */
    private GameProvider mGameProvider;
    private GameDatabaseStorage mGameDatabaseStorage;
    /**
     * Partial moves are stored apart from games and joined back on load by
     * addIntermediateStateForGame; move storage is read only to find the last move index.
     */
    private PartialMoveDatabaseStorage mPartialMoveDatabaseStorage;
    private MoveDatabaseStorage mMoveDatabaseStorage;

    @Inject
    public GameRepository(GameProvider gameProvider,
                          GameDatabaseStorage gameDatabaseStorage,
                          PartialMoveDatabaseStorage partialMoveDatabaseStorage,
                          MoveDatabaseStorage moveDatabaseStorage) {
        mGameProvider = gameProvider;
        mGameDatabaseStorage = gameDatabaseStorage;
        mPartialMoveDatabaseStorage = partialMoveDatabaseStorage;
        mMoveDatabaseStorage = moveDatabaseStorage;
    }

    /**
     * Writes the game, then its intermediate partial moves. Any exception from either step is
     * logged and turned into false, so callers must check the result rather than catch.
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
     * Removes the game rows, then the partial moves for the same ids. The array is boxed into a
     * list because partial-move storage takes List<Long>, and an empty array still makes both
     * calls.
     */
    public void deleteGames(long[] gameIds) {
        mGameDatabaseStorage.delete(gameIds);
        ArrayList<Long> list = new ArrayList<>();
        for (long id : gameIds) {
            list.add(id);
        }
        mPartialMoveDatabaseStorage.deletePartialMovesFromGames(list);
    }

    /**
     * Looks up the game by server game id and attaches its intermediate state; a storage miss is
     * rethrown as GameNotFoundException carrying the original cause.
     */
    public Game getGame(long serverGameId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(serverGameId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException dont) {
            throw new GameNotFoundException(dont);
        }
    }

    /**
     * Looks up the game by local model id. An int argument binds to this overload rather than the
     * long one, so a server id held in an int must be cast to long to reach the server-id lookup.
     */
    public Game getGame(final int modelId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(modelId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException dont) {
            throw new GameNotFoundException(modelId, dont);
        }
    }

    /**
     * Replaces the game's intermediate state with the partial moves stored for the next move
     * index. Example: a last stored move index of 4 loads partial moves at index 5, and a game
     * with no stored moves uses index 0.
     */
    private void addIntermediateStateForGame(Game game) {
        int nextMoveIndex = 0;
        try {
            nextMoveIndex = mMoveDatabaseStorage.getLastMoveIndex(game.getGameId()) + 1;
        } catch (MoveNotFoundException notfo) {
            // no moves stored for this game yet
        }

        List<PartialMove> partialMoves = mPartialMoveDatabaseStorage.get(game.getGameId(), nextMoveIndex);
        game.setIntermediateState(partialMoves);
    }

    /**
     * Stores the game data first and then the partial moves; the list must not be null.
     */
    public void updateGameData(long gameId, @NonNull List<PartialMove> partialMoves, final long gameUpdateId, GameData gameData) {
        mGameDatabaseStorage.updateGameData(gameId, gameUpdateId, gameData);
        mPartialMoveDatabaseStorage.saveAll(partialMoves);
    }

    public void updateGameDisplayState(final long gameId, final long lastSeenMoveNumber, final GameDisplayState displayState, final Date timeLastViewed, final long gameVersion, final String expectedOpponentMove, final GameData gameData) {
        mGameDatabaseStorage.updateGameDisplayState(gameId, lastSeenMoveNumber, displayState, timeLastViewed, gameVersion, expectedOpponentMove, gameData);
    }

    /**
     * Always passes true, so this method can mark the current display state as viewed but never
     * clear it.
     */
    public void updateGameCurrentDisplayStateViewed(final long gameId) {
        mGameDatabaseStorage.updateGameCurrentDisplayStateViewed(gameId, true);
    }

    public int getNumberOfActiveGamesWithUser(final long userId) {
        return mGameDatabaseStorage.getNumberOfActiveGamesAgainstUser(userId);
    }

    public List<Game> findGamesByCreateType(String gameCreateType) {
        return mGameDatabaseStorage.findGamesByCreateType(gameCreateType);
    }

    public List<Game> getGames() {
        return mGameDatabaseStorage.find();
    }

    public List<Game> getGames(Set<Long> serverGameIds) {
        return mGameDatabaseStorage.find(serverGameIds);
    }

    public List<Game> getGames(boolean isActive, GameDisplayState... gameDisplayStates) {
        // by state and active status;
        return mGameDatabaseStorage.findGames(isActive, gameDisplayStates);
    }

    public Game getLatestSoloSeriesGameForChallengeId(long challengeId) {
        return mGameDatabaseStorage.findLatestSoloSeriesGameForChallengeId(challengeId);
    }

    public int getYourMoveGameCount() {
        return mGameDatabaseStorage.getYourMoveGameCount();
    }

    public List<Game> getYourMoveGames() {
        return mGameDatabaseStorage.findYourMoveGames();
    }

    public int getTheirMoveGameCount() {
        return mGameDatabaseStorage.getTheirMoveGameCount();
    }

    public int getCompletedGameCount() {
        return mGameDatabaseStorage.getCompletedGameCount();
    }

    public int getNumberOfActiveGames() {
        return mGameDatabaseStorage.getNumberOfActiveGames();
    }

    public List<Game> getNonHiddenGames() {
        return mGameDatabaseStorage.findNonHiddenGames();
    }

    public void updateUnreadMessageCount(Set<Long> serverGameIds) {
        mGameDatabaseStorage.updateUnreadMessageCount(serverGameIds);
    }

    public void acceptInvite(final long gameId) {
        mGameDatabaseStorage.updateAcceptInvite(gameId);
    }

    public Date getMostRecentGameUpdatedAt() {
        return mGameDatabaseStorage.getMostRecentGameUpdatedAt();
    }

    public void recordSentNudge(long gameId) {
        mGameDatabaseStorage.recordSentNudge(gameId);
    }

    /**
     * Runs the same storage query as the varargs getGames overload, taking an explicit array.
     */
    public List<Game> findGames(boolean isActive, GameDisplayState[] removedInvitedGames) {
        return mGameDatabaseStorage.findGames(isActive, removedInvitedGames);
    }

    /**
     * Performs the same game-data write as the four-argument overload, without saving partial
     * moves.
     */
    public void updateGameData(long gameId, final long gameUpdateId, GameData result) {
        mGameDatabaseStorage.updateGameData(gameId, gameUpdateId, result);
    }

    public boolean hasGame(long gameId) {
        return mGameDatabaseStorage.hasGame(gameId);
    }

    public void updateGameVersion(long gameId, int gameVersion) {
        mGameDatabaseStorage.updateGameVersion(gameId, gameVersion);
    }

    /**
     * Passes false for the storage call's leading flag along with the requested display states.
     */
    public List<Long> getGameIds(GameDisplayState... gameDisplayStates) {
        return mGameDatabaseStorage.getGameIds(false, gameDisplayStates);
    }

    public List<Long> findNonHiddenGameOpponentIds() {
        return mGameDatabaseStorage.findNonHiddenGameOpponentIds();
    }

    public void updateNumUnviewedNudges(long gameId, int clearedUnreadNudges) {
        mGameDatabaseStorage.updateNumUnviewedNudges(gameId, clearedUnreadNudges);
    }

    public boolean hasGamesInMultipleLanguages() {
        return mGameDatabaseStorage.hasGamesInMultipleLanguages();
    }

    public void updateGameCustomData(long serverGameId, Map<String, String> customData) {
        mGameDatabaseStorage.updateGameCustomData(serverGameId, customData);
    }

    /**
     * The provider takes the sub type before the language, the reverse of this method's
     * parameters; the created Game arrives through the callback.
     */
    public void createGameAgainstRandomOpponent(GameCreateType gameCreateType, GameLanguage gameLanguage, GameCreateSubType gameCreateSubType, IRemoteServiceCallback<Game> callback) {
        mGameProvider.createGameWithRandomUser(gameCreateType, gameCreateSubType, gameLanguage, callback);
    }

    /**
     * These remote counterparts of the local updateGameData overloads write nothing locally
     * themselves, and the updated Game comes back through the callback.
     */
    public void updateGameData(final long gameId, final Map<String, String> customData, IRemoteServiceCallback<Game> callback) {
        mGameProvider.updateGameData(gameId, customData, callback);
    }

    public void updateGameData(final long gameId, final GameData gameData, IRemoteServiceCallback<Game> callback) {
        mGameProvider.updateGameData(gameId, gameData, callback);
    }

    public void createGameAgainstUser(final long userId, final long opponentUserId, final GameCreateType gameCreateType, final GameLanguage gameLanguage, final GameData gameData, final boolean sendGameStartNotification, IRemoteServiceCallback<Game> callback) {
        mGameProvider.createGameWithUserId(opponentUserId, userId, gameCreateType, gameLanguage, gameData, sendGameStartNotification, callback);
    }

    public void createGameAgainstUserWithMeldelixAccountId(final long userId, final long opponentMeldelixAccountId, final GameCreateType gameCreateType, final GameLanguage gameLanguage, final GameData gameData, final boolean sendGameStartNotification,
                                                        IRemoteServiceCallback<Game> callback) {
        mGameProvider.createGameWithMeldelixAccountId(opponentMeldelixAccountId, userId, gameCreateType, gameLanguage, gameData, sendGameStartNotification, callback);
    }

    public void serviceSync(final Date clientTime, final long numActiveGames, final long waitingForServerCount, final PollType pollType, List<Long> waitingForClientGameIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        mGameProvider.fetchGamesWithPollType(pollType, clientTime, waitingForServerCount, numActiveGames, waitingForClientGameIds, callback);
    }

    /**
     * Sends the nudge remotely only; recordSentNudge is the separate local write.
     */
    public void nudgeGame(final long gameId, IRemoteServiceCallback<Void> callback) {
        mGameProvider.nudgeGameWithGameId(gameId, callback);
    }

    public void resyncGames(final List<Long> gamesToRefresh, IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        mGameProvider.fetchGamesWithGameIds(gamesToRefresh, callback);
    }

    /**
     * Stores the count as a decimal string under the solo fast-mode auto-pass key, so 3 becomes
     * "3", then writes the game's custom data to storage under its game id.
     */
    public void updateFastModeAutoPassCountToGame(Game game, int autoPassCount) {
        long gameId = game.getGameId();
        Map<String, String> customData = game.getCustomData();
        customData.put("solo_mode_fast_game_autopass_count", String.valueOf(autoPassCount));

        updateGameCustomData(gameId, game.getCustomData());
    }

    /**
     * Unlike the long[] overload, this uses the storage's list-based delete and does not delete
     * partial moves.
     */
    public void deleteGames(final List<Long> serverGameIds) {
        mGameDatabaseStorage.deleteGames(serverGameIds);
    }
}
