/*
 * Connects weekly challenges to game moves and real-time zoom messages. After initialize, it
 * forwards challenge operations to the repository, listens on the event bus for move events, and
 * feeds filtered zoom messages to the repository and, when the economy is enabled, to the coin
 * inventory. A submitted move sets moveSubmitted, and once the server accepts the move a recovery
 * runnable is posted on the main-thread handler. A challenge zoom message clears the flag and
 * cancels that runnable. onLogout undoes initialize, so a later initialize opens a fresh
 * subscription.
 */
package com.meldelix.words2.challenge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.zoom.data.ChallengeZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf2.free.ChallengeZoomMessageFilter;
import com.meldelix.wwf2.free.WeeklyChallengeRecoveryFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@Singleton
public class ChallengeManager implements EventBus.IEventHandler, ChallengeManagerConstants {
    /**
     * Only these two types are registered by initialize; they drive the moveSubmitted flag and the
     * recovery timer in onEventDispatched.
     */
    private static final Event.Type[] MOVE_EVENT_TYPES = {Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER, Event.Type.GAME_MOVE_SUBMITTED};

    final ChallengeRepository challengeRepository;
    final EconomyManager economyManager;
    final InventoryManager inventoryManager;
    Handler handler;
    Runnable recoveryRunnable;
    /**
     * Set by GAME_MOVE_SUBMITTED and cleared by a zoom message, by logout or by
     * recoverFromZoomFailure; the recovery timer is armed only while it is true. It is atomic
     * because event dispatch and the zoom subscriber both touch it.
     */
    AtomicBoolean moveSubmitted = new AtomicBoolean(false);

    private final EventBus eventBus;
    private final Words2ZoomController zoomController;
    private final IFeatureManager featureManager;
    private final Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;
    private boolean initialized;
    private Subscription zoomSubscription;

    @Inject
    public ChallengeManager(ChallengeRepository challengeRepository, EventBus eventBus, Words2ZTrackHelper trackHelper, Words2ZoomController zoomController,
                            IFeatureManager featureManager, EconomyManager economyManager, InventoryManager inventoryManager, Words2UserCenter userCenter,
                            ServerTimeProvider serverTimeProvider) {
        this.challengeRepository = challengeRepository;
        this.eventBus = eventBus;
        this.zoomController = zoomController;
        this.featureManager = featureManager;
        this.economyManager = economyManager;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;

        // Bound to the main looper, so the recovery runnable runs on the main thread whichever
        // thread posted or cancelled it.
        this.handler = new Handler(Looper.getMainLooper());
        // One runnable instance is kept so removeCallbacks cancels exactly what postDelayed
        // scheduled.
        this.recoveryRunnable = WeeklyChallengeRecoveryFactory.lambdaFactory$(this, trackHelper);
    }

    /**
     * Clears the pending-move flag first, so a later accept event does not rearm the timer until
     * the next submit. When the kill-switch feature is active nothing is counted or fetched;
     * otherwise the failure is counted and challenges are refetched from the repository.
     */
    public static void recoverFromZoomFailure(ChallengeManager challengeManager, Words2ZTrackHelper trackHelper) {
        challengeManager.moveSubmitted.set(false);
        if (!challengeManager.featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
            trackHelper.countWeeklyChallengeZoomFailure();
            challengeManager.challengeRepository.fetchChallenges();
        }
    }

    /**
     * Synchronized and guarded by initialized, so repeated calls, such as several
     * EOS_ASSIGN_SUCCEEDED events, register the handler and subscribe only once until onLogout
     * resets the flag.
     */
    public synchronized void initialize() {
        if (!initialized) {
            challengeRepository.initialize();
            eventBus.registerEvent(MOVE_EVENT_TYPES, this);
            // Messages that pass the challenge filter go to the shared zoomSubscriber through
            // method references; subscription work is scheduled on the io scheduler.
            zoomSubscription = zoomController.getZoomMessages()
                    .filter(ChallengeZoomMessageFilter.lambdaFactory$())
                    .subscribeOn(Schedulers.io())
                    .subscribe(zoomSubscriber::onNext, zoomSubscriber::onError, zoomSubscriber::onCompleted);
            initialized = true;
        }
    }

    public void setState(@Nullable ChallengeController challengeController, @NonNull ChallengeState state) {
        challengeRepository.setState(challengeController, state);

        // Only a COMPLETED state with a non-null controller refreshes the user data and records
        // the completion time from the server-adjusted clock.
        if (challengeController != null && state == ChallengeState.COMPLETED) {
            // Refresh the current user's data in the background
            userCenter.getCurrentUserData(null, ThreadMode.BackgroundThread);
            challengeRepository.storeCompletionTimestamp(challengeController, serverTimeProvider.getClientServerAdjustedTime());
        }
    }

    public void optInWithChallengeType(@NonNull ChallengeType challengeType, @Nullable RemoteServiceCallback<ChallengeOptInStatus> remoteServiceCallback) {
        challengeRepository.optInWithChallengeType(challengeType, remoteServiceCallback);
    }

    public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @Nullable RemoteServiceCallback<ChallengeOptInStatus> remoteServiceCallback) {
        challengeRepository.optOutWithChallengeType(challengeType, remoteServiceCallback);
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType challengeType) {
        return challengeRepository.getOptInStatusForChallengeType(challengeType);
    }

    public void setIsHidden(@Nullable ChallengeController challengeController, boolean isHidden) {
        challengeRepository.setIsHidden(challengeController, isHidden);
    }

    @Nullable
    public ChallengeController getActiveWeeklyChallenge() {
        return challengeRepository.getActiveChallenge(ChallengeType.WEEKLY);
    }

    public Observable<ChallengeController> getUpdatedChallenges() {
        return challengeRepository.getUpdatedChallenges();
    }

    public static Boolean isChallengeZoomMessage(ZoomMessage zoomMessage) {
        return zoomMessage.messageType() == ZoomMessageType.CHALLENGE;
    }

    /**
     * Stops event delivery, ends the zoom subscription, cancels any pending recovery and clears
     * the move flag, so no recovery fires after logout.
     */
    public synchronized void onLogout() {
        eventBus.deregisterHandler(this);
        // Each initialize makes a new subscription that hands messages to the same Subscriber, so
        // only the current subscription is ended and a later initialize receives messages again.
        zoomSubscriber.unsubscribe();
        if (zoomSubscription != null) {
            zoomSubscription.unsubscribe();
        }
        initialized = false;
        handler.removeCallbacks(recoveryRunnable);
        moveSubmitted.set(false);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
            case GAME_MOVE_ACCEPTED_BY_SERVER:
                // An accept with no prior submit, or one after a zoom message cleared the flag,
                // schedules nothing; any earlier timer is removed first, so only one recovery
                // stays pending.
                if (moveSubmitted.get()) {
                    handler.removeCallbacks(recoveryRunnable);
                    if (!this.featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
                        // Handler delays are in milliseconds: the timeout value applies while zoom
                        // is available and the delay value otherwise.
                        handler.postDelayed(recoveryRunnable, zoomController.isAvailable() ? Words2Config.getWeeklyChallengeZoomTimeout() : Words2Config.getWeeklyChallengeZoomDelay());
                    }
                }
                break;
            case GAME_MOVE_SUBMITTED:
                moveSubmitted.set(true);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so this subscriber exists by the time
     * initialize uses it; stream errors and completion are ignored.
     */
    private Subscriber<ZoomMessage> zoomSubscriber = new Subscriber<ZoomMessage>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable e) {
        }

        @Override
        public final void onNext(ZoomMessage zoomMessage) {
            // The cast relies on the challenge filter in initialize; a non-challenge message here
            // would throw ClassCastException.
            ChallengeZoomMessage challengeZoomMessage = (ChallengeZoomMessage) zoomMessage;
            // A challenge update arrived, so the pending recovery fetch is no longer needed and is
            // cancelled.
            moveSubmitted.set(false);
            handler.removeCallbacks(recoveryRunnable);

            challengeRepository.handleZoomEvent(challengeZoomMessage.data());

            if (economyManager.isEnabled()) {
                int coinBalance = challengeZoomMessage.data().optInt("coin_balance");
                // Only a positive balance is applied, so zero or below leaves the inventory
                // unchanged.
                if (coinBalance > 0) {
                    inventoryManager.updateCoinBalanceFromSync(coinBalance);
                }
            }
        }
    };
}
