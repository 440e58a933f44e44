/*
 * Holds the solo series snapshot (current, next and last finished events plus reward dialog
 * flags), keeps it in a field and pushes each new copy through a replaying relay. refreshEvents
 * rebuilds the whole snapshot from the stored solo series challenges, emits it and arms a single
 * timer whose expiry either refetches challenges or re-emits the snapshot. Claimable items that
 * arrive after registerListeners has been called change only the reward fields, through
 * rebuildState, which keeps the event fields of the current snapshot. App background, foreground
 * and games list events stop or restart that timer and set the screen flag sent with tracking
 * calls. The public getters all read the latest snapshot and return -1, null, false or "null" when
 * the event they need is absent.
 */
package com.meldelix.wwf3.soloseries.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Iterables;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class SoloSeriesStateManager implements EventBus.IEventHandler {

    @NonNull
    private         BehaviorRelay<SoloSeriesState>  stateRelay = BehaviorRelay.create();

    EventBus    eventBus;

    /**
     * Holds only the claimable item subscription; the refresh timer is kept apart in
     * refreshSubscription.
     */
    CompositeSubscription                           subscriptions = new CompositeSubscription();

    /**
     * Synchronous copy of what the relay last received; set to the empty state in the constructor
     * and clearState, so the shown code never leaves it null.
     */
    @NonNull    private SoloSeriesState             state;
    @NonNull    private W3SoloSeriesRepository      soloSeriesRepository;
    @NonNull    private ChallengeRepository         challengeRepository;
    @NonNull    private W3SoloSeriesEventControllerFactory eventControllerFactory;
    @NonNull    private W3SoloSeriesTaxonomyHelper  taxonomyHelper;
    @NonNull    private ServerTimeProvider          serverTimeProvider;
    @NonNull    private ClaimableManager            claimableManager;
    @NonNull    private SoloSeriesExceptionLoggerHelper exceptionLoggerHelper;
    @NonNull    private GameRepository              gameRepository;
    @NonNull    private MysteryBoxRepository        mysteryBoxRepository;
    @NonNull    private MysteryBoxManager           mysteryBoxManager;
    @NonNull    private GameSimulator               gameSimulator;

    /**
     * At most one pending timer; scheduleRefresh always cancels the previous one before arming a
     * new one.
     */
    @Nullable   private Subscription                refreshSubscription;
                /**
                 * Stays 0 until a goal claimable arrives and becomes -1 after
                 * resetGoalRewardClaimableId; only a value above 0 can turn on the goal reward
                 * dialog.
                 */
                private long                        goalClaimableId;
    @Nullable   private ClaimableItem               masteryRewardClaimableItem;

    /**
     * Starts true and is changed only by the games list events; passed to every tracking call.
     */
    private boolean onGameList = true;

    @Inject
    SoloSeriesStateManager(@NonNull final ChallengeRepository challengeRepository,
                           @NonNull final W3SoloSeriesRepository soloSeriesRepository,
                           @NonNull final EventBus eventBus,
                           @NonNull final W3SoloSeriesEventControllerFactory eventControllerFactory,
                           @NonNull final W3SoloSeriesTaxonomyHelper taxonomyHelper,
                           @NonNull final ServerTimeProvider serverTimeProvider,
                           @NonNull final ClaimableManager claimableManager,
                           @NonNull final SoloSeriesExceptionLoggerHelper exceptionLoggerHelper,
                           @NonNull final GameRepository gameRepository,
                           @NonNull final MysteryBoxRepository mysteryBoxRepository,
                           @NonNull final MysteryBoxManager mysteryBoxManager,
                           @NonNull final GameSimulator gameSimulator) {
        this.challengeRepository = challengeRepository;
        this.soloSeriesRepository = soloSeriesRepository;
        this.eventBus = eventBus;
        this.eventControllerFactory = eventControllerFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
        this.claimableManager = claimableManager;
        this.exceptionLoggerHelper = exceptionLoggerHelper;
        this.state = SoloSeriesState.emptyState();
        this.gameRepository = gameRepository;
        this.mysteryBoxRepository = mysteryBoxRepository;
        this.mysteryBoxManager = mysteryBoxManager;
        this.gameSimulator = gameSimulator;
    }

    final void registerListeners() {
        // Without this registration the timer is never cancelled on background or restarted on
        // foreground, and onGameList keeps its default.
        this.eventBus.registerEvent(new Event.Type[] {Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED, Event.Type.APP_ON_GAMESLIST, Event.Type.APP_OFF_GAMESLIST}, this);

        // Items whose id equals the mystery box manager's claimable id are dropped before
        // onClaimableItemReceived, so they never reach the reward fields; errors go to the
        // exception logger.
        Subscription sub = this.claimableManager.getClaimableItemReceivedObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(this::isNotCurrentMysteryBoxClaimable)
                .subscribe(this::onClaimableItemReceived, this::handleError);

        subscriptions.add(sub);
    }

    /**
     * Returns a boxed Boolean because it is used as the Rx filter function.
     */
    private Boolean isNotCurrentMysteryBoxClaimable(ClaimableItem claimableItem) {
        return claimableItem.id() != mysteryBoxManager.getClaimableId();
    }

    /**
     * Claim types other than the two solo series ones leave the state alone and emit nothing.
     */
    private void onClaimableItemReceived(ClaimableItem claimableItem) {

        switch (claimableItem.claimType()) {
            case SOLO_SERIES_GOAL:
                goalClaimableId = claimableItem.id();
                rebuildState();
                break;

            case SOLO_SERIES_CHALLENGE:
                masteryRewardClaimableItem = claimableItem;
                rebuildState();
                break;
        }
    }

    private void handleError(Throwable throwable) {
        exceptionLoggerHelper.caughtException(throwable);
    }

    /**
     * Refreshes only the reward fields on top of the existing snapshot via toBuilder, so the
     * current, next and last events stay as refreshEvents left them.
     */
    private void rebuildState() {
        // Anonymous HashSet subclass; the goal id is added even when it is 0 or -1, and the guards
        // below keep such values from showing a dialog.
        Set<Long> claimableItemIds = new HashSet<Long>() {{
            add(goalClaimableId);
            if (masteryRewardClaimableItem != null) {
                add(masteryRewardClaimableItem.id());
            }
        }};

        // A dialog flag is set only when the id is both set and still uncollected, e.g. goal id 17
        // shows its dialog only while 17 is in uncollectedIds.
        Set<Long> uncollectedIds = mysteryBoxRepository.getUncollectedIds(claimableItemIds);

        state = state.toBuilder()
                .showGoalRewardDialog(goalClaimableId > 0 && uncollectedIds.contains(goalClaimableId))
                .showMasteryRewardDialog(masteryRewardClaimableItem != null && uncollectedIds.contains(masteryRewardClaimableItem.id()))
                .masteryRewardClaimableItem(masteryRewardClaimableItem)
                .goalRewardClaimableId(goalClaimableId)
                .build();

        stateRelay.call(state);

    }

    @NonNull
    public Observable<SoloSeriesState> getCurrentStateObservable() {
        return stateRelay.asObservable();
    }

    @Nullable
    public SoloSeriesState getCurrentState() {
        return state;
    }

    /**
     * Resets to the empty snapshot and stops the timer before emitting, so a stale timer cannot
     * re-emit or refetch for events that are gone.
     */
    void clearState() {
        state = SoloSeriesState.emptyState();
        cancelScheduledRefresh();
        stateRelay.call(state);
    }

    /**
     * Synchronized on this instance; returns false and clears everything when no solo series
     * challenge is stored, otherwise true. The previous snapshot is read during the scan to find
     * newly started and finished events, so it must not be replaced until the new one is built.
     */
    final synchronized boolean refreshEvents() {
        List<ChallengeController> withSoloSeries = challengeRepository.getAllChallengesWithType(ChallengeType.SOLOSERIES);

        if (ListUtils.isEmpty(withSoloSeries)) {
            clearState();
            return false;
        }

        // Scan order follows the repository comparator, which decides which started challenge is
        // picked first.
        Collections.sort(withSoloSeries, W3SoloSeriesRepository.challengeComparator);

        W3SoloSeriesEventController currentEvent = null;
        W3SoloSeriesEventController lastCompleteEvent = null;
        W3SoloSeriesEventController nextEvent = null;

        final int numOfGames = withSoloSeries.size();
        boolean hasCurrentOrNextEvent = false;

        for (int i = 0; i < numOfGames; i++) {
            final ChallengeController event = withSoloSeries.get(i);

            // A challenge without goals is logged and skipped, so it can never become current or
            // next.
            if (ListUtils.isEmpty(event.getGoals())) {
                exceptionLoggerHelper.logNoGoalsException(event.getChallengeId(), event.getName());
                continue;
            }

            // Challenges in any state other than these four are skipped.
            switch (event.getState()) {
                case NEW:
                case IN_PROGRESS:
                case NEWLY_COMPLETED:
                case COMPLETED:

                    // Started means the server-adjusted clock is strictly past the start time; a
                    // challenge starting exactly now is not started yet.
                    boolean started = serverTimeProvider.getClientServerAdjustedTime() > event.getStartTime().getTime(); //has started
                    if (started) {
                        // Challenges are sorted by challengeComparator, so the first started one
                        // wins unless it is already completed, in which case a later started one
                        // replaces it. The first match whose controller is not completed ends the
                        // scan through the break below.
                        if (currentEvent == null || currentEvent.isCompleted()) {
                            currentEvent = eventControllerFactory.create(event);
                            nextEvent = null;

                            hasCurrentOrNextEvent = true;

                            // First pick of a NEW challenge moves it to IN_PROGRESS and marks the
                            // tooltip FTUE as clicked, once the controller itself reports it as
                            // started.
                            if (event.getState() == ChallengeState.NEW && currentEvent.isStarted()) {
                                challengeRepository.setState(event, ChallengeState.IN_PROGRESS);
                                soloSeriesRepository.setTooltipFtueClicked();
                            }
                            // Compares with the previous snapshot so challenge_started is tracked
                            // only when the picked challenge differs from the one shown before.
                            if (state.currentOpenEvent() == null || state.currentOpenEvent().getChallengeId() != currentEvent.getChallengeId()) {
                                taxonomyHelper.trackChallenge(onGameList, "challenge_started", String.valueOf(currentEvent.getChallengeId()));
                            }

                            // The following challenge in sorted order becomes next, whether or not
                            // it has started; when the picked one is last in the list, next stays
                            // null. This break leaves the switch only, so the loop goes on, and a
                            // later started challenge takes over only while the current controller
                            // reports completed.
                            if (i < numOfGames - 1) {
                                nextEvent = eventControllerFactory.create(withSoloSeries.get(i+1));
                                break;
                            }
                        }

                    }

                    break;
            }
        }

        // The previous current event becomes the last finished one once it has expired or
        // completed; otherwise the previous last finished event carries over, so it survives
        // across refreshes.
        if (state.currentOpenEvent() != null && (state.currentOpenEvent().hasExpired() || state.currentOpenEvent().isCompleted() || state.currentOpenEvent().isNewlyCompleted())) {
            lastCompleteEvent = state.currentOpenEvent();

            if (lastCompleteEvent.hasExpired()) {
                taxonomyHelper.trackChallenge(onGameList, "challenge_expired", getEventAndLevelString(lastCompleteEvent));
            }
        } else if (state.lastFinishedEvent() != null) {
            lastCompleteEvent = state.lastFinishedEvent();
        }

        // Same uncollected check as rebuildState, but the snapshot here is built from scratch
        // rather than via toBuilder.
        Set<Long> claimableItemIds = new HashSet<Long>() {{
            add(goalClaimableId);
            if (masteryRewardClaimableItem != null) {
                add(masteryRewardClaimableItem.id());
            }
        }};

        Set<Long> uncollectedIds = mysteryBoxRepository.getUncollectedIds(claimableItemIds);

        state = SoloSeriesState.builder()
                .lastFinishedEvent(lastCompleteEvent)
                .currentOpenEvent(currentEvent)
                .nextOpenOrScheduledEvent(nextEvent)
                .showGoalRewardDialog(goalClaimableId > 0 && uncollectedIds.contains(goalClaimableId))
                .showMasteryRewardDialog(masteryRewardClaimableItem != null && uncollectedIds.contains(masteryRewardClaimableItem.id()))
                .masteryRewardClaimableItem(masteryRewardClaimableItem)
                .goalRewardClaimableId(goalClaimableId)
                .build();

        // Only reset on a new challenge instance.
        if (currentEvent != null) {
            long currentChallengeId = currentEvent.getChallengeId();

            // The -1 levels restart the ladder animations for a challenge id not seen before; a
            // refresh of the same challenge keeps them.
            if (soloSeriesRepository.getLastAnimatedLadderChallenge() != currentChallengeId) {
                soloSeriesRepository.setLastAnimatedLadderChallenge(currentChallengeId);
                soloSeriesRepository.setLastAnimatedLadderRewardLevel(-1L);
                soloSeriesRepository.setLastAnimatedLadderUnlockLevel(-1L);
                soloSeriesRepository.setLastAnimatedLadderCompletionLevel(-1L);
            }
        }

        // Emit before scheduling so the timer is computed from the snapshot just published.
        stateRelay.call(state);

        scheduleRefresh();

        // hasCurrentOrNextEvent is set only together with currentEvent, so currentEvent is
        // non-null here. When a different challenge has taken over, the newest solo series game of
        // the finished one is hidden from the game list.
        if (hasCurrentOrNextEvent && lastCompleteEvent != null && currentEvent.getChallengeId() != lastCompleteEvent.getChallengeId()) {
            long challengeId = lastCompleteEvent.getChallengeId();
            Game latestSoloSeriesGameForChallengeId = gameRepository.getLatestSoloSeriesGameForChallengeId(challengeId);

            if (latestSoloSeriesGameForChallengeId != null) {
                gameRepository.updateGameDisplayState(latestSoloSeriesGameForChallengeId.getGameId(), -1L, GameDisplayState.HIDDEN, null, -1L, null, null);
            }
        }

        return true;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                cancelScheduledRefresh();
                break;
            case APP_FOREGROUNDED:
                scheduleRefresh();
                break;

            case APP_ON_GAMESLIST:
                onGameList = true;
                break;

            case APP_OFF_GAMESLIST:
                onGameList = false;
                break;
        }
    }

    public boolean isOnGL() {
        return onGameList;
    }

    /**
     * -1 stands for no current event, and the string helpers below print it as is.
     */
    public long getCurrentEventChallengeId() {
        if (state.currentOpenEvent() == null) {
            return -1;
        }
        return state.currentOpenEvent().getChallengeId();

    }

    /**
     * Picks whichever comes first, the level's next attempt or the event end, both padded by 500
     * ms. Example: now 10,000, next attempt 12,000, end 20,000 gives 2,500 against 10,500, so a
     * plain re-emit fires in 2,500 ms. With no attempt time (0) the attempt delay stays -1 and the
     * end time is used with a refetch.
     */
    private void scheduleRefresh() {
        cancelScheduledRefresh();

        long time = serverTimeProvider.getClientServerAdjustedTime();
        boolean schedule = false;
        long delay = 0;

        boolean refreshOnExpiration = false;
        if (state.currentOpenEvent() != null) {
            // set up timer for next attempt
            W3SoloSeriesLevelController level = state.currentOpenEvent().getCurrentOpenLevel();

            long timeUntilNextAttempt = -1;
            // A next attempt at or before the event end loses to the end, which refetches instead
            // of re-emitting.
            if (level != null && level.getNextAttemptMillis() > 0) {
                timeUntilNextAttempt = level.getNextAttemptMillis() - time + 500;
            }
            long timeUntilLadderExpires = state.currentOpenEvent().getEndTime().getTime() - time + 500; // give a little fudge factor of 500 ms on these.

            if (timeUntilNextAttempt > 0 && timeUntilNextAttempt < timeUntilLadderExpires) {
                delay = timeUntilNextAttempt;
            } else {
                refreshOnExpiration = true;
                delay = timeUntilLadderExpires;
            }
            schedule = true;

        } else if (state.nextOpenOrScheduledEvent() != null) {

            schedule = true;
            refreshOnExpiration = true;
            delay = state.nextOpenOrScheduledEvent().getStartTime().getTime() - time + 500;
        }

        if (schedule) {
            // A delay already in the past is clamped to 0, so the timer fires at once; when there
            // is neither a current nor a next event, no timer is armed.
            scheduleRefreshAfter(Math.max(0, delay), refreshOnExpiration);
        }

    }

    public void fetchCurrentSoloSeriesChallenges() {
        challengeRepository.fetchChallenges();
    }

    public void fetchAllSoloSeriesChallenges() {
        // The built list is not passed on; the call below is the same as in
        // fetchCurrentSoloSeriesChallenges.
        final List<String> allChallengeTypes = new ArrayList<String>() {{
            add(ChallengeType.SOLOSERIES.getServerKey());
        }};
        challengeRepository.fetchChallenges();
    }

    private void scheduleRefreshAfter(final long delay, final boolean refreshOnExpiration) {
        // The timer counts on the executor scheduler and delivers on the main thread, so
        // onScheduledRefresh touches state and the relay there.
        refreshSubscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> onScheduledRefresh(refreshOnExpiration, ignored), exceptionLoggerHelper::caughtException);
    }

    private void onScheduledRefresh(boolean refreshOnExpiration, Long ignored) {
        // refetch challenges when the event changes, otherwise re-emit the current state
        if (refreshOnExpiration) {
            fetchAllSoloSeriesChallenges();
        } else {
            stateRelay.call(state);
        }
    }

    private void cancelScheduledRefresh() {
        if (this.refreshSubscription != null) {
            this.refreshSubscription.unsubscribe();
            this.refreshSubscription = null;
        }
    }

    /**
     * Falls back to the last finished event, so screens can still show a ladder between events;
     * null when neither exists.
     */
    public W3SoloSeriesEventController getCurrentLadderEvent() {
        if (state.currentOpenEvent() == null) {
            return state.lastFinishedEvent();
        }

        return state.currentOpenEvent();
    }

    public boolean hasCurrentOrRecentlyFinishedEvent() {
        return state.currentOpenEvent() != null || state.lastFinishedEvent() != null;
    }

    public boolean hasNextEvent() {
        return state.nextOpenOrScheduledEvent() != null;
    }

    public boolean hasCurrentEvent() {
        return state.currentOpenEvent() != null;
    }

    public W3SoloSeriesEventController getNextEvent() {
        return state.nextOpenOrScheduledEvent();
    }

    public long getNextEventChallengeId() {
        if (state.nextOpenOrScheduledEvent() == null) {
            return -1;
        }
        return state.nextOpenOrScheduledEvent().getChallengeId();
    }

    public long getLastFinishedEventChallengeId() {
        if (state.lastFinishedEvent() == null) {
            return -1;
        }
        return state.lastFinishedEvent().getChallengeId();
    }

    /**
     * -1 when there is no current event or it has no open level.
     */
    public int getCurrentLevelIndex() {
        W3SoloSeriesEventController currentEventController = state.currentOpenEvent();
        if (currentEventController == null) {
            return -1;
        }
        W3SoloSeriesLevelController currentLevelController = currentEventController.getCurrentOpenLevel();

        if (currentLevelController == null) {
            return -1;
        }

        return currentLevelController.getIndex();
    }

    /**
     * @return the level before the current open level, or the last level if the event is completed.
     */
    public W3SoloSeriesLevelController getLastCompletedLevel() {
        // Returns null without a current event. A completed or newly completed event gives the
        // last level. Otherwise, for current level index 3 the result is levels[2]; index 0 or -1
        // clamps to levels[0], and an index past the end gives the last level.
        W3SoloSeriesEventController currentEventController = getCurrentState().currentOpenEvent();

        if (currentEventController == null) {
            return null;
        }

        List<W3SoloSeriesLevelController> levels = getLadderLevels();

        if (currentEventController.isNewlyCompleted() || currentEventController.isCompleted()) {
            return Iterables.getLast(levels);
        }

        int index = getCurrentLevelIndex() - 1;
        if (index < 0) {
            index = 0;
        }

        if (index >= levels.size()) {
            return Iterables.getLast(levels);
        }

        return levels.get(index);
    }

    /**
     * Any index outside 0 to size-1 or an empty ladder gives null instead of throwing.
     */
    public W3SoloSeriesLevelController getLevelAtIndex(int index) {
        List<W3SoloSeriesLevelController> levelControllers = getLadderLevels();
        if (ListUtils.isEmpty(levelControllers) || index < 0 || index >= levelControllers.size()) {
            return null;
        }

        return levelControllers.get(index);
    }

    /**
     * Boxed overload so a null index gives null rather than an unboxing error.
     */
    public W3SoloSeriesLevelController getLevelAtIndex(Integer index) {
        if (index == null) {
            return null;
        } else {
            return getLevelAtIndex(index.intValue());
        }
    }

    /**
     * Returns if a level is the last level in the current event
     */
    public boolean isIndexOfLastLevel(int levelIndex) {
        W3SoloSeriesEventController currentEventController = state.currentOpenEvent();
        if (currentEventController == null) {
            return false;
        }
        // Example: a five level ladder returns true only for index 4.
        return (currentEventController.getLevels().size() - 1) == levelIndex;
    }

    public boolean isLevelAtIndexComplete(int index) {
        W3SoloSeriesEventController currentEventController = state.currentOpenEvent();
        if (currentEventController == null) {
            return false;
        }

        List<W3SoloSeriesLevelController> levels = currentEventController.getLevels();


        // An index past the end reports not complete; without a current event the answer is also
        // false.
        if (index >= levels.size()) {
            return false;
        }

        return levels.get(index).isComplete();
    }

    @Nullable
    public List<W3SoloSeriesLevelController> getLadderLevels() {
        W3SoloSeriesEventController currentEventController = state.currentOpenEvent();
        if (currentEventController == null) {
            return null;
        }

        return currentEventController.getLevels();
    }

    @Nullable
    public W3SoloSeriesLevelController getCurrentLevel() {
        W3SoloSeriesEventController currentEventController = state.currentOpenEvent();
        if (currentEventController == null) {
            return null;
        }

        return currentEventController.getCurrentOpenLevel();
    }

    @NonNull
    public String getEventAndLevelString(@Nullable W3SoloSeriesEventController seriesEventController) {
        StringBuilder sb = new StringBuilder();

        if (seriesEventController != null) {
            sb.append(seriesEventController.getChallengeId());

            W3SoloSeriesLevelController levelController = seriesEventController.getCurrentOpenLevel();
            sb.append("-")
                    .append(levelController == null ? seriesEventController.getLevels().size() : levelController.getIndex());
        }

        return appendSponsoredSuffix(sb, seriesEventController);
    }

    /**
     * @return challengeId + "-" + current level index
     */
    @NonNull
    public String getCurrentEventAndLevelString() {
        // Without a current event both parts are -1, giving "-1--1".
        StringBuilder sb = new StringBuilder()
                .append(getCurrentEventChallengeId())
                .append("-")
                .append(getCurrentLevelIndex());

        return appendSponsoredSuffix(sb, state.currentOpenEvent());
    }

    /**
     * @return challengeId + "-" + level
     */
    @NonNull
    public String getCurrentEventAndLevelString(int level) {
        StringBuilder sb = new StringBuilder()
                .append(getCurrentEventChallengeId())
                .append("-")
                .append(level);

        return appendSponsoredSuffix(sb, state.currentOpenEvent());
    }

    /**
     * @return challengeId + "-" + level
     */
    @NonNull
    public String getEventAndLevelString(long challengeId, long level) {
        // The sponsored suffix follows the current open event, not the challenge id passed in.
        StringBuilder sb = new StringBuilder()
                .append(challengeId)
                .append("-")
                .append(level);

        return appendSponsoredSuffix(sb, state.currentOpenEvent());
    }

    /**
     * Example: "42-3" with a sponsored controller becomes "42-3-sponsored".
     */
    private static String appendSponsoredSuffix(@NonNull StringBuilder sb, @Nullable W3SoloSeriesEventController controller) {
        if (controller != null && controller.usingSponsoredContent()) {
            sb.append("-").append("sponsored");
        }

        return sb.toString();
    }

    /**
     * @return Current Event First, then Next event, or "null"
     */
    @NonNull
    public String getCurrentOrNextEventString() {
        // The next event gives only its challenge id, without a level part or a suffix.
        if (state.currentOpenEvent() != null) {
            return getCurrentEventAndLevelString();
        } else if (hasNextEvent()) {
            return String.valueOf(getNextEventChallengeId());
        } else {
            return "null";
        }
    }

    /**
     * @param level level index
     */
    public void bypassAttemptWaitCooldown(RemoteServiceCallback<JSONObject> callback, int level) {
        // Does nothing, and never calls the callback, when there is no current event, the level
        // index is out of range or that level is not waiting for its next attempt.
        long challengeId = getCurrentEventChallengeId();
        W3SoloSeriesLevelController levelController = getLevelAtIndex(level);

        if (challengeId <= 0 || levelController == null) {
            return;
        }

        if (!levelController.isWaitingForNextAttempt()) {
            // early out
            return;
        }

        // Only the server is asked here; the snapshot changes after challenges are fetched and
        // refreshEvents runs again.
        challengeRepository.bypassAttemptWaitCooldown(String.valueOf(challengeId), String.valueOf(level), callback);

    }

    /**
     * Setting -1 turns off the goal dialog, since rebuildState needs an id above 0.
     */
    public void resetGoalRewardClaimableId() {
        goalClaimableId = -1L;
        rebuildState();
    }

    /**
     * Clearing the item also clears its dialog flag and its id from the lookup set.
     */
    public void resetMasteryRewardClaimableItem() {
        masteryRewardClaimableItem = null;
        rebuildState();
    }

    @Nullable
    public W3SoloSeriesEventController getChallenge(long challengeId) {
        // Checks current, then last finished, then next, returning the first whose id matches.
        W3SoloSeriesEventController currentEventController = state.currentOpenEvent();
        if (currentEventController != null && currentEventController.getChallengeId() == challengeId) {
            return currentEventController;
        }

        W3SoloSeriesEventController lastFinishedEventController = state.lastFinishedEvent();
        if (lastFinishedEventController != null && lastFinishedEventController.getChallengeId() == challengeId) {
            return lastFinishedEventController;
        }

        W3SoloSeriesEventController nextEventController = state.nextOpenOrScheduledEvent();
        if (nextEventController != null && nextEventController.getChallengeId() == challengeId) {
            return nextEventController;
        }

        return null;
    }

    /**
     * Removes from the list returned by getGames every game that is not a finished solo
     * progression game with this goal index and challenge id, then counts losses newest first
     * until the first win. A tie counts as a loss because only a higher user score stops the
     * count. Example: newest first L, L, W, L gives 2.
     */
    public int getConsecutiveLossesForBot(long goalIndex, long challengeId) {
        List<Game> games = gameRepository.getGames();
        Iterator<Game> gameI = games.iterator();

        while (gameI.hasNext()) {
            Game g = gameI.next();

            if (g.isGameOver() &&
                    g.isSoloProgression() &&
                    g.getGameData().goalIndex() != null &&
                    g.getGameData().goalIndex() == goalIndex &&
                    g.getGameData().challengeId() != null &&
                    g.getGameData().challengeId() == challengeId) {
                continue;
            }

            gameI.remove();
        }

        Collections.sort(games, (first, second) -> compareByCreatedAtDesc(first, second));

        int consecutiveLosses = 0;

        for (Game game : games) {
            // Each remaining game is simulated to get the final scores that decide win or loss.
            GameSimulationResult result = gameSimulator.simulateGame(game.getGameId(), game.getOpponentId(), false);
            if (result.currentUserScore() > result.opponentScore()) {
                // stop counting at the most recent win
                break;
            } else {
                ++consecutiveLosses;
            }
        }

        return consecutiveLosses;
    }

    private static int compareByCreatedAtDesc(Game first, Game second) {
        // Negating the natural order puts the newest creation time first.
        return first.getCreatedAt().compareTo(second.getCreatedAt()) * -1;
    }

    /**
     * Counts levels from the start of the ladder up to the first incomplete one, counting only
     * those with rewards. Example: complete with reward, complete without, complete with reward,
     * then incomplete gives 2. Without a current event the result is 0.
     */
    public int getLastCompletedTier() {
        int lastCompletedTier = 0;
        List <W3SoloSeriesLevelController> ladderLevels = getLadderLevels();
        if (ladderLevels == null) {
            return lastCompletedTier;
        }
        for (W3SoloSeriesLevelController levelController : ladderLevels) {
            if (!levelController.isComplete()) {
                break;
            }
            // level is complete but we might not have a reward so just in case, only increment for rewards.
            if (levelController.hasRewards()) {
                ++lastCompletedTier;
            }
        }
        return lastCompletedTier;
    }
}
