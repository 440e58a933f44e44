package com.meldelix.wfframework.network.game;

import android.text.TextUtils;

import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.Game.SubCreateType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteService.PollType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf2.free.CreateGameBody;
import com.meldelix.wwf2.free.UpdateGameDataBody;
import com.meldelix.wwf2.free.GameCallback;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * One instance per injector, so every caller shares the same service and providerName.
 */
@Singleton
public class WFGameProvider extends WFBaseProvider<WFGameService> implements GameProvider {

    @Inject
    public WFGameProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory wfServiceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, wfServiceConverterFactory);
    }

    @Override
    protected Class<WFGameService> getServiceClass() {
        return WFGameService.class;
    }

    @Override
    public void createGameWithUserId(long userId, long gameId, Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage gameLanguage, GameData gameData, IRemoteServiceCallback<Game> callback) {

        // A null enum becomes a null query value, and Retrofit leaves a null @Query parameter out
        // of the URL.
        String createTypeString = createType != null ? createType.zTrackString() : null;
        String subCreateString = subCreateType != null ? subCreateType.zTrackString() : null;

        // A gameId of -1 maps to null, so previous_game_id is sent only for a real id; random_seed
        // is never sent.
        service.createGame(providerName, createTypeString, subCreateString, userId, null, gameId != -1 ? gameId : null, new CreateGameBody(gameLanguage, gameData))
                .enqueue(new GameCallback<Game>(this, callback));
    }

    @Override
    public void createGameWithRandomUser(Game.CreateType createType, final Game.SubCreateType subCreateType, final Game.GameLanguage gameLanguage, final IRemoteServiceCallback<Game> callback) {
        // opponent_id, random_seed and previous_game_id are all null, so none of them is sent, and
        // the body has no GameData.
        service.createGame(providerName,
                createType != null ? createType.zTrackString() : null,
                subCreateType != null ? subCreateType.zTrackString() : null,
                null,
                null,
                null,
                new CreateGameBody(gameLanguage, null))
                .enqueue(new GameCallback<Game>(this, callback));
    }

    @Override
    public void fetchGamesWithPollType(IRemoteService.PollType pollType, Date gamesSince, long movesSince, long chatMessagesSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        // Any poll type the switch does not list is sent as "timer".
        String pollTypeStr = "timer";

        // A null pollType throws NullPointerException here, before any request is made.
        switch (pollType) {
            case EmptyDB:
                pollTypeStr = "empty_db";
                break;
            case Game:
                pollTypeStr = "poll";
                break;
            case Load:
                pollTypeStr = "load";
                break;
        }

        // presenceUserIds is joined with commas, e.g. [7, 9] becomes "7,9"; invitations, the
        // current user and item data are always requested.
        service.fetchGamesWithPollType(pollTypeStr, providerName, true, true, DateUtils.dateToISO8601(gamesSince), movesSince, chatMessagesSince, TextUtils.join(",", presenceUserIds), true)
                .enqueue(new WFServiceCallback<RemoteServiceSyncResult>(callback, false));
    }

    @Override
    public void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback) {
        service.fetchGameWithId(gameId).enqueue(new WFServiceCallback<Game>(callback));
    }

    @Override
    public void fetchGamesWithGameIds(List<Long> gameIdLongs, boolean includeOver, IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        // Ids are joined with commas, e.g. [12, 34] becomes "12,34".
        service.fetchGamesWithGameIds(providerName, includeOver, TextUtils.join(",", gameIdLongs))
                .enqueue(new WFServiceCallback<RemoteServiceResyncResult>(callback, false));
    }

    @Override
    public void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback) {
        service.nudgeGame(gameId, providerName).enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> gameDataHash, IRemoteServiceCallback<Game> callback) {
        service.updateGameData(gameId, new UpdateGameDataBody(gameDataHash)).enqueue(new WFServiceCallback<Game>(callback));
    }
}
