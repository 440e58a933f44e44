/*
 * Decides when the solo series feature shows on its UI surfaces, and keeps the short-lived UI
 * flags those screens share. Its answers combine remote config, the current state from
 * SoloSeriesStateManager, the active solo game and local flags. It picks which progression dialog
 * comes next and shows the chosen dialog on the UI thread. Through EventBus it tracks game-list
 * visibility, dialog chains and ladder animations, and it announces scroll changes and animation
 * completion. It mirrors per-level star counts from the state stream and keeps the auto-start hide
 * and cooldown window, which it saves in the repository.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView.SoloSeriesDialogType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.functions.Func1;

/**
 * One shared instance holds all of these flags, so every screen that injects it sees the same
 * games-list, popup, FTUE and animation state.
 */
@Singleton
public class SoloSeriesUIStateManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private static final String TAG = SoloSeriesUIStateManager.class.getSimpleName();

    private Context applicationContext;
    private W3SoloSeriesRepository soloSeriesRepository;
    private MoveRepository moveRepository;
    private W3SoloSeriesEOSConfig soloSeriesEosConfig;
    private Words2ConnectivityManager connectivityManager;
    private EventBus eventBus;
    private ServerTimeProvider serverTimeProvider;
    private Words2Application application;
    private SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory;
    private W3SoloSeriesDialogPresenterFactory dialogPresenterFactory;
    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;
    private MysteryBoxManager mysteryBoxManager;
    private SoloSeriesActiveGameManager activeGameManager;
    private ExceptionLogger exceptionLogger;
    private final SoloSeriesStateManager stateManager;
    private final ChallengeManager challengeManager;
    private final GameCenter gameCenter;
    private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private Words2UserPreferences userPreferences;
    private ReactNativeEOSConfig reactNativeEosConfig;
    private RNSettingsManager rnSettingsManager;

    private boolean featureCarouselTooltipViewed;
    private boolean highlightedSoloProgression;
    private boolean createGameTooltipViewed;
    /**
     * The plain booleans in this group start false and change only through their setters, the
     * event handler or resetUIFlags; nothing here restores them from storage.
     */
    private boolean gamesListOpen = false;
    private boolean showingPopup = false;
    private boolean launchedGameFromGameList = false;
    private boolean ftueShowing = false;
    private boolean showLadderIntro = false;
    private boolean ladderScrolling = false;
    private boolean soloSeriesDialogOverLadder;
    /**
     * Last ladder lock level that was animated; callers read and write it so the same lock
     * animation is not replayed.
     */
    private int lastAnimatedLadderLockLevel = 0;
    /**
     * Maps a level index to that level's star count, filled by onSoloSeriesStateChanged;
     * getNumStarsForBot returns -1 for keys that were never put.
     */
    private final SparseIntArray numStarsByBot = new SparseIntArray();
    private W3SoloSeriesStarsCounter starsCounter;
    private FrameLayout starsAnimationOverlay;
    private boolean masteryRewardDialogViewed = false;

    /**
     * -1 means no event has been mirrored yet; onLogout restores it so the next account's event
     * refills the star map.
     */
    private long lastControllerChallengeId = -1L;

    private boolean starsAnimationShowing = false;
    private boolean unlockAnimationShowing = false;
    /**
     * Both auto-start values are epoch seconds: the cell shows until autoStartCellHideTimer, stays
     * hidden until autoStartCooldownEnd, and then a new window starts.
     */
    private long autoStartCellHideTimer;
    private long autoStartCooldownEnd;
    private boolean cellHiddenTracked;

    /**
     * The state subscription is kept as a field but is never unsubscribed, which matches the
     * singleton lifetime of this object.
     */
    private Subscription stateSubscription;
    private Subscription flowSubscription;

    /**
     * Stores the collaborators, subscribes to the game-list and dialog-chain events and to solo
     * series state changes, and reloads the auto-start window that was last saved.
     */
    @Inject
    SoloSeriesUIStateManager(@Named("application_context") Context applicationContext,
                             W3SoloSeriesRepository soloSeriesRepository,
                             MoveRepository moveRepository,
                             W3SoloSeriesEOSConfig soloSeriesEosConfig,
                             Words2ConnectivityManager connectivityManager,
                             EventBus eventBus,
                             ServerTimeProvider serverTimeProvider,
                             Words2Application application,
                             SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory,
                             W3SoloSeriesDialogPresenterFactory dialogPresenterFactory,
                             ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                             OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                             MysteryBoxManager mysteryBoxManager,
                             SoloSeriesActiveGameManager activeGameManager,
                             ExceptionLogger exceptionLogger,
                             SoloSeriesStateManager stateManager,
                             ChallengeManager challengeManager,
                             GameCenter gameCenter,
                             W3SoloSeriesTaxonomyHelper taxonomyHelper,
                             Words2UserPreferences userPreferences,
                             ReactNativeEOSConfig reactNativeEosConfig,
                             RNSettingsManager rnSettingsManager
                             ) {
        this.applicationContext = applicationContext;
        this.soloSeriesRepository = soloSeriesRepository;
        this.moveRepository = moveRepository;
        this.soloSeriesEosConfig = soloSeriesEosConfig;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        this.serverTimeProvider = serverTimeProvider;
        this.application = application;
        this.lottieDialogPresenterFactory = lottieDialogPresenterFactory;
        this.dialogPresenterFactory = dialogPresenterFactory;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.mysteryBoxManager = mysteryBoxManager;
        this.activeGameManager = activeGameManager;
        this.exceptionLogger = exceptionLogger;

        this.stateManager = stateManager;
        this.challengeManager = challengeManager;
        this.gameCenter = gameCenter;

        this.taxonomyHelper = taxonomyHelper;
        this.userPreferences = userPreferences;
        this.reactNativeEosConfig = reactNativeEosConfig;
        this.rnSettingsManager = rnSettingsManager;


        // Only these three event types reach onEventDispatched; another case added there has no
        // effect unless its type is also registered here.
        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.APP_ON_GAMESLIST,
                Event.Type.APP_OFF_GAMESLIST,
                Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED

        }, this);

        // State changes are handled on the executor scheduler rather than the main thread, and
        // errors are swallowed by the empty action, so one failed emission gives no callback.
        stateSubscription = stateManager.getCurrentStateObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onSoloSeriesStateChanged, Actions.empty());

        // The auto-start window is read back from the repository so it carries over between
        // instances. A hide timer and cooldown end of -1 are treated as a reset window by
        // shouldShowInYourMove.
        this.autoStartCellHideTimer = soloSeriesRepository.getCellHideTimerSeconds();
        this.autoStartCooldownEnd = soloSeriesRepository.getFeatureCooldownSeconds();
        this.cellHiddenTracked = soloSeriesRepository.getCellHiddenTracked();

    }

    /**
     * Mirrors star counts only when mastery is enabled and the open event's challenge id differs
     * from the last one handled. Later emissions for the same challenge leave the star map as the
     * UI last set it.
     */
    private void onSoloSeriesStateChanged(SoloSeriesState state) {
        W3SoloSeriesEventController controller = null;
        boolean shouldUpdate = false;
        if (W3ComponentProvider.get().provideSoloSeriesManager().isMasteryEnabled()) {
            controller = state.currentOpenEvent();
            // Example: the first emission for challenge 42 updates the map and records 42, and
            // further emissions for 42 are skipped until another id appears or onLogout resets the
            // marker.
            if (controller != null && (lastControllerChallengeId == -1L || lastControllerChallengeId != controller.getChallengeId())) {
               shouldUpdate = true;
            }
        }
        if (shouldUpdate) {
            lastControllerChallengeId = controller.getChallengeId();
            // The key is each level's index, so levels from a new event overwrite entries at the
            // same indexes, and entries at higher indexes from an older event remain.
            for (W3SoloSeriesLevelController levelController : controller.getLevels()) {
                updateNumStarsForBot(levelController.getIndex(), levelController.getNumStars());
            }
        }
    }

    /**
     * The tooltip counts as the solo progression item only when both its title and its message
     * equal the two string resources. A match also marks the carousel tooltip as viewed.
     */
    public void setHighlightedSoloProgression(@NonNull TooltipData data) {
        // Verify which the carousel item corresponds with Solo Progression
        if (applicationContext.getString(R.string.sp_tap_to_check).equals(data.titleText())
                && applicationContext.getString(R.string.sp_can_you_defeat).equals(data.messageText())) {
            highlightedSoloProgression = true;
            setFeatureCarouselTooltipViewed(true);
        }
    }

    public void incrementReminderViews() {
        soloSeriesRepository.incrementReminderViews();
    }

    public int getReminderViewCount() {
        return soloSeriesRepository.getReminderViewCount();
    }

    /**
     * A click is saved only after setHighlightedSoloProgression has matched the tooltip; without
     * that match the click is ignored.
     */
    public void setTooltipFtueClicked() {
        if (highlightedSoloProgression) {
            soloSeriesRepository.setTooltipFtueClicked();
        }
    }

    /**
     * Each call adds a reminder view even when viewed is false, so resetting the flag is also
     * counted.
     */
    public void setCreateGameTooltipViewed(boolean viewed) {
        createGameTooltipViewed = viewed;
        incrementReminderViews();
    }

    public boolean hasViewedCreateGameTooltip() {
        return createGameTooltipViewed;
    }

    public void setFeatureCarouselTooltipViewed(boolean viewed) {
        featureCarouselTooltipViewed = viewed;
    }

    public boolean hasViewedFeatureCarouselTooltip() {
        return featureCarouselTooltipViewed;
    }

    /**
     * Surfaces the carousel when the feature is enabled and the language is supported, if there is
     * either a current event or a scheduled next one.
     */
    public boolean shouldShowFeatureCarousel() {
        if (!soloSeriesEosConfig.isSoloSeriesEnabled()) {
            return false;
        }

        if (!isSoloSeriesLanguageSupported()) {
            return false;
        }

        return stateManager.hasCurrentEvent() || stateManager.hasNextEvent();
    }

    /**
     * An event reads as new in the FAB until the ladder has been seen for that challenge id, so
     * opening the ladder clears the badge for this event only.
     */
    public boolean shouldShowAsNewInFAB() {
        W3SoloSeriesEventController eventController = stateManager.getCurrentState().currentOpenEvent();
        if (eventController == null) {
            return false;
        }
        return eventController.isNew() && soloSeriesRepository.getEventIdLadderWasLastSeenFor() != eventController.getChallengeId();
    }

    /**
     * All conditions must hold: no tooltip shown this session, no active solo game, level 0 not
     * complete, the repository's create-game FTUE flag set, and a supported language.
     */
    public boolean shouldShowCreateGameFtue() {
        return soloSeriesEosConfig.isSoloSeriesEnabled()
                && !createGameTooltipViewed
                && activeGameManager.getActiveSoloSeriesGame() == null
                && !stateManager.isLevelAtIndexComplete(0)
                && soloSeriesRepository.getCreateGameFtue()
                && isSoloSeriesLanguageSupported();
    }

    /**
     * The checks run from cheapest to most specific. The FTUE appears only for a new open event
     * while online, and only until the tooltip FTUE click has been saved.
     */
    public boolean shouldShowGameslistFtue() {
        if (!soloSeriesEosConfig.isSoloSeriesEnabled()) {
            return false;
        }

        if (!isSoloSeriesLanguageSupported()) {
            return false;
        }

        W3SoloSeriesEventController eventController = stateManager.getCurrentState().currentOpenEvent();
        if (eventController == null) {
            return false;
        }

        if (!eventController.isNew()) {
            return false;
        }

        if (!connectivityManager.isConnected()) {
            return false;
        }

        return !soloSeriesRepository.hasTooltipFtueClicked();
    }

    /**
     * The scroll-state event is dispatched only when the value actually changes, so repeated calls
     * with the same value stay silent.
     */
    public void setIsLadderScrolling(boolean isScrolling) {
        boolean shouldSendEvent = (this.ladderScrolling != isScrolling);
        this.ladderScrolling = isScrolling;
        if (shouldSendEvent) {
            eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_LADDER_SCROLL_STATE_UPDATED));
        }
    }

    public boolean isLadderScrolling() {
        return this.ladderScrolling;
    }

    public void setShowingPopup(boolean showingPopup){
        this.showingPopup = showingPopup;
    }

    public boolean isFTUEShowing(){
        return this.ftueShowing;
    }

    public void setIsFTUEShowing(boolean ftueShowing){
        this.ftueShowing = ftueShowing;
    }

    public boolean onGamesList(){
        return gamesListOpen;
    }

    /**
     * This method and the next two use the same condition: enabled, with a current or recently
     * finished event, and a supported language.
     */
    public boolean shouldShowInNoTurnUX() {
        return soloSeriesEosConfig.isSoloSeriesEnabled() && stateManager.hasCurrentOrRecentlyFinishedEvent() && isSoloSeriesLanguageSupported();
    }

    public boolean shouldShowInFAB() {
        return soloSeriesEosConfig.isSoloSeriesEnabled() && stateManager.hasCurrentOrRecentlyFinishedEvent() && isSoloSeriesLanguageSupported();
    }

    public boolean shouldShowSSInCreateGame() {
        return soloSeriesEosConfig.isSoloSeriesEnabled() && stateManager.hasCurrentOrRecentlyFinishedEvent() && isSoloSeriesLanguageSupported();
    }

    /**
     * Auto-start surfacing needs the user's opt-in and a non-null controller. The event must be
     * new or have no bots beaten, the config must not restrict surfacing to previously engaged
     * players, the your-turn count must be at most the configured maximum, and the all-time
     * engaged games must reach the configured minimum.
     */
    public boolean areAutoStartSurfacingRequirementsMet(W3SoloSeriesEventController controller) {
        return rnSettingsManager.optedIntoSoloChallengeAutoStart() && controller != null
            && (
                (controller.isNew() || controller.getNumBotsBeat() == 0)               //current solo cell should be new or player hasn't played against any bot at all
                && !soloSeriesEosConfig.shouldSurfaceOnlyIfPreviouslyEngaged()         //solo must not be toggled to surface only if engaged
                && gameCenter.getYourTurnGameCount() <= soloSeriesEosConfig.getSurfacingMaximumActiveGames()  //your turn games must not exceed toggled value
                && gameCenter.allTimeEngagedGamesGreaterOrEqualTo(soloSeriesEosConfig.getSurfacingMinimumEngagedGames())); //engaged games must be greater than or equal to toggled value

    }

    /**
     * With an active solo game and no bots beaten, the result comes from the auto-start hide and
     * cooldown window until the player has moved; after that it depends on whose turn it is. With
     * no active game it is the auto-start check for a new event, or true when the current level's
     * next attempt time has passed.
     */
    public boolean shouldShowInYourMove() {
        if (!soloSeriesEosConfig.isSoloSeriesEnabled() || !soloSeriesEosConfig.shouldShowInYourMove()) {
            return false;
        }

        if (!isSoloSeriesLanguageSupported()) {
            return false;
        }

        Game activeGame = activeGameManager.getActiveSoloSeriesGame();
        W3SoloSeriesEventController controller = stateManager.getCurrentState().currentOpenEvent();

        // The auto-start branch runs only when no bot has been beaten; once one is beaten, an
        // active game shows here only on the player's turn.
        if (activeGame != null) {
            if (controller != null && controller.getNumBotsBeat() == 0) {
                Long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                // Example with a 600 s hide timer and a 3600 s cooldown, refreshed at t=1000: the
                // cell may show until 1600, stays hidden until 5200, and the first call after 5200
                // starts a new window ending at 5800.
                boolean timerReset = (autoStartCellHideTimer == -1 && autoStartCooldownEnd == -1);

                // A window that has expired or was reset is restarted here, before the hidden-cell
                // tracking and the return value read these fields.
                if (currentTimeInSeconds > autoStartCooldownEnd || timerReset) {
                    updateAutoStartCooldowns();
                }

                if (!this.hasPlayerMadeMove(activeGame.getGameId())) {
                    // The cell-hidden analytics event is sent once per window: the flag is saved
                    // as true, and only updateAutoStartCooldowns clears it.
                    if (!cellHiddenTracked && rnSettingsManager.optedIntoSoloChallengeAutoStart()
                            && currentTimeInSeconds > autoStartCellHideTimer
                            && currentTimeInSeconds < autoStartCooldownEnd) {
                        cellHiddenTracked = true;
                        soloSeriesRepository.setCellHiddenTracked(cellHiddenTracked);
                        String eventNumberOfLevel = stateManager.getCurrentEventAndLevelString();
                        taxonomyHelper.trackAutoCreateCellHidden(eventNumberOfLevel, String.valueOf(activeGame.getGameId()));
                    }

                    // Inside the hide-to-cooldown gap this is false. After disableAutoStart the
                    // minimum and maximum long values make both comparisons false, so an unmoved
                    // game never shows here.
                    return (currentTimeInSeconds <= autoStartCellHideTimer || currentTimeInSeconds > autoStartCooldownEnd)
                            && areAutoStartSurfacingRequirementsMet(controller);
                }
            }

            // Reached once the player has made a move or a bot has been beaten, so the entry
            // follows the game's turn state alone.
            return activeGame.getGameDisplayState() == GameDisplayState.MOVE_USER;
        } else {
            if (controller == null) {
                return false;
            }

            if (controller.isNew()) {
                return areAutoStartSurfacingRequirementsMet(controller);
            }

            // For a level in progress without a game, it shows only once the server-adjusted time
            // is past getNextAttemptMillis; shouldShowInTheirMove covers the waiting case.
            W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();
            if (currentLevel != null && currentLevel.isInProgress()) {
                long timeSinceLastAttempt = serverTimeProvider.getClientServerAdjustedTime() - currentLevel.getNextAttemptMillis();

                if (timeSinceLastAttempt > 0L) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * The mirror of shouldShowInYourMove: an active game shows while it is the opponent's turn,
     * and an in-progress level shows while its next attempt time is still ahead. At exactly zero
     * remaining neither method returns true.
     */
    public boolean shouldShowInTheirMove() {

        if (!soloSeriesEosConfig.isSoloSeriesEnabled() || !soloSeriesEosConfig.shouldShowInTheirMove()) {
            return false;
        }

        if (!isSoloSeriesLanguageSupported()) {
            return false;
        }

        Game activeGame = activeGameManager.getActiveSoloSeriesGame();
        if (activeGame != null) {
            return activeGame.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT;
        } else {
            W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();
            if (currentLevel != null && currentLevel.isInProgress()) {
                long timeSinceLastAttempt = serverTimeProvider.getClientServerAdjustedTime() - currentLevel.getNextAttemptMillis();
                return timeSinceLastAttempt < 0L;
            }
        }

        return false;
    }

    public void setLaunchedGameFromGL(boolean val) {
        launchedGameFromGameList = val;
    }

    public boolean getLaunchedGameFromGL() {
        return launchedGameFromGameList;
    }

    /**
     * Remaining time in milliseconds until the next attempt, clamped at 0 so a passed time emits 0
     * instead of a negative value.
     */
    private Observable<Long> createRemainingTimeObservable(final long nextAttemptTime) {
        long remainingTime = Math.max(0L, nextAttemptTime - serverTimeProvider.getClientServerAdjustedTime());
        return Observable.just(remainingTime);
    }

    /**
     * Emits the remaining time on the main thread, recomputed on each resubscription through
     * defer. repeatWhen resubscribes after the delay chosen by createCountdownDelay, so the tick
     * rate slows for distant attempt times.
     */
    public Observable<Long> createCountdownHeartbeat(final long nextAttemptTime) {
        return Observable.defer(() -> createRemainingTimeObservable(nextAttemptTime))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(observable -> scheduleCountdownRepeat(nextAttemptTime, observable));
    }

    private Observable scheduleCountdownRepeat(final long nextAttemptTime, Observable observable) {
        return observable.flatMap((Func1<Void, Observable>) aVoid -> createCountdownDelay(nextAttemptTime, aVoid));
    }

    /**
     * Chooses the gap before the next tick: 1 s under an hour, 60 s from one hour, and 3600 s at
     * 24 hours or more. For example, 2 hours left gives a 60 s tick.
     */
    private Observable createCountdownDelay(final long nextAttemptTime, Void aVoid) {
        long remainingTime = nextAttemptTime - serverTimeProvider.getClientServerAdjustedTime();
        long delay = 1L;
        if (remainingTime >= TimeUnit.HOURS.toMillis(1L)) {
            delay = 60L;
        }
        if (remainingTime >= TimeUnit.HOURS.toMillis(24L)) {
            delay = 3600L;
        }
        // The remaining time is checked only after the delay has been picked; when it is zero or
        // below, no timer is created.
        if (remainingTime <= 0L) {
            return null;
        }
        return Observable.timer(delay, TimeUnit.SECONDS);
    }

    public void showSoloSeriesPrestitialDialog() {
        UIUtils.runOnUIThreadImmediate(SoloSeriesUIStateManager.this::showPrestitialDialog);
    }

    /**
     * The prestitial variant that mentions moves is chosen only when the configured moves per
     * level is above zero.
     */
    private void showPrestitialDialog() {
        int requiredMoves = soloSeriesEosConfig.getPlayerMovesPerLevel();
        W3SoloSeriesDialogView.SoloSeriesDialogType type = requiredMoves > 0
                ? W3SoloSeriesDialogView.SoloSeriesDialogType.PRESTITIAL_X_MOVES
                : W3SoloSeriesDialogView.SoloSeriesDialogType.PRESTITIAL;

        dialogPresenterFactory.create(type).show(application.getCurrentActivity());
    }

    /**
     * Also false while the mystery box screen is showing, even if no solo series dialog is flagged
     * over the ladder.
     */
    public boolean dialogNotShowingOverLadder() {
        return !soloSeriesDialogOverLadder && !mysteryBoxManager.getIsShowingMysteryBoxScreen();
    }

    public void setIsShowingSoloSeriesDialogOverLadder(boolean val) {
        soloSeriesDialogOverLadder = val;
    }

    /**
     * A pending ladder intro lets animations play despite a dialog flagged over the ladder, but an
     * open mystery box screen still blocks them through the final check.
     */
    public boolean canPlayLadderAnimations() {
        return !isShowingPopup()
                && !isFTUEShowing()
                && (dialogNotShowingOverLadder() || shouldShowLadderIntro())
                && ! mysteryBoxManager.getIsShowingMysteryBoxScreen();
    }

    public boolean shouldShowLadderIntro() {
        return showLadderIntro;
    }

    /**
     * Only takes effect when the ladder intro is enabled in the resources.
     * @param shouldShowLadderIntro True for set to true, false otherwise
     */
    public void setShouldShowLadderIntro(boolean shouldShowLadderIntro) {
        // While the resource is false, even a request to clear the flag is ignored; resetUIFlags
        // still clears it directly.
        if (applicationContext.getResources().getBoolean(R.bool.solo_challenge_should_play_ladder_intro)) {
            this.showLadderIntro = shouldShowLadderIntro;
        }
    }

    public int getLastAnimatedLadderLockLevel() {
        return this.lastAnimatedLadderLockLevel;
    }

    public void setLastAnimatedLadderLockLevel(int level) {
        this.lastAnimatedLadderLockLevel = level;
    }

    /**
     * Records the side effect of showing the given dialog type: the intro id saved, completion
     * tracked and the challenge set to COMPLETED, the mastery intros marked seen, or the reward
     * dialog marked viewed. It then shows the dialog on the UI thread; types not listed return
     * without showing anything.
     */
    public void showSoloSeriesDialog(SoloSeriesState state, W3SoloSeriesDialogView.SoloSeriesDialogType type) {
        W3SoloSeriesEventController controller = state.currentOpenEvent();
        if (controller == null) {
            return;
        }

        switch (type) {
            case EVENT_INTRO:
                soloSeriesRepository.setLastChallengeIdIntroDialogShownFor(controller.getChallengeId());
                break;
            case EVENT_COMPLETE:
                taxonomyHelper.trackChallenge(false,
                        "challenge_completed",
                        String.valueOf(controller.getChallengeId()));
                challengeManager.setState(controller.getChallengeController(), ChallengeState.COMPLETED);
                break;
            case MASTERY_INTRO:
                soloSeriesRepository.setMasteryIntroDialogSeen();
                taxonomyHelper.trackMasteryFTUEOverlay(false);
                break;
            case MASTERY_REWARDS_INTRO:
                soloSeriesRepository.setMasteryRewardsIntroDialogSeen();
                break;
            case MASTERY_MILESTONE:
            case MASTERY_COMPLETE:
                masteryRewardDialogViewed = true;
                break;
            // Nulling the controller sends GOAL_REWARD, MASTERY_REWARD, NONE and the prestitial
            // types to the early return below.
            default:
                // Other dialog types are not shown from here
                controller = null;
                break;
        }

        if (controller == null) {
            return;
        }

        final SoloSeriesDialogType dialogType = type;
        final W3SoloSeriesEventController eventController = controller;
        // Local copies are taken so the lambda captures effectively final values; the controller
        // variable is reassigned in the switch.
        UIUtils.runOnUIThreadImmediate(() -> showEventDialog(dialogType, eventController));
    }

    /**
     * Uses the activity current at run time, not at scheduling, so a finishing or missing activity
     * silently drops the dialog.
     */
    private void showEventDialog(W3SoloSeriesDialogView.SoloSeriesDialogType type, W3SoloSeriesEventController controller) {
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            // Can't show the dialog if there's no visible activity.
            return;
        }
        lottieDialogPresenterFactory.create(type, controller).show(currentActivity);
    }

    /**
     * Returns the first dialog that applies, in this priority: event complete, event intro,
     * mastery intro, mastery rewards intro, goal reward, then the mastery reward dialogs. It
     * returns NONE when nothing applies or there is no open event.
     */
    public W3SoloSeriesDialogView.SoloSeriesDialogType getSoloProgressionDialogToShow(SoloSeriesState state) {
        W3SoloSeriesManager soloSeriesManager = W3ComponentProvider.get().provideSoloSeriesManager();
        W3SoloSeriesEventController controller = state.currentOpenEvent();

        if (controller != null) {
            // Choosing EVENT_INTRO also turns on the ladder intro flag, so merely asking which
            // dialog to show changes the animation gating.
            if (controller.isNewlyCompleted()) {
                return SoloSeriesDialogType.EVENT_COMPLETE;
            } else if (controller.isNew() && soloSeriesRepository.getLastChallengeIdIntroDialogShownFor() < controller.getChallengeId()) {
                // Show the event intro only the first time the user enters the event
                setShouldShowLadderIntro(true);
                return SoloSeriesDialogType.EVENT_INTRO;
            } else if (soloSeriesManager.isMasteryEnabled() && !soloSeriesRepository.getMasteryIntroDialogSeen()) {
                // Show the mastery intro if it hasn't already been shown
                return SoloSeriesDialogType.MASTERY_INTRO;
            } else if (soloSeriesManager.isMasteryEnabled() &&
                    !soloSeriesRepository.getMasteryRewardsIntroDialogSeen() &&
                    controller.getTotalStarsEarned() > 0 &&
                    !waitingForCellAnimations()) {
                // Show the mastery rewards intro dialog if it hasn't already been shown
                return SoloSeriesDialogType.MASTERY_REWARDS_INTRO;
            } else if (state.showGoalRewardDialog() && state.goalRewardClaimableId() > 0L) {
                // Show goal dialogs if there is a claimable id for it.
                return SoloSeriesDialogType.GOAL_REWARD;
            } else {
                // The mastery reward dialogs also wait for the star and unlock animations. The
                // first one this session is the milestone or completion dialog, chosen by whether
                // the claimable is the final reward; after showSoloSeriesDialog marks it viewed,
                // MASTERY_REWARD follows.
                ClaimableItem masteryClaimable = state.masteryRewardClaimableItem();
                if (state.showMasteryRewardDialog() && masteryClaimable != null && !waitingForCellAnimations()) {
                    // Show mastery rewards if they exist and we are not waiting on cell animations
                    // Last reward should show `congrats`
                    if (!masteryRewardDialogViewed) {
                        return controller.isFinalMasteryReward(masteryClaimable)
                                ? SoloSeriesDialogType.MASTERY_COMPLETE
                                : SoloSeriesDialogType.MASTERY_MILESTONE;
                    } else {
                        return SoloSeriesDialogType.MASTERY_REWARD;
                    }

                }
            }
        }
        return SoloSeriesDialogType.NONE;
    }

    public boolean waitingForCellAnimations() {
        return starsAnimationShowing || unlockAnimationShowing;
    }

    /**
     * Builds the progress bar data for a ladder. Each level with a mystery box reward gets a
     * marker at its 1-based position over the level count, showing a checkbox once the level is
     * complete. For example, the third of five levels sits at 0.6.
     */
    public W3EventProgressBarViewData convertLaddersToProgressBarViewData(List<W3SoloSeriesLevelController> ladder) {
        // Process ladders into progress bar
        List<W3EventProgressBarViewData.W3EventProgressBarViewLevel> viewLevels = new ArrayList<>();
        int numLevels = 0;
        int numCompleteLevels = 0;

        if (!ListUtils.isEmpty(ladder)) {
            numLevels = ladder.size();
            // progressRequired is the 1-based position of the level being visited, used both for
            // the marker position and for the completed count.
            int progressRequired = 1;
            for (W3SoloSeriesLevelController level : ladder) {
                final boolean isComplete = level.isComplete();

                // numCompleteLevels takes the position of the last complete level visited, not a
                // tally. With levels 1, 2 and 4 of 5 complete it ends at 4, so progress is 0.8 and
                // the footer reads 4 of 5.
                if (isComplete) {
                    numCompleteLevels = progressRequired;
                }
                if (level.hasMysteryBoxReward()) {
                    W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder viewLevelBuilder = W3EventProgressBarViewData.W3EventProgressBarViewLevel
                            .builder()
                            .progressRequired((float) progressRequired / (float) numLevels)
                            .mysteryBoxDrawable(isComplete ? R.drawable.icon_checkbox_wc : level.getMysteryBoxReward().getSmallImageResId())
                            .mysteryBoxDrawableHighRes(isComplete ? R.drawable.icon_checkbox_wc : level.getMysteryBoxReward().getMediumImageResId());
                    viewLevels.add(viewLevelBuilder.build());
                }
                progressRequired++;
            }
        }

        // An empty or null ladder gives 0 of 0, and the progress expression guards that case
        // against division by zero.
        final String subText = applicationContext.getString(R.string.solo_series_ladder_footer_defeated,
                numCompleteLevels, numLevels);

        return W3EventProgressBarViewData.builder()
                .levels(viewLevels)
                .progress(numLevels == 0 ? 0f : (float) numCompleteLevels / (float) numLevels)
                .showMysteryBoxes(false)
                .showSegments(true)
                .numLevels(numLevels)
                .subtext(subText)
                .backgroundColor(ContextCompat.getColor(application, R.color.black_30))
                .fillColor(ContextCompat.getColor(application, R.color.solo_series_progress_bar_fill))
                .build();
    }

    /**
     * The game-list flag follows the APP_ON and APP_OFF events, and the dialog-chain event clears
     * the over-ladder flag.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_ON_GAMESLIST:
                gamesListOpen = true;
                break;
            case APP_OFF_GAMESLIST:
                gamesListOpen = false;
                break;

            case SOLO_SERIES_DIALOG_CHAIN_COMPLETED:
                // Ensure that this is set to false when the last dialog has been completed, no matter what happens.
                soloSeriesDialogOverLadder = false;
                break;
        }
    }

    /**
     * Called by PopupManager after onQuery wanted to show. It only broadcasts the FTUE event, and
     * the context argument is not used.
     */
    @Override
    public void onShowPopup(String popupName, Context context) {
        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_SHOW));
    }

    /**
     * The games-list FTUE rules decide whether this receiver asks PopupManager for a turn, so both
     * stay consistent with shouldShowGameslistFtue.
     */
    @Override
    public PopupManager.QueryState onQuery(String popupName) {
        if (shouldShowGameslistFtue()) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        }

        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    /**
     * -1 distinguishes a level index that was never filled from one with zero stars.
     */
    public int getNumStarsForBot(int botId) {
        return numStarsByBot.get(botId, -1);
    }

    public void updateNumStarsForBot(int botId, int numStars) {
        numStarsByBot.put(botId, numStars);
    }

    /**
     * Sums every stored entry. Keys come from keyAt, so the -1 default is never used and the total
     * counts only known levels.
     */
    public int getTotalNumberOfStars() {
        int starTotal = 0;
        int numBots = numStarsByBot.size();
        for (int i = 0; i < numBots; i++) {
            starTotal += getNumStarsForBot(numStarsByBot.keyAt(i));
        }
        return starTotal;
    }

    public void setStarsAnimationOverlay(FrameLayout overlay) {
        starsAnimationOverlay = overlay;
    }

    public FrameLayout getStarsAnimationOverlay() {
        return starsAnimationOverlay;
    }

    public void setStarsCounter(W3SoloSeriesStarsCounter counter) {
        starsCounter = counter;
    }

    public W3SoloSeriesStarsCounter getStarsCounter() {
        return starsCounter;
    }

    /**
     * Returns the pending mastery reward's package identifier, or an empty string when there is
     * none; the three callers below use the empty case as a guard.
     */
    private String getMasteryRewardPackageId() {
        String masteryRewardPackageId = "";
        ClaimableItem masteryRewardClaimableItem = stateManager.getCurrentState().masteryRewardClaimableItem();
        if (masteryRewardClaimableItem != null) {
            masteryRewardPackageId = masteryRewardClaimableItem.packageIdentifier();
        }
        return masteryRewardPackageId;
    }

    /**
     * 0 when there is no open event or no pending mastery reward; otherwise the event's star
     * threshold for that reward's package.
     */
    public int getStarThresholdForCurrentMasteryReward() {
        W3SoloSeriesEventController controller = stateManager.getCurrentState().currentOpenEvent();
        String masteryRewardPackageId = getMasteryRewardPackageId();
        return controller == null || TextUtils.isEmpty(masteryRewardPackageId)
                ? 0
                : controller.getStarThreshold(masteryRewardPackageId);
    }

    /**
     * Resolves the reward's mystery box type from its package identifier and returns the localized
     * name, or an empty string when nothing is pending.
     */
    public String getMysteryBoxNameForCurrentMasteryReward() {
        String masteryRewardPackageId = getMasteryRewardPackageId();
        return !TextUtils.isEmpty(masteryRewardPackageId) ? applicationContext.getString(MysteryBoxType.fromIdentifier(masteryRewardPackageId).getNameResId()) : "";
    }

    /**
     * Finds the pending reward's position among the event's mastery rewards and maps positions 0
     * to 2 to these labels. A reward found at a later position, or not found, gives an empty
     * string.
     */
    public String getIntervalCompletedForCurrentMasteryReward() {
        W3SoloSeriesEventController controller = stateManager.getCurrentState().currentOpenEvent();
        String masteryRewardPackageId = getMasteryRewardPackageId();
        String intervalCompleted = "";
        if (controller == null || TextUtils.isEmpty(masteryRewardPackageId)) {
            return intervalCompleted;
        }
        List<ChallengeIntervalRewardController> masteryRewards = controller.getMasteryRewards();
        if (ListUtils.isEmpty(masteryRewards)) {
            return intervalCompleted;
        }
        for (int i = 0 ; i < masteryRewards.size(); i++) {
            if (masteryRewardPackageId.equals(masteryRewards.get(i).getUniqueIdForRewardType())) {
                switch (i) {
                    case 0:
                        return "first_interval_completed";
                    case 1:
                        return "second_interval_completed";
                    case 2:
                        return "third_interval_completed";
                }
            }
        }
        return intervalCompleted;
    }

    /**
     * Starts a new window from the current epoch second: the hide time is now plus the configured
     * hide seconds, and the cooldown end follows it by the configured cooldown. The hidden-cell
     * tracking is also reset, and all three values are saved.
     */
    public void updateAutoStartCooldowns() {
        autoStartCellHideTimer = System.currentTimeMillis() / 1000 + soloSeriesEosConfig.getCellHideTimerSeconds();
        autoStartCooldownEnd = autoStartCellHideTimer + soloSeriesEosConfig.getFeatureCooldownSeconds();
        cellHiddenTracked = false;
        soloSeriesRepository.setCellHideTimerSeconds(autoStartCellHideTimer);
        soloSeriesRepository.setFeatureCooldownSeconds(autoStartCooldownEnd);
        soloSeriesRepository.setCellHiddenTracked(cellHiddenTracked);
    }

    /**
     * The extreme values keep the window closed for good, since now is never past the cooldown end
     * or before the hide time. cellHiddenTracked is left unchanged.
     */
    public void disableAutoStart() {
        soloSeriesRepository.setCellHideTimerSeconds(Long.MIN_VALUE);
        soloSeriesRepository.setFeatureCooldownSeconds(Long.MAX_VALUE);
        autoStartCellHideTimer = Long.MIN_VALUE;
        autoStartCooldownEnd = Long.MAX_VALUE;
    }
  
    /**
     * Completion fires only on a true-to-false change: the overlay's views are cleared, then
     * SOLO_SERIES_STARS_ANIMATION_COMPLETED is sent. Setting false twice sends it once.
     */
    public void setShouldShowStarsAnimation(boolean shouldShow) {
        boolean fireComplete = !shouldShow && starsAnimationShowing;
        starsAnimationShowing = shouldShow;
        if (fireComplete) {
            if (starsAnimationOverlay != null) {
                starsAnimationOverlay.removeAllViews();
            }
            eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED));
        }
    }

    /**
     * Same transition rule as the stars animation; only a change from showing to not showing
     * dispatches the completion event.
     */
    public void setShouldShowUnlockAnimation(boolean shouldShow) {
        boolean fireComplete =  !shouldShow && unlockAnimationShowing;
        unlockAnimationShowing = shouldShow;
        if (fireComplete) {
            eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_UNLOCK_ANIMATION_COMPLETED));
        }
    }

    /**
     * Clears the session animation, intro and mastery-dialog flags, bypassing the resource check
     * in setShouldShowLadderIntro and skipping the completion events the setters would send.
     */
    public void resetUIFlags() {
        unlockAnimationShowing = false;
        starsAnimationShowing = false;
        showLadderIntro = false;
        masteryRewardDialogViewed = false;
    }

    public void resetMasteryRewardDialogViewed() {
        masteryRewardDialogViewed = false;
    }

    public boolean shouldShowStarsAnimation() {
        return starsAnimationShowing;
    }

    /**
     * Only the challenge marker is reset, so the next state emission refills the star map; the
     * other flags stay as they are.
     */
    public void onLogout() {
        lastControllerChallengeId = -1L;
    }

    /**
     * Opens the mystery box flow for a positive claimable id and runs the runnable after a
     * successful finish. A non-positive id, or a missing or finishing activity, leaves everything
     * untouched, apart from the dialog's content views, which are hidden before the activity
     * check.
     */
    @UiThread
    public void showMysteryBox(long claimableId, final SoloSeriesLottieDialogView dialogView, final Runnable runnable) {
        if (claimableId > 0L) {
            if (dialogView != null) {
                dialogView.hideContentViews();
            }

            final Words2UXBaseActivity activity = application.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                ClaimableMysteryBoxNavigatorData mysteryBoxData = ClaimableMysteryBoxNavigatorData.builder()
                        .claimableId(claimableId)
                        .taxonomyClass("fast_solo_series")
                        .taxonomyGenus(W3ComponentProvider.get().provideSoloSeriesManager().getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward())
                        .build();
                // The mystery box manager is told about the box only when the reward flow is
                // enabled; the navigator runs in either case.
                if (reactNativeEosConfig.isRewardFlowEnabled()) {
                    mysteryBoxManager.onReceiveMysteryBox(mysteryBoxData);
                }
                mysteryBoxNavigatorFactory.create(activity).execute(mysteryBoxData);
                // The subscription is kept so onMysteryBoxFlowFinished can end it after the first
                // result; a later call replaces this field.
                flowSubscription = onMysteryBoxFlowFinishedUseCase.execute(null, result -> onMysteryBoxFlowFinished(runnable, result), Actions.empty());
            }
        }
    }

    /**
     * Unsubscribes first so only one result is handled, and runs the runnable only when the flow
     * reports success.
     */
    private void onMysteryBoxFlowFinished(final Runnable runnable, Boolean isSuccess) {
        flowSubscription.unsubscribe();
        if (isSuccess && runnable != null) {
            runnable.run();
        }
    }

    /**
     * Example: two moves always count. A single move counts only when the config says the player
     * moves first; otherwise one move is not the player's.
     */
    public boolean hasPlayerMadeMove(long gameId) {
        int numberOfMoves = moveRepository.getNumberOfMovesForGame(gameId);

        // A single move only counts when the player makes the first move
        return numberOfMoves > 1 || (numberOfMoves == 1 && soloSeriesEosConfig.getPlayerMakesFirstMove());
    }

    /**
     * The language comes from the create-game setting of the active game manager, not from an
     * active game, so it applies even when no solo game exists.
     */
    private boolean isSoloSeriesLanguageSupported() {
        return activeGameManager.getSoloSeriesCreateGameLanguage() != GameLanguage.UNSUPPORTED;
    }

    /**
     * Types of ladder animation, starting with NONE.
     */
    public enum LadderAnimationType {
        NONE,
        LOCK,
        UNLOCK,
        COMPLETION,
        STARS
    }
}
