/*
 * Keeps the React Native game list in step with the local game store and the sync service.
 * Game-center and connectivity callbacks arrive here, and several of them end in refreshGameList.
 * That method reads local games on a serial background executor, updates the game-list cache and
 * tells JS which games are out of sync. Then, on the UI thread, it may start a server sync on its
 * own thread and works the move retry list. mColdLaunch and mLastRefreshTime are shared across
 * these paths: the first picks Load or Force polling, the second skips a forced sync while the
 * last completed refresh is under two minutes old, and logout resets both.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.os.AsyncTask;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.chartboost.heliumsdk.impl.PreAuthExperimentAction;
import com.chartboost.heliumsdk.impl.PostMovesEventRunnable;
import com.chartboost.heliumsdk.impl.SyncRefreshTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.utils.SetUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.utility.domain.UtilityCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers itself in its constructor as a game-center observer and a connectivity listener, so
 * move submission, sync refresh and network events reach it alongside the RNHelper calls it
 * implements.
 */
@Singleton
public class RNDataSyncHelper implements IGameCenterObserver, Words2ConnectivityManager.ConnectionChangedListener, RNHelper.RNDataSyncHelper {
    @Inject public W3RNConverter mRNConverter;
    @Inject public GameCenter mGameCenter;
    @Inject public ExceptionLogger mExceptionLogger;
    @Inject public Words2ConnectivityManager mConnectivityManager;
    @Inject public GameListCache mGamesCache;
    @Inject public GameSyncManager mGameSyncManager;
    @Inject public RNHelper mRNHelper;
    @Inject public GameObservers mGameObservers;
    @Inject public Words2Application mApplication;
    @Inject public MoveManager mMoveManager;
    @Inject public UtilityCenter mUtilityCenter;
    @Inject public NotificationManager mNotificationManager;
    @Inject public EOSManager mEosManager;
    @Inject public ZisAuthEOSConfig mZisAuthEosConfig;
    @Inject public PopupManager mPopupManager;

    /**
     * True until the first refreshGameList finishes its UI-thread step after construction or
     * logout. While true, that step always syncs with Load polling and the source "cold_launch",
     * and the flag is passed to onGamelistSynced.
     */
    public boolean mColdLaunch = true;

    /**
     * Out-of-sync game ids last sent to JS, in list order. They are compared with List.equals, so
     * the same ids in another order count as a change and are sent again.
     */
    public List<Long> mOutOfSyncGameIds = new ArrayList<>();

    /**
     * Backs the "gamelist.refreshing" value seen by JS: set true when a refresh starts, and false
     * when it ends or fails.
     */
    public RNObservableBoolean mRefreshingObservable;
    /**
     * Client-server adjusted time of the last completed sync refresh, compared in milliseconds
     * against two minutes. It is zero after logout, so the next throttle check always passes.
     */
    public long mLastRefreshTime;

    /**
     * Injection comes first because the registrations below use the injected managers. The
     * "wwf3_zis_auth" optimization is read on a computation thread, and its result is handed on
     * the main thread to a PreAuthExperimentAction built around this helper.
     */
    @Inject
    public RNDataSyncHelper() {
        W3ComponentProvider.get().inject(this);

        mConnectivityManager.addConnectivityListener(this, false);
        mGameObservers.addObserver(this);
        mRefreshingObservable = new RNObservableBoolean("gamelist.refreshing", false);

        mEosManager.getOptimizationObservable("wwf3_zis_auth")
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreAuthExperimentAction(this));
    }

    // RNHelper.RNDataSyncHelper impl
    @Override
    public void logout() {
        // Clearing the refresh time and restoring the cold-launch flag makes the next game-list
        // refresh act as a first launch: a Load sync with no two-minute throttle.
        mLastRefreshTime = 0;
        mColdLaunch = true;
    }

    /**
     * The notification clear runs at once, while the refresh work is only queued.
     */
    public void handleGameListAppeared() {
        refreshGameList("game_list_nav");
        mNotificationManager.clearLocalNotifications();
    }
    
    /**
     * Runs in two steps. doInBackground reads and publishes local data; onPostExecute, on the UI
     * thread, decides whether to sync with the server and then works the retry list.
     * SERIAL_EXECUTOR makes overlapping calls run one after another, so two refreshes started here
     * never touch the cache at the same time. refreshSrc only names the sync when it is not a cold
     * launch.
     */
    public final void refreshGameList(final String refreshSrc) {
        AsyncTask<Void, Void, Boolean> asyncLocalGetGamesTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                List<Game> gameList = mGameCenter.getGames(10, true);
                List<Game> soloGames = mGameCenter.getSoloChallengeGamesWithPendingMoves();

                // Solo challenge games with pending moves are appended unless getGames already
                // returned them. contains relies on Game.equals, so a game found by both reads
                // appears once.
                for (Game game : soloGames) {
                    if (!gameList.contains(game)) {
                        gameList.add(game);
                    }
                }

                mGamesCache.parseOutGames(gameList);

                detectAndSendOutOfSyncGames(gameList);

                // onGamelistSynced is called from this background thread with the flag as it
                // stands before onPostExecute clears it, so the first refresh after launch or
                // logout passes true.
                Words2UXBaseActivity blah = mApplication.getCurrentActivity();

                if(blah != null && blah instanceof Words3UXActivity) {
                    Words3UXActivity activity = (Words3UXActivity) blah;
                    activity.onGamelistSynced(mColdLaunch);
                }

                return Boolean.TRUE;
            }

            @Override
            public void onPostExecute(Boolean result) {
                // Syncs when the last completed refresh is over two minutes old, and always on
                // cold launch. Example: a last refresh at 1,000,000 ms with now at 1,090,000 ms
                // gives 90,000, which is under 120,000, so no sync starts. At 1,130,000 ms the gap
                // is 130,000 and a Force sync starts.
                if (Words2Application.getInstance().getClientServerAdjustedTime() - mLastRefreshTime > TimeUnit.MINUTES.toMillis(2) || mColdLaunch) {
                    final String eventName = mColdLaunch ? "cold_launch" : refreshSrc;

                    // The cold-launch branch uses Load polling and clears the flag, so later
                    // refreshes take the Force branch. It also lets the popup manager finish
                    // loading and try the games-list-entered popup.
                    if (mColdLaunch) {
                        doGameSync(SyncService.SyncServicePollType.Load, eventName);
                        mColdLaunch = false;

                        mPopupManager.tryFinishLoading();
                        mPopupManager.tryToShowPopup(PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED);
                    } else {
                        doGameSync(SyncService.SyncServicePollType.Force, eventName);
                    }
                }

                // Runs even when no sync was started, so each completed refresh can submit pending
                // actions for the next game on the retry list.
                processRetryList();
            }

        };

        asyncLocalGetGamesTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Submits pending actions for one game per call; nothing is tried while offline, and a
     * negative id from the cache means nothing is waiting. The next game is taken after
     * onAllGameActionsSubmitted removes this one and refreshes the list, whose onPostExecute calls
     * here again.
     */
    public final void processRetryList() {
        if (!mConnectivityManager.isConnected()) {
            return;
        }
        long gameId = mGamesCache.getNextGameIdFromRetryList();
        if (gameId < 0) {
            return;
        }
        try {
            mMoveManager.submitPendingGameActionsForGame(gameId);
        } catch (GameNotFoundException e) {
            Log.e("Game List Bridge", "ERROR: Unable to retrieve game for gameId: " + gameId, e);
            mExceptionLogger.caughtException("Game List Bridge", e);
            //Remove the game from the retry list
            mGamesCache.removeGameIdFromRetryList(gameId);
        }
    }
        
        
    /**
     * Sends the ids only when they differ from the last list sent; the stored list starts empty,
     * so a first call with no out-of-sync games sends nothing. Example: games 5 and 7 out of sync
     * on two calls in a row send one event, "[5,7]". If both are then back in sync, the empty list
     * differs and "[]" is sent.
     */
    public final void detectAndSendOutOfSyncGames(List<Game> games) {
        List<Long> outOfSyncGameIds = new ArrayList<>();
        for (Game game : games) {
            if (game.isGameOutOfSync()) {
                outOfSyncGameIds.add(game.getGameId());
            }
        }
        if (!outOfSyncGameIds.equals(mOutOfSyncGameIds)) {
            mOutOfSyncGameIds = outOfSyncGameIds;

            JSONArray outOfSyncGameIdsJson = new JSONArray(outOfSyncGameIds);
            mRNHelper.sendEvent("setOutOfSyncGameIds", outOfSyncGameIdsJson.toString());
        }
    }
    
    /**
     * Reads the local games the same way refreshGameList does and resolves the promise with the
     * string form of the converter's diff. This method never calls reject.
     */
    public void detectDiffInGames(ReadableMap games, Promise promise) {
        List<Game> dbGames = mGameCenter.getGames(10, true);
        promise.resolve(mRNConverter.calculateGamesDiff(dbGames, games).toString());
    }    

    /**
     * Each call starts a new thread named "gameslist_refresh" running a SyncRefreshTask built from
     * this helper, the poll type and the source. The caller does not wait for it.
     */
    public void doGameSync(final SyncService.SyncServicePollType pollType, final String pollSource) {
        Runnable runnable = new SyncRefreshTask(this, pollType, pollSource);
        Thread thread = new Thread(runnable);
        thread.setName("gameslist_refresh");
        thread.start();
    }

    /**
     * Refreshes the Discover users of the local user's default language when Discover is on; the
     * Discover manager keeps the result for the game list. Failures leave its previous set.
     */
    public void fetchDiscoverUsers() {
        DiscoverManager discoverManager = W3ComponentProvider.get().provideDiscoverManager();
        if (!discoverManager.isDiscoverEnabled()) {
            return;
        }
        discoverManager.requestDiscoverUsers(LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                new AppModelCallback<DiscoverData>() {
                    @Override
                    public void onComplete(DiscoverData discoverData) {
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String details) {
                        Log.w("RNGLDataSyncHelper", "Discover users refresh failed: " + details);
                    }
                });
    }

    /**
     * Sends JS the current value of each setting it observes, under the observable's name: the
     * settings screen changes them without notifying JS.
     */
    @Override
    public void updateSettings() {
        com.meldelix.words2.reactnative.RNSettingsManager settings = mApplication.getWords2DxComponent().provideSettingsManager();
        mRNHelper.sendUniqueEvent("settings.soundEnabled", settings.isGameSoundEnabled());
        mRNHelper.sendUniqueEvent("settings.notificationSoundEnabled", settings.isNotificationSoundEnabled());
        mRNHelper.sendUniqueEvent("settings.vibrationEnabled", settings.isVibrationEnabled());
        mRNHelper.sendUniqueEvent("settings.wordOfTheDayNotifsOptIn", settings.optedIntoWordOfTheDayNotifs());
        mRNHelper.sendUniqueEvent("settings.soloChallengeNotifsOptIn", settings.optedIntoSoloChallengeNotifs());
        mRNHelper.sendUniqueEvent("settings.moveNotifsOptIn", settings.optedIntoMoveNotifs());
        mRNHelper.sendUniqueEvent("settings.onlineFriendsNotifsOptIn", settings.optedIntoOnlineFriendsNotifs());
        mRNHelper.sendUniqueEvent("settings.soloChallengeAutoStartOptIn", settings.optedIntoSoloChallengeAutoStart());
        mRNHelper.sendUniqueEvent("settings.memoriesOptIn", settings.optedIntoMemories());
        mRNHelper.sendUniqueEvent("settings.chatNotifsOptIn", settings.optedIntoChatNotifs());
        mRNHelper.sendUniqueEvent("settings.miscNotifsOptIn", settings.optedIntoMiscNotifs());
        mRNHelper.sendUniqueEvent("settings.matchOfTheDayOptIn", settings.optedIntoMatchOfTheDay());
        mRNHelper.sendUniqueEvent("settings.fastPlayNotifsOptIn", settings.optedIntoFastPlayNotifs());
    }

    @Override
    public void onGameCreated(Game game) {
        // Every created game refreshes the list. Only offline games also send a create response to
        // JS, and their JSON is built before the UI-thread runnable is queued.
        refreshGameList("android_game_created");

        if(game.isOfflineGame()) {
            JSONObject gameJson = mRNConverter.convertGameToRN(game);
            // sent as the game-create response event, as offline moves are sent as "POST gwf/moves"
            UIUtils.runOnUIThread(() -> mRNHelper.sendEvent("POST gwf/games", gameJson.toString()));
        }
    }

    /**
     * The move is wrapped under the key "move" and handed to a PostMovesEventRunnable on the UI
     * thread. If building the JSON fails, only a warning is logged and no event is sent.
     */
    @Override
    public void onSubmitMoveStarted(Move move) {
        try {
            JSONObject json = new JSONObject();
            json.put("move", mRNConverter.convertMoveToRN(move));
            UIUtils.runOnUIThread(new PostMovesEventRunnable(this, json));
        } catch (JSONException e) {
            Log.w("RNGLDataSyncHelper", "Error serializing move for RN", e);
        }
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        // The game is dropped before the refresh because that refresh ends in processRetryList,
        // which then moves on to the next waiting game instead of this one.
        mGamesCache.removeGameIdFromRetryList(gameId);
        refreshGameList("android_moves_sent");
    }
            

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String response) {
        // Branches on the enum's ordinal, so reordering the AppModelErrorCode constants changes
        // which errors retry. Ordinals 0 and 18 drop the game from the retry list; every other
        // ordinal adds it, whether it is one of the listed 2 to 5 or falls to the default.
        switch (errorCode.ordinal()) {
        case 2:
        case 3:
        case 4:
        case 5: {
            mGamesCache.addGameIdToRetryList(move.getGameId());
            break;
        }
        case 0:
        case 18: {
            //Remove the gameId from the retry list. 
            mGamesCache.removeGameIdFromRetryList(move.getGameId());
            break;
        }
        default: {
            mGamesCache.addGameIdToRetryList(move.getGameId());
            break;
        }
        }
    }
        
    @Override    
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String response) {
        // Same rule as for full moves, except that the ordinal dropping the game besides 0 is 19
        // rather than 18.
        switch (errorCode.ordinal()) {
        case 2:
        case 3:
        case 4:
        case 5: {
            mGamesCache.addGameIdToRetryList(move.getGameId());
            break;
        }
        case 0:
        case 19: {
            //Remove the gameId from the retry list. 
            mGamesCache.removeGameIdFromRetryList(move.getGameId());
            break;
        }
        default: {
            mGamesCache.addGameIdToRetryList(move.getGameId());
            break;
        }
        }
    }

    /**
     * Does on the caller's thread what refreshGameList does in the background, then works the
     * retry list. It neither notifies the activity nor starts a server sync.
     */
    public void prePullToRefresh() {
        List<Game> gameList = mGameCenter.getGames(10, true);
        List<Game> soloGames = mGameCenter.getSoloChallengeGamesWithPendingMoves();

        for (Game game : soloGames) {
            if (!gameList.contains(game)) {
                gameList.add(game);
            }
        }
        
        mGamesCache.parseOutGames(gameList);
        detectAndSendOutOfSyncGames(gameList);
        processRetryList();
    }
    
    // ConnectionChangedListener impl
    @Override
    public void onConnected() {
        // Coming back online retries the next waiting game at once, without waiting for a refresh.
        processRetryList();
    }

    @Override
    public void onDisconnected() {
    }

    /** The list's "gamelist.refreshing" observable is on while a refresh runs. */
    @Override
    public void onRefreshStarted() {
        mRefreshingObservable.set(true);
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        if (mRefreshingObservable.get()) {
            mRefreshingObservable.set(false);
        }

        // mLastRefreshTime is not updated on error, so this local refresh may still start a Force
        // sync when the last completed refresh is over two minutes old.
        refreshGameList("android_refresh_error");
    }

    @Override
    public void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds, Set<Long> deletedGameIds, Set<Long> outOfSyncGameIds,
                          LongSparseArray<GameOverReason> gameOverReasons, Set<Long> recentlyViewedIds) {
        if (mRefreshingObservable.get()) {
            mRefreshingObservable.set(false);
        }

        // Stamped before the early return, so a refresh with no changes still counts toward the
        // two-minute throttle.
        mLastRefreshTime = Words2Application.getInstance().getClientServerAdjustedTime();

        // Returns early when no games are new, changed, were deleted, ended or were recently viewed.
        // A null or empty set counts as no change. Out-of-sync games alone do not trigger a refresh.
        if (SetUtils.isEmpty(newGameIds) && SetUtils.isEmpty(updatedGameIds) && SetUtils.isEmpty(deletedGameIds) && (gameOverReasons == null || gameOverReasons.size() == 0) && SetUtils.isEmpty(recentlyViewedIds)) {
            return;
        }

        // The local reload is only queued here. The activity is told directly on this thread
        // below, and again from the queued refresh's background step.
        refreshGameList("android_refresh");

        Words2UXBaseActivity blah = mApplication.getCurrentActivity();

        if(blah != null && blah instanceof Words3UXActivity) {
            Words3UXActivity activity = (Words3UXActivity) blah;
            // The upgrade dialog is requested before the sync callback when either the client or
            // the local user's language needs an upgrade.
            if (mUtilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
                activity.onShowUpgradeDialog();
            }
            activity.onGamelistSynced(mColdLaunch);
        }
    }
    
    /**
     * Sends one game's local data as a one-element array under "localGameDataUpdated". An unknown
     * id is only logged, and nothing is sent.
     */
    public void onLocalGameDataUpdated(long gameid) {
        try {
            List<Game> games = new ArrayList<Game>();
            games.add(mGameCenter.getGame(gameid));
            JSONArray localGameDataJson = mRNConverter.convertGamesLocalDataToRN(games);
            mRNHelper.sendEvent("localGameDataUpdated", localGameDataJson.toString());
        }
        catch (GameNotFoundException e) {
            Log.w("RNGLDataSyncHelper", "Error updated local games for RN", e);
        }
    }

    /**
     * Reports two flags from the ZIS auth config to JS as a native map under
     * "updateZisPreAuthExperiment".
     */
    public void sendEventZisPreAuthExperiment() {
        WritableMap experimentData = new WritableNativeMap();
        experimentData.putBoolean("enabled", mZisAuthEosConfig.isZisEnabled());
        experimentData.putBoolean("newCreativeEnabled", mZisAuthEosConfig.isNewLoginCreativeEnabled());

        mRNHelper.sendEvent("updateZisPreAuthExperiment", experimentData);
    }

}
