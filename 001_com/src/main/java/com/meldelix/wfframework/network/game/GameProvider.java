package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.Game.SubCreateType;
import com.meldelix.wfframework.remoteservice.IRemoteService.PollType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every call is asynchronous: results and failures arrive through the callback, and nothing is
 * returned.
 */
public interface GameProvider {

    /**
     * gameData is sent along with the language when the game is created; a gameId of -1 means
     * there is no previous game.
     */
    void createGameWithUserId(long userId, long gameId, Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage gameLanguage, GameData gameData, IRemoteServiceCallback<Game> callback);
    void createGameWithRandomUser(Game.CreateType createType, final Game.SubCreateType subCreateType, final Game.GameLanguage gameLanguage, final IRemoteServiceCallback<Game> callback);
    void fetchGamesWithPollType(IRemoteService.PollType pollType, Date gamesSince, long movesSince, long chatSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback);
    void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback);
    /**
     * includeOver decides whether finished games are requested along with the listed ids.
     */
    void fetchGamesWithGameIds(List<Long> gameIdLongs, boolean includeOver, IRemoteServiceCallback<RemoteServiceResyncResult> remoteServiceCallback);
    void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback);
    /**
     * Sends the whole map as the new game data and returns the updated Game.
     */
    void updateGameData(long gameId, Map<String, String> gameDataHash, IRemoteServiceCallback<Game> callback);

    /**
     * Fields are package-private; each constructor leaves the fields it does not take as null.
     */
    public static class CreateParams {
            Game.GameLanguage language;
            String createType;
            String subCreateType;

            public CreateParams(Game.GameLanguage gameLanguage, String createType, String subCreateType) {
                language = gameLanguage;
                this.createType = createType;
                this.subCreateType = subCreateType;
            }

            public CreateParams(Game.GameLanguage gameLanguage) {
                language = gameLanguage;
            }

            public CreateParams() {
            }
        }
}
