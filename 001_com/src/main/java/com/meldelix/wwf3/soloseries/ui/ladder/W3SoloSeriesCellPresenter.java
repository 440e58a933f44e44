/*
 * Backs one solo-series ladder cell: it decides which animation the cell should play, when the
 * cell may start it, and what a tap on the cell does. The constructor logs an impression for the
 * active current level and subscribes to four event-bus types. Those events set the ready flags
 * that the view holder reads through isReadyToPlayAnimation and isReadyToPlayIntroAnimation. The
 * view holder reports finished animations through setAnimationPlayed, which stores marks in the
 * repository and UI state manager so the same animation is not chosen again. A countdown heartbeat
 * refreshes the cell while it is visible and a retry is pending.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.DialogInterface;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;

import rx.Observable;
import rx.Subscription;

/**
 * The cell reads its state from this presenter through the view holder's Presenter interface, and
 * the event bus calls onEventDispatched while the presenter stays registered.
 */
public class W3SoloSeriesCellPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, W3SoloSeriesCellViewHolder.Presenter {
    private static final String TAG = "W3SoloSeriesCellPresenter";
    private final GameNavigator gameNavigator;
    private final W3SoloSeriesManager soloSeriesManager;
    private final W3CreateBotGameNavigator createBotGameNavigator;
    private final W3SoloSeriesEOSConfig eosConfig;
    private final SoloSeriesUIStateManager uiStateManager;
    private final SoloSeriesStateManager soloSeriesStateManager;
    private final W3SoloSeriesRepository repository;
    private final SoloSeriesErrorDialogNavigator errorDialogNavigator;
    private final SoloSeriesBypassDialogNavigator bypassDialogNavigator;
    private final MoveManager moveManager;

    /**
     * Fixed for the presenter's lifetime, so every animation and tap decision is made against the
     * level snapshot it was built with.
     */
    private W3SoloSeriesCellViewModel cellViewModel;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;

    private EventBus eventBus;
    private GameListCache gameListCache;
    /**
     * Created on the first visible showing from the nextAttemptMillis of that moment, then reused
     * by later showings of this presenter.
     */
    private Observable<Long> heartbeat;
    /**
     * Holds at most one live subscription, because onBecameVisible cancels the old one before
     * subscribing again and onHidden cancels it.
     */
    private Subscription heartbeatSubscription;
    private ServerTimeProvider serverTimeProvider;

    /**
     * In this class these flags are only ever set to true, never back to false, so once a cell is
     * ready it stays ready.
     */
    private boolean animationReady = false;
    private boolean introAnimationReady = false;

    @AutoFactory
    W3SoloSeriesCellPresenter(@Provided GameNavigator gameNavigator, @Provided W3SoloSeriesManager soloSeriesManager,
                              @Provided W3CreateBotGameNavigator createBotGameNavigator, @Provided SoloSeriesBypassDialogNavigator bypassDialogNavigator,
                              @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper, @Provided ServerTimeProvider serverTimeProvider,
                              @Provided W3SoloSeriesEOSConfig eosConfig, @Provided SoloSeriesUIStateManager uiStateManager,
                              @Provided SoloSeriesStateManager soloSeriesStateManager, @Provided W3SoloSeriesRepository repository,
                              @Provided SoloSeriesErrorDialogNavigator errorDialogNavigator, @Provided EventBus eventBus,
                              @Provided GameListCache gameListCache,
                              @Provided MoveManager moveManager,
                              W3SoloSeriesCellViewModel cellViewModel) {
        super(W3SoloSeriesCellViewHolder.class);
        this.gameNavigator = gameNavigator;
        this.soloSeriesManager = soloSeriesManager;
        this.createBotGameNavigator = createBotGameNavigator;
        this.bypassDialogNavigator = bypassDialogNavigator;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.repository = repository;
        this.errorDialogNavigator = errorDialogNavigator;
        this.moveManager = moveManager;

        // The inherited flag is set to false for this cell type.
        showOverlayWhenOffline = false;
        this.cellViewModel = cellViewModel;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;

        // Tracking runs once per presenter construction, so rebuilding presenters for the same
        // level logs the impression again.
        if (this.cellViewModel.activeLevel() && this.cellViewModel.isCurrentLevel()) {
            // Track impressions as long as the current level is unlocked and on or off the screen.
            taxonomyHelper.trackLadderCell("viewed", this.cellViewModel.isBypass(), this.cellViewModel.bypassCost(),
                    this.cellViewModel.activeGame(), this.cellViewModel.isRetry(),
                    this.soloSeriesStateManager.getCurrentEventAndLevelString(this.cellViewModel.levelIndex()));

            // A coin impression is logged only for a paid bypass, so a bypass costing 0 adds no
            // coin event.
            if (this.cellViewModel.isBypass() && this.cellViewModel.bypassCost() > 0) {
                taxonomyHelper.trackLadderCellCoins("view", this.cellViewModel.bypassCost(), this.cellViewModel.isRetry(),
                        this.soloSeriesStateManager.getCurrentEventAndLevelString(this.cellViewModel.levelIndex()));
            }
        }

        // These registrations last until onDetachedFromAdapter removes the handler, apart from the
        // two types that onEventDispatched removes after their first use.
        this.eventBus.registerEvent(new Event.Type[]{
                // Intro cell should not be animated until these events have completed.
                Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED,
                Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED,
                Event.Type.SOLO_SERIES_INTRO_CELL_ANIMATION_COMPLETED,
                // Bot levels should not be animated until unlocking, completing, and stars animations have completed
                Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED}, this);
    }

    @Override
    public void onHidden() {
        // Stops the countdown so an off-screen cell does not keep refreshing itself.
        cancelHeartbeat();
    }

    @Override
    public W3SoloSeriesCellViewModel getCellViewModel() {
        return cellViewModel;
    }

    @Override
    public long timeLeft() {
        // Clamped at zero, so a passed deadline never shows a negative time: a next attempt at
        // 10000 with an adjusted server time of 7000 gives 3000, and at 12000 it gives 0.
        return Math.max(0, cellViewModel.nextAttemptMillis() - serverTimeProvider.getClientServerAdjustedTime());
    }

    @Override
    public SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor() {
        // The checks run in priority order: stars first, then lock during the intro, then unlock
        // or completion. For example, with the current level 3, cell 3, and a last recorded unlock
        // of 2, the result is UNLOCK. After setAnimationPlayed(UNLOCK) stores 3, the same cell
        // gets NONE.
        final int indexOfCurrentLevel = soloSeriesStateManager.getCurrentLevelIndex();
        final int cellLevelIndex = cellViewModel.levelIndex();
        final int numStars = getPreviousStars();
        // A negative stored star count skips the stars animation entirely.
        if (cellViewModel.isMasteryEnabled() && numStars >= 0 && cellViewModel.stars() > numStars) {
            // More stars were earned on this level than were last shown.
            return SoloSeriesUIStateManager.LadderAnimationType.STARS;
        }

        if (uiStateManager.shouldShowLadderIntro() && cellLevelIndex != indexOfCurrentLevel) {
            // Locks should be animated first.
            return SoloSeriesUIStateManager.LadderAnimationType.LOCK;
        }

        if (cellLevelIndex == indexOfCurrentLevel) {
            // Level 0 never gets an unlock animation, and a level that already matches the stored
            // unlock mark gets none either.
            if (cellLevelIndex != 0 && cellLevelIndex != repository.getLastAnimatedLadderUnlockLevel()) {
                return SoloSeriesUIStateManager.LadderAnimationType.UNLOCK;
            }
            return SoloSeriesUIStateManager.LadderAnimationType.NONE;
        } else if (cellLevelIndex == indexOfCurrentLevel - 1 || soloSeriesStateManager.isIndexOfLastLevel(cellLevelIndex)
                   && soloSeriesStateManager.isLevelAtIndexComplete(cellLevelIndex)) {
            // don't show completion animation twice.
            if (cellLevelIndex == repository.getLastAnimatedLadderCompletionLevel()) {
                return SoloSeriesUIStateManager.LadderAnimationType.NONE;
            } else {
                return SoloSeriesUIStateManager.LadderAnimationType.COMPLETION;
            }
        }
        return SoloSeriesUIStateManager.LadderAnimationType.NONE;
    }

    @Override
    public int getPreviousStars() {
        // Star counts are stored per level index in the UI state manager, and updateNumStarsForBot
        // in setAnimationPlayed raises them after a stars animation.
        return uiStateManager.getNumStarsForBot(cellViewModel.levelIndex());
    }

    @Override
    public boolean isReadyToPlayAnimation() {
        return animationReady;
    }

    @Override
    public boolean isReadyToPlayIntroAnimation() {
        return introAnimationReady;
    }

    @Override
    public void setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType type) {
        // Each case records a mark that getAnimationToPrepareFor checks, so the same cell will not
        // choose this animation again.
        switch (type) {
            case COMPLETION:
                repository.setLastAnimatedLadderCompletionLevel(cellViewModel.levelIndex());
                break;
            case UNLOCK:
                uiStateManager.setShouldShowUnlockAnimation(false);
                repository.setLastAnimatedLadderUnlockLevel(cellViewModel.levelIndex());
                break;
            case LOCK:
                uiStateManager.setLastAnimatedLadderLockLevel(cellViewModel.levelIndex());
                break;
            case STARS:
                uiStateManager.updateNumStarsForBot(cellViewModel.levelIndex(), cellViewModel.stars());
                uiStateManager.setShouldShowStarsAnimation(false);
                // Mark the completion animation as already played if animating stars for it.
                if (cellViewModel.levelIndex() > repository.getLastAnimatedLadderCompletionLevel()) {
                    repository.setLastAnimatedLadderCompletionLevel(cellViewModel.levelIndex());
                }
                break;
        }
    }

    @Override
    public boolean shouldAnimateCTA() {
        // Only the first level, while active and reached from the games-list onboarding, animates
        // its call to action.
        return (this.eosConfig.fromGamesListFtue())
                && cellViewModel.levelIndex() == 0
                && cellViewModel.activeLevel();
    }

    private void onHeartbeat(Long timeMillis) {
        // The tick value is not used, because each tick only refreshes the cell.
        updateCellSafe();
    }

    private void cancelHeartbeat() {
        if (heartbeatSubscription != null) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }
    }

    private void onCellTapped() {
        // The check for the ladder intro comes first, so during the intro no tap path runs at all,
        // and no click is tracked either.
        if (uiStateManager.shouldShowLadderIntro()) {
            /* Onboarding completion cells are not tappable until intro animation has finished. */
            return;
        }
        // A processing cell always shows the error dialog first. It then either refetches
        // challenges or resubmits pending moves and returns. Only when the game is not found does
        // it go on to the normal level handling below.
        if (cellViewModel.inProcessingState()) {
            // User clicked on a cell that is still processing
            errorDialogNavigator.execute(false);
            long gameId = cellViewModel.gameId();
            if (!gameListCache.isGameIdOnRetryList(gameId)) {
                // The game is not awaiting a retry, so refetch the challenges
                taxonomyHelper.trackError("click_ladder_processing_cell_fetch_challenges");
                soloSeriesStateManager.fetchCurrentSoloSeriesChallenges();
                return;
            } else {
                try {
                    taxonomyHelper.trackError("click_ladder_processing_cell_pending_moves");
                    moveManager.submitPendingGameActionsForGame(gameId);
                    return;
                } catch (GameNotFoundException ignored) {
                    // The game may already have been cleared out; fall through to the level.
                }
            }
        }

        W3SoloSeriesLevelController levelController = soloSeriesStateManager.getLevelAtIndex(cellViewModel.levelIndex());
        // No level exists at this index.
        if (levelController == null) {
            return;
        }

        // A level waiting for its next attempt with no game in progress offers the bypass dialog.
        // Otherwise the board opens, either for the existing game or for a new bot game.
        if (levelController.isWaitingForNextAttempt() && !cellViewModel.activeGame()) {
            // show a bypass dialog
            bypassDialogNavigator.execute(SoloSeriesBypassDialogNavigator.Data.builder().onCancelListener(this::onBypassDialogCancelled)
                                          .levelIndex(cellViewModel.levelIndex()).build());

            if (cellViewModel.bypassCost() > 0) {
                taxonomyHelper.trackLadderCellCoins("click", cellViewModel.bypassCost(), cellViewModel.isRetry(),
                        soloSeriesStateManager.getCurrentEventAndLevelString(cellViewModel.levelIndex()));
            }
        } else {
            // show game board
            if (this.eosConfig.fromCreateGameFtue()) {
                uiStateManager.setCreateGameTooltipViewed(false);
            } else if (this.eosConfig.fromGamesListFtue()) {
                taxonomyHelper.trackFTUELobbyPlay();
                uiStateManager.setFeatureCarouselTooltipViewed(false);
            }

            if (cellViewModel.activeGame()) {
                // open any gameboard for an existing game
                gameNavigator.execute(cellViewModel.gameId());
                soloSeriesManager.enterGameBoard(false);
            } else {
                // open a game board after creating a new game
                soloSeriesManager.markEventStarted();
                createBotGameNavigator.execute(cellViewModel.levelIndex());
            }
        }

        // Runs after both the bypass path and the board path, but not after any of the early
        // returns above.
        taxonomyHelper.trackLadderCell("clicked", cellViewModel.isBypass(), cellViewModel.bypassCost(),
                cellViewModel.activeGame(), cellViewModel.isRetry(),
                soloSeriesStateManager.getCurrentEventAndLevelString(cellViewModel.levelIndex()));
    }

    private void onBypassDialogCancelled(DialogInterface dialogInterface) {
        // Asks for the purchase flow background to close when the bypass dialog is cancelled.
        if (eventBus != null) {
            eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    @Override
    public void onRightButtonClicked() {
        // Both buttons share one tap path, so the rules in onCellTapped apply to each.
        onCellTapped();
    }

    @Override
    public void onCellClicked() {
        onCellTapped();
    }

    @Override
    public void onIntroAnimFinished() {
        // Every registered cell receives this event, and onEventDispatched selects which cell
        // plays its intro next.
        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_INTRO_CELL_ANIMATION_COMPLETED));
    }

    @Override
    public void onEventDispatched(Event event) {
        // Layout and dialog-chain completion both try to start animation, so whichever of the two
        // arrives second can find the UI state manager ready.
        switch (event.getEventType()) {
            case SOLO_SERIES_LADDER_LAYOUT_COMPLETED:
                maybeStartAnimation();
                break;
            case SOLO_SERIES_DIALOG_CHAIN_COMPLETED:
                // The onboarding completion cell should be the most recent cell unlocked which is the boss.
                if (uiStateManager.shouldShowLadderIntro() && cellViewModel.isBoss()) {
                    introAnimationReady = true;
                }
                maybeStartAnimation();
                break;
            case SOLO_SERIES_INTRO_CELL_ANIMATION_COMPLETED:
                // Intro lock animation should be played for completion cell, and the cell before it is unlocked.
                if (uiStateManager.getLastAnimatedLadderLockLevel() == cellViewModel.levelIndex() + 1) {
                    eventBus.deregisterEvent(Event.Type.SOLO_SERIES_INTRO_CELL_ANIMATION_COMPLETED, this);
                    introAnimationReady = true;
                    updateCellSafe();
                } else
                // A last lock level of 1 leaves no lock for the completion cell to animate.
                if (uiStateManager.getLastAnimatedLadderLockLevel() == 1) {
                    eventBus.deregisterEvent(Event.Type.SOLO_SERIES_INTRO_CELL_ANIMATION_COMPLETED, this);
                    uiStateManager.setShouldShowLadderIntro(false);
                }
                break;
            case SOLO_SERIES_STARS_ANIMATION_COMPLETED:
                // Deregistered on first use, so this presenter reacts to the stars completion only
                // once.
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED, this);
                maybeStartAnimation();
                break;
            default:
        }
    }

    private void maybeStartAnimation() {
        // Both conditions must hold. Once they do, the ready flag is set and the cell is refreshed
        // so the view holder can start the animation.
        if (uiStateManager.canPlayLadderAnimations() && !isStarsAnimationPending()) {
            animationReady = true;
            updateCellSafe();
        }
    }

    private boolean isStarsAnimationPending() {
        // Only an UNLOCK cell waits for a pending stars animation; every other animation type is
        // never held back here.
        switch (getAnimationToPrepareFor()) {
            case UNLOCK:
                return uiStateManager.shouldShowStarsAnimation();
        }
        return false;
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Removes this presenter from every event type, so a detached cell no longer receives
        // ladder events.
        eventBus.deregisterHandler(this);
    }

    @Override
    public boolean isNewPayButtonOn() {
        // Passes the configuration flag through unchanged.
        return eosConfig.isNewPayButtonOn();
    }

    @Override
    public void onBecameVisible() {
        // The countdown runs only for the current level, without mastery, and with a positive
        // next-attempt time.
        if (cellViewModel.nextAttemptMillis() > 0
                && !cellViewModel.isMasteryEnabled()
                && cellViewModel.isCurrentLevel()) {
            if (heartbeat == null) {
                heartbeat = uiStateManager.createCountdownHeartbeat(cellViewModel.nextAttemptMillis());
            }
            // Cancelling before subscribing keeps repeated showings from stacking subscriptions on
            // the shared heartbeat.
            cancelHeartbeat();
            heartbeatSubscription = heartbeat.subscribe(this::onHeartbeat);
        }
    }
}
