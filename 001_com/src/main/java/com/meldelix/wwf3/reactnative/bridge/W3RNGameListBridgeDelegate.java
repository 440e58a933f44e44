package com.meldelix.wwf3.reactnative.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.chartboost.heliumsdk.impl.GameLaunchRunnable;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles calls from the React Native game list and forwards them to the native game, sync, move
 * and navigation managers. Each instance registers itself for GAMES_DB_UPDATED_AFTER_SYNC when it
 * is constructed and stays registered.
 */
public class W3RNGameListBridgeDelegate implements RNGameListBridge.IDelegate, EventBus.IEventHandler {

    @Inject public Words2Application            application;
    @Inject public GameNavigatorFactory         gameNavigatorFactory;
    @Inject public W3DeepLinkManager            deepLinkManager;
    @Inject public RNUtilityHelper              rnUtilityHelper;
    @Inject public GameCreateManager            gameCreateManager;
    @Inject public ExceptionLogger              exceptionLogger;
    @Inject public WordRivalsGameNavigatorFactory wordRivalsNavigatorFactory;
    @Inject public ISerializer                  serializer;
    @Inject public GameSyncManager              gameSyncManager;
    @Inject public MoveManager                  moveManager;
    @Inject public GameCenter                   gameCenter;
    @Inject public GameRepository               gameRepository;
    @Inject public EventBus                     eventBus;
    public RNDataSyncHelper                     rnDataSyncHelper;
    /**
     * Holds the promises from handleFetchGamesResponse until the next GAMES_DB_UPDATED_AFTER_SYNC
     * event. It is a plain list with no locking, so it relies on adds and the event handler
     * running on threads that do not race.
     */
    public ArrayList<Promise>                   pendingPromises;

    @Inject
    public W3RNGameListBridgeDelegate() {
        // Fields are filled here by the component, not through the constructor. Anything used
        // below, including rnDataSyncHelper, must come after this call.
        W3ComponentProvider.get().inject(this);
        this.pendingPromises = new ArrayList<>();
        this.rnDataSyncHelper = W3ComponentProvider.get().provideRNDataSyncHelper();
        // Registration uses the EventBus singleton and not the injected eventBus field. The
        // handler is never unregistered, so every instance created keeps receiving the event.
        EventBus.getInstance().registerEvent(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC, this);
    }

    @Override
    public void onViewAppear() {
        this.rnDataSyncHelper.handleGameListAppeared();
    }

    @Override
    public void onViewDisappear() {

    }

    @Override
    public void handlePrepollLogic() {

    }

    @Override
    public void showGame(final long gameId, final Promise promise) {
        // The game lookup and navigation run on a background thread inside GameLaunchRunnable, which owns
        // resolving the promise.
        UIUtils.runOnBackgroundThread(new GameLaunchRunnable(this, gameId, promise));
    }

    @Override
    public void showWordRivals(long gameId) {
        // Any failure while opening Word Rivals is swallowed. A null current activity means
        // nothing is opened, and the JS side gets no signal either way.
        try {
            Words2UXBaseActivity currentActivity = this.application.getCurrentActivity();
            if (currentActivity != null) {
                wordRivalsNavigatorFactory.create(currentActivity).execute(Long.valueOf(gameId));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void debugCreateGameViaNative(Double opponentId) {
        try {
            // The double from JS is truncated to a long, so a value like 123.9 becomes 123.
            this.gameCreateManager.createGameAgainstUser(opponentId.longValue(), GameCreateType.Recommended, GameLanguage.ENGLISH);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void commChannelCellPress(String itemTitle, String link, String linkType) {
        Activity currentActivity = this.application.getCurrentActivity();

        // The link type is matched without regard to case. Unknown types are ignored. The browser
        // and webview branches need a current activity, but the deeplink branch does not.
        if ("browser".equalsIgnoreCase(linkType)) {
            if (currentActivity != null) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                currentActivity.startActivity(i);
            }
        } else if ("deeplink".equalsIgnoreCase(linkType)) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            this.deepLinkManager.handleDeepLink(i);
        } else if ("webview".equalsIgnoreCase(linkType)) {
            if (currentActivity != null) {
                // In-app native web view
                Intent intent = new Intent(currentActivity, Words2UXWebviewActivity.class);
                // NEW_TASK, CLEAR_TOP and SINGLE_TOP reuse an existing webview activity already on
                // top of the stack instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("URL", link);
                bundle.putString("TITLE", itemTitle);
                intent.putExtras(bundle);
                currentActivity.startActivity(intent);
                // Must come right after startActivity to apply the slide-in and sink transition to
                // that launch.
                currentActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }

    @Override
    public void handleCreateGameResponse(ReadableMap gameMap, Promise promise) {
        // The promise always resolves true, even when parsing fails or the game is null. The JS
        // side cannot tell success from failure.
        try {
            JSONObject jsonObject = this.rnUtilityHelper.toRawJSONObject(gameMap);
            Game game = this.serializer.parseGame(jsonObject, WFApplication.getInstance().getUserCenter().getUser().getUserId());
            if (game != null) {
                // Solo-progression games raise the solo event, and other non-solo games raise the
                // PvP event. Plain solo play raises neither.
                if (game.isSoloProgression()) {
                    this.eventBus.dispatchEvent(new Event(Event.Type.SOLO_CHALLENGE_GAME_CREATED));
                } else if (!game.isSoloPlay()) {
                    this.eventBus.dispatchEvent(new Event(Event.Type.PVP_GAME_CREATED));
                }
                // The game must be fully created before it becomes the current game.
                this.gameCreateManager.finishGameInitializationAndGameCreate(game, true);
                this.gameCenter.setCurrentGame(game.getGameId(), null);
            }
        } catch (Exception e) {
            // Ignore
        } finally {
            promise.resolve(true);
        }
    }

    @Override
    public void handleGameDataUpdateResponse(ReadableMap gameMap, Promise promise) {
        // A null parsed game throws a NullPointerException here. The catch turns that into a
        // silent true resolve.
        try {
            JSONObject jsonObject = this.rnUtilityHelper.toRawJSONObject(gameMap);
            Game game = this.serializer.parseGame(jsonObject, WFApplication.getInstance().getUserCenter().getUser().getUserId());
            this.gameRepository.updateGameData(game.getGameId(), game.getGameModeVersion(), game.getGameData());
            this.eventBus.dispatchEvent(new Event(Event.Type.GAME_DATA_UPDATED));
            // The cached game data for this game is cleared after the repository update, so later
            // reads reload the new data.
            Words2GameData.removeGameDataForGame(game.getGameId());
        } catch (Exception e) {
            // Ignore
        } finally {
            promise.resolve(true);
        }
    }

    @Override
    public void handleFetchGamesResponse(ReadableMap response, Promise promise) {
        try {
            JSONObject jsonObject = this.rnUtilityHelper.toRawJSONObject(response);
            // This uses WFCookieJar's authenticated user, not the user center used by the create
            // and update handlers.
            RemoteServiceSyncResult result = this.serializer.parseSyncData(jsonObject, WFCookieJar.getAuthenticatedUser().getUserId());
            this.gameSyncManager.handleRNGameFetchResponse(result, RemoteServiceErrorCode.Unrecognized);
            // Resolved once the games DB has been updated after the sync.
            this.pendingPromises.add(promise);
        } catch (Exception e) {
            // On a parse failure the sync manager still gets a null result with
            // InternalClientError. The promise resolves right away with null.
            this.gameSyncManager.handleRNGameFetchResponse(null, RemoteServiceErrorCode.InternalClientError);
            promise.resolve(null);
        }
    }

    @Override
    public void handleResyncGamesResponse(ReadableArray data, Boolean isDueToNewGameCreated) {
        try {
            JSONArray jsonArray = this.rnUtilityHelper.toRawJSONArray(data);
            RemoteServiceResyncResult result = this.serializer.parseResyncData(jsonArray, WFCookieJar.getAuthenticatedUser().getUserId());
            this.gameSyncManager.handleRNResyncGamesResponse(result, RemoteServiceErrorCode.Unrecognized, isDueToNewGameCreated);
        } catch (Exception e) {
            // The failure path always reports isDueToNewGameCreated as false, whatever the caller
            // passed.
            this.gameSyncManager.handleRNResyncGamesResponse(null, RemoteServiceErrorCode.InternalClientError, false);
        }
    }

    @Override
    public void syncPracticeGameToNative(ReadableMap practiceGame, Promise promise) {
        // Converts the map directly instead of using rnUtilityHelper, and lets any exception
        // escape without resolving the promise.
        JSONObject jsonObject = new JSONObject(practiceGame.toHashMap());
        this.gameCreateManager.syncCreatedPracticeGameFromRN(jsonObject, promise);
    }

    @Override
    public void detectDiffInGames(ReadableMap localGamesData, Promise promise) {
        this.rnDataSyncHelper.detectDiffInGames(localGamesData, promise);
    }

    @Override
    public void handleNewMoveResponse(ReadableMap moveData) {
        try {
            // A null moveData is ignored. Only JSONException is logged; other exceptions propagate
            // to the caller.
            if (moveData != null) {
                JSONObject moveDataJsonObj = this.rnUtilityHelper.toRawJSONObject(moveData);
                Move move = this.serializer.parseMove(moveDataJsonObj);
                ArrayList<Move> moves = new ArrayList<>();
                moves.add(move);
                this.moveManager.handleIncomingMoves(moves, false);
                // Runs only after the incoming move has been handed to the move manager.
                Words2Callbacks.updateMoveNotifications();
            }
        } catch (JSONException ex) {
            this.exceptionLogger.caughtException(ex);
        }
    }

    @Override
    public void handleSendMoveToRNResponse(ReadableMap response, Double error, String clientGameUuid) {
        Move move;
        try {
            // A missing or null "move" key still reports to the move manager, but with a null
            // move.
            if (response != null && response.hasKey("move")) {
                JSONObject jsonObject = this.rnUtilityHelper.toRawJSONObject(response.getMap("move"));
                move = this.serializer.parseMove(jsonObject);
            } else {
                move = null;
            }
            // A null error argument throws a NullPointerException here, which the JSONException
            // catch does not handle.
            this.moveManager.handleSendMoveToRNResponse(move, error.intValue(), clientGameUuid);
        } catch (JSONException e) {
            // A parse failure is reported as error code 600 with no move.
            this.moveManager.handleSendMoveToRNResponse(null, 600, clientGameUuid);
        }
    }

    /* ***********************
     * RN specific helpers
     *************************/

    /**
     * Resolve pending promises on GAMES_DB_UPDATED_AFTER_SYNC event.
     */
    @Override
    public void onEventDispatched(Event event) {
        // Resolves with null every promise queued since the last event, then empties the list.
        // This handler only registers for GAMES_DB_UPDATED_AFTER_SYNC.
        for (Promise promise : this.pendingPromises) {
            promise.resolve(null);
        }
        this.pendingPromises.clear();
    }

    @Override
    public void handlePostSoloChallengeCreate(Double challengeId) { }

    @Override
    public void prePullToRefresh() {
        this.rnDataSyncHelper.prePullToRefresh();
    }


    /**
     * Check if this gameId is being used on native games db
     * Will resolve true if considered available.
     */
    @Override
    public void isGameIdAvailable(Double gameId, Promise promise) {

        // If a game is found, this resolves false and then still falls through to resolve true.
        // Only the first resolve counts.
        try {
            // The double from JS is truncated to a long before the lookup.
            Game game = this.gameCenter.getGame(gameId.longValue());
            if (game != null) {
                promise.resolve(false);
            }
        } catch (GameNotFoundException e){
            // ignore
        }

        promise.resolve(true);
    }
}
