/*
 * Drives the games list screen: game-center refreshes, event-bus events, connectivity changes and
 * Facebook callbacks start background fetch or cell-refresh tasks on AsyncTask's serial executor,
 * and updateAdapterDataSafe and updateCellSafe post view updates to the UI thread. Those tasks get
 * the list builder chosen by the react-mode flag, which is set at construction from lapsed-user
 * state and config and switched later by lapsed events. Failed move submissions leave game ids in
 * the cache's retry list, which is worked one game at a time. The constructor subscribes to the
 * game center, event bus and connectivity manager, and onDestroy unsubscribes all three.
 */
package com.meldelix.words2.gameslist;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.common.utils.SetUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.events.FriendsUpdatedEvent;
import com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.W2GameListBuilderFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.GameCellRefreshTask;
import com.meldelix.wwf2.free.GameListFetchTask;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class W2GameListPresenter extends BaseFragmentPresenter<GameListView> implements IEventHandler, IGameCenterObserver, GameListPresenter, ConnectionChangedListener, FacebookButtonListener {

    /**
     * Tag for the Log.e call made when a retried game can't be found.
     */
    private static final String logTag = W2GameListPresenter.class.getSimpleName();
    private final Words2GameCenter gameCenter;
    private final IConversationCenter conversationCenter;
    private final GameListCache gameListCache;
    private final IUtilityCenter utilityCenter;
    private final Words2UserPreferences userPreferences;
    private final WeeklyChallengeManager weeklyChallengeManager;
    private final GetLeaderboardRankForCurrentUserUseCase leaderboardRankUseCase;
    private final LapsedUserManager lapsedUserManager;
    private final W2ReactUXEOSConfig reactUXEosConfig;
    private final UserStatsManager userStatsManager;
    private final Words2ConnectivityManager connectivityManager;
    private final boolean isTablet;
    private final ExceptionLogger exceptionLogger;
    private final SyncServiceManager syncServiceManager;

    private EventBus eventBus;
    private NotificationManager notificationManager;
    private Handler pollHandler;
    private Runnable pollRunnable;
    private RecyclerViewAdapter recyclerViewAdapter;
    private GameListBuilder gameListBuilder;
    private final W2GameListBuilderFactory listBuilderFactory;
    private W2ReactUXTaxonomyHelper reactTaxonomyHelper;
    private WFPerformanceMetricsManager performanceMetricsManager;
    /**
     * Only ever set to false here, in onRefresh; the AtomicBoolean lets callbacks on other threads
     * touch it.
     */
    private AtomicBoolean refreshPending = new AtomicBoolean(false);
    private boolean initialLoad = true;
    private boolean hasSynced = false;
    private boolean firstFetch = true;
    /**
     * Tracks which builder gameListBuilder came from: true means listBuilderFactory.get(true). The
     * lapsed events check it so enterReactMode and exitReactMode run only on a real change.
     */
    private AtomicBoolean reactMode = new AtomicBoolean(false);
    /**
     * Adjusted client-server time of the last onRefresh that reached a live view; it stays 0 until
     * then.
     */
    private long lastUpdateTime;
    /**
     * Stale once more than 120000 has passed on the adjusted clock since the last refresh.
     * Example: at adjusted time 500000 with lastUpdateTime 370000 the gap is 130000, so true; at
     * 480000 the gap is 110000, so false. Before any refresh lastUpdateTime is 0, so any adjusted
     * time above 120000 counts as stale.
     */
    public boolean isRefreshStale() { return (Words2Application.getInstance()).getClientServerAdjustedTime() - lastUpdateTime > 120000; }

    // Forces an immediate sync
    public void forceSync() {
        // Uses the application context, so the call does not depend on the fragment's view or
        // activity being attached.
        syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(), SyncServicePollType.Force);
    }

    /**
     * Besides storing dependencies, this picks the initial builder and subscribes the presenter as
     * game-center observer, event handler and connectivity listener. Those subscriptions hold
     * until onDestroy.
     */
    @Inject
    public W2GameListPresenter(@NonNull GameListView view,
                               Words2GameCenter gameCenter,
                               IConversationCenter conversationCenter,
                               W2GameListCache gameListCache,
                               W2GameListBuilderFactory listBuilderFactory,
                               GetLeaderboardRankForCurrentUserUseCase leaderboardRankUseCase,
                               Words2UserPreferences userPreferences,
                               UserStatsManager userStatsManager,
                               WeeklyChallengeManager weeklyChallengeManager,
                               Words2ConnectivityManager connectivityManager,
                               EventBus eventBus,
                               @Named("is_tablet") boolean isTablet,
                               RecyclerViewAdapter recyclerViewAdapter,
                               W2ReactUXTaxonomyHelper reactUXTaxonomyHelper,
                               W2ReactUXEOSConfig reactUXEosConfig,
                               LapsedUserManager lapsedUserManager,
                               WFPerformanceMetricsManager performanceMetricsManager,
                               ExceptionLogger exceptionLogger,
                               IUtilityCenter utilityCenter,
                               NotificationManager notificationManager,
                               SyncServiceManager syncServiceManager) {
        super(view);
        this.gameCenter = gameCenter;
        this.conversationCenter = conversationCenter;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;
        this.exceptionLogger = exceptionLogger;
        this.utilityCenter = utilityCenter;
        this.notificationManager = notificationManager;
        this.syncServiceManager = syncServiceManager;
        this.gameCenter.addObserver(this);
        this.leaderboardRankUseCase = leaderboardRankUseCase;
        this.isTablet = isTablet;
        this.userPreferences = userPreferences;
        this.userStatsManager = userStatsManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.recyclerViewAdapter = recyclerViewAdapter;
        this.reactTaxonomyHelper = reactUXTaxonomyHelper;
        this.reactUXEosConfig = reactUXEosConfig;
        this.lapsedUserManager = lapsedUserManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.listBuilderFactory = listBuilderFactory;

        // React mode needs all three conditions: the user is lapsed, the react UX is enabled and
        // the list react is shown. If any of them is false, the normal builder is used.
        boolean isReactMode = this.lapsedUserManager.isUserLapsed() && this.reactUXEosConfig.enableReactUX()
                && this.reactUXEosConfig.showListReact();
        this.gameListBuilder = listBuilderFactory.get(isReactMode);
        this.reactMode.set(isReactMode);

        // These event types are subscribed on every device; the switch in onEventDispatched
        // decides what each one does.
        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED,
                Event.Type.APP_OFF_CHATWINDOW,
                Event.Type.LAPSED_HAS_RETURNED,
                Event.Type.LAPSED_HAS_LAPSED,
                Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED,
                Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED,
                Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED,
                Event.Type.GET_CONVERSATIONS_COMPLETED,
                Event.Type.SYNC_CONVERSATIONS_COMPLETED,
                Event.Type.CONVERSATION_NEW_MSG_RECEIVED,
                Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED,
                Event.Type.BANNER_AD_STARTED,
                Event.Type.USER_BLOCKED,
                Event.Type.XPROMO_DATA_SYNCED,
        }, this);

        // These three feed the tablet-only leaderboard, profile and create widgets, so phones
        // never subscribe to them.
        if(this.isTablet) {
            this.eventBus.registerEvent(new Event.Type[]{
                    Event.Type.FRIEND_DATA_UPDATED,
                    Event.Type.FACEBOOK_FRIENDS_SYNCED,
                    Event.Type.GAMES_LIST_SYNCED
            }, this);
        }

        this.connectivityManager = connectivityManager;
        // Removed in onDestroy, like the game center observer and the event handler.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onViewBecameActive() {
        super.onViewBecameActive();
        // Each activation fetches without the refresh spinner, retries one pending game, then
        // restarts polling. Because polling is restarted and not just started, a second activation
        // still leaves only one scheduled poll.
        fetchGameList(false);
        retryPendingGameActions();
        startConversationPolling();
        this.recyclerViewAdapter.onViewActive();
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
        this.recyclerViewAdapter.onViewPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationManager.clearLocalNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any Word of the Day audio when the fragment pauses.
        WordOfTheDayController.killMediaPlayer();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gameCenter.removeObserver(this);
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
        // onViewBecameActive and onViewPaused use the adapter, so they must not run after
        // onDestroy.
        this.recyclerViewAdapter = null;
    }

    @Override
    public void onConnected() {
        // Both connectivity callbacks do nothing while no view is attached. On reconnect the cells
        // are rebuilt for the new state, and the retry list is worked again because
        // retryPendingGameActions only submits while connected.
        if (view != null) {
            view.onNetworkConnected();
            refreshGameCells();
            retryPendingGameActions();
        }
    }

    @Override
    public void onDisconnected() {
        if (view != null) {
            view.onNetworkDisconnected();
            // Cells are rebuilt on disconnect too. No retry is attempted, since isConnected would
            // be false.
            refreshGameCells();
        }
    }

    @Override
    public void onPullToRefresh() {
        // The weekly challenge update and the builder's pull hook run before the fetch. The fetch
        // passes true so the task shows the refresh spinner.
        weeklyChallengeManager.updateWeeklyChallenge();
        gameListBuilder.onPullToRefresh();
        fetchGameList(true);
    }

    public void updateCellSafe(@NonNull RecyclerViewPresenter viewPresenter) {
        // The paused flag and the view are checked inside the posted block. If the presenter is
        // paused or the view detaches between the call and the UI-thread run, the update is
        // dropped instead of touching a gone view.
        UIUtils.runOnUIThreadImmediate(() -> {
            if (!paused && view != null) {
                view.updateCell(viewPresenter);
            }
        });
    }

    // Hands new list data to the view on the UI thread
    public void updateAdapterDataSafe(List list) {
        // Uses the same guard as updateCellSafe: the list is dropped if the presenter is paused or
        // the view is gone when the block runs.
        UIUtils.runOnUIThreadImmediate(() -> {
            if (!paused && view != null) {
                view.updateAdapterData(list);
            }
        });
    }

    private void startConversationPolling() {
        // Removing any queued run first means repeated calls never stack two poll loops on the
        // same handler.
        stopConversationPolling();
        // Polls only while the conversation center is available and Words2ZoomController is not.
        // In any other case the stop above leaves no poll scheduled.
        if (this.conversationCenter.isAvailable() && !Words2ZoomController.getInstance().isAvailable()) {
            if (pollHandler == null) {
                // Handler() binds to the looper of the calling thread, so polls run on that
                // thread. The handler and runnable are created once and then reused.
                this.pollHandler = new Handler();
                // Each run fetches subscribed conversations and queues itself again after the
                // configured interval, so polling repeats until stopConversationPolling removes
                // the queued run.
                this.pollRunnable = () -> {
                    Words2Application.getInstance().getConversationCenter().fetchSubscribedConversations();
                    if (pollHandler != null) {
                        pollHandler.postDelayed(pollRunnable, Config.getConversationPollingInterval());
                    }
                };
            }
            pollHandler.postDelayed(pollRunnable, Config.getConversationPollingInterval());
        }
    }

    private void stopConversationPolling() {
        // Only removes the queued run; the handler is kept so startConversationPolling can reuse
        // it.
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    private void refreshGameCells() {
        // Nothing is queued while paused. The serial executor runs these tasks and fetch tasks one
        // by one, in the order they were submitted.
        if (!paused) {
            new GameCellRefreshTask(this, gameListBuilder).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    private void fetchGameList(boolean useRefreshSpinner) {
        try {
            // firstFetch is passed so the task can tell this presenter's first fetch apart from
            // later ones. It is cleared only after the task is queued, so if a
            // NullPointerException is thrown here the next fetch still counts as the first; the
            // exception is logged and not rethrown.
            new GameListFetchTask(this, this.gameCenter, this.gameListCache, gameListBuilder,
                    performanceMetricsManager, useRefreshSpinner, firstFetch).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            firstFetch = false;
        } catch (NullPointerException e) {
            exceptionLogger.caughtException(e);
        }
    }

    @Override
    public Game getGame(long gameId) {
        // Reads from the cache only; no fetch is made for ids the cache lacks.
        return this.gameListCache.getGame(gameId);
    }

    @Override
    public void updateNumberOfFriends(int oldNumber, int currentNumber) { }

    private void retryPendingGameActions() {
        // Handles only one game per call, and a negative id from the cache means there is nothing
        // to retry. The next game is tried when onAllGameActionsSubmitted reports this one done,
        // or on the next activation or reconnect.
        if (connectivityManager.isConnected()) {
            long gameId = gameListCache.getNextGameIdFromRetryList();
            if (gameId >= 0) {
                try {
                    gameCenter.submitPendingGameActionsForGame(gameId);
                } catch (GameNotFoundException e) {
                    // The error is logged both to logcat and to the exception logger. Removing the
                    // id keeps the same missing game from being picked again on every later retry.
                    Log.e(logTag, "ERROR: Unable to retrieve game for gameId: " + gameId, e);
                    exceptionLogger.caughtException(logTag, e);
                    // drop the id whose game can't be found
                    gameListCache.removeGameIdFromRetryList(gameId);
                }
            }
        }
    }

    private void updateConversationUnreadCounts(String conversationId) {
        // Maps a conversation id to the ids of its games; with an empty result nothing is updated.
        List<Long> gamesForConversation = gameListCache.getGameIdsForConversation(conversationId);
        if (!ListUtils.isEmpty(gamesForConversation)) {
            int count = gamesForConversation.size();
            for (int i = 0; i < count; i++) {
                gameListCache.updateUnreadChatMessageCountForGames(gamesForConversation);
            }
        }
    }

    /**
     * Switching modes swaps the builder and then rebuilds the cells with it. Fetch tasks already
     * queued keep the builder they were constructed with.
     */
    public void enterReactMode() {
        reactMode.set(true);
        gameListBuilder = listBuilderFactory.get(true);
        refreshGameCells();
    }

    public void exitReactMode() {
        reactMode.set(false);
        gameListBuilder = listBuilderFactory.get(false);
        refreshGameCells();
        // Only leaving react mode is tracked; entering it is not.
        reactTaxonomyHelper.trackReactDone();
    }

    @Override
    public void onEventDispatched(Event event) {

        switch (event.getEventType()) {
            case XPROMO_DATA_SYNCED:
                refreshGameCells();
                break;
            case NEW_WEEKLY_CHALLENGE_RECEIVED:
            case NEW_EVENT_CHALLENGE_RECEIVED:
                refreshGameCells();
                break;
            case LAPSED_HAS_RETURNED:
                // Both directions also require showListReact, checked at event time, so the config
                // as it stands then can block the switch.
                if (reactMode.get() && reactUXEosConfig.showListReact()) {
                    exitReactMode();
                }
                break;
            case LAPSED_HAS_LAPSED:
                // only switch if not already in react mode
                if (!reactMode.get() && reactUXEosConfig.showListReact()) {
                    enterReactMode();
                }
                break;
            case REACT_SUGGESTED_FRIENDS_UPDATED:
            case DISCOVER_SUGGESTED_FRIENDS_UPDATED:
                refreshGameCells();
                break;
            case APP_OFF_CHATWINDOW:
                // The param may be a conversation id (String) or a single game id (Long). Any
                // other param, or a plain Event, is ignored.
                if (event instanceof ParametizedEvent) {
                    Object object = ((ParametizedEvent) event).getParamObject();
                    if (object instanceof String) {
                        //a conversation id: update the unread counts of its games
                        updateConversationUnreadCounts((String) object);
                    } else if (object instanceof Long) {
                        //a game id: update the unread count of that game
                        gameListCache.updateUnreadChatMessageCountForGame((Long) object);
                    }
                }
                break;
            case GET_CONVERSATIONS_COMPLETED:
            case SYNC_CONVERSATIONS_COMPLETED:
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent pEvent = (ParametizedEvent) event;
                    // The param is taken as a Map whose keys are conversation ids, and only the
                    // keys are used. The cells are rebuilt even when the map is null.
                    Map eventMap = (Map) pEvent.getParamObject();

                    if (eventMap != null) {
                        Set<String> conversationIds = eventMap.keySet();
                        //update unread counts for all conversations
                        for (String key : conversationIds) {
                            updateConversationUnreadCounts(key);
                        }
                    }
                    refreshGameCells();
                }
                break;
            case FRIEND_DATA_UPDATED:
                // Tablet only: the widget update is posted to the UI thread and rechecks the view
                // there. Control then falls into the leaderboard and stats update below.
                if (this.isTablet
                        && event instanceof FriendsUpdatedEvent) {
                    UIUtils.runOnUIThreadImmediate(() -> {
                        if (view != null) {
                            FriendsUpdatedEvent friendsEvent = (FriendsUpdatedEvent) event;
                            view.updateCreateTabletWidget(friendsEvent.oldCount, friendsEvent.newCount);
                        }
                    });
                }

                // FALL THROUGH - NOT A BUG. This is on purpose to have this event "fall through"
            case FACEBOOK_FRIENDS_SYNCED:
            case GAMES_LIST_SYNCED:
                if (this.isTablet && view != null) {
                    // The rank always comes from the weekly aggregate total-points leaderboard.
                    final Leaderboard LEADERBOARD_TYPE = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
                    // update leaderboard widget for tablet
                    // only do this if view exists
                    if (view != null) {
                        // If the user opted out of showing themselves, the widget shows the
                        // opted-out state instead of a rank. The rank subscription is handed to
                        // the base class through registerSubscription.
                        if (userPreferences.isLeaderboardShowMeEnabled()) {
                            registerSubscription(leaderboardRankUseCase.execute(LEADERBOARD_TYPE,
                                    rank -> view.setLeaderboardWidgetRank(rank.balancedRank())));
                        } else {
                            UIUtils.runOnUIThreadImmediate(() -> view.setLeaderboardWidgetOptedOut());
                        }
                    }
                    // get stats for current user for tablet
                    userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
                        @Override
                        public final void onError(AppModelErrorCode errorCode, String errorMessage) {
                        }

                        @Override
                        public final void onComplete(UserStats stats) {
                            if (stats != null && view != null) {
                                // A streak of 2 or more takes priority over the win count, which
                                // is shown only when the streak is below 2. Example: streak 3 with
                                // 10 wins shows streak 3; streak 1 with 5 wins shows 5 wins;
                                // streak 0 with 1 win shows nothing.
                                if (stats.currentWinStreak >= 2) {
                                    view.updateProfileTabletWidgetWinStreak(stats.currentWinStreak);
                                } else if (stats.numWins >= 2) {
                                    view.updateProfileTabletWidgetNumberOfWins(stats.numWins);
                                }
                            }
                        }
                    });
                }
                break;
            case CONVERSATION_NEW_MSG_RECEIVED:
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent pEvent = (ParametizedEvent) event;
                    // The param is cast straight to Message. The cells are rebuilt even if the
                    // message or its conversation id is null.
                    Message msg = (Message) pEvent.getParamObject();

                    if (msg != null && msg.getConversationId() != null) {
                        updateConversationUnreadCounts(msg.getConversationId());
                    }

                    refreshGameCells();
                }

                break;
            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                // Polling and the Words2ZoomController client exclude each other: while the
                // controller is available, conversation polling stops, and once it is not, polling
                // restarts with a fresh interval.
                if (Words2ZoomController.getInstance().isAvailable()) {
                    stopConversationPolling();
                } else {
                    startConversationPolling();
                }
                break;
            case BANNER_AD_STARTED:
                // Posted with the activity's runOnUiThread rather than UIUtils, and the view is
                // rechecked when the block runs.
                getActivity().runOnUiThread(() -> {
                    if (view != null) {
                        view.onBannerAdStarted();
                    }
                });
                break;
            case USER_BLOCKED:
                refreshGameCells();
                break;
            default:
                break;
        }
    }

    //Begin IGameCenterObserver methods
    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onRefresh(Set<Long> updatedGames, Set<Long> yourTurnGames, Set<Long> theirTurnGames, Set<Long> gameOverGames,
                          LongSparseArray<GameOverReason> gameOverReason, Set<Long> conversations, boolean activeGamesSynced) {
        // Nothing happens while no view is attached, not even the time stamp, so isRefreshStale
        // keeps counting from the last refresh that reached a view.
        if (view != null) {
            // Stamped before the change check, so a refresh with no changes still resets
            // staleness.
            lastUpdateTime = (Words2Application.getInstance()).getClientServerAdjustedTime();
            refreshPending.set(false);
            view.updateFriends();
            // Fetches only if some updated game, turn set, game-over reason or conversation is
            // present; gameOverGames and activeGamesSynced are not checked. Example:
            // theirTurnGames = {7} with everything else empty still fetches, while all sets empty
            // and gameOverReason null skips the fetch.
            if (!SetUtils.isEmpty(updatedGames) ||
                    !SetUtils.isEmpty(yourTurnGames) ||
                    !SetUtils.isEmpty(theirTurnGames) ||
                    (gameOverReason != null && gameOverReason.size() != 0) ||
                    !SetUtils.isEmpty(conversations)) {
                // Updated games' cells are cleared and their unread counts refreshed before the
                // fetch, so the fetch rebuilds them from the new data.
                gameListCache.clearGameCells(updatedGames);
                gameListCache.updateUnreadChatMessageCountForGames(updatedGames);
                fetchGameList(false);

                // The upgrade check runs only when something changed.
                if (utilityCenter.isClientUpgradeRequired() ||
                        LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
                    view.showUpgradeDialog();
                }
            }
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        // On a sync error the list is still fetched again, without the spinner.
        fetchGameList(false);
    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
        // Retryable failures and any code not listed keep the game in the retry list. Only
        // InvalidMove and UnexpectedFailure remove it.
        switch (errorCode) {
            case NoConnection:
            case UnknownServerFailure:
            case Timeout:
            case UnauthorizedAccess:
                // re-add the game id to retry later
                gameListCache.addGameIdToRetryList(move.getGameId());
                break;
            case InvalidMove:
            case UnexpectedFailure:
                // the move can't be submitted, remove the gameid
                gameListCache.removeGameIdFromRetryList(move.getGameId());
                break;
            default:
                gameListCache.addGameIdToRetryList(move.getGameId());
                break;
        }
    }


    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode error, String errorMessage) {
        // Follows the same rules as onSubmitMoveError, with InvalidPartialMove as the code that
        // removes the game.
        switch (error) {
            case NoConnection:
            case UnknownServerFailure:
            case Timeout:
            case UnauthorizedAccess:
                // re-add the game id to retry later
                gameListCache.addGameIdToRetryList(partialMove.getGameId());
                break;
            case InvalidPartialMove:
            case UnexpectedFailure:
                // the move can't be submitted, remove the gameid
                gameListCache.removeGameIdFromRetryList(partialMove.getGameId());
                break;
            default:
                gameListCache.addGameIdToRetryList(partialMove.getGameId());
                break;
        }
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        // removed successfully submitted move from retry list
        gameListCache.removeGameIdFromRetryList(gameId);
        // Clearing the cell makes the following fetch rebuild it. The retry after it works through
        // the list one game per completed submission, until the list is empty or a submission
        // fails.
        gameListCache.clearGameCell(gameId);
        fetchGameList(false);
        // submit pending actions of the next game in the retry list
        retryPendingGameActions();
    }

    @Override
    public void onGameCreated(Game game) {
        // A new game only triggers a fetch; no cell is built for it here.
        fetchGameList(false);
    }
    //End IGameCenterObserver methods

    // Begin FacebookButtonListener methods
    @Override
    public void onFacebookClick(boolean attached, boolean isFeatureOffer) {}

    @Override
    public void onFacebookInitialConnect() {
        // Initial connect and cancel both just redraw the whole list on the UI thread.
        UIUtils.runOnUIThreadImmediate(() -> {
            if (view != null) {
                view.notifyAdapterDataSetChanged();
            }
        });
    }

    @Override
    public void onFacebookAttached() {
        // After attaching, cells are rebuilt, and the friends list is updated if a view is
        // attached.
        refreshGameCells();
        if (view != null) {
            view.updateFriends();
        }
    }

    @Override
    public void onFacebookDisconnected() {
        refreshGameCells();
    }

    @Override
    public void onFacebookCancel() {
        UIUtils.runOnUIThreadImmediate(() -> {
            if (view != null) {
                view.notifyAdapterDataSetChanged();
            }
        });
    }

    @Override
    public boolean offerFBDisconnect() {
        // This listener never offers a Facebook disconnect but always offers a friends import.
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return true;
    }

    @Override
    public void onFacebookFriendsUpdated() {
        if (view != null) {
            view.updateFriends();
        }
    }

    @Override
    public void loginFacebook() {
        // Needs a live view, since view.getActivity() is read without a null check. The button is
        // not added to any layout here; it gets this presenter as its finish listener and is
        // clicked with a null view to start login, so results come back through the callbacks
        // above.
        AuthWidgetFacebookAttachButton fbButton = new AuthWidgetFacebookAttachButton(view.getActivity());
        fbButton.setZTrackType("pincus_button");
        fbButton.setOnFinishListener(this);
        fbButton.onClick(null);
    }

    // End FacebookButtonListener methods

}
