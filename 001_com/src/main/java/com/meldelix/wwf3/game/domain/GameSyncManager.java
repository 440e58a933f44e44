/*
 * Drives game syncing through the React Native layer and keeps related local state in line with
 * what the server sends. refreshState picks a server poll type, queues a callback in
 * fetchCallbacks, sends a gamesFetchRequested event and records LastSync. The fetch response
 * returns through handleRNGameFetchResponse, which gives it to a SyncResultHandler on a background
 * thread. The resync response returns through handleRNResyncGamesResponse, which drains
 * resyncCallbacks. Alongside this, reconcileSection compares expected and received game ids and
 * marks mismatches out of sync, applyServerProperties copies server settings into ConfigManager
 * and FeatureManager, and updateGameDisplayState rebuilds a game's display state from its stored
 * moves.
 */
package com.meldelix.wwf3.game.domain;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameManager;
import com.meldelix.words2.game.domain.GameObservers;

import android.content.Intent;

import com.chartboost.heliumsdk.impl.MoveOrderComparator;
import com.chartboost.heliumsdk.impl.SyncResultHandler;
import com.chartboost.heliumsdk.impl.ResyncResultHandler;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.common.utils.SetUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.shortcut.W2ShortcutManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps the local games in sync with the server. Game fetches are requested from React Native, whose responses
 * are handed back through handleRNGameFetchResponse and handleRNResyncGamesResponse.
 */
@Singleton
public class GameSyncManager implements EventBus.IEventHandler {
    public ILocalStorage localStorage;
    public Words2UserCenter userCenter;
    public Words2Application application;
    public ZTrackManager trackManager;
    public GameRepository gameRepository;
    public GameCenter gameCenter;
    public FeatureManager featureManager;
    public ConfigManager configManager;
    public ExceptionLogger exceptionLogger;
    public MoveManager moveManager;
    public GameObservers gameObservers;
    public GameListCache gameListCache;

    public W2ShortcutManager shortcutManager;
    public EventBus eventBus;
    public String applicationName;
    public MoveRepository moveRepository;
    public ReconcileGamesEOSConfig reconcileConfig;
    public RNHelper rnHelper;
    /**
     * FIFO of callbacks waiting for a games fetch response; refreshState appends one for each
     * request it sends.
     */
    public Queue<SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>> fetchCallbacks;
    /**
     * Callbacks waiting for a resync response; handleRNResyncGamesResponse empties the queue,
     * answering each callback in the order it was added.
     */
    public Queue<SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>> resyncCallbacks;
    public AtomicBoolean firstSyncPending = new AtomicBoolean(true);
    /**
     * Set by refreshState once a user is present; while it is true, later refreshState calls
     * return at once without queuing anything.
     */
    public boolean refreshInProgress;
    // set once the games have been reconciled after a sync
    public boolean gamesReconciled;
    // while set, refreshState does nothing
    public boolean syncDisabled;
    /**
     * Cleared by onEventDispatched when the app is backgrounded.
     */
    public boolean syncEnabled;
    public Words2UserPreferences userPreferences;

    /**
     * Stores the injected collaborators, creates both callback queues empty and subscribes to
     * APP_BACKGROUNDED.
     */
    @Inject
    public GameSyncManager(Words2UserCenter userCenter,
                           GameCenter gameCenter,
                           ILocalStorage localStorage,
                           Words2Application application,
                           ZTrackManager trackManager,
                           GameRepository gameRepository,
                           EventBus eventBus,
                           FeatureManager featureManager,
                           ExceptionLogger exceptionLogger,
                           @Named("application_name") String applicationName,
                           ConfigManager configManager,
                           GameNotificationManager notificationManager,
                           MoveManager moveManager,
                           GameObservers gameObservers,
                           MoveRepository moveRepository,
                           ReconcileGamesEOSConfig reconcileConfig,
                           W2ShortcutManager shortcutManager,
                           GameListCache gameListCache,
                           RNHelper rnHelper,
                           Words2UserPreferences userPreferences) {

        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.application = application;
        this.trackManager = trackManager;
        this.gameRepository = gameRepository;
        this.eventBus = eventBus;
        this.featureManager = featureManager;
        this.exceptionLogger = exceptionLogger;
        this.applicationName = applicationName;
        this.configManager = configManager;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.moveRepository = moveRepository;
        this.reconcileConfig = reconcileConfig;
        this.shortcutManager = shortcutManager;
        this.gameListCache = gameListCache;
        this.rnHelper = rnHelper;
        this.userPreferences = userPreferences;
        // The queues must exist before any refreshState call or resync response, because both
        // offer to them or poll them.
        this.fetchCallbacks = new LinkedList<SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>>();
        this.resyncCallbacks = new LinkedList<SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>>();

        // From construction onward this instance receives APP_BACKGROUNDED, the only event type
        // onEventDispatched acts on.
        this.eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    /**
     * Rebuilds a game's display state from its stored moves and writes it back through the
     * repository. The moves are sorted, then split into local and non-local lists, and both lists
     * go to a GameManager that computes the state. Only the display state carries a value in the
     * write; the other arguments are -1 or null. A GameNotFoundException inside the try ends the
     * method with nothing further done.
     */
    public final void updateGameDisplayState(Game game) {
        try {
            List<Move> moves = this.moveRepository.getMoves(game.getGameId());
            int lastDate = Move.UNSET_VALUE;
            // Sorting happens in place before the split, so the split works on moves already in
            // MoveOrderComparator order.
            Collections.sort(moves, MoveOrderComparator.INSTANCE);

            List<Move> localMoves = this.gameCenter.getLocalMoves(moves);
            List<Move> nonLocalMoves = this.gameCenter.getNonLocalMoves(moves);

            GameManager gameManager = new GameManager(game, nonLocalMoves, localMoves);

            this.gameRepository.updateGameDisplayState(game.getGameId(), -1, gameManager.getGameDisplayState(), null, -1L, null, null);
        } catch (GameNotFoundException e) {
        }
    }

    /**
     * Marks a set of game ids as Out of Sync. Games that still exist locally and are in matchmaking are skipped.
     * A game that cannot be found is logged and the remaining ids are still processed.
     */
    public final void markGamesOutOfSync(Iterable<Long> oosGameIds, String reason) {
        for (Long gameId : oosGameIds) {
            try {
                // Ids of zero or below are skipped without being logged.
                if (gameId > 0) {
                    Game game = this.gameCenter.getGame(gameId);
                    // A game that loads but is in matchmaking is left as it is. When getGame
                    // returns null, the id is still marked.
                    if (game != null) {
                        if (!game.isMatchMaking()) {
                            this.gameCenter.markGameAsOutOfSync(gameId, reason);
                        }
                    } else {
                        this.gameCenter.markGameAsOutOfSync(gameId, reason);
                    }
                }
            } catch (GameNotFoundException e) {
                // Logs a new GameNotFoundException that carries the original message in its text,
                // then the loop moves on to the next id.
                this.exceptionLogger.caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + e.getMessage()));
            }
        }
    }

    /**
     * Compares the game ids a section should hold with the ids it does hold. Ids that are present
     * but not expected are handled first; then, unless isLeavingField is true, ids that are
     * expected but absent get the same handling under a different reason prefix. Example: expected
     * {1,2} and actual {2,3}. Id 3 is marked with reason unexpected_game_in_section_ plus
     * sectionName. Id 1 is marked with expected_game_in_section_ plus sectionName, but only when
     * the section is not leaving.
     */
    public final void reconcileSection(Set<Long> expectedGameIds, Set<Long> gameIds, boolean isLeavingField,
                                  String sectionName) {
        // Equal sets leave nothing to reconcile, so both difference checks are skipped.
        if (expectedGameIds.equals(gameIds)) {
            return;
        }
        // The copy is made before removeAll so the caller's set is left unchanged.
        HashSet<Long> unexpectedGameIds = new HashSet<>(gameIds);
        unexpectedGameIds.removeAll(expectedGameIds);
        if (!SetUtils.isEmpty(unexpectedGameIds)) {
            // Logging and marking are switched separately, so either one can happen without the
            // other.
            if (reconcileConfig.loggingEnabled) {
                this.exceptionLogger.caughtException(new Exception("Reconcile games OOS: " + unexpectedGameIds + " reason: " + sectionName));
            }
            if (reconcileConfig.reconcileEnabled) {
                markGamesOutOfSync(unexpectedGameIds, "unexpected_game_in_section_" + sectionName);
            }
        }
        // For a leaving section only extra ids matter, so missing ids are not checked.
        if (isLeavingField) {
            return;
        }
        HashSet<Long> missingGameIds = new HashSet<>(expectedGameIds);
        missingGameIds.removeAll(gameIds);
        if (!SetUtils.isEmpty(missingGameIds)) {
            if (reconcileConfig.loggingEnabled) {
                this.exceptionLogger.caughtException(new Exception("Reconcile games OOS: " + missingGameIds + " reason: " + sectionName));
            }
            if (reconcileConfig.reconcileEnabled) {
                markGamesOutOfSync(missingGameIds, "expected_game_in_section_" + sectionName);
            }
        }
    }

    /**
     * Copies server-sent settings from the user into ConfigManager and FeatureManager. Each value
     * is cast to its expected type, so a stored value of another type throws ClassCastException.
     * An absent key gives null, and that setting is not written.
     */
    public final void applyServerProperties(User user) {
        if (user.getServerProperties() == null) {
            return;
        }

        Map<String, Object> serverProperties = user.getServerProperties();

        Long backgroundPollTimer = (Long) serverProperties.get("BackgroundPollTimer");
        Long shortPollTimer = (Long) serverProperties.get("ShortPollTimer");
        Long longPollTimer = (Long) serverProperties.get("LongPollTimer");
        Date currentEulaDate = (Date) serverProperties.get("CurrentEulaDate");
        String featureList = (String) serverProperties.get("features");
        Long mergeLockedNotificationTimer = (Long) serverProperties.get("MergeLockedNotificationTimer");

        if (shortPollTimer != null) {
            configManager.setLong("ShortPollTimer", shortPollTimer);
        }

        if (longPollTimer != null) {
            configManager.setLong("LongPollTimer", longPollTimer);
        }

        if (backgroundPollTimer != null) {
            configManager.setLong("BackgroundPollTimer", backgroundPollTimer);
        }

        if (currentEulaDate != null) {
            // The EULA date is stored as epoch milliseconds taken from Date.getTime.
            configManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
        }

        if (mergeLockedNotificationTimer != null) {
            configManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
        }

        if (featureList != null) {
            // Splitting an empty string gives one empty entry, so this case is handled first and
            // commits an empty list instead.
            if (featureList.length() == 0) {
                this.featureManager.commitFeatures(new ArrayList<String>());
            } else {
                // Entries are not trimmed: "a,b" commits [a, b], while "a, b" commits "a" and "
                // b".
                String [] features = featureList.split(",");
                this.featureManager.commitFeatures(Arrays.asList(features));
            }
        }
    }

    /**
     * Returns without waiting: the result and error are given to a SyncResultHandler that runs on
     * a background thread.
     */
    public void handleRNGameFetchResponse(final RemoteServiceSyncResult result, final RemoteServiceErrorCode error) {
        UIUtils.runOnBackgroundThread(new SyncResultHandler(this, result, error));
    }

    /**
     * Answers every queued resync callback, first with the result, or with the error when the
     * result is null. After that, and only when allGames is true, it runs a ResyncResultHandler
     * inside a local storage transaction.
     */
    public void handleRNResyncGamesResponse(final RemoteServiceResyncResult result, RemoteServiceErrorCode error,
                                            Boolean allGames) {

        SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> callback;
        // Polling until null empties the queue, so each waiting callback is answered exactly once;
        // the request id passed is always 0.
        while ((callback = this.resyncCallbacks.poll()) != null) {
            if (result != null) {
                callback.onPostExecute(0, result);
            } else {
                callback.onError(0, error, (String)null);
            }
        }

        // allGames is unboxed here, so callers must pass a non-null value.
        if (allGames) {
            this.localStorage.performTransaction(new ResyncResultHandler(this, result));
        }
    }

    /**
     * Implementation of EventBus interface method.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case APP_BACKGROUNDED:
                // Other event types pass through the switch with no effect.
                this.syncEnabled = false;
                break;
        }
    }

    /**
     * Requests latest state from server.
     *
     * @param pollType The type of sync to perform.
     * @param intent If not null, this sync checks for and creates shortcuts.
     * @param eventType Passed along with the games fetch request event.
     * @throws UserNotFoundException No user logged in. Sync cancelled.
     */
    public void refreshState(SyncService.SyncServicePollType pollType, final Intent intent, String eventType)
            throws UserNotFoundException {

        // While a refresh is in flight, later calls return here, so no second callback is queued
        // and no second event is sent.
        if (refreshInProgress) {
            return;
        }

        if (syncDisabled) {
            //sync has already been disabled, ignore any additional calls to process pending events
            return;
        }


        // With no user, nothing is requested and the in-progress flag stays clear.
        if (!userCenter.hasUser()) {
            refreshInProgress = false;
            return;
        } else {
            refreshInProgress = true;
        }

        IRemoteService.PollType gameOpType;
        // A user with no last sync date gets EmptyDB whatever pollType is. Otherwise C2dm maps to
        // Game, SSPoll to Timer, Load to Load, and any other value to Game.
        if (userCenter.getUser().getLastSyncGameDate() == null) {
            gameOpType = IRemoteService.PollType.EmptyDB;
        } else {
            switch (pollType) {
                case C2dm:
                    gameOpType = IRemoteService.PollType.Game;
                    break;
                case SSPoll:
                    gameOpType = IRemoteService.PollType.Timer;
                    break;
                case Load:
                    gameOpType = IRemoteService.PollType.Load;
                    break;
                default:
                    gameOpType = IRemoteService.PollType.Game;
                    break;
            }
        }

        // A final copy lets the anonymous callback below read the chosen poll type.
        final IRemoteService.PollType pollTypeFinal = gameOpType;

        SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> callback = new SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>(this.application, null) {
            @Override
            public void onPostExecute(int requestId, final RemoteServiceSyncResult result) {

                // Shortcut and move-notification handling runs for a C2dm request on an empty
                // database, for any Timer or Game poll type, or for any SSPoll request, and only
                // when an intent was given. Example: Load with a prior sync date maps to
                // PollType.Load and skips this block.
                if (((pollTypeFinal == IRemoteService.PollType.EmptyDB) && (pollType == SyncService.SyncServicePollType.C2dm))
                        || (pollTypeFinal == IRemoteService.PollType.Timer)
                        || (pollTypeFinal == IRemoteService.PollType.Game)
                        || (pollType == SyncService.SyncServicePollType.SSPoll)) {
                    if (intent != null) {

                        if (shortcutManager.shouldCreateShortcut(intent)) {
                            shortcutManager.createShortcut(context);
                        }

                        // Move notifications are updated only when the sync returned at least one
                        // game.
                        if (result.getGames().size() > 0) {
                            Words2Callbacks.updateMoveNotifications();
                        }
                    }
                }

                // Load and EmptyDB polls announce the first games update on the event bus. A C2dm
                // request on an empty database therefore runs both blocks.
                if ((pollTypeFinal == IRemoteService.PollType.Load)
                        || (pollTypeFinal == IRemoteService.PollType.EmptyDB)) {
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_SYNC_FIRST_UPDATE));
                }
            }

            // Completion and errors need no action in this callback.
            @Override
            public void onComplete(int requestId, final RemoteServiceSyncResult result) {
            }

            @Override
            public void onError(int requestId, final RemoteServiceErrorCode error, String errorMessage) {
            }
        };

        // The callback is queued before the request goes out, so it is already waiting when the
        // response is delivered.
        this.fetchCallbacks.offer(callback);
        this.rnHelper.sendEvent("gamesFetchRequested", eventType);
        // LastSync records when the request was sent, in epoch milliseconds, not when a response
        // arrived.
        this.configManager.setLong("LastSync", System.currentTimeMillis());
    }
}
