/*
 * Starts and stops the Solo Series feature and routes app events to its collaborators. The
 * constructor subscribes to the solo series behavior optimization, and each emission calls
 * initialize. initialize runs its body only once until it is reset: it checks the config gate,
 * starts polling, listeners and notifications, subscribes to challenge updates and goal-completion
 * zoom messages, and then drops the optimization subscription. When the gate fails, the flag is
 * cleared so that a later emission retries. logout reverses this and resubscribes to the
 * optimization, so that the next emission can initialize the feature again.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3SoloSeriesManager implements EventBus.IEventHandler
{
    /**
     * Read without a lock in onEventDispatched and isInitialized, so it is atomic rather than a
     * plain field guarded by the method lock.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private EOSManager eosManager;
    /**
     * Guards only gameboardEosData, independently of the monitor that synchronized initialize
     * uses.
     */
    private final Object gameboardLock = new Object();
    private ReadableMap gameboardEosData;

    private final W3SoloSeriesRepository repository;

    private final SoloSeriesActiveGameManager activeGameManager;
    private final SoloSeriesPollingManager pollingManager;
    private final W3SoloSeriesNotificationsManager notificationsManager;
    private ChallengeManager challengeManager;
    private Words2ZoomController zoomController;
    private SoloSeriesUIStateManager uiStateManager;
    private W3SoloSeriesProtocol protocol;
    private SoloSeriesStateManager stateManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private W3SoloSeriesNotifsEOSConfig notifsEosConfig;
    private ExceptionLogger exceptionLogger;
    private InventoryManager inventoryManager;

    /**
     * Stays live until initialize succeeds, and is recreated by logout.
     */
    private Subscription optimizationSubscription;
    /**
     * Created lazily in initialize and set to null on logout, so it is never reused after being
     * unsubscribed.
     */
    private CompositeSubscription subscriptions;

    @Inject
    public W3SoloSeriesManager(final W3SoloSeriesEOSConfig eosConfig,
                               final W3SoloSeriesRepository repository,
                               ChallengeManager challengeManager,
                               Words2ZoomController zoomController,
                               EOSManager eosManager,
                               InventoryManager inventoryManager,
                               final SoloSeriesUIStateManager uiStateManager,
                               final SoloSeriesActiveGameManager activeGameManager,
                               final SoloSeriesPollingManager pollingManager,
                               final SoloSeriesStateManager stateManager,
                               EventBus eventBus,
                               final ExceptionLogger exceptionLogger,
                               final W3SoloSeriesNotificationsManager notificationsManager,
                               final W3SoloSeriesProtocol protocol,
                               final W3SoloSeriesNotifsEOSConfig notifsEosConfig)

    {
        this.eosConfig = eosConfig;
        this.notifsEosConfig = notifsEosConfig;
        this.repository = repository;
        this.challengeManager = challengeManager;
        this.zoomController = zoomController;
        this.eosManager = eosManager;
        this.inventoryManager = inventoryManager;
        this.uiStateManager = uiStateManager;
        this.activeGameManager = activeGameManager;
        this.pollingManager = pollingManager;
        this.stateManager = stateManager;
        this.exceptionLogger = exceptionLogger;
        this.notificationsManager = notificationsManager;
        this.protocol = protocol;

        // Placed after every field is assigned, because an emission calls initialize, which uses
        // them.
        subscribeToOptimizations();
        eventBus.registerEvent(new Event.Type[]{Event.Type.APP_CONNECTED, Event.Type.APP_FOREGROUNDED, Event.Type.GAMES_SYNC_FIRST_UPDATE}, this);
    }

    private void subscribeToOptimizations()
    {
        this.optimizationSubscription = this.eosManager.getOptimizationObservable("wwf3_solo_series_behavior")
        .subscribe(
                this::onOptimizationChanged,
                this.exceptionLogger::caughtException
        );
    }

    /**
     * The emitted optimization is ignored; initialize rereads every value through eosConfig.
     */
    private void onOptimizationChanged(Optimization optimization)
    {
        this.initialize();
    }

    public synchronized void initialize()
    {
        // compareAndSet lets only the first caller proceed; later calls do nothing until the flag
        // is cleared by the gate below or by logout.
        if (this.initialized.compareAndSet(false, true))
        {
            this.eosConfig.initialize();

            // Example: with client authoritative off and a French device, the method returns; with
            // client authoritative on, the same device proceeds. A disabled feature always returns
            // here.
            if (!eosConfig.isSoloSeriesEnabled() ||
                    (!eosConfig.isClientAuthoritativeEnabled() &&
                    LocalizationManager.getDeviceUIGameLanguage() != GameLanguage.ENGLISH)) {
                // Clearing the flag while the optimization subscription stays open lets the next
                // emission run the check again.
                initialized.set(false);
                return;
            }

            this.pollingManager.start();
            this.stateManager.registerListeners();
            this.notifsEosConfig.initialize();
            this.notificationsManager.initialize();

            if (this.subscriptions == null) {
                this.subscriptions = new CompositeSubscription();
            }

            // debounce(500 ms) collapses a burst of Solo Series updates into one call; for
            // example, three updates 200 ms apart produce a single onChallengesUpdated call for
            // the last of them.
            Subscription challenges = this.challengeManager.getUpdatedChallenges()
                .filter(W3SoloSeriesManager::isSoloSeriesChallenge)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(
                        this::onChallengesUpdated,
                        this.exceptionLogger::caughtException
                );
            this.subscriptions.add(challenges);

            Subscription zoomMessages = this.zoomController.getZoomMessages()
                .filter(W3SoloSeriesManager::isGoalCompletionMessage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onZoomMessage
                );
            this.subscriptions.add(zoomMessages);

            // Unsubscribing after success stops further emissions from calling initialize; logout
            // subscribes again.
            if (this.optimizationSubscription != null) {
              this.optimizationSubscription.unsubscribe();
            }
        }
    }

    public void setGameboardEosData(ReadableMap gameboardEosData) {
      synchronized(gameboardLock) {
        this.gameboardEosData = gameboardEosData;
      }
    }

    private ReadableMap getGameboardEosData() {
      synchronized(gameboardLock) {
        return this.gameboardEosData;
      }
    }

    /**
     * Boolean is returned because the predicate is passed to the observable filter.
     */
    private static Boolean isSoloSeriesChallenge(ChallengeController challengeController)
    {
        return challengeController.getType() == ChallengeType.SOLOSERIES;
    }

    /**
     * The controller argument is ignored; the goal metadata is pushed to the game board only when
     * refreshEvents reports true.
     */
    private void onChallengesUpdated(ChallengeController challengeController)
    {
        if (this.stateManager.refreshEvents()) {
            this.activeGameManager.attemptToUpdateGameBoardWithGoalMetaData();
        }
    }

    private static Boolean isGoalCompletionMessage(ZoomMessage zoomMessage)
    {
        return zoomMessage.messageType() == ZoomMessageType.GOAL_COMPLETION;
    }

    /**
     * Refreshes inventory only when the last completed level rewards a mystery box; results and
     * errors are both discarded.
     */
    private void onZoomMessage(ZoomMessage zoomMessage)
    {
        W3SoloSeriesLevelController lastCompletedLevel = this.stateManager.getLastCompletedLevel();

        if (lastCompletedLevel != null && lastCompletedLevel.hasMysteryBoxReward())
        {
            this.inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                            Actions.empty(),
                            Actions.empty()
                    );
        }
    }

    /**
     * Does nothing when there is no current ladder event.
     */
    public void markLadderSeenForCurrentEvent()
    {
        W3SoloSeriesEventController ladder = this.stateManager.getCurrentLadderEvent();

        if (ladder != null)
        {
            this.repository.setLadderSeenForEvent(ladder.getChallengeId());
        }
    }

    /**
     * Only a new ladder moves to IN_PROGRESS, but the create-game FTUE is marked seen on every
     * call.
     */
    public void markEventStarted()
    {
        W3SoloSeriesEventController ladder = this.stateManager.getCurrentLadderEvent();

        if (ladder != null && ladder.isNew())
        {
            this.challengeManager.setState(ladder.getChallengeController(), ChallengeState.IN_PROGRESS);
        }

        // Starting the event marks the CreateGame ftue as seen.
        this.repository.setCreateGameFtueSeen();
    }

    /**
     * Uses the last completed level if it has a mystery box; otherwise it scans the ladder
     * backward from the position before it. Example: the last completed level is 4 with no box and
     * level 2 has one, so 2 is passed on. If no level qualifies, or there is no completed level, 0
     * is passed.
     */
    public String getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward()
    {
        W3SoloSeriesLevelController completedLevel = this.stateManager.getLastCompletedLevel();
        int foundLevel = 0;

        if (completedLevel != null)
        {
            int lastCompletedIndex = completedLevel.getIndex();

            if (completedLevel.hasMysteryBoxReward())
            {
                foundLevel = lastCompletedIndex;
            }
            else
            {
                List<W3SoloSeriesLevelController> ladder = this.stateManager.getLadderLevels();

                if (ladder != null)
                {
                    // The completed level's index is used as a list position, and positions are
                    // visited from index - 1 down to 0.
                    for (int i = lastCompletedIndex - 1; i >= 0; i--)
                    {
                        W3SoloSeriesLevelController level = ladder.get(i);

                        if (level.hasMysteryBoxReward())
                        {
                            foundLevel = level.getIndex();
                            break;
                        }
                    }
                }
            }
        }

        return this.stateManager.getCurrentEventAndLevelString(foundLevel);
    }

    /**
     * Clearing the flag first stops APP_CONNECTED from fetching challenges while the teardown
     * below runs.
     */
    public void logout()
    {
        this.initialized.set(false);
        this.repository.logout();
        this.eosConfig.logout();
        this.notifsEosConfig.logout();

        if (this.subscriptions != null) {
          this.subscriptions.unsubscribe();
        }
        this.subscriptions = null;

        if (this.optimizationSubscription != null) {
          this.optimizationSubscription.unsubscribe();
        }
        // Resubscribing lets a later optimization emission initialize the feature for the next
        // session.
        this.subscribeToOptimizations();

        this.pollingManager.clearPollingSubscriptions();
        this.stateManager.clearState();
        this.notificationsManager.onLogout();
        this.uiStateManager.onLogout();
    }

    public void enterGameBoard(boolean launchedGameFromGameList)
    {
        this.pollingManager.publishSSNetworkUpdates(true);
        // records whether the game was launched from the games list
        this.uiStateManager.setLaunchedGameFromGL(launchedGameFromGameList);
    }

    /**
     * Polling is cleared unless the active game is in MOVE_OPPONENT; when there is no active game,
     * nothing is cleared.
     */
    public void exitGameBoard()
    {
        Game ssGame = this.activeGameManager.getActiveSoloSeriesGame();

        if (ssGame != null && ssGame.getGameDisplayState() != GameDisplayState.MOVE_OPPONENT) {
            this.pollingManager.clearPollingSubscriptions();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_CONNECTED:
                // Challenges are fetched only when initialized and the state still equals the
                // empty state, so a reconnect with loaded state does not refetch.
                if (initialized.get() && stateManager.getCurrentState().equals(SoloSeriesState.emptyState())) {
                    stateManager.fetchAllSoloSeriesChallenges();
                }
                break;
            case APP_FOREGROUNDED:
                this.automateSoloSeriesBotMoves();
                break;
            case GAMES_SYNC_FIRST_UPDATE:
                this.automateSoloSeriesBotMoves();
                break;
        }
    }

    public void automateSoloSeriesBotMoves() {
        // if the active client authoritative game isn't open on the gameboard, let the protocol automate it
        Words2Application words2Application = Words2Application.getInstance();
        Game game = this.activeGameManager.getActiveSoloSeriesGame();
        try {
            if (game != null) {
                // Automation runs only for a client authoritative active game that is not open:
                // either no game board is shown, or the board shows a different game id.
                if ((!words2Application.isOnGameboard()  ||  words2Application.getGameCenter().getCurrentGameId() != game.getGameId()) &&
                        this.activeGameManager.isClientAuthoritativeGame(game)) {
                    String gameDataString = Words2GameData.getGameDataForGame(words2Application.getGameDataFactory(), game.getGameId()).getGameDataString();
                    this.protocol.automateClientSoloSeriesGame(gameDataString);
                }
            }
        } catch (GameNotFoundException e) {
            // A missing game is only printed, and the method returns without automating.
            e.printStackTrace();
        }
    }

    public boolean isInitialized()
    {
        return this.initialized.get();
    }

    public boolean isMasteryEnabled() {
        W3SoloSeriesEventController controller = this.stateManager.getCurrentLadderEvent();
        // Both the event controller and the EOS config must report mastery on; with no current
        // ladder, the result is false.
        return controller != null ?
                controller.isMasteryOn() && this.eosConfig.isMasteryOn() :
                false;
    }

    public boolean isMasteryV2Enabled() {
      ReadableMap gameboardEosData = this.getGameboardEosData();
      // Before setGameboardEosData supplies a map, or when the key is absent, the result is false.
      return gameboardEosData != null ?
              gameboardEosData.hasKey("isMasteryV2Enabled")
                      && gameboardEosData.getBoolean("isMasteryV2Enabled") :
              false;
    }
}
