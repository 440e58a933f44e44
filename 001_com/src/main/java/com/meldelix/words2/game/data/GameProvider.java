/*
 * Declares the remote operations on games: creating a game against a random or chosen opponent,
 * fetching games by id or by poll, nudging, and updating game data. Every method returns void and
 * hands its result to an IRemoteServiceCallback typed with what it delivers. GameRepository
 * forwards its remote calls to an implementation of this interface.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.wwf3.game.data.GameData;

import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface GameProvider {
    public void createGameWithRandomUser(GameCreateType type, GameCreateSubType subType, GameLanguage gameLanguage, IRemoteServiceCallback<Game> callback);

    public void createGameWithUserId(final long userId, final long opponentUserId, final GameCreateType gameCreateType, final GameLanguage gameLanguage, final GameData gameData, final boolean sendGameStartNotification, IRemoteServiceCallback<Game> callback);

    /**
     * Works like createGameWithUserId but names the opponent by account id instead of user id.
     */
    public void createGameWithMeldelixAccountId(final long userId, final long opponentMeldelixAccountId, final GameCreateType gameCreateType, final GameLanguage gameLanguage, final GameData gameData, final boolean sendGameStartNotification, IRemoteServiceCallback<Game> callback);

    public void fetchGameWithId(final long gameId, final IRemoteServiceCallback<Game> callback);

    public void fetchGamesWithGameIds(final List<Long> gameIds, IRemoteServiceCallback<RemoteServiceResyncResult> callback);

    public void fetchGamesWithPollType(final IRemoteService.PollType pollType, final Date clientTime, final long numActiveGames, final long waitingForServerCount, List<Long> waitingGameIdsFromClient, IRemoteServiceCallback<RemoteServiceSyncResult> callback);

    public void nudgeGameWithGameId(final long gameId, IRemoteServiceCallback<Void> callback);

    /**
     * Two overloads: one sends a string map of custom data, the other a GameData object, and both
     * deliver the updated Game.
     */
    public void updateGameData(final long gameId, final Map<String, String> customData, IRemoteServiceCallback<Game> callback);

    public void updateGameData(final long gameId, final GameData gameData, IRemoteServiceCallback<Game> callback);
}
