package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.UpdateGameDataMapRequestBody;
import com.meldelix.wwf3.game.data.UpdateGameDataModelRequestBody;

import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Single instance that sends game requests through the Retrofit WFGameService. After a successful
 * create it posts events on the bus.
 */
@Singleton
public class WFGameProvider extends WFBaseProvider<WFGameService> implements IRemoteService, GameProvider {

    private EventBus mEventBus;
    private ServerTimeProvider mServerTimeProvider;

    @Inject
    WFGameProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                   @Named("base_url") String baseURL, WFServiceConverterFactory serviceConverterFactory,
                   ServerTimeProvider serverTimeProvider, EventBus eventBus) {
        super(client, gameType, baseURL, serviceConverterFactory);
        mServerTimeProvider = serverTimeProvider;
        mEventBus = eventBus;
    }

    @Override
    public Class<WFGameService> getServiceClass() {
        return WFGameService.class;
    }

    @Override
    public void createGameWithUserId(long userId, long revenge, GameCreateType createType, GameLanguage language, GameData customGameData, boolean swapped, IRemoteServiceCallback<Game> callback) {
        // A custom GameData keeps its fields but always takes the requested language.
        GameData gameData = (customGameData == null)
                ? GameData.createForLanguage(language)
                : customGameData.withGameLanguage(language.toLanguageCode())
                ;
        // The user-id form sets opponent_id and leaves the meldelix account id null, so the server
        // sees exactly one opponent key.
        service.createGame(
                mGameType,
                (createType != null) ? createType.zTrackString() : null,
                null, // CreateSubType
                userId,
                null, // MeldelixAccountId
                null, // RandomSeed
                (revenge != -1) ? revenge : null,
                (swapped ? true : null),
                mServerTimeProvider.getClientServerAdjustedTime(),
                CreateGameRequestBody.create(CreateGameRequestBody.CreateGameData.create(gameData)))
                .enqueue(new WFServiceCreateGameCallback(callback));
    }

    @Override
    public void createGameWithMeldelixAccountId(long zAccountId, long revenge, GameCreateType createType, GameLanguage language, GameData customGameData, boolean swapped, IRemoteServiceCallback<Game> callback) {
        GameData gameData = (customGameData == null)
                ? GameData.createForLanguage(language)
                : customGameData.withGameLanguage(language.toLanguageCode())
                ;
        service.createGame(
                mGameType,
                (createType != null) ? createType.zTrackString() : null,
                null, // CreateSubType
                null, // UserId
                zAccountId,
                null, // RandomSeed
                (revenge != -1) ? revenge : null,
                (swapped ? true : null),
                mServerTimeProvider.getClientServerAdjustedTime(),
                CreateGameRequestBody.create(CreateGameRequestBody.CreateGameData.create(gameData)))
                .enqueue(new WFServiceCreateGameCallback(callback));
    }

    @Override
    public void createGameWithRandomUser(GameCreateType createType, GameCreateSubType createSubType, GameLanguage language, IRemoteServiceCallback<Game> callback) {
        GameData gameData = GameData.createForLanguage(language);
        service.createGame(
                mGameType,
                (createType != null) ? createType.zTrackString() : null,
                (createSubType != null) ? createSubType.zTrackString() : null,
                null, // UserId
                null, // MeldelixAccountId
                null, // RandomSeed
                null, // PreviousGameId
                null, // SwapCreator
                mServerTimeProvider.getClientServerAdjustedTime(),
                CreateGameRequestBody.create(CreateGameRequestBody.CreateGameData.create(gameData)))
                .enqueue(new WFServiceCreateGameCallback(callback));
    }

    @Override
    public void fetchGamesWithPollType(PollType pollType, Date serverTimeSince,
                                       long movesSinceServerTime, long chatSinceServerTime,
                                       List<Long> presenceUserIds,
                                       IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        // The booleans turn on invitations, the current user and item data. Presence ids are
        // joined with commas, so an empty list sends an empty string.
        service.fetchGamesWithPollType(
                pollTypeToString(pollType), mGameType, true, true, DateUtils.dateToISO8601(serverTimeSince),
                movesSinceServerTime, chatSinceServerTime, TextUtils.join(",", presenceUserIds), true)
                .enqueue(new WFServiceCallback<RemoteServiceSyncResult>(callback));
    }

    @Override
    public void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback) {
        service.fetchGameWithId(gameId).enqueue(new WFServiceCallback<Game>(callback));
    }

    @Override
    public void fetchGamesWithGameIds(List<Long> gameIds, IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        // A value of 1 asks for finished games too, so resync still covers games that have ended.
        service.fetchGamesWithGameIds(mGameType, 1, TextUtils.join(",", gameIds))
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback) {
        service.nudgeGame(gameId, mGameType)
                .enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback) {
        service.updateGameData(gameId, new UpdateGameDataMapRequestBody(gameData))
                .enqueue(new WFServiceCallback<Game>(callback));
    }

    @Override
    public void updateGameData(long gameId, GameData gameData, IRemoteServiceCallback<Game> callback) {
        service.updateGameData(gameId, new UpdateGameDataModelRequestBody(gameData))
                .enqueue(new WFServiceCallback<Game>(callback));
    }

    /**
     * Any poll type not listed here is sent as "timer".
     */
    private String pollTypeToString(PollType pollType) {
        switch (pollType) {
            case EmptyDB:
                return "empty_db";
            case Game:
                return "poll";
            case Load:
                return "load";
            default:
                return "timer";
        }
    }

    /**
     * Create callback that maps create-specific HTTP errors and then reports what kind of game was
     * made.
     */
    class WFServiceCreateGameCallback extends WFServiceCallback<Game> {

        WFServiceCreateGameCallback(IRemoteServiceCallback<Game> callback) {
            super(callback);
        }

        @Override
        public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
            // 412 and 409 mean different game limits on create. Every other code uses the default
            // mapping.
            switch (errorCode) {
                case HttpURLConnection.HTTP_PRECON_FAILED: return RemoteServiceErrorCode.TooManyGames;
                case HttpURLConnection.HTTP_CONFLICT: return RemoteServiceErrorCode.ServiceTooManyGames;
                default: return super.translateServerErrorCode(errorCode);
            }
        }

        @Override
        protected void onSuccess(Game game) {
            // The caller is notified before the event goes out.
            super.onSuccess(game);
            if (null != game) {
                // Solo progression is checked first. Other solo play posts no event at all.
                if (game.isSoloProgression()) {
                    mEventBus.dispatchEvent(new Event(Event.Type.SOLO_CHALLENGE_GAME_CREATED));
                } else if (!game.isSoloPlay()) {
                    mEventBus.dispatchEvent(new Event(Event.Type.PVP_GAME_CREATED));
                }
            }
        }
    }
}
