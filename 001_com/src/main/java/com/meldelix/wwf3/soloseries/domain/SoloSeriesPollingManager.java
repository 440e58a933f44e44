/*
 * Keeps retrying the active Solo Series game's network work while that game is stuck waiting, and
 * shows an error dialog when the retries run out. Game observer callbacks, event bus events and
 * the interstitial ad state all lead to publishSSNetworkUpdates, which starts at most one interval
 * cycle in pollingSubscriptions. Each tick either resubmits pending actions or runs a sync,
 * needsPolling can end the cycle early, and the last tick reports failure. start() must run first
 * because it creates pollingSubscriptions. Backgrounding the app stops a running cycle, and
 * foregrounding starts it again.
 */
package com.meldelix.wwf3.soloseries.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class SoloSeriesPollingManager implements EventBus.IEventHandler {
    private static final String TAG = "SoloSeriesPollingManager";

    private SyncServiceManager syncServiceManager;
    private SoloSeriesActiveGameManager activeGameManager;
    private W3SoloSeriesRepository soloSeriesRepository;
    private W3SoloSeriesEOSConfig eosConfig;
    private Words2Application application;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private GameListCache gameListCache;
    private MoveManager moveManager;
    private GameObservers gameObservers;
    private PopupManager popupManager;

    /**
     * Holds the one live poll cycle. It is null until start(), and it is emptied on completion, on
     * background and on a finished move, so hasSubscriptions tells whether a cycle is running.
     */
    private CompositeSubscription pollingSubscriptions;

    boolean started = false;
    /**
     * Set on APP_BACKGROUNDED to whether a cycle was live, and read on APP_FOREGROUNDED to decide
     * whether to restart polling.
     */
    private boolean resumePollingOnForeground = false;

    /**
     * Keeps the interstitial ad state subscription made in start(). Each emission of
     * NOT_SHOWING_INTERSTITIAL asks for a poll cycle.
     */
    Subscription interstitialAdSubscription;

    @Inject
    SoloSeriesPollingManager(SyncServiceManager syncServiceManager,
                             SoloSeriesActiveGameManager activeGameManager,
                             W3SoloSeriesRepository soloSeriesRepository,
                             W3SoloSeriesEOSConfig eosConfig,
                             Words2Application application,
                             EventBus eventBus,
                             ExceptionLogger exceptionLogger,
                             W3SoloSeriesTaxonomyHelper taxonomyHelper,
                             GameListCache gameListCache,
                             MoveManager moveManager,
                             GameObservers gameObservers,
                             PopupManager popupManager) {
        this.syncServiceManager = syncServiceManager;
        this.activeGameManager = activeGameManager;
        this.soloSeriesRepository = soloSeriesRepository;
        this.eosConfig = eosConfig;
        this.application = application;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;
        this.gameListCache = gameListCache;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.popupManager = popupManager;
        // Registered once per instance, so these callbacks fire even before start() runs;
        // publishSSNetworkUpdates then does nothing while pollingSubscriptions is still null.
        this.gameObservers.addObserver(new SimpleGameCenterObserver() {
            @Override
            public void onRefresh(Set<Long> changedGameIds, Set<Long> movedGameIds, Set<Long> completeGameIds, Set<Long> removedGameIds, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> smackDownAnimGameIds) {
                // Refreshes with no changed games are ignored; only a change to the active solo
                // game's id matters below.
                if (changedGameIds == null || changedGameIds.size() == 0) {
                    return;
                }
                Game currentSoloGame = activeGameManager.getActiveSoloSeriesGame();

                if (currentSoloGame == null) {
                    return;
                }

                // Only a change to the active solo game refreshes move notifications and may start
                // a poll cycle.
                if (changedGameIds.contains(currentSoloGame.getGameId())) {
                    Words2Callbacks.updateMoveNotifications();
                    publishSSNetworkUpdates(false);
                }
            }

            @Override
            public void onSubmitMoveFinished(Move move) {
                Game curSoloGame = activeGameManager.getActiveSoloSeriesGame();
                // A finished move on the active solo game passes true, which drops any running
                // cycle so a new one begins again at tick 0.
                if (curSoloGame != null && curSoloGame.getGameId() == move.getGameId()) {
                    publishSSNetworkUpdates(true);
                }
            }

            @Override
            public void onGameCreated(Game createdGame) {
                // A created game causes a check only when it is a solo progression game;
                // needsPolling still decides whether a cycle actually starts.
                if (createdGame.isSoloProgression()) {
                    publishSSNetworkUpdates(false);
                }
            }
        });
    }

    /**
     * Must run before any publish call: it creates pollingSubscriptions, without which
     * publishSSNetworkUpdates does nothing.
     */
    final void start() {
        pollingSubscriptions = new CompositeSubscription();
        started = true;
        eventBus.registerEvent(new Event.Type[]{
                Event.Type.APP_BACKGROUNDED,
                Event.Type.APP_FOREGROUNDED,
                Event.Type.GAME_DATA_UPDATED
        }, this);

        // Only NOT_SHOWING_INTERSTITIAL states pass the filter, so polling is reconsidered while
        // no interstitial is showing. Errors on the state stream are dropped by Actions.empty().
        interstitialAdSubscription = application.getInterstitialAdState()
                .filter(SoloSeriesPollingManager::isNotShowingInterstitial)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onInterstitialStateChanged, Actions.empty());
    }

    private static Boolean isNotShowingInterstitial(Words2Application.InterstitialAdState interstitialAdState) {
        return interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    private void onInterstitialStateChanged(Words2Application.InterstitialAdState interstitialAdState) {
        publishSSNetworkUpdates(false);
    }

    public void publishSSNetworkUpdates(boolean invokedFromDataUpdate) {
        // A true flag clears the running cycle first, so the hasSubscriptions check below lets a
        // fresh cycle start.
        if (invokedFromDataUpdate) {
            clearPollingSubscriptions();
        }
        // Does nothing before start(), or when the game is neither on the retry list nor waiting
        // on the opponent without a pending desperate buy.
        if (pollingSubscriptions == null || !needsPolling()) {
            return;
        }

        // The 2.0 is cast to a 2 second initial delay, and later ticks come every getPollingTime()
        // seconds. With take(4) and a polling time of 5, ticks 0 to 3 fire at 2, 7, 12 and 17
        // seconds, and tick 3 is the one onPollAttempt treats as the final failure.
        double pollingRate = 2.0d;
        int pollCount = 4;

        // Calls made while a cycle is live have no effect. takeWhile re-checks needsPolling on
        // every tick, so the cycle completes before tick 3 once the game no longer needs polling.
        // doOnCompleted then empties pollingSubscriptions so the next call can start again.
        if (!pollingSubscriptions.hasSubscriptions()) {
            Subscription pollingSubscription =
                    Observable
                            .interval((long) pollingRate, eosConfig.getPollingTime(), TimeUnit.SECONDS)
                            .take(pollCount)
                            .takeWhile(this::shouldKeepPolling)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .doOnCompleted(this::clearPollingSubscriptions)
                            .subscribe(
                                    this::onPollAttempt,
                                    SoloSeriesPollingManager::ignoreError
                            );
            pollingSubscriptions.add(pollingSubscription);
        }
    }

    /**
     * An error on the poll stream ends the cycle without logging, tracking or a dialog.
     */
    private static void ignoreError(Throwable throwable) {
        // Nothing to do.
    }

    // If it needsPolling, then re-run the sync service to retry
    private Boolean shouldKeepPolling(Long unused) {
        return needsPolling();
    }

    /**
     * Ticks 0 to 2 are retries. A game on the retry list has its pending actions resubmitted;
     * otherwise a game waiting on the opponent triggers an SSPoll sync. Tick 3, the last one
     * take(4) lets through, means polling ran out while still needed, so it logs and tracks
     * whichever cause remained and shows the error dialog.
     */
    private void onPollAttempt(Long attemptNumber) {
        final long maxAttempts = 3L;
        if (attemptNumber < maxAttempts) {
            if (isSoloGameOnRetryList()) {
                try {
                    final Game soloSeriesGame = activeGameManager.getSoloSeriesGame();
                    if (soloSeriesGame != null) {
                        final long gameId = soloSeriesGame.getGameId();
                        moveManager.submitPendingGameActionsForGame(gameId);
                    }
                } catch (GameNotFoundException e) {
                    // Pointless to continue if no game found
                }
            } else if (isOpponentMoveState()) {
                syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(),
                        SyncService.SyncServicePollType.SSPoll);
            }
        } else {
            if (isSoloGameOnRetryList()) {
                exceptionLogger.caughtException(new Throwable("Solo Series polling completed with moves still pending"));
                taxonomyHelper.trackError("polling_completed_with_pending_moves");
            } else {
                exceptionLogger.caughtException(new Throwable("Solo Series polling completed without moving game to MOVE_USER state"));
                taxonomyHelper.trackError("polling_completed_without_state_change");
            }

            // Posted to the UI thread because interval ticks arrive on a background scheduler.
            UIUtils.runOnUIThread(this::showErrorDialog);
        }
    }

    private boolean needsPolling() {
        // Polling is needed while pending actions wait for resubmission, or while it is the
        // opponent's turn and no desperate buy is pending.
        return isSoloGameOnRetryList() || (isOpponentMoveState() && !isDesperateBuyPending());
    }

    private boolean isSoloGameOnRetryList() {
        final Game soloSeriesGame = activeGameManager.getSoloSeriesGame();
        if (soloSeriesGame == null) {
            return false;
        }
        final long soloSeriesGameId = soloSeriesGame.getGameId();
        return gameListCache.isGameIdOnRetryList(soloSeriesGameId);
    }

    private boolean isOpponentMoveState() {
        final Game currentSoloSeriesGameboardGame = activeGameManager.getCurrentSoloSeriesGameboardGame();
        if (currentSoloSeriesGameboardGame == null) {
            return false;
        }

        return currentSoloSeriesGameboardGame.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT;
    }

    /**
     * Returns true only when every check passes: a gameboard game exists, the feature is enabled,
     * the gameboard shows a dialog, the move count equals twice getPlayerMovesPerLevel, the game
     * has a non-zero game over delay, and the turn matches who moves first.
     */
    private boolean isDesperateBuyPending() {
        final Game currentSoloSeriesGameboardGame = activeGameManager.getCurrentSoloSeriesGameboardGame();
        if (currentSoloSeriesGameboardGame == null) {
            return false;
        }

        boolean isDesperateBuyEnabled = eosConfig.isDesperateBuyEnabled();
        if (!isDesperateBuyEnabled) {
            return false;
        }

        boolean desperateBuyTime = popupManager.isGameboardShowingDialog();
        if (!desperateBuyTime) {
            return false;
        }

        // Shifting left by one doubles the value: 5 player moves per level gives 10 moves.
        int nonOppFirstTilesUserMove = eosConfig.getPlayerMovesPerLevel() << 1;
        if (currentSoloSeriesGameboardGame.getNumberOfMoves() != nonOppFirstTilesUserMove) {
            return false;
        }

        Integer gameOverDelay = SoloSeriesActiveGameManager.getGameOverDelayRule(currentSoloSeriesGameboardGame);
        if (gameOverDelay == null || gameOverDelay == 0) {
            return false;
        }

        final boolean playerMakesFirstMove = eosConfig.getPlayerMakesFirstMove();
        final boolean isUserTurn = currentSoloSeriesGameboardGame.getGameDisplayState() == GameDisplayState.MOVE_USER;
        // True when playerMakesFirstMove equals isUserTurn. needsPolling calls this only during
        // MOVE_OPPONENT, where isUserTurn is false, so it can block polling only when the player
        // does not move first.
        return (playerMakesFirstMove && isUserTurn) || (!playerMakesFirstMove && !isUserTurn);
    }

    private void showErrorDialog() {
        final Words2UXBaseActivity currentActivity = application.getCurrentActivity();
        // Skips the dialog when no activity is current or the activity is finishing. It is shown
        // only on a Words2UXActivity that is on the gameboard.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        if (currentActivity instanceof Words2UXActivity && ((Words2UXActivity) currentActivity).isOnGameboard()) {
            new SoloSeriesErrorDialogNavigator(currentActivity).execute(true);
        }
    }

    public void clearPollingSubscriptions() {
        if (pollingSubscriptions != null) {
            pollingSubscriptions.clear();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                // Remembers whether a cycle was live, then stops it so nothing polls in the
                // background. Before start() nothing is pending, so foregrounding will not resume.
                if (pollingSubscriptions != null) {
                    resumePollingOnForeground = pollingSubscriptions.hasSubscriptions();
                    pollingSubscriptions.clear();
                } else {
                    resumePollingOnForeground = false;
                }
                break;

            case APP_FOREGROUNDED:
                if (resumePollingOnForeground) {
                    publishSSNetworkUpdates(false);
                }
                break;

            // Any game data update re-checks whether polling is needed.
            case GAME_DATA_UPDATED:
                publishSSNetworkUpdates(false);
                break;
        }
    }
}
