/*
 * Keeps the player's challenges in local storage in step with the server and pushes
 * ChallengeController snapshots to subscribers. Data arrives by two paths. fetchChallenges runs at
 * initialize and on each APP_FOREGROUNDED event and parses a full response on an io thread through
 * parseAndStoreChallenges. handleZoomEvent parses a single challenge on a worker thread. Both
 * paths store challenge, goal and reward rows, run updateChallengeStates to recompute, save and
 * prune, then read the rows back and publish controllers built by buildController on updatesRelay.
 * Opt-in and opt-out responses go to separate callback objects that store the parsed states
 * through this repository.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Manager for player's challenges
 *
 * Once linked to a provider and serializer, this repository will handle fetching (both from remote
 * and from local) server response data regarding challenges, and notifying UX-level views when
 * data is updated and ready to be presented.
 */
@Singleton
public class ChallengeRepository implements EventBus.IEventHandler {

    private static final String logTag = ChallengeRepository.class.getSimpleName();

    /**
     * Event types registered in initialize; onEventDispatched acts only on APP_FOREGROUNDED.
     */
    private static final Event.Type[] foregroundEvents = {Event.Type.APP_FOREGROUNDED};

    /**
     * Server keys of the WEEKLY, SOLOSERIES and EVENT types, in that order, sent as the type list
     * of every fetch.
     */
    public static final List<String> fetchTypeKeys = new ChallengeRepositoryServerKeys();

    /**
     * Package-visible, with serializer below, so ChallengeRepositoryOptInCallback and
     * ChallengeRepositoryOptOutCallback in this package can parse and store responses through the
     * repository.
     */
    final ChallengeStorageService storageService;
    final ChallengeSerializer serializer;
    private final ChallengeProvider challengeProvider;
    private final ServerTimeProvider serverTimeProvider;
    /**
     * A PublishRelay keeps no replay, so a subscriber only sees controllers published after it
     * subscribes; current data must be read with getActiveChallenge.
     */
    private PublishRelay<ChallengeController> updatesRelay;
    private final BadgeRepository badgeRepository;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;

    /**
     * Handed, together with versionCode, to serializer.getChallengeJsonFromZoomResponse; neither
     * is used anywhere else in this class.
     */
    private final String clientString;
    private final int versionCode;

    /**
     * Read and written only inside the synchronized initialize and onLogout; onLogout clears it so
     * a later initialize registers and fetches again.
     */
    private boolean initialized;

    /**
     * Only stores dependencies and creates the relay; no storage, network or event-bus work
     * happens until initialize.
     */
    @Inject
    public ChallengeRepository(ChallengeProvider challengeProvider,
                               ChallengeSerializer serializer,
                               ChallengeStorageService storageService,
                               @Named("client_string") String clientString,
                               @Named("version_code") int versionCode,
                               EventBus eventBus,
                               BadgeRepository badgeRepository,
                               ServerTimeProvider serverTimeProvider,
                               ExceptionLogger exceptionLogger) {
        this.challengeProvider = challengeProvider;
        this.serializer = serializer;
        this.storageService = storageService;
        this.eventBus = eventBus;
        this.clientString = clientString;
        this.versionCode = versionCode;
        this.badgeRepository = badgeRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLogger = exceptionLogger;

        this.updatesRelay = PublishRelay.create();
    }

    /**
     * Perform startup tasks needed by the repository
     */
    public synchronized void initialize() {
        // updateChallengeStates runs synchronously on the calling thread, so stored states are
        // recomputed and stale rows pruned before foreground events are registered and the first
        // fetch starts; the fetch itself runs on an io thread, so initialize returns before it
        // completes.
        if (!this.initialized) {
            updateChallengeStates();
            eventBus.registerEvent(foregroundEvents, this);
            fetchChallenges();
            this.initialized = true;
        }
    }

    /**
     * Clear appropriate data at logout
     */
    public synchronized void onLogout() {
        // Drops stored challenge data and stops foreground-triggered fetches; resetting
        // initialized lets the next initialize start over.
        this.storageService.clearData();
        this.eventBus.deregisterHandler(this);
        this.initialized = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_FOREGROUNDED is registered, and any other type falls through the switch with no
        // effect.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                fetchChallenges();
                break;
        }
    }

    /**
     * Get observable for controllers to subscribe to for updates
     *
     * @return Observable
     */
    public Observable<ChallengeController> getUpdatedChallenges() {
        // Emits every controller published by either fetch path, whatever its type or state.
        return updatesRelay;
    }

    /**
     * Filters the shared relay per call, so updates for other types, or for a challenge of this
     * type that is no longer active, never reach the subscriber.
     */
    public Observable<ChallengeController> getActiveChallengeObservable(final ChallengeType challengeType) {
        return updatesRelay
                .filter(controller -> isActiveOfType(challengeType, controller));
    }

    /**
     * The predicate behind getActiveChallengeObservable; controller must be non-null because
     * getType is called on it.
     */
    public static Boolean isActiveOfType(ChallengeType type, ChallengeController controller) {
        return controller.getType() == type && controller.isActive();
    }

    /**
     * Parse a zoom response for challenge data and update storage appropriately
     *
     * @param zoomObject Object from zoom response containing challenge/challenges
     */
    @WorkerThread
    public void handleZoomEvent(@NonNull JSONObject zoomObject) {
        // When no challenge JSON is found, or it fails to parse below, the event is ignored with
        // nothing stored or published.
        JSONObject challengeJson = serializer.getChallengeJsonFromZoomResponse(zoomObject, clientString, versionCode);
        if (challengeJson == null) {
            return;
        }
        Challenge challenge = serializer.parseChallenge(challengeJson);
        if (challenge == null) {
            return;
        }
        // Goals and rewards are parsed from the same JSON object, keyed by the parsed challenge
        // id.
        List<ChallengeGoal> goals = serializer.parseChallengeGoals(challenge.getChallengeId(), challengeJson);
        List<ChallengeReward> rewards = serializer.parseChallengeRewards(challenge.getChallengeId(), challengeJson);
        // A challenge with no goals is logged and never stored, so this path cannot publish it.
        if (goals.size() > 0) {
            // Rows are stored before updateChallengeStates so the new goal progress feeds the
            // recomputed state; if the challenge no longer comes back from getChallenge
            // afterwards, the method ends without publishing.
            this.storageService.storeChallengeFromRemote(challenge);
            this.storageService.storeChallengeGoalsFromRemote(goals);
            this.storageService.storeChallengeRewardsFromRemote(rewards);
            updateChallengeStates();
            Challenge updatedChallenge = this.storageService.getChallenge(challenge.getChallengeId());
            if (updatedChallenge == null) {
                return;
            }
            // NEWLY_COMPLETED is set by updateChallengeStates when an IN_PROGRESS challenge has
            // all goals completed, and stays until setState changes it, so each zoom event for
            // such a challenge dispatches its GRANT_BADGE events again. Example: a BADGE reward
            // with id "42" plus a non-badge reward yields one event carrying 42L; a non-numeric id
            // makes Long.parseLong throw NumberFormatException out of this method.
            if (updatedChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                List<ChallengeReward> allRewards = this.storageService.getAllChallengeRewardsForChallenge(challenge.getChallengeId());
                for (ChallengeReward reward : allRewards) {
                    if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                        this.eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.GRANT_BADGE, Long.parseLong(reward.getUniqueIdForRewardType())));
                    }
                }
            }
            // Built from the stored rows after recomputation, so the controller carries the new
            // challenge and goal states.
            ChallengeController updatedController = buildController(updatedChallenge);
            // notify challenge controllers
            this.updatesRelay.call(updatedController);
        } else {
            // log invalid error
            exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId()
                    + " has no valid goals"));
        }
    }

    /**
     * Send request to challenge provider to fetch challenge data
     */
    public void fetchChallenges() {
        // Each response is parsed and stored, split into one emission per stored challenge, mapped
        // to a controller and pushed onto the relay; subscribeOn(io) moves the request, parsing
        // and storage off the calling thread, and any error in the chain goes to the exception
        // logger instead of being thrown.
        challengeProvider.fetchUserChallenges(fetchTypeKeys)
                         .flatMap(jsonResponse -> (Observable<Challenge>) parseAndStoreChallenges(this, jsonResponse))
                         .map(challenge -> toController(this, challenge))
                         .subscribeOn(Schedulers.io())
                         .subscribe(this.updatesRelay::call, this.exceptionLogger::caughtException);
    }

    /**
     * <p/>
     * Mapping function that parses the json response of a challenge query and returns state objects
     * for any active challenges.  Incidentally, it also takes care of storing that data to disc and
     * updating challenge states as needed.
     */
    public static Observable parseAndStoreChallenges(ChallengeRepository repository, JSONObject jsonResponse) {
        // parse/map opt in states
        Map<ChallengeType, ChallengeOptInStatus> parsedStates = repository.serializer.parseOptInStates(jsonResponse);
        // Opt-in states are stored even when the response holds no challenges.
        repository.storageService.storeOptInStates(parsedStates);

        // map & store challenge data
        List<Challenge> parsedChallenges = repository.serializer.parseChallenges(jsonResponse);
        // Goals and rewards are looked up in the whole response by challenge id; a goalless
        // challenge is logged and skipped while the loop carries on with the rest.
        for (Challenge challenge : parsedChallenges) {
            List<ChallengeGoal> goals = repository.serializer.parseChallengeGoals(challenge.getChallengeId(), jsonResponse);
            List<ChallengeReward> rewards = repository.serializer.parseChallengeRewards(challenge.getChallengeId(), jsonResponse);
            if (goals.size() > 0) {
                repository.storageService.storeChallengeGoalsFromRemote(goals);
                repository.storageService.storeChallengeRewardsFromRemote(rewards);
                repository.storageService.storeChallengeFromRemote(challenge);
            } else {
                // log invalid error
                repository.exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId()
                        + " has no valid goals"));
            }
        }

        // prune & update states
        repository.updateChallengeStates();

        // respond with active challenges
        List<Challenge> activeChallenges = new ArrayList<>();
        // Each parsed challenge is re-read from storage so emissions carry the states just
        // recomputed; any that getChallenge no longer returns are left out. Example: three parsed
        // challenges, one of which is gone after pruning, produce two emissions.
        for (Challenge challenge : parsedChallenges) {
            Challenge fetchedChallenge = repository.storageService.getChallenge(challenge.getChallengeId());
            if (fetchedChallenge != null) {
                activeChallenges.add(fetchedChallenge);
            }
        }
        // Returned as a raw Observable; fetchChallenges casts it to Observable<Challenge> in its
        // flatMap.
        return Observable.from(activeChallenges);
    }

    /**
     * Send opt in request to remote service and notify callback upon completion
     */
    public void optInWithChallengeType(@NonNull ChallengeType type, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback) {
        // The callback object stores the returned opt-in states and reports the status for type on
        // the main thread; a null callback gets nothing.
        this.challengeProvider.optInWithChallengeType(type, new ChallengeRepositoryOptInCallback(this, callback, type));
    }

    /**
     * Send opt out request to remote service and notify callback upon completion
     */
    public void optOutWithChallengeType(@NonNull ChallengeType type, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback) {
        // Handled like opt-in: the response's opt-in states are stored and the resulting status
        // for type is reported on the main thread.
        this.challengeProvider.optOutWithChallengeType(type, new ChallengeRepositoryOptOutCallback(this, callback, type));
    }

    /**
     * Get controller for active challenge of type
     */
    @Nullable
    public ChallengeController getActiveChallenge(ChallengeType type) {
        // Null when storage has no active challenge of that type, because buildController maps
        // null to null.
        return buildController(storageService.getActiveChallenge(type));
    }

    /**
     * Return opt in status for challenge type
     */
    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type) {
        return storageService.getOptInStatusForChallengeType(type);
    }

    /**
     * Changes the controller in place, then persists the flag by challenge id; a null controller
     * is ignored.
     */
    public void setIsHidden(@Nullable ChallengeController challengeController, boolean isHidden) {
        if (challengeController != null) {
            challengeController.hidden = isHidden;
            this.storageService.saveIsHidden(challengeController.getChallengeId(), challengeController.isHidden());
        }
    }

    /**
     * The saved state is where the next updateChallengeStates pass starts; for example, moving
     * NEWLY_COMPLETED to COMPLETED stops further badge grants in handleZoomEvent, since that pass
     * leaves COMPLETED unchanged.
     */
    public void setState(@Nullable ChallengeController challengeController, @NonNull ChallengeState state) {
        if (challengeController != null) {
            challengeController.state = state;
            this.storageService.saveState(challengeController.getChallengeId(), challengeController.getState());
        }
    }

    /**
     * Only the controller's type reaches storage, not its challenge id.
     */
    public void storeCompletionTimestamp(@NonNull ChallengeController challengeController, long timestamp) {
        this.storageService.storeChallengeCompletionTimestamp(challengeController.getType(), timestamp);
    }

    /**
     * Reads the per-type value written by storeCompletionTimestamp.
     */
    public long getCompletionTimestamp(@NonNull ChallengeController challengeController) {
        return this.storageService.getChallengeCompletionTimestamp(challengeController.getType());
    }

    /**
     * Build controller model based on challenge data
     */
    @Nullable
    private ChallengeController buildController(Challenge challenge) {
        // Goal and reward controllers come from stored rows, not from the Challenge object; BADGE
        // rewards get a badge controller from badgeRepository, while every other reward type gets
        // null.
        if (challenge != null) {
            List<ChallengeGoal> challengeGoals = this.storageService.getChallengeGoalsForChallenge(challenge.getChallengeId());
            List<ChallengeGoalController> goalControllers = new ArrayList<>();
            for (ChallengeGoal goal : challengeGoals) {
                goalControllers.add(new ChallengeGoalController(goal));
            }
            List<ChallengeReward> challengeRewards = this.storageService.getChallengeRewardsForChallenge(challenge.getChallengeId());
            List<ChallengeRewardController> rewardControllers = new ArrayList<>();
            for (ChallengeReward reward : challengeRewards) {
                BadgeController badgeController = null;
                if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                    // A non-numeric reward id throws NumberFormatException; in fetchChallenges
                    // that error reaches the exception logger through the subscriber.
                    badgeController = this.badgeRepository.getBadge(Long.parseLong(reward.getUniqueIdForRewardType()));
                }
                rewardControllers.add(new ChallengeRewardController(reward, badgeController));
            }
            return new ChallengeController(challenge, goalControllers, rewardControllers);
        }
        return null;
    }

    /**
     * Maintenance update of challenge states plus state of challenge goals.
     * <p/>
     * This introspects on all challenges in storage, updates and saves the states, and then deletes
     * expired challenges.
     */
    @WorkerThread
    private void updateChallengeStates() {
        // Covers every stored challenge, not only those in the response that triggered the call.
        List<Challenge> allChallenges = this.storageService.getAllChallenges();
        for (Challenge challenge : allChallenges) {
            // get goals
            List<ChallengeGoal> goals = this.storageService.getChallengeGoalsForChallenge(challenge.getChallengeId());

            // if it is set to expires, don't update
            ChallengeState challengeState = challenge.getState();
            // EXPIRED is final here: the challenge keeps its state and its goals are saved back
            // with their existing states.
            if (challengeState != ChallengeState.EXPIRED) {
                // Strict less-than, so a challenge whose end time equals the adjusted time is not
                // yet expired; once expired, its goals are saved without being recomputed.
                if (challenge.getEndTime().getTime() < serverTimeProvider.getClientServerAdjustedTime()) {
                    // if the challenge has expired, set the state to expired
                    challenge.setChallengeState(ChallengeState.EXPIRED);

                } else {
                    boolean hasInvalidGoals = false;
                    int completedGoals = 0;

                    // update goal states
                    for (ChallengeGoal goal : goals) {
                        // One INVALID goal makes the whole challenge INVALID below, but the
                        // remaining goals still get their own states.
                        if (goal.getType() == ChallengeGoalType.INVALID) {
                            // if any goals are invalid, everything is
                            hasInvalidGoals = true;
                            goal.setState(ChallengeGoalState.INVALID);
                            continue;
                        }
                        // Example: current 3, target 5 gives IN_PROGRESS; 5 of 5, or 0 of 0, gives
                        // COMPLETED; a negative current or target gives CORRUPT, which never
                        // counts as completed.
                        if (goal.getCurrentProgress() >= 0 && goal.getTargetProgress() >= 0) {
                            if (goal.getCurrentProgress() < goal.getTargetProgress()) {
                                goal.setState(ChallengeGoalState.IN_PROGRESS);
                            } else {
                                goal.setState(ChallengeGoalState.COMPLETED);
                                completedGoals++;
                            }
                            continue;
                        }
                        goal.setState(ChallengeGoalState.CORRUPT);
                    }

                    // check goals for invalid states
                    if (hasInvalidGoals) {
                        challenge.setChallengeState(ChallengeState.INVALID);
                    } else {
                        // update challenge state based on overall goal completion
                        switch (challengeState) {
                            // The switch reads challengeState, captured before this pass. An
                            // INVALID challenge recovers to COMPLETED or NEW once no goal is
                            // INVALID, and nothing here moves a NEW challenge forward. With zero
                            // stored goals, completedGoals == goals.size() holds, so the challenge
                            // counts as fully complete.
                            case INVALID:
                                if (completedGoals == goals.size()) {
                                    challenge.setChallengeState(ChallengeState.COMPLETED);
                                } else {
                                    challenge.setChallengeState(ChallengeState.NEW);
                                }
                                break;
                            case NEW:
                            case COMPLETED:
                            case EXPIRED:
                            case NEWLY_COMPLETED:
                            case CORRUPT:
                                // state stays unchanged
                                break;
                            // Example: goals at 5/5 and 2/2 give completedGoals 2, equal to size
                            // 2, so NEWLY_COMPLETED; goals at 5/5 and 1/2 leave it IN_PROGRESS.
                            case IN_PROGRESS:
                                // if all goals have been completed but remain in
                                // in progress, set state to newly completed
                                if (completedGoals == goals.size()) {
                                    challenge.setChallengeState(ChallengeState.NEWLY_COMPLETED);
                                }
                                break;
                            // Reached only for a ChallengeState constant not listed above; the
                            // state is still saved unchanged after logging.
                            default:
                                exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId() + " is in an unknown state"));
                                break;
                        }
                    }

                }
            }
            // set & save both new challenge state and goal state
            this.storageService.saveState(challenge.getChallengeId(), challenge.getState());
            // save each goal state
            for (ChallengeGoal goal : goals) {
                // Challenge and goal states are written for every stored challenge on every pass,
                // even when nothing changed.
                this.storageService.saveGoalState(goal.getUniqueIdentifier(), goal.getState());
            }
        }
        // delete any stale data
        this.storageService.deleteExpiredChallenges();
    }

    /**
     * Builds the controller for a challenge on the given repository
     */
    public static ChallengeController toController(ChallengeRepository repository, Challenge challenge) {
        // Static wrapper that lets the map step in fetchChallenges reach the private
        // buildController; returns null for a null challenge.
        return repository.buildController(challenge);
    }

}
