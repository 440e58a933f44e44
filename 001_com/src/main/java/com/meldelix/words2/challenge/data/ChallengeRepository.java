/*
 * Keeps a local store of challenges, their goals, their rewards and their interval rewards in step
 * with the server, and publishes ChallengeController views of them. Data arrives in one of two
 * ways: a full fetch through the provider, or a single challenge inside a zoom response. Both
 * paths parse with the serializer and write to storage. They then recompute the state of every
 * stored challenge and goal, purge expired challenges, read the challenges back and wrap each in a
 * controller. Controllers go out on a replaying relay only when their status equals the stored
 * status mode. Challenge-completion ids go out on a separate relay. Opt-in, opt-out and cooldown
 * requests report back on the main looper.
 */
package com.meldelix.words2.challenge.data;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeRewardController;
import com.meldelix.words2.challenge.domain.ChallengeWinConditionController;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

/**
 * One shared instance, so every subscriber to the two relays sees the same stream, and
 * initialization state is shared across callers.
 */
@Singleton
public class ChallengeRepository implements EventBus.IEventHandler {
    private static final String logTag = "ChallengeRepository";

    /**
     * Event types registered with the bus in initializeIfNeeded; onEventDispatched answers each
     * one with a full fetch.
     */
    private static final Event.Type[] foregroundEventTypes = new Event.Type[] {
            Event.Type.APP_FOREGROUNDED
    };

    /**
     * Relay for new challenge model updates.
     */
    private BehaviorRelay<ChallengeController> updatedChallengesRelay;

    /**
     * Relay for challenge completion events. Parameter is the challengeId.
     */
    private PublishRelay<Long> challengeCompletedRelay;

    private final ChallengeProvider mChallengeProvider;
    private final ChallengeSerializer mChallengeSerializer;
    private final ChallengeStorageService mStorageService;
    private final EventBus mEventBus;
    private final String mClientString;
    private final int mVersionCode;
    private final BadgeRepository mBadgeRepository;
    private final ServerTimeProvider mServerTimeProvider;
    private final ExceptionLogger mExceptionLogger;
    private final EventChallengeConfig mEventChallengeConfig;
    /**
     * Set by initializeIfNeeded while holding initLock, and cleared by onLogout so that a later
     * initialize runs the whole setup again.
     */
    private boolean initialized;

    /**
     * The types of challenges that we support in this version of the app.
     */
    @Nullable private List<String> supportedChallengeTypes;

    /**
     * The future types of challenges that we support in this version of the app.
     */
    @Nullable private List<String> supportedFutureChallengeTypes;

    /**
     * The expired types of challenges that we support in this version of the app.
     */
    @Nullable private List<String> supportedRecentlyExpiredChallengeTypes;

    /**
     * The three supported-type lists may be null. fetchChallenges passes them to the provider
     * unchanged, and purgeExpiredChallenges treats a null list as empty. Both relays are created
     * here, so callers can subscribe before initialize has run.
     */
    @Inject
    public ChallengeRepository(ChallengeProvider challengeProvider,
                               ChallengeSerializer challengeSerializer,
                               ChallengeStorageService challengeStorageService,
                               @Named("client_string") String clientString,
                               @Named("version_code") int versionCode,
                               EventBus eventBus,
                               BadgeRepository badgeRepository,
                               ServerTimeProvider serverTimeProvider,
                               ExceptionLogger exceptionLogger,
                               final EventChallengeConfig eventChallengeConfig,
                               @Named("supported_challenge_types") @Nullable List<String> supportedChallengeTypes,
                               @Named("supported_future_challenge_types") @Nullable List<String> supportedFutureChallengeTypes,
                               @Named("supported_recently_expired_challenge_types") @Nullable List<String> supportedRecentlyExpiredChallengeTypes) {
        mChallengeProvider = challengeProvider;
        mChallengeSerializer = challengeSerializer;
        mStorageService = challengeStorageService;
        mEventBus = eventBus;
        mClientString = clientString;
        mVersionCode = versionCode;
        mBadgeRepository = badgeRepository;
        mServerTimeProvider = serverTimeProvider;
        mExceptionLogger = exceptionLogger;
        mEventChallengeConfig = eventChallengeConfig;

        this.supportedChallengeTypes = supportedChallengeTypes;
        this.supportedFutureChallengeTypes = supportedFutureChallengeTypes;
        this.supportedRecentlyExpiredChallengeTypes = supportedRecentlyExpiredChallengeTypes;

        // The BehaviorRelay replays its latest controller to each new subscriber, so a late
        // observer still gets the last emission. The PublishRelay delivers only completions that
        // happen after subscribing.
        updatedChallengesRelay = BehaviorRelay.create();
        challengeCompletedRelay = PublishRelay.create();
    }

    /**
     * Guards only the one-time setup; onLogout synchronizes on the instance itself, not on this
     * lock.
     */
    private final Object initLock = new Object();

    public void initialize() {
        // Returns at once and does the setup on a background thread, because the refresh reads and
        // writes storage and is marked as worker-thread work.
        UIUtils.runOnBackgroundThreadImmediate(()->{
            initializeIfNeeded();
        });
    }

    private void initializeIfNeeded(){
        synchronized (initLock) {
            // Repeat calls end here, so the bus registration and the first fetch happen once per
            // login.
            if (true == initialized) {
                return;
            }
            try {
                // The refresh comes first, so stored states are current before anything is
                // emitted. Registering next means a later foreground event refetches.
                // fetchChallenges itself only starts an asynchronous request.
                this.refreshChallengeStates();
                mEventBus.registerEvent(foregroundEventTypes, this);
                fetchChallenges();
            } catch (Exception e) {
                mExceptionLogger.caughtException(e);
            }
            // Reached even when a step above threw, so a failed setup still counts as done; only
            // onLogout makes initialize try again.
            initialized = true;
        }
    }
    /**
     * Writes the given {@link ChallengeStatus} to storage
     * @param status      The status mode to write
     */
    public void writeStatusMode(ChallengeStatus status) {
        mStorageService.writeStatusMode(status);
    }

    /**
     * @return The status mode currently in storage
     */
    public ChallengeStatus readStatusMode() {
        return mStorageService.readStatusMode();
    }

    public synchronized void onLogout() {
        // After this, no foreground event triggers a fetch until initialize runs again.
        mStorageService.clearData();
        mEventBus.deregisterHandler(this);
        this.initialized = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_FOREGROUNDED is acted on; any other event type falls through the switch with no
        // effect.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED: {
                fetchChallenges();
                break;
            }
        }
    }

    // ------------------------------------------------------------------------------
    // Core challenge model interfaces
    // ------------------------------------------------------------------------------
    /**
     * Get a relay to all updates to challenge model objects
     */
    public Observable<ChallengeController> getUpdatedChallenges() {
        // Hands out the relay itself typed as an Observable, so each subscriber first receives the
        // most recent controller, if there is one.
        return updatedChallengesRelay;
    }

    /**
     * Filter method for {@link #getActiveChallengeObservable(ChallengeType)}
     */
    private static Boolean isActiveOfType(ChallengeType challengeType, ChallengeController controller) {
        // Both the type and isActive must match; a controller of the right type that is not active
        // is filtered out.
        return (controller.getType() == challengeType && controller.isActive());
    }

    /**
     * Get an {@link rx.Observable} relay to all updates to {@link ChallengeController}s that match the
     * given {@link ChallengeType} and are {@link ChallengeController#isActive()}.
     */
    public Observable<ChallengeController> getActiveChallengeObservable(final ChallengeType challengeType) {
        // The filter also applies to the replayed latest value, so a subscriber may get nothing
        // until a matching controller is emitted.
        return updatedChallengesRelay.filter(challengeController -> isActiveOfType(challengeType, challengeController));
    }

    /**
     * Filter method for {@link #getExpiredChallengeObservable(ChallengeType)}
     */
    private static Boolean isExpiredOfType(ChallengeType challengeType, ChallengeController controller) {
        // Same shape as isActiveOfType, but it tests isExpired instead.
        return (controller.getType() == challengeType && controller.isExpired());
    }

    /**
     * Get an {@link rx.Observable} relay to all updates to {@link ChallengeController}s that match the
     * given {@link ChallengeType} and are {@link ChallengeController#isExpired()}.
     */
    public Observable<ChallengeController> getExpiredChallengeObservable(final ChallengeType challengeType) {
        return updatedChallengesRelay.filter(challengeController -> isExpiredOfType(challengeType, challengeController));
    }

    /**
     * Get a relay to the ids of completed challenges
     */
    public Observable<Long> getChallengeCompletedObservable() {
        // asObservable hides the relay, so callers can listen but cannot push ids into it.
        return challengeCompletedRelay.asObservable();
    }

    /**
     * From a client server zoom response, Create objects from a challenge event and sync them.
     *
     * @param zoomResponse The response from a client server request
     */
    @WorkerThread
    public void handleZoomEvent(@NonNull JSONObject zoomResponse) {
        // The serializer picks out the challenge JSON for this client string and version code.
        // When it returns null, the method ends here, and not even a completion id is published.
        JSONObject challengeJson = mChallengeSerializer
                .getChallengeJsonFromZoomResponse(zoomResponse, mClientString, mVersionCode);
        if (challengeJson == null) {
            return;
        }

        // A parse failure also returns before the completion check further down.
        Challenge challenge = mChallengeSerializer.parseChallenge(challengeJson);
        if (challenge == null) {
            return;
        }

        // The id ties the goals, rewards and interval rewards to this challenge; each parse call
        // reads them from the same JSON.
        long challengeId = challenge.getChallengeId();

        List<ChallengeGoal> challengeGoals = mChallengeSerializer
                .parseChallengeGoals(challengeId, challengeJson);
        List<ChallengeReward> challengeRewards = mChallengeSerializer
                .parseChallengeRewards(challengeId, challengeJson);
        Map<Integer, List<ChallengeIntervalReward>> intervalRewards =
                mChallengeSerializer.parseChallengeIntervalRewards(challengeId, challengeJson);

        // A challenge with no goals is never stored from this path; at most it is reported to the
        // exception logger.
        if (challengeGoals.size() > 0) {
            mStorageService.storeChallengeFromRemote(challenge);
            mStorageService.storeChallengeGoalsFromRemote(challengeGoals);
            mStorageService.storeChallengeRewardsFromRemote(challengeRewards);

            // Interval rewards aren't in all challenges
            if (!MapUtils.isEmpty(intervalRewards)) {
                mStorageService.storeChallengeIntervalRewardsForChallenge(challengeId, intervalRewards);
            }

            // Recomputes and saves the state of every stored challenge and then purges, not just
            // the one that arrived.
            refreshChallengeStates();

            // Read back from storage rather than using the parsed object, because the refresh may
            // have changed its state. The refresh may also have purged it as expired, in which case
            // it is null and nothing is granted or emitted.
            Challenge syncedChallenge = mStorageService.getChallenge(challenge.getChallengeId());
            // Badges are granted only when the refresh left this challenge in NEWLY_COMPLETED.
            // Each BADGE reward's unique id must be a decimal long, because Long.parseLong throws
            // on anything else, and then the rest of the method is skipped.
            if (syncedChallenge != null && syncedChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                List<ChallengeReward> rewards = mStorageService
                        .getAllChallengeRewardsForChallenge(challenge.getChallengeId());
                for (ChallengeReward reward : rewards) {
                    if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                        mEventBus.dispatchEvent(new GrantBadgeEvent(Long.parseLong(reward.getUniqueIdForRewardType())));
                    }
                }

            }


            // If the challenge was purged, toController returns null and emitIfCurrentStatus
            // ignores it.
            emitIfCurrentStatus(toController(syncedChallenge));

        } else if (shouldReportInvalidGoals(challenge)) {
            // Reported only when shouldReportInvalidGoals agrees, for example not for a SCORE
            // challenge in an ineligible language.
            mExceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId()
                    + " has no valid goals"));
        }

        // Runs whether or not goals were stored, as long as the challenge parsed, so completion
        // ids are published even for challenges left out of storage.
        if (mChallengeSerializer.isChallengeCompletionEventFromZoomResponse(zoomResponse)) {
            challengeCompletedRelay.call(challenge.getChallengeId());
        }
    }

    /**
     * Only emit to {@link #updatedChallengesRelay} if the given {@link ChallengeController} has the current {@link ChallengeStatus}
     */
    private void emitIfCurrentStatus(ChallengeController controller) {
        // The status mode is read from storage on every call. A controller whose status differs
        // from it is dropped rather than queued.
        if (controller != null && readStatusMode() == controller.getStatus()) {
            updatedChallengesRelay.call(controller);
        }
    }

    // ------------------------------------------------------------------------------
    // Challenge state management
    // ------------------------------------------------------------------------------
    public void resetChallenge(ChallengeController challengeController) {
        // Reset challenge status
        setState(challengeController, -1, ChallengeState.IN_PROGRESS);
    }

    /**
     * Starts one independent request per call and keeps no handle to the subscription. The work
     * runs on the executor scheduler. Parsing uses a full sync, so stored challenges missing from
     * the response are handed to deleteOtherChallenges. Each surviving challenge is emitted
     * through emitIfCurrentStatus, and any error goes to the exception logger.
     */
    public void fetchChallenges() {

        // Copies of the fields, which may be null; the provider receives them as they are.
        List<String> supportedActiveTypes = supportedChallengeTypes;
        List<String> supportedFutureTypes = supportedFutureChallengeTypes;
        List<String> supportedRecentlyExpiredTypes = supportedRecentlyExpiredChallengeTypes;

        mChallengeProvider.fetchUserChallenges(supportedActiveTypes, supportedFutureTypes, supportedRecentlyExpiredTypes)
                .flatMap(json -> parseChallengesFromResponse(true, json))
                .map(this::toController)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(controller -> emitIfCurrentStatus(controller), mExceptionLogger::caughtException);
    }

    /**
     * Store order matters: opt-in states first, then each challenge with goals, then the full-sync
     * delete, then one refresh of all states, and then a read-back. The returned Observable emits
     * the stored versions of the challenges in the response order, so callers see the states after
     * the refresh.
     */
    @SuppressWarnings("Convert2MethodRef")
    private Observable<Challenge> parseChallengesFromResponse(boolean fullSync, JSONObject json) {
        // Store OptIn Status
        final Map<ChallengeType, ChallengeOptInStatus> challengeOptInStatuses =
                mChallengeSerializer.parseOptInStates(json);
        mStorageService.storeOptInStates(challengeOptInStatuses);

        //Store all challenge, challengeGoals and ChallengeRewards;
        final List<Challenge> challenges = mChallengeSerializer.parseChallenges(json);

        for (Challenge challenge : challenges) {
            final long challengeId = challenge.getChallengeId();
            // Goals and rewards are picked out of the whole response by challenge id, so each
            // challenge gets only its own entries.
            final List<ChallengeGoal> challengeGoals = mChallengeSerializer.parseChallengeGoals(challengeId, json);
            final List<ChallengeReward> rewards = mChallengeSerializer.parseChallengeRewards(challengeId, json);
            final Map<Integer, List<ChallengeIntervalReward>> intervalRewards =
                    mChallengeSerializer.parseChallengeIntervalRewards(challengeId, json);

            // Same rule as the zoom path: a challenge with no goals is not written, and any
            // earlier stored copy is not updated here.
            if (challengeGoals.size() > 0) {
                mStorageService.storeChallengeGoalsFromRemote(challengeGoals);
                mStorageService.storeChallengeRewardsFromRemote(rewards);
                mStorageService.storeChallengeFromRemote(challenge);

                if (!MapUtils.isEmpty(intervalRewards)) {
                    mStorageService.storeChallengeIntervalRewardsForChallenge(challengeId, intervalRewards);
                }

            } else if (shouldReportInvalidGoals(challenge)) {
                mExceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId()
                        + " has no valid goals"));
            }
        }

        // The whole parsed list, including challenges without goals, is passed to
        // deleteOtherChallenges; fetchChallenges passes true.
        if (fullSync) {
            mStorageService.deleteOtherChallenges(challenges);
        }

        refreshChallengeStates();

        List<Challenge> syncedChallenges = new ArrayList<>();

        // A challenge that is not in storage after the refresh, such as one purged as expired or
        // one that never had goals, is left out of the result.
        for (Challenge challenge : challenges) {
            Challenge syncedChallenge = mStorageService.getChallenge(challenge.getChallengeId());
            if (syncedChallenge != null) {
                syncedChallenges.add(syncedChallenge);
            }
        }

        // Return a list of the merged challenges to client
        return Observable.from(syncedChallenges);
    }

    /**
     * Decides whether a goal-less challenge is worth logging. For SCORE challenges it logs only
     * when the device's UI game language is eligible for event challenges; for example, an
     * ineligible language returns false and nothing is logged. Every other type is always
     * reported.
     */
    private boolean shouldReportInvalidGoals(Challenge challenge) {
        switch (challenge.getType()) {
            case SCORE: {
                return mEventChallengeConfig.isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode());
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Writes the opt-in states found in the response to storage; handleOptInResponse calls this
     * for both opt-in and opt-out replies.
     */
    public void handleOptStatusResponse(JSONObject jsonResponse) {
        // Store OptIn Status
        final Map<ChallengeType, ChallengeOptInStatus> challengeOptInStatuses =
                mChallengeSerializer.parseOptInStates(jsonResponse);
        mStorageService.storeOptInStates(challengeOptInStatuses);
    }

    @SuppressWarnings("Convert2Lambda")
    public void optInWithChallengeType(@NonNull final ChallengeType challengeType,
                                       @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback) {
        // On success, the parsing and storage work runs on a new thread, and handleOptInResponse
        // then posts the result to the main looper, so the caller's callback runs on the main
        // thread. Errors skip storage and are posted straight to the main looper.
        mChallengeProvider.optInWithChallengeType(challengeType, new RemoteServiceCallback<JSONObject>() {
            @Override
            @WorkerThread
            public void onComplete(int requestId, final JSONObject object) {
                new Thread(() -> {
                    handleOptInResponse(object, challengeType, callback, requestId);
                }).start();
            }

            @Override
            public void onError(final int requestId,
                                final RemoteServiceErrorCode errorCode,
                                final String errorMessage) {
                // Call the listener, if necessary
                new Handler(Looper.getMainLooper()).post(() -> notifyError(callback, requestId, errorCode, errorMessage));
            }

            // Nothing extra to do after the request; all handling happens in onComplete and
            // onError.
            @Override
            public void onPostExecute(final int requestId, final int totalRequests, final int pendingRequests,
                                      final boolean cancelled, final boolean loggedOut, final JSONObject object) {}
        });
    }

    @SuppressWarnings("Convert2Lambda")
    public void optOutWithChallengeType(@NonNull final ChallengeType challengeType,
                                        @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback) {
        // Mirrors optInWithChallengeType. The reply is stored the same way, and the callback
        // receives whatever opt-in status storage then holds for the type.
        mChallengeProvider.optOutWithChallengeType(challengeType, new RemoteServiceCallback<JSONObject>() {
            @Override
            @WorkerThread
            public void onComplete(final int requestId, final JSONObject object) {
                new Thread(() -> {
                    handleOptInResponse(object, challengeType, callback, requestId);
                }).start();
            }

            @Override
            public void onError(int requestId, final RemoteServiceErrorCode errorCode, final String errorMessage) {
                // Call the listener, if necessary
                new Handler(Looper.getMainLooper()).post(() -> notifyError(callback, requestId, errorCode, errorMessage));
            }

            @Override
            public void onPostExecute(final int requestId, final int totalRequests, final int pendingRequests,
                                      final boolean cancelled, final boolean loggedOut, final JSONObject object) {

            }
        });
    }

    @WorkerThread
    private void handleOptInResponse(final JSONObject object, @NonNull final ChallengeType challengeType,
                                     @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback,
                                     final int requestId) {
        // Stores first and then reads back, so the callback sees the stored value for this type,
        // not a parsed one.
        handleOptStatusResponse(object);
        final ChallengeOptInStatus optInStatus = mStorageService.getOptInStatusForChallengeType(challengeType);

        // Call the listener, if necessary
        new Handler(Looper.getMainLooper()).post(() -> notifyComplete(callback, requestId, optInStatus));
    }

    /**
     * A null callback is allowed and makes this a no-op. Java picks between this and the
     * JSONObject overload by the type of the third argument.
     */
    private static void notifyComplete(@Nullable RemoteServiceCallback<ChallengeOptInStatus> callback,
                                       int requestId,
                                       ChallengeOptInStatus optInStatus) {
        if (null != callback) {
            callback.onComplete(requestId, optInStatus);
        }
    }

    /**
     * Null-safe error delivery; it is always posted to the main looper by its callers.
     */
    private static void notifyError(@Nullable RemoteServiceCallback<ChallengeOptInStatus> callback,
                                    int requestId,
                                    RemoteServiceErrorCode errorCode,
                                    String errorMessage) {
        if (null != callback) {
            callback.onError(requestId, errorCode, errorMessage);
        }
    }

    @SuppressWarnings("Convert2MethodRef")
    public void bypassAttemptWaitCooldown(@NonNull final String challengeId, final @NonNull String goalIdentifier,
                                          @Nullable final RemoteServiceCallback<JSONObject> callback) {
        // The refetch is triggered from onPostExecute, so challenge data is reloaded after the
        // request whatever its outcome. When that runs relative to onComplete and onError is up to
        // the provider.
        mChallengeProvider.bypassAttemptWaitCooldown(challengeId, goalIdentifier, new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onPostExecute(final int requestId, final int totalRequests, final int pendingRequests,
                                      final boolean cancelled, final boolean loggedOut, final JSONObject object) {
                fetchChallenges();
            }

            @Override
            public void onComplete(final int requestId, final JSONObject object) {
                // Call the listener, if necessary
                new Handler(Looper.getMainLooper()).post(() -> notifyComplete(callback, requestId, object));
            }

            @Override
            public void onError(final int requestId, final RemoteServiceErrorCode errorCode, final String errorMessage) {
                // Call the listener, if necessary
                new Handler(Looper.getMainLooper()).post(() -> notifyBypassError(callback, requestId, errorCode, errorMessage));
            }
        });
    }

    /**
     * JSONObject overload used by the bypass path; null callback is a no-op.
     */
    private static void notifyComplete(@Nullable RemoteServiceCallback<JSONObject> callback, int requestId, JSONObject jsonObject) {
        if (null != callback) {
            callback.onComplete(requestId, jsonObject);
        }
    }

    /**
     * Separate name from notifyError, because the callback here is typed for JSONObject rather
     * than for an opt-in status.
     */
    private static void notifyBypassError(@Nullable RemoteServiceCallback<JSONObject> callback, int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
        if (null != callback) {
            callback.onError(requestId, errorCode, errorMessage);
        }
    }

    @Nullable
    public ChallengeController getActiveChallenge(ChallengeType type) {
        // When storage has no active challenge of this type, the null passes through toController
        // and null is returned.
        Challenge challenge = mStorageService.getActiveChallenge(type);
        return toController(challenge);
    }

    @Nullable
    public ChallengeController getLatestExpiredChallenge(ChallengeType type) {
        List<Challenge> expiredChallenges = mStorageService
                .getChallengesWithStateAndType(ChallengeState.EXPIRED, type);
        if (ListUtils.isEmpty(expiredChallenges)) {
            return null;
        } else {
            // Sorts newest end time first; for example, challenges ending at 10 and 20 come out as
            // 20, then 10, and the first one is returned. The list from storage is sorted in
            // place.
            Collections.sort(expiredChallenges, (challenge1, challenge2)
                    -> challenge1.getEndTime().after(challenge2.getEndTime()) ? -1 : 1);
            return toController(expiredChallenges.get(0));
        }
    }

    public List<ChallengeController> getAllChallengesWithType(ChallengeType type) {
        // Keeps the order storage returns; each challenge is turned into a controller with its
        // goals and rewards loaded from storage.
        List<Challenge> challenges = mStorageService.getChallengesWithType(type);
        List<ChallengeController> challengeControllers = new ArrayList<>();
        for (Challenge challenge : challenges) {
            challengeControllers.add(toController(challenge));
        }
        return challengeControllers;
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType challengeType) {
        return mStorageService.getOptInStatusForChallengeType(challengeType);
    }

    /**
     * Updates the controller in memory and then saves the value it reports. Nothing is emitted, so
     * observers of the relay are not told.
     */
    public void setIsHidden(@Nullable ChallengeController challengeController, boolean isHidden) {
        if (challengeController != null) {
            challengeController.setIsHidden(isHidden);
            mStorageService.saveIsHidden(challengeController.getChallengeId(), challengeController.isHidden());
        }
    }

    /**
     * Saves the state and then emits the controller if its status matches the stored mode, so
     * observers pick up the change.
     */
    public void setState(@Nullable ChallengeController challengeController,
                         @NonNull ChallengeState challengeState) {
        if (challengeController != null) {
            challengeController.setChallengeState(challengeState);
            mStorageService.saveState(challengeController.getChallengeId(), challengeController.getState());

            emitIfCurrentStatus(challengeController);
        }
    }

    /**
     * Unlike the two-argument overload, this one saves without emitting, so resetChallenge moves a
     * challenge to IN_PROGRESS without notifying observers.
     */
    public void setState(@Nullable ChallengeController challengeController,
                         int statusDrawerId,
                         @NonNull ChallengeState challengeState) {
        if (challengeController != null) {
            challengeController.setChallengeState(challengeState);
            mStorageService.saveState(challengeController.getChallengeId(), challengeController.getState());
        }
    }

    /**
     * Saves the goal state under the goal's unique identifier; the challenge's own state is not
     * recomputed here.
     */
    public void setGoalState(@Nullable ChallengeGoalController goalController,
                             @NonNull ChallengeGoalState goalState) {
        if (goalController != null) {
            goalController.setGoalState(goalState);
            mStorageService.saveGoalState(goalController.getUniqueIdentifier(), goalState);
        }
    }

    public void storeCompletionTimestamp(@NonNull final ChallengeController challengeController,
                                         final long timeStamp) {
        // Keyed by challenge type rather than by id, so all challenges of one type share one
        // completion timestamp.
        mStorageService.storeChallengeCompletionTimestamp(challengeController.getType(), timeStamp);
    }

    public long getCompletionTimestamp(@NonNull final ChallengeController challengeController) {
        return mStorageService.getChallengeCompletionTimestamp(challengeController.getType());
    }

    public void storeLastProgressNotifTimestamp(@NonNull final ChallengeController challengeController,
                                                final long timeStamp) {
        // Also stored per challenge type, so it is overwritten by whichever challenge of that type
        // saved last.
        mStorageService.storeLastProgressNotifTimestamp(challengeController.getType(), timeStamp);
    }

    public long getLastProgressNotifTimestamp(@NonNull final ChallengeController challengeController) {
        return mStorageService.getLastProgressNotifTimestamp(challengeController.getType());
    }

    /**
     * Changes the controller in memory and saves the state by the reward's unique identifier;
     * updateChallengeState uses this to move INVALID interval rewards back to IN_PROGRESS.
     */
    public void setIntervalRewardState(@Nullable ChallengeIntervalRewardController intervalRewardController,
                                       @NonNull ChallengeIntervalRewardState intervalRewardState) {
        if (intervalRewardController != null) {
            intervalRewardController.setState(intervalRewardState);
            mStorageService.saveIntervalRewardState(intervalRewardController.getUniqueIdentifier(),
                    intervalRewardState);
        }
    }

    /**
     * Builds a controller from stored data rather than from parsed objects. It loads goals,
     * rewards and interval rewards by challenge id. For BADGE rewards it parses the unique id as a
     * long and looks up the badge, and every other reward type gets a null badge. A null challenge
     * gives a null controller, which callers such as emitIfCurrentStatus tolerate.
     */
    @Nullable
    private ChallengeController toController(Challenge challenge) {
        if (challenge == null) {
            return null;
        }

        // Validate and parse goals
        List<ChallengeGoal> goals = mStorageService.getChallengeGoalsForChallenge(challenge.getChallengeId());
        List<ChallengeGoalController> goalControllers = new ArrayList<>();
        for (ChallengeGoal goal : goals) {
            goalControllers.add(new ChallengeGoalController(goal));
        }

        // Validate and parse rewards
        List<ChallengeReward> rewards = mStorageService.getChallengeRewardsForChallenge(challenge.getChallengeId());
        List<ChallengeRewardController> rewardControllers = new ArrayList<>();
        for (ChallengeReward reward : rewards) {

            BadgeController badgeController = null;
            if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                badgeController = mBadgeRepository.getBadge(Long.parseLong(reward.getUniqueIdForRewardType()));
            }

            rewardControllers.add(new ChallengeRewardController(reward, badgeController));
        }

        // Validate and parse interval rewards
        Map<Integer, List<ChallengeIntervalReward>> intervalRewards =
                mStorageService.getChallengeIntervalRewardsForChallenge(challenge.getChallengeId());
        // Stays null, not an empty map, when the challenge has no stored interval rewards.
        Map<Integer, List<ChallengeIntervalRewardController>> intervalRewardControllers = null;
        if (!MapUtils.isEmpty(intervalRewards)) {
            intervalRewardControllers = new HashMap<>();
            for (Integer winConditionId : intervalRewards.keySet()) {
                List<ChallengeIntervalReward> currentIntervalRewards = intervalRewards.get(winConditionId);
                List<ChallengeIntervalRewardController> intervalRewardControllerList = new ArrayList<>();
                for (ChallengeIntervalReward intervalReward : currentIntervalRewards) {
                    intervalRewardControllerList.add(new ChallengeIntervalRewardController(intervalReward));
                }
                intervalRewardControllers.put(winConditionId, intervalRewardControllerList);
            }
        }

        return new ChallengeController(challenge, goalControllers, rewardControllers, intervalRewardControllers);
    }

    @WorkerThread
    private void refreshChallengeStates() {
        updateAllChallengeStates();
        purgeExpiredChallenges();
    }

    @WorkerThread
    private void updateAllChallengeStates() {
        // Goal states are saved after every challenge, even when updateChallengeState returned
        // early and left them as they were.
        List<Challenge> challenges = mStorageService.getAllChallenges();
        for (Challenge challenge : challenges) {
            List<ChallengeGoal> goals = mStorageService.getChallengeGoalsForChallenge(challenge.getChallengeId());
            updateChallengeState(challenge, goals);
            mStorageService.saveState(challenge.getChallengeId(), challenge.getState());

            for (ChallengeGoal goal : goals) {
                mStorageService.saveGoalState(goal.getUniqueIdentifier(), goal.getState());
            }
        }
    }

    /**
     * Works out a challenge's state from its end time, its goals and its completion, and changes
     * the passed objects in place. Only interval-reward resets and goal completion counts are
     * written to storage inside this method; the caller saves the challenge and goal states
     * afterwards.
     */
    private void updateChallengeState(Challenge challenge, List<ChallengeGoal> goals) {

        // Check if the challenge is expired. This will override NEWLY_COMPLETED and IN_PROGRESS, but we keep in mind
        // that it might have been complete.
        boolean isExpired = false;
        // Expiry uses server-adjusted time and includes equality; for example, an end time of 1000
        // with an adjusted time of 1000 counts as expired.
        if (challenge.getEndTime().getTime() <= mServerTimeProvider.getClientServerAdjustedTime()) {
            isExpired = true;
        }

        boolean isComplete = false;
        ChallengeState oldState = challenge.getState();
        // Expiry overrides any earlier state. A challenge that was EXPIRED but no longer is, say
        // because its end time moved later, drops to INVALID, and the switch below resolves that
        // to COMPLETED or NEW.
        if (isExpired) {
            challenge.setChallengeState(ChallengeState.EXPIRED);
        } else if (oldState == ChallengeState.EXPIRED) {
            challenge.setChallengeState(ChallengeState.INVALID);
        }
        // Captured before the goals are examined; the switch below acts on this value, not on the
        // state at the end.
        ChallengeState newState = challenge.getState();

        // If the newState is expired and it is not one of the recently expired types, stop processing here
        if ((newState == ChallengeState.EXPIRED) && !recentlyExpiredTypesContain(challenge)) {
            // Expired challenges of types outside the recently-expired list keep their goals and
            // interval rewards unchanged.
            return;
        }

        boolean hasInvalidGoal = false;
        for (ChallengeGoal goal : goals) {
            // Keep track of the old ChallengeGoalState
            ChallengeGoalState oldGoalState = goal.getState();

            // Order decides the result: an INVALID goal type first, then negative progress gives
            // CORRUPT, then progress below target gives IN_PROGRESS, and only then the completed
            // cases.
            if (goal.getType() == ChallengeGoalType.INVALID) {
                goal.setState(ChallengeGoalState.INVALID);
                hasInvalidGoal = true;
            } else if (goal.getCurrentProgress() < 0 || goal.getTargetProgress() < 0) {
                // Check for anything that can lead to invalid values
                goal.setState(ChallengeGoalState.CORRUPT);
            } else if (goal.getCurrentProgress() < goal.getTargetProgress()) {
                // The goal has not yet been completed
                goal.setState(ChallengeGoalState.IN_PROGRESS);
            } else if (oldGoalState == ChallengeGoalState.INVALID || oldGoalState == ChallengeGoalState.IN_PROGRESS) {
                // CASE: Indicate the first completion of the goal
                // We only consider a goal "NEWLY_COMPLETED" if the previous state was INVALID or IN_PROGRESS
                // But if it's repeatable, we need to check if it's time to display it as completed again
                long completedGoalsNeeded = goal.getTargetProgress() * (goal.getNumTimesCompleted() + 1);
                // A repeatable goal becomes NEWLY_COMPLETED only on reaching the next multiple of
                // its target. For example, target 5 with one prior completion needs 10: progress
                // 10 qualifies and saves a count of 10/5 = 2, while progress 7 leaves the state as
                // it was.
                if ((goal.isRepeatable() && (goal.getCurrentProgress() >= completedGoalsNeeded)) || !goal.isRepeatable()) {
                    goal.setState(ChallengeGoalState.NEWLY_COMPLETED);

                    // Update this goal with latest completion information
                    long numTimesCompleted = goal.getCurrentProgress() / goal.getTargetProgress();
                    mStorageService.saveGoalNumTimesCompleted(goal.getUniqueIdentifier(), numTimesCompleted);
                }
            } else if (oldGoalState != ChallengeGoalState.NEWLY_COMPLETED) {
                // A goal already identified as NEWLY_COMPLETED from a previous sync is left as it is
                if ((oldGoalState == ChallengeGoalState.COMPLETED) && goal.isRepeatable()) {
                    // A repeatable goal that was COMPLETED and is still at or past its target goes
                    // back to IN_PROGRESS, so it can be completed again. NEWLY_COMPLETED goals are
                    // not touched until something else moves them.
                    goal.setState(ChallengeGoalState.IN_PROGRESS);
                } else {
                    goal.setState(ChallengeGoalState.COMPLETED);
                }
            }
        }

        // Check if the challenge has been completed.
        ChallengeController controller = toController(challenge);
        // The controller comes from toController, so it reads goals from storage rather than the
        // goal list updated above. A completion percent of 1 or more counts as complete.
        if (controller.getCompletionPercent(true) >= 1) {
            isComplete = true;
        }

        // Move invalid interval rewards for this challenge back to IN_PROGRESS
        List<ChallengeWinConditionController> winConditionControllers = controller.getWinConditions();
        // Any INVALID interval reward under any win condition is moved back to IN_PROGRESS and
        // saved right away.
        if (!ListUtils.isEmpty(winConditionControllers)) {
            for (ChallengeWinConditionController winCondition : winConditionControllers) {
                List<ChallengeIntervalRewardController> intervalRewards = controller.getIntervalRewards(winCondition);
                if (!ListUtils.isEmpty(intervalRewards)) {
                    for (ChallengeIntervalRewardController intervalReward : intervalRewards) {
                        if (intervalReward.getState() == ChallengeIntervalRewardState.INVALID) {
                            setIntervalRewardState(intervalReward, ChallengeIntervalRewardState.IN_PROGRESS);
                        }
                    }
                }
            }
        }

        // Set the challenge state depending on the goals and other info
        if (hasInvalidGoal) {
            // One invalid goal makes the whole challenge INVALID, whatever it was before, even
            // EXPIRED.
            challenge.setChallengeState(ChallengeState.INVALID);
        } else {
            // Only INVALID and IN_PROGRESS change here. EXPIRED, CORRUPT, NEW, NEWLY_COMPLETED and
            // COMPLETED are kept, so a NEW challenge is not advanced by this method.
            switch (newState) {
                case EXPIRED: {
                    // NoOp.  Should maintain EXPIRED case from earlier in method.
                    break;
                }

                // CASE: Challenge is corrupt. Ideally this shouldn't happen.
                case CORRUPT: {
                    // NoOp
                    break;
                }

                case NEW: {
                    // NoOp
                    break;
                }

                case INVALID: {
                    // An INVALID challenge becomes COMPLETED if complete, otherwise NEW; it never
                    // becomes NEWLY_COMPLETED, so no badge is granted for it.
                    if (isComplete) {
                        challenge.setChallengeState(ChallengeState.COMPLETED);
                        break;
                    } else {
                        challenge.setChallengeState(ChallengeState.NEW);
                        break;
                    }
                }

                case IN_PROGRESS: {
                    // Only an IN_PROGRESS challenge that is now complete becomes NEWLY_COMPLETED,
                    // which is the state handleZoomEvent grants badges on.
                    if (isComplete) {
                        challenge.setChallengeState(ChallengeState.NEWLY_COMPLETED);
                    }
                    break;
                }

                case NEWLY_COMPLETED: {
                    break;
                }

                case COMPLETED: {
                    break;
                }

                default: {
                    // Reports a state this switch has no case for; the challenge keeps that state.
                    mExceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId()
                            + " is in an unknown state"));
                    break;
                }
            }
        }
    }

    /**
     * @return Whether the given {@link Challenge#getType()} is included in {@link #supportedRecentlyExpiredChallengeTypes}
     */
    private boolean recentlyExpiredTypesContain(Challenge challenge) {
        // Compares the type's server key against the configured strings.
        return supportedRecentlyExpiredChallengeTypes.contains(challenge.getType().getServerKey());
    }

    /**
     * Turns the configured server keys into ChallengeType values through fromServerKey and passes
     * them to deleteExpiredChallenges. A null list becomes an empty list here.
     */
    private void purgeExpiredChallenges() {
        List<ChallengeType> supportedRecentlyExpiredTypes = new ArrayList<ChallengeType>();
        List<String> recentlyExpiredChallengeTypesAsStrings = supportedRecentlyExpiredChallengeTypes;
        if (recentlyExpiredChallengeTypesAsStrings != null) {
            for (String challengeTypeString : recentlyExpiredChallengeTypesAsStrings) {
                supportedRecentlyExpiredTypes.add(ChallengeType.fromServerKey(challengeTypeString));
            }
        }
        mStorageService.deleteExpiredChallenges(supportedRecentlyExpiredTypes);
    }
}
