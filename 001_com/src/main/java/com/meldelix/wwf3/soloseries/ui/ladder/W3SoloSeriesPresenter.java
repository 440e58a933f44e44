/*
 * Runs the solo series ladder screen. A subscription to the state manager saves every incoming
 * state at once, waits 500 ms for bursts to settle, then rebuilds the ladder on the main thread.
 * The rebuild makes cell presenters on a background executor: level cells, reward cells after
 * reward levels, and a trailing info cell. It then hands them to the fragment, scrolls to a
 * computed target, starts countdowns and posts a layout-completed event. Event bus callbacks for
 * animations, rewards and dialog chains drive the progression dialogs step by step, sharing the
 * flags that decide when rendering is allowed.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * Also an event bus handler: onEnterFragment and prepareAnimations register it for events, and
 * onDestroy deregisters it from all of them.
 */
public class W3SoloSeriesPresenter extends BaseFragmentPresenter<W3SoloSeriesFragment> implements EventBus.IEventHandler {
    private static final String TAG = "W3SoloSeriesPresenter";

    W3SoloSeriesTaxonomyHelper taxonomyHelper;

    /**
     * Latest state from the stream. It is written on the executor thread before the debounce, so
     * it can be newer than what the ladder currently shows.
     */
    private SoloSeriesState currentState;
    /**
     * Compared with equals in updateLadder so that an unchanged state is not rendered twice unless
     * a render is forced.
     */
    private SoloSeriesState lastRenderedState;
    /**
     * Only ever set to true here, so the pending-game bot move request is sent at most once per
     * presenter.
     */
    private boolean botMoveRequested = false;
    /**
     * Read from the launching intent; maybeAutoStartLevel clears it on first use so an auto-start
     * happens once.
     */
    private boolean shouldAutoStart = false;
    /**
     * Set by scrollToBottom and cleared by onScrollFinished; while true, updateLadder skips every
     * render.
     */
    private boolean isAutoScrolling = false;
    /**
     * Number of reward tiers plus one, computed by buildCellList; stays 0 until a ladder with
     * levels is built.
     */
    private int tierCount;
    private Subscription eventEndsSubscription;
    private Subscription countdownSubscription;
    /**
     * Created on the first finished ladder build and reused for delayed layout and scroll
     * callbacks.
     */
    private Handler handler;
    private GameSimulator gameSimulator;
    /**
     * False until the first cell list reaches the fragment; until then each render shows a
     * full-screen loading cell.
     */
    private boolean ladderLaidOut;
    /**
     * Keeps the inventory refresh in onEnterFragment to one run per presenter.
     */
    private boolean mysteryBoxRewardClaimed;
    private Words2Application application;
    private W3SoloSeriesCellPresenterFactory cellPresenterFactory;
    private W3SoloSeriesLadderRewardCellPresenterFactory ladderRewardCellPresenterFactory;
    private W3SoloSeriesBannerCellPresenterFactory bannerCellPresenterFactory;
    private InfoCellPresenterFactory infoCellPresenterFactory;
    /**
     * Position of the cell to scroll to, counted from the top of the list. It is rebuilt on the
     * executor by buildCellPresenters and read on the main thread after delivery.
     */
    private int scrollTargetIndex;
    private final SoloSeriesBypassDialogNavigator bypassDialogNavigator;
    private final ServerTimeProvider serverTimeProvider;
    private final SoloSeriesUIStateManager uiStateManager;
    private final SoloSeriesActiveGameManager activeGameManager;
    private final SoloSeriesStateManager stateManager;
    private final W3SoloSeriesEOSConfig eosConfig;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;
    /**
     * In-flight cell build, so a newer build can cancel an older one before it delivers stale
     * cells.
     */
    private Subscription layoutSubscription;
    /**
     * Set when an attempt countdown expires so the next updateLadder renders even if the state is
     * unchanged; updateLadder clears it after rendering.
     */
    private boolean forceRender = false;
    private SyncServiceManager syncServiceManager;
    private OfflineDialogNavigator offlineDialogNavigator;
    private final W3CreateBotGameNavigator createBotGameNavigator;
    private Words2ConnectivityManager connectivityManager;
    private W3SoloSeriesManager soloSeriesManager;
    private EventBus eventBus;
    private MoveManager moveManager;
    private final MoveRepository moveRepository;
    final W3SoloSeriesStarRewardsDialogNavigatorFactory starRewardsDialogNavigatorFactory;

    /**
     * The view must already be attached here, because the mastery setup below calls into it.
     */
    @Inject
    public W3SoloSeriesPresenter(@NonNull W3SoloSeriesFragment fragment, W3SoloSeriesManager soloSeriesManager, W3SoloSeriesCellPresenterFactory cellPresenterFactory,
                                 W3SoloSeriesLadderRewardCellPresenterFactory ladderRewardCellPresenterFactory,
                                 W3SoloSeriesBannerCellPresenterFactory bannerCellPresenterFactory,
                                 InfoCellPresenterFactory infoCellPresenterFactory, W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                 Words2Application application, EventBus eventBus, GameSimulator gameSimulator,
                                 RefreshInventoryItemsUseCase refreshInventoryItemsUseCase, SoloSeriesUIStateManager uiStateManager, SoloSeriesActiveGameManager activeGameManager,
                                 SoloSeriesStateManager stateManager, W3SoloSeriesEOSConfig eosConfig, SyncServiceManager syncServiceManager,
                                 OfflineDialogNavigator offlineDialogNavigator, W3CreateBotGameNavigator createBotGameNavigator,
                                 Words2ConnectivityManager connectivityManager, MoveManager moveManager, MoveRepository moveRepository,
                                 SoloSeriesBypassDialogNavigator bypassDialogNavigator, ServerTimeProvider serverTimeProvider,
                                 W3SoloSeriesStarRewardsDialogNavigatorFactory starRewardsDialogNavigatorFactory, ReactNativeEOSConfig reactNativeEOSConfig) {
        super(fragment);
        this.soloSeriesManager = soloSeriesManager;
        this.application = application;
        this.cellPresenterFactory = cellPresenterFactory;
        this.ladderRewardCellPresenterFactory = ladderRewardCellPresenterFactory;
        this.bannerCellPresenterFactory = bannerCellPresenterFactory;
        this.infoCellPresenterFactory = infoCellPresenterFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.eventBus = eventBus;
        this.gameSimulator = gameSimulator;
        this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
        this.uiStateManager = uiStateManager;
        // Clears UI flags left over from an earlier ladder screen before any state is rendered.
        this.uiStateManager.resetUIFlags();
        this.activeGameManager = activeGameManager;
        this.stateManager = stateManager;
        this.eosConfig = eosConfig;
        this.syncServiceManager = syncServiceManager;
        this.bypassDialogNavigator = bypassDialogNavigator;
        this.serverTimeProvider = serverTimeProvider;
        this.starRewardsDialogNavigatorFactory = starRewardsDialogNavigatorFactory;

        // doOnNext stores each state before the debounce, so currentState is always the newest.
        // The debounce then collapses bursts: three states arriving within 200 ms lead to one
        // render 500 ms after the last of them.
        registerSubscription(this.stateManager.getCurrentStateObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .doOnNext((SoloSeriesState s) -> {
                    setCurrentState(s);
                })
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SoloSeriesState s) -> {
                    // Runs on the main thread, because rendering touches the view.
                    refreshLadder(s);
                }));

        // Records the ladder as seen for the current event as soon as the screen is created.
        this.soloSeriesManager.markLadderSeenForCurrentEvent();
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.createBotGameNavigator = createBotGameNavigator;
        this.connectivityManager = connectivityManager;
        this.moveManager = moveManager;
        this.moveRepository = moveRepository;
        this.reactNativeEOSConfig = reactNativeEOSConfig;

        // Defaults to false when the intent has no such extra.
        shouldAutoStart = getActivity().getIntent().getBooleanExtra("intent_should_auto_start", false);

        // Stars counter and animation overlay for mastery
        if (this.soloSeriesManager.isMasteryEnabled()) {
            this.uiStateManager.setStarsAnimationOverlay(W3SoloSeriesPresenter.this.view.getAnimationOverlay());
            this.uiStateManager.setStarsCounter(W3SoloSeriesPresenter.this.view.getStarsCounter());
            W3SoloSeriesPresenter.this.view.setupForMastery();
        }
    }

    /**
     * Called on the executor thread for every state, including those the debounce later drops.
     */
    private void setCurrentState(SoloSeriesState state) {
        currentState = state;
        new StringBuilder("state update received: ").append(currentState);
    }

    /**
     * Renders the stored currentState, which after the debounce holds the last state seen.
     */
    private void refreshLadder(SoloSeriesState state) {
        renderState(currentState);
    }

    /**
     * Passes forceRender so that a pending forced render skips the equality check.
     */
    private void renderState(SoloSeriesState state) {
        updateLadder(state, forceRender);
    }

    /**
     * The guards run in order: no view, paused or null state; then busy UI; then an unchanged
     * state. Only the third guard can be bypassed with render set to true.
     */
    private void updateLadder(SoloSeriesState state, boolean render) {
        if (W3SoloSeriesPresenter.this.view == null || isPaused() || state == null) {
            return;
        }

        // Don't update UI while auto scrolling, or while a dialog or cell animation is being shown
        if (isAutoScrolling || !uiStateManager.dialogNotShowingOverLadder() || uiStateManager.waitingForCellAnimations()) {
            return;
        }

        if (!render && state.equals(lastRenderedState)) {
            return;
        }

        // The state is recorded before the cells are built, so a later identical state is skipped
        // even while this build is still running.
        lastRenderedState = state;
        forceRender = false;

        // Show a loading indicator until we finish building and laying out the ladder
        if (!ladderLaidOut) {
            List<RecyclerViewPresenter> presenterList = new ArrayList<>();
            presenterList.add(new FullScreenLoadingPresenter());
            W3SoloSeriesPresenter.this.view.setPresenters(presenterList);
        }

        // getEventEndsString also (re)starts the event-end countdown as a side effect.
        W3SoloSeriesPresenter.this.view.setSubheaderText(getEventEndsString());

        // Stay 0 when there is no open event, so the status shows 0 of 0.
        int totalItems = 0;
        int itemsCompleted = 0;

        if (state.currentOpenEvent() != null) {
            W3SoloSeriesEventController event = state.currentOpenEvent();
            totalItems = event.getLevels().size();
            itemsCompleted = event.getNumBotsBeat();
            W3SoloSeriesPresenter.this.view.setBannerUrl(event.getLadderHeaderBannerUrl());
            W3SoloSeriesPresenter.this.view.setCharacterUrl(event.getLadderHeaderCharacterUrl());
            W3SoloSeriesPresenter.this.view.setHeaderText(event.getName());
        }

        W3EventProgressBarViewData progressBarViewData = uiStateManager.convertLaddersToProgressBarViewData(stateManager.getLadderLevels());
        W3SoloSeriesPresenter.this.view.setCurrentStatus(itemsCompleted, totalItems, progressBarViewData);

        // Cell building is asynchronous; dialogs, countdowns and scrolling continue in
        // onLadderCellsBuilt.
        buildLadderCells();
    }

    /**
     * Cancelling first keeps at most one attempt countdown running.
     */
    private void startCountdownHeartbeat() {
        cancelCountdownHeartbeat();

        // This dialog snapshot is taken once; every tick of this heartbeat uses it even if dialogs
        // change later.
        boolean noSpecificDialogToShow =
                uiStateManager.dialogNotShowingOverLadder() &&
                        uiStateManager.getSoloProgressionDialogToShow(currentState) == W3SoloSeriesDialogView.SoloSeriesDialogType.NONE &&
                        !uiStateManager.waitingForCellAnimations();

        // Attempt countdowns exist only in mastery mode.
        if (!soloSeriesManager.isMasteryEnabled()) {
            return;
        }

        // Count down to the next attempt of the current level, or of the last level if there is no current one
        W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();
        // With no current level, e.g. after every level is beaten, the countdown falls back to the
        // last level.
        if (currentLevel == null) {
            currentLevel = stateManager.getLevelAtIndex(getNumberOfLevels() - 1);
        }

        // Example: current level 3 with next attempt at 5,000 and level 2 with next attempt at
        // 2,000; the countdown then targets level 2.
        if (currentLevel != null && currentLevel.getIndex() > 0) {
            W3SoloSeriesLevelController previousLevel = stateManager.getLevelAtIndex(currentLevel.getIndex() - 1);

            // if the previous level *exists* and the previous level's next attempt time
            // is *less* than this one, then set the previous level as current level for countdown.
            if (previousLevel != null && previousLevel.getNextAttemptMillis() < currentLevel.getNextAttemptMillis()) {
                currentLevel = previousLevel;
            }
        }

        // -1 marks no level, which the check below rejects.
        final long nextAttemptMillis = currentLevel != null ? currentLevel.getNextAttemptMillis() : -1;

        // A heartbeat starts only for a future attempt time. With a next attempt at 10,000 and
        // server time 9,000, there are 1,000 ms left, so it starts; at 11,000 it would not.
        if (nextAttemptMillis > 0 && (nextAttemptMillis - serverTimeProvider.getClientServerAdjustedTime() > 0)) {
            countdownSubscription = uiStateManager.createCountdownHeartbeat(nextAttemptMillis)
                    .subscribe(l ->
                                    onCountdownTick(nextAttemptMillis, noSpecificDialogToShow, l),
                            Actions.empty()
                    );

            // Registered so the base presenter can manage its lifetime along with the other
            // subscriptions.
            registerSubscription(countdownSubscription);
        }
    }

    /**
     * The remaining time is recomputed from server time on each tick rather than taken from the
     * tick count. This keeps the footer right if ticks are late.
     */
    private void onCountdownTick(long levelNextAttempt, boolean noSpecificDialogToShow, Long l) {
        if (W3SoloSeriesPresenter.this.view != null) {
            final long countdown = levelNextAttempt - serverTimeProvider.getClientServerAdjustedTime();

            if (noSpecificDialogToShow) {
                W3SoloSeriesPresenter.this.view.updateBottomFooter(countdown, true);
            }

            // Once the attempt time is reached, the heartbeat stops and the ladder re-renders so
            // the level cell can offer a new attempt.
            if (countdown <= 0) {
                cancelCountdownHeartbeat();
                forceRender = true;
                updateLadder(currentState, true);
            }
        }
    }

    private void cancelCountdownHeartbeat() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    /**
     * After the box is closed, checkDialogsAfterReward runs the dialog check again with
     * dispatchCompleted set, so the chain goes on.
     */
    private void showMysteryBox(long rewardId) {
        uiStateManager.showMysteryBox(rewardId, null, this::checkDialogsAfterReward);
    }

    private void checkDialogsAfterReward() {
        showProgressionDialog(currentState, true, false);
    }

    /**
     * dispatchCompleted decides whether finding no dialog ends the chain with an event. autoLaunch
     * makes the call give way to pending cell animations.
     */
    private void showProgressionDialog(SoloSeriesState state, boolean dispatchCompleted, boolean autoLaunch) {
        if (reactNativeEOSConfig.isSoloChallengeEnabled()) {
            return;
        }

        // Only one dialog at a time: nothing happens while a dialog already covers the ladder.
        if (uiStateManager.dialogNotShowingOverLadder()) {
            W3SoloSeriesDialogView.SoloSeriesDialogType dialogToShow = uiStateManager.getSoloProgressionDialogToShow(state);

            if (autoLaunch && uiStateManager.waitingForCellAnimations()) {
                new StringBuilder("Tried to show dialog: ").append(dialogToShow).append(" but other cell animations need to finish");
                return;
            }

            new StringBuilder("Trying to show dialog: ").append(dialogToShow).append(" with dispatch: ").append(dispatchCompleted);

            switch (dialogToShow) {
                case EVENT_INTRO:
                case EVENT_COMPLETE:
                case MASTERY_INTRO:
                case MASTERY_MILESTONE:
                case MASTERY_REWARDS_INTRO:
                case MASTERY_COMPLETE: {
                    uiStateManager.showSoloSeriesDialog(state, dialogToShow);
                    break;
                }
                // The claimable reward is cleared after the box is opened, so the next check does
                // not offer the same reward again.
                case MASTERY_REWARD: {
                    showMysteryBox(state.masteryRewardClaimableItem().id());
                    uiStateManager.resetMasteryRewardDialogViewed();
                    stateManager.resetMasteryRewardClaimableItem();
                    break;
                }
                case GOAL_REWARD: {
                    showMysteryBox(state.goalRewardClaimableId());
                    stateManager.resetGoalRewardClaimableId();
                    break;
                }
                // The completion event comes back to onEventDispatched, which restarts the
                // heartbeat and may scroll for the ladder intro.
                case NONE:
                default: {
                    if (dispatchCompleted) {
                        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Cancelling the previous build keeps an older, slower build from delivering cells after a
     * newer one.
     */
    private void buildLadderCells() {
        if (layoutSubscription != null) {
            layoutSubscription.unsubscribe();
            layoutSubscription = null;
        }

        layoutSubscription = Observable.fromCallable(this::buildCellPresenters)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLadderCellsBuilt, this::onLadderError);
    }

    /**
     * Runs on the executor. scrollTargetIndex is reset here because buildCellList and
     * prepareAnimations both add to it.
     */
    private List buildCellPresenters() throws Exception {
        scrollTargetIndex = 0;
        List<RecyclerViewPresenter> presenterList = new ArrayList<>(buildCellList());

        InfoCellViewModel model = InfoCellViewModel.builder().build();

        InfoCellPresenter infoCellPresenter = infoCellPresenterFactory.create(model);

        // add info cell to bottom of ladder
        presenterList.add(infoCellPresenter);

        // May move scrollTargetIndex to a cell that has a stars animation.
        prepareAnimations(presenterList);

        return presenterList;
    }

    /**
     * Runs on the main thread. The dialog check and heartbeat run before the cells are set, and
     * the scroll and auto-start run after.
     */
    private void onLadderCellsBuilt(List presenterList) {
        if (W3SoloSeriesPresenter.this.view == null) return;

        // Check for a progression dialog with autoLaunch=false.
        showProgressionDialog(currentState, false, false);
        startCountdownHeartbeat();

        W3SoloSeriesEventController event = currentState.currentOpenEvent();

        if (soloSeriesManager.isMasteryEnabled() && event != null) {
            // A negative count from the UI state manager means it has no value, so the event's
            // earned total is used.
            int newStars = uiStateManager.getTotalNumberOfStars();

            if (newStars < 0) {
                newStars = event.getTotalStarsEarned();
            }

            W3SoloSeriesPresenter.this.view.updateMasteryStarsCounter(newStars, event.getTotalStarsGoal());
        }

        ((W3SoloSeriesFragment) W3SoloSeriesPresenter.this.view).setPresenters(presenterList);

        ladderLaidOut = true;

        // Clears every pending callback, including an earlier layout event or a scheduled
        // scrollToBottom, so that rapid rebuilds post a single layout event.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        } else {
            handler = new Handler();
        }

        // Prevents scrolling to end of ladder when starting the intro animation
        if (!uiStateManager.shouldShowLadderIntro()) {
            W3SoloSeriesPresenter.this.view.scrollTo(scrollTargetIndex);
            maybeAutoStartLevel();
        }

        // The layout-completed event is posted 500 ms after the cells are set.
        handler.postDelayed(this::onLayoutCompleted, 500);
    }

    private void onLayoutCompleted() {
        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED));
    }

    private void onLadderError(Throwable throwable) {
        application.caughtException(throwable);
    }

    /**
     * position is counted from 1 because it is incremented before the check. If several cells have
     * a stars animation, the last one sets the scroll target. Each registration here is for a
     * completion event that later triggers showProgressionDialog.
     */
    private void prepareAnimations(List<RecyclerViewPresenter> presenterList) {
        int position = 0;

        for (RecyclerViewPresenter presenter : presenterList) {
            position++;

            if (presenter instanceof W3SoloSeriesCellPresenter) {
                W3SoloSeriesCellPresenter cellPresenter = (W3SoloSeriesCellPresenter) presenter;

                SoloSeriesUIStateManager.LadderAnimationType animationType = cellPresenter.getAnimationToPrepareFor();

                if (animationType == SoloSeriesUIStateManager.LadderAnimationType.STARS) {
                    scrollTargetIndex = position;
                    uiStateManager.setShouldShowStarsAnimation(true);
                    eventBus.registerEvent(Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED, this);
                } else if (animationType == SoloSeriesUIStateManager.LadderAnimationType.UNLOCK) {
                    uiStateManager.setShouldShowUnlockAnimation(true);
                    eventBus.registerEvent(Event.Type.SOLO_SERIES_UNLOCK_ANIMATION_COMPLETED, this);
                }
            }
        }
    }

    public void setIsScrolling(boolean isScrolling) {
        uiStateManager.setIsLadderScrolling(isScrolling);
    }

    /**
     * Returns an empty string when there is no ladder event. For a running event it also restarts
     * the live countdown.
     */
    public String getEventEndsString() {
        W3SoloSeriesEventController event = stateManager.getCurrentLadderEvent();
        if (event == null) {
            return "";
        }

        if (event.isCompleted()) {
            return W3SoloSeriesPresenter.this.view.getString(R.string.progression_completed);
        } else if (event.hasExpired()) {
            return W3SoloSeriesPresenter.this.view.getString(R.string.progression_ended);
        } else {
            long millisToCountdown = stateManager.getCurrentLadderEvent().getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime();
            startEventEndsCountdown(millisToCountdown);
            return formatEventEndsCountdown(millisToCountdown);
        }
    }

    private String formatEventEndsCountdown(long millisToCountdown) {
        return Localize.getPrettyCountdownTime(W3SoloSeriesPresenter.this.view.getContext(), millisToCountdown,
                R.string.event_ends_in_days_hours,
                R.string.event_ends_in_hours_minutes,
                R.string.event_ends_in_minutes_seconds,
                R.string.event_ends_in_seconds);
    }

    /**
     * interval first emits after delay and then once per tick; take ends the stream once the full
     * remaining time has passed, which calls onCompleted and shows the ended text.
     */
    private void startEventEndsCountdown(long millisToCountdown) {
        if (eventEndsSubscription != null) {
            eventEndsSubscription.unsubscribe();
        }

        if (millisToCountdown > 0) {
            final long delay = getCountdownDelay(millisToCountdown);
            final long tick = getTickIntervalMillis(millisToCountdown);

            eventEndsSubscription = Observable.interval(delay, tick, TimeUnit.MILLISECONDS)
                    .take(millisToCountdown, TimeUnit.MILLISECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            W3SoloSeriesPresenter.this.view.setSubheaderText(W3SoloSeriesPresenter.this.view.getString(R.string.progression_ended));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long n) {
                            // Example: 90,061,000 ms (25 h 1 m 1 s) gives an hourly tick and a
                            // delay of 90,061,000 % 3,600,000 = 61,000. The first emission, n = 0,
                            // then shows exactly 90,000,000 ms (25 h).
                            final long remainingMillis = millisToCountdown - delay - n * tick;
                            W3SoloSeriesPresenter.this.view.setSubheaderText(formatEventEndsCountdown(remainingMillis - 1));

                            // Call recursively when the next tick interval has changed
                            if (getTickIntervalMillis(remainingMillis) < tick) {
                                startEventEndsCountdown(remainingMillis);
                            }
                        }
                    });

            registerSubscription(eventEndsSubscription);
        }
    }

    /**
     * The bounds are strict: exactly one hour left already ticks every second.
     */
    private static long getTickIntervalMillis(long millis) {
        if (millis > 1000 * 60 * 60 * 24) return 1000 * 60 * 60; // time left > 1 day -> update each hour
        if (millis > 1000 * 60 * 60) return 1000 * 60; // time left > 1 hour -> update each minute
        return 1000; // time left <= 1 hour -> update each second
    }

    /**
     * The remainder delays the first tick until the countdown reaches a whole unit. For 3,725,500
     * ms (1 h 2 m 5.5 s) it is 3,725,500 % 60,000 = 5,500, so the first tick comes at exactly 62
     * minutes.
     */
    private static long getCountdownDelay(long millis) {
        if (millis > 1000 * 60 * 60 * 24) return millis % (1000 * 60 * 60); // time left > 1 day -> aim at even hours
        if (millis > 1000 * 60 * 60) return millis % (1000 * 60); // time left > 1 hour -> aim at even minutes
        return millis % 1000; // time left <= 1 hour -> aim at even seconds
    }

    /**
     * Index 0 is the top of the list, where the boss cell sits, so the ladder jumps there and then
     * glides down. Renders stay blocked until onScrollFinished.
     */
    private void scrollToBottom() {
        if (W3SoloSeriesPresenter.this.view != null) {
            W3SoloSeriesPresenter.this.view.scrollTo(0);
            W3SoloSeriesPresenter.this.view.smoothScrollToBottom();
            isAutoScrolling = true;
        }
    }

    /**
     * Targets the cell one above scrollTargetIndex.
     */
    private void smoothScrollToLastItem() {
        if (W3SoloSeriesPresenter.this.view != null) {
            W3SoloSeriesPresenter.this.view.smoothScrollTo(scrollTargetIndex - 1);
        }
    }

    /**
     * When the moves cannot be loaded, the error is reported and the size is treated as 0, so the
     * subtitle falls through to won or lost. A tie counts as lost.
     */
    private String getLevelSubtitle(W3SoloSeriesLevelController level) {
        int myScore = level.getPlayerScore();
        int theirScore = level.getBotScore();
        StringBuilder sb = new StringBuilder();

        // A game counts as resigned when it ended before both players used all their moves
        // (twice the per-player move limit), or when its last move is a resign move.
        List<Move> moves = null;
        try {
            moves = moveRepository.getMoves(level.getGameId());
        } catch (GameNotFoundException e) {
            application.caughtException(e);
        }
        // Example: with 5 moves per player the limit is 10, so a finished game with 7 moves reads
        // as resigned.
        int moveLimit = activeGameManager.getPlayerMovesPerLevelForGame(level.getGameId()) * 2;
        int size = !ListUtils.isEmpty(moves) ? moves.size() : 0;
        Move lastMove = size > 0 ? moves.get(size - 1) : null;

        if (size > 0 && lastMove != null && (size < moveLimit || lastMove.isResignMove())) {
            return application.getString(R.string.sp_ladder_cell_you_resigned);
        }

        if (myScore <= theirScore) {
            sb.append(application.getString(R.string.sp_ladder_cell_you_lost));
        } else {
            sb.append(application.getString(R.string.sp_ladder_cell_you_won));
        }
        sb.append(" ");
        sb.append(application.getString(R.string.sp_ladder_cell_vs, myScore, theirScore));

        return sb.toString();
    }

    private W3SoloSeriesCellPresenter createCellPresenter(W3SoloSeriesLevelController level, int tierIndex, boolean isBoss, boolean rewardTier) {
        String username = level.getBotName();
        // First letter in upper case, or null for an empty or null bot name.
        String initial = TextUtils.isEmpty(username) ? null : username.substring(0, 1).toUpperCase();
        String pictureUrl = level.getPictureUrl();
        String profileFrameId = level.getProfileFrameId();
        String buttonText = null;
        String tagLine = null;
        boolean isBypass = false;
        long gameId = -1;
        boolean isActive = true;
        // Buttons are disabled while a solo series game is active.
        boolean isClickable = !activeGameManager.hasActiveSoloSeriesGame();
        int bypassCost = 0;
        boolean isPending = false;
        // With the new pay button every cell uses the same label; otherwise it depends on whether
        // the level is being retried.
        final String playOrRematch;
        if (eosConfig.isNewPayButtonOn()) {
            playOrRematch = application.getString(R.string.sp_ladder_cell_free_in);
        } else {
            playOrRematch = level.isRetrying() ? application.getString(R.string.sp_ladder_cell_retry_in) : application.getString(R.string.sp_ladder_cell_challenge_in);
        }

        // Compares references, so the level object must be the same instance the state manager
        // returns.
        boolean isCurrent = stateManager.getCurrentLevel() == level;
        boolean isMastery = soloSeriesManager.isMasteryEnabled();

        // Only the current level is active, or a completed level when mastery is enabled.
        if (!isCurrent && (!isMastery || !level.isComplete())) {
            isActive = false;
        }

        if (isActive) {
            Game activeGame = activeGameManager.getActiveSoloSeriesGame();

            if (activeGame != null && isLevelGame(activeGame, level.getIndex())) {
                gameId = activeGame.getGameId();
                int goalIndex = level.getIndex();
                // The active level game is over but is not yet resolved, so the cell shows a
                // processing state with a retry button.
                boolean isPendingOppoMove = activeGame.isGameOver() && isLevelGame(activeGame, goalIndex);

                if (isPendingOppoMove) {
                    isPending = true;
                    // Requests a bot move once when the configuration asks for it. Errors are
                    // ignored, and a response triggers a forced ladder refresh.
                    if (eosConfig.shouldRequestBotMoveWhenPending() && !botMoveRequested) {
                        botMoveRequested = true;
                        taxonomyHelper.trackUnstick(stateManager.getCurrentEventAndLevelString(level.getIndex()));
                        activeGameManager.createBotMove(false).subscribe(this::onBotMoveResponse, W3SoloSeriesPresenter::ignoreError);
                    }
                    // Resubmits queued actions for the game; a missing game is ignored here.
                    try {
                        moveManager.submitPendingGameActionsForGame(gameId);
                    } catch (GameNotFoundException e) {
                        // ignored
                    }
                    tagLine = application.getString(R.string.solo_progression_processing);
                    buttonText = application.getString(R.string.solo_progress_retry_button);
                    isClickable = true;
                } else {
                    isClickable = true;
                    buttonText = application.getString(R.string.solo_progression_continue_caps);

                    // grab the user score and the bot score from a simulation of the game
                    GameSimulationResult result = gameSimulator.simulateGame(gameId, level.getBotId(), false);
                    int myScore = 0;
                    int theirScore = 0;
                    if (result != null) {
                        theirScore = result.opponentScore();
                        myScore = result.currentUserScore();
                    }

                    tagLine = application.getString(R.string.sp_ladder_cell_vs, myScore, theirScore);
                }
            } else if (level.isWaitingForNextAttempt()) {
                // Offer to bypass the wait for the next attempt.
                isBypass = true;
                bypassCost = level.getBypassWaitCoinCost();
                buttonText = eosConfig.isNewPayButtonOn() ? application.getString(R.string.solo_progression_pay_caps) :
                        application.getString(R.string.now_caps);
            } else if (level.isRetrying() && !isMastery) {
                buttonText = application.getString(R.string.solo_progression_rematch_caps);
            } else {
                buttonText = application.getString(R.string.challenge_caps);
            }
        }

        // Without a tag line, fall back to the level's result or its own tag line.
        boolean isBaseTagLine = false;

        // Levels with a game show its result; levels that were never played use their own tag
        // line, which isBaseTagLine marks.
        if (TextUtils.isEmpty(tagLine)) {
            if (level.getGameId() > 0) {
                tagLine = getLevelSubtitle(level);
            } else {
                tagLine = level.getTagLine();
                isBaseTagLine = true;
            }
        }

        //Remove button text during the game.
        if (!isClickable) {
            buttonText = "";
        }

        W3SoloSeriesCellViewModel model = W3SoloSeriesCellViewModel.builder()
                .name(username)
                .levelIndex(level.getIndex())
                .tagLine(tagLine)
                .isBaseTagLine(isBaseTagLine)
                .initial(initial)
                .profileUrl(pictureUrl)
                .profileFrameId(profileFrameId)
                .avatarBackground(R.drawable.avatar_tile_large)
                .buttonText(buttonText)
                .isBypass(isBypass)
                .stars(level.getNumStars())
                .isTierFirstLevel(rewardTier)
                .isTierEndLevel(level.hasRewards())
                .isComplete(level.isComplete())
                .gameId(gameId)
                .activeGame(gameId > 0)
                .botUserId(level.getBotId())
                .activeLevel(isActive)
                .isCurrentLevel(isCurrent)
                .isClickable(isClickable)
                .isMasteryEnabled(isMastery)
                .playOrRematch(playOrRematch)
                .nextAttemptMillis(level.getNextAttemptMillis())
                .bypassCost(bypassCost)
                .isRetry(level.isRetrying())
                .inProcessingState(isPending)
                .tierIndex(tierIndex)
                .isBoss(isBoss)
                .difficultyRating(level.getDisplayedDifficulty())
                .build();

        return cellPresenterFactory.create(model);
    }

    /**
     * Posts the refresh onto the fragment view's queue so it runs on the main thread. Without a
     * view no refresh happens.
     */
    private void onBotMoveResponse(Response response) {
        View view = W3SoloSeriesPresenter.this.view.getView();
        if (view != null) {
            view.post(this::refreshLadderAfterBotMove);
        }
    }

    /**
     * Forces a render because the bot move can change cells without a state change that the
     * equality check would notice.
     */
    private void refreshLadderAfterBotMove() {
        updateLadder(currentState, true);
    }

    /**
     * The boxed index is unboxed for the comparison, so a non-null index compares by value.
     */
    private static boolean isLevelGame(Game game, final int goalIndex) {
        // goalIndex is null for games that are not level games.
        Integer index = game.getGameData().goalIndex();
        if (index != null) {
            return index == goalIndex;
        } else {
            return false;
        }
    }

    /**
     * Levels are walked from first to boss, and each cell goes in at index 0, so the boss ends up
     * at the top. For example, with L0 complete with a reward, L1 incomplete, and L2 the boss with
     * a reward, the list is R2, L2, L1, R0, L0. scrollTargetIndex then ends at 3, the 1-based
     * position of L1.
     */
    private List<RecyclerViewPresenter> buildCellList() {
        List<RecyclerViewPresenter> cellPresenters = new ArrayList<>();

        List<W3SoloSeriesLevelController> levels = stateManager.getLadderLevels();
        if (ListUtils.isEmpty(levels)) {
            return cellPresenters;
        }

        long challengeId = stateManager.getCurrentEventChallengeId();
        int level = 0;

        // tierCount starts at 1 and grows with each reward level; the example gives 3.
        tierCount = level + 1;

        // The boss is the last level, matched by reference in the loop.
        W3SoloSeriesLevelController bossLevel = levels.get(levels.size() - 1);

        W3SoloSeriesEventController event = stateManager.getCurrentLadderEvent();
        String badge = null;

        // Only the boss reward cell gets the badge.
        if (event != null && event.hasBadge()) {
            badge = W2BadgeUtils.getImageUrl(event.getBadge(), event.usingSponsoredContent());
        }

        boolean displayLevel = false;
        boolean rewardTier = false;
        // rewardTier is true only for the level right after a reward level, which marks the first
        // level of a new tier.
        for (W3SoloSeriesLevelController currentLevel : levels) {
            boolean isBoss = currentLevel == bossLevel;

            W3SoloSeriesCellPresenter cellPresenter = createCellPresenter(currentLevel, tierCount, isBoss, rewardTier);

            cellPresenters.add(0, cellPresenter);
            // Cells added once the first incomplete level has been seen sit above it, so each one
            // moves the scroll target down by one.
            if (displayLevel) {
                scrollTargetIndex++;
            }

            if (!currentLevel.isComplete()) {
                displayLevel = true;
            }

            if (currentLevel.hasRewards()) {
                level++;
                rewardTier = true;

                int tierPosition = level;

                W3SoloSeriesLadderRewardCellViewModel rewardCellModel = W3SoloSeriesLadderRewardCellViewModel.builder()
                        .isComplete(currentLevel.isComplete())
                        .opponentName(currentLevel.getBotName())
                        .reward(currentLevel.getMysteryBoxReward())
                        .mysteryBoxPackageIdentifier(currentLevel.getMysteryBoxPackageIdentifier())
                        .challengeId(challengeId)
                        .goalId(currentLevel.getIndex())
                        .tierIndex(tierPosition)
                        .isFinalTier(isBoss)
                        .badgeUrl(isBoss ? badge : null)
                        .build();

                W3SoloSeriesLadderRewardCellPresenter rewardCellPresenter = ladderRewardCellPresenterFactory.create(rewardCellModel);
                cellPresenters.add(0, rewardCellPresenter);
                if (displayLevel) {
                    scrollTargetIndex++;
                }

                // The completion animation moves the scroll target one cell further.
                if (rewardCellPresenter.getAnimationToPrepareFor() == SoloSeriesUIStateManager.LadderAnimationType.COMPLETION) {
                    // Move the scroll target one more cell for the completion animation
                    scrollTargetIndex++;
                }

                tierCount = level + 1;
            } else {
                rewardTier = false;
            }
        }

        // Makes the count a 1-based position of the target cell.
        scrollTargetIndex++;

        return cellPresenters;
    }

    /**
     * When offline, the offline dialog is shown and both the render and the inventory refresh are
     * skipped until the next enter.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        eventBus.registerEvent(new Event.Type[]{
                Event.Type.APP_CONNECTED,
                Event.Type.APP_DISCONNECTED,
                Event.Type.APP_FOREGROUNDED,
                Event.Type.SOLO_SERIES_REWARD_ANIMATION_COMPLETED,
                Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED
        }, this);

        if (!connectivityManager.isConnected()) {
            trackDisconnected();
            return;
        }

        // currentState may still be null before the first emission; updateLadder then returns.
        renderState(currentState);

        // The inventory refresh runs when the last completed level carries a mystery box reward.
        if (!mysteryBoxRewardClaimed) {
            W3SoloSeriesLevelController lastCompletedLevel = stateManager.getLastCompletedLevel();
            if (lastCompletedLevel != null && lastCompletedLevel.hasMysteryBoxReward()) {
                refreshInventoryItemsUseCase.execute(null);
                mysteryBoxRewardClaimed = true;
            }
        }
    }

    /**
     * Resets the tooltip and intro flags in the UI state manager, drops pending handler callbacks
     * and deregisters from every event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uiStateManager.setCreateGameTooltipViewed(false);
        uiStateManager.setFeatureCarouselTooltipViewed(false);
        uiStateManager.setShouldShowLadderIntro(false);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.eventBus.deregisterHandler(this);
    }

    /**
     * With no current level, the dismissal is tracked with default values and the string "null".
     */
    public void trackDismissed() {
        W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();
        if (currentLevel != null) {
            taxonomyHelper.trackLadderCell("dismissed", currentLevel.isWaitingForNextAttempt(),
                    currentLevel.getBypassWaitCoinCost(), activeGameManager.hasActiveSoloSeriesGame(),
                    currentLevel.isRetrying(), stateManager.getCurrentEventAndLevelString());
        } else {
            taxonomyHelper.trackLadderCell("dismissed",
                    false, 0, false,
                    false, "null");
        }
    }

    /**
     * Returns 0 when the state manager has no level list.
     */
    public int getNumberOfLevels() {
        List<W3SoloSeriesLevelController> levels = stateManager.getLadderLevels();
        return levels != null ? levels.size() : 0;
    }

    public int getNumberOfTiers() {
        return tierCount;
    }

    /**
     * Connection handlers hop to the UI thread; the animation handlers deregister themselves, so
     * each registration is used once.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Registered in onEnterFragment, so after this the event is not received until the
            // fragment is entered again.
            case SOLO_SERIES_REWARD_ANIMATION_COMPLETED: {
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_REWARD_ANIMATION_COMPLETED, this);

                // Scroll to the cell just before the scroll target.
                UIUtils.runOnUIThread(this::smoothScrollToLastItem);
                break;
            }
            case APP_CONNECTED: {
                UIUtils.runOnUIThread(this::trackConnected);
                break;
            }
            case APP_DISCONNECTED: {
                UIUtils.runOnUIThread(this::trackDisconnected);
                break;
            }
            case APP_FOREGROUNDED:
                if (W3SoloSeriesPresenter.this.view != null) {
                    syncServiceManager.doSync(application.getApplicationContext(), SyncService.SyncServicePollType.SSPoll);
                }
                break;
            // With the ladder intro pending, scrollToBottom runs 800 ms later. It uses the handler
            // created by the first finished ladder build.
            case SOLO_SERIES_DIALOG_CHAIN_COMPLETED:
                if (uiStateManager.shouldShowLadderIntro()) {
                    handler.postDelayed(this::scrollToBottom, 800);
                }

                startCountdownHeartbeat();
                break;
            // The dialog chain ends only when no other cell animation is still running.
            case SOLO_SERIES_UNLOCK_ANIMATION_COMPLETED:
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_UNLOCK_ANIMATION_COMPLETED, this);
                showProgressionDialog(currentState, !uiStateManager.waitingForCellAnimations(), true);
                break;
            case SOLO_SERIES_STARS_ANIMATION_COMPLETED:
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED, this);
                showProgressionDialog(currentState, !uiStateManager.waitingForCellAnimations(), true);
                break;
            default:
                break;
        }
    }

    /**
     * The flag is cleared before any checks, so the auto-start is tried once even when there is no
     * open level. A level waiting for its next attempt shows the bypass dialog; otherwise the
     * event is marked started and a bot game is created.
     */
    private void maybeAutoStartLevel() {
        if (!shouldAutoStart) {
            return;
        }
        shouldAutoStart = false;

        W3SoloSeriesEventController currentLadderEvent = stateManager.getCurrentLadderEvent();
        if (currentLadderEvent != null) {
            W3SoloSeriesLevelController currentOpenLevel = currentLadderEvent.getCurrentOpenLevel();
            if (currentOpenLevel != null) {
                if (currentOpenLevel.isWaitingForNextAttempt()) {
                    bypassDialogNavigator.execute(
                            SoloSeriesBypassDialogNavigator.Data.builder()
                                    .onCancelListener(this::onBypassDialogCancelled)
                                    .levelIndex(currentOpenLevel.getIndex()).build());
                } else {
                    soloSeriesManager.markEventStarted();
                    createBotGameNavigator.execute(currentOpenLevel.getIndex());
                }
            }
        }
    }

    /**
     * Cancelling the bypass dialog asks the purchase flow background to close.
     */
    private void onBypassDialogCancelled(DialogInterface dialog) {
        if (eventBus != null) {
            eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    /**
     * Clearing the flag lets ladder renders run again; an auto-start that waited for this scroll
     * can then go ahead.
     */
    public void onScrollFinished() {
        isAutoScrolling = false;
        maybeAutoStartLevel();
    }

    private void trackConnected() {
        taxonomyHelper.trackLadderConnection(true, stateManager.getCurrentEventAndLevelString());
    }

    /**
     * Shows the offline dialog as well as tracking the disconnect.
     */
    private void trackDisconnected() {
        offlineDialogNavigator.execute(null);
        taxonomyHelper.trackLadderConnection(false, stateManager.getCurrentEventAndLevelString());
    }

    /**
     * Error handler for the bot move request; failures are dropped.
     */
    private static void ignoreError(Throwable throwable) {
    }
}
