/*
 * Tracks the active daily-goals challenge and turns newly completed goals into reward
 * presentations for the player. An optimization observable triggers initialize, which subscribes
 * to the repository's active challenge, maps each emission into a DailyGoalsChallengeController
 * and passes only changed ones to onChallengeUpdated. That method records the controller in
 * activeChallenge, queues completion data (immediately for plain rewards, after an inventory
 * refresh for mystery boxes), advances the challenge state, reschedules an expiry refresh and
 * republishes the controller through a relay. presentNextCompletion drains completionFlowQueue one
 * item per call, and is re-triggered by the interstitial ad state, by the end of the mystery box
 * flow and by a delay after each inline notification.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;
import com.meldelix.wwf3.dailygoals.data.DailyGoalsRepository;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsCompletedData;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsCompletionFlowData;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Single shared instance that receives app background and foreground events from the event bus and
 * answers popup queries for the daily-goals popup identifier. Its mutable state (activeChallenge,
 * pendingGoal, the completion queue and the two atomic flags) is touched from executor threads and
 * the main thread, and the synchronized methods initialize and onChallengeUpdated serialize the
 * two main entry points.
 */
@Singleton
public class DailyGoalsManager
    implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    /**
     * Used as the tag when onClaimError logs a failed inventory refresh.
     */
    private static final String TAG = DailyGoalsManager.class.getSimpleName();

    // Promotion constants
    private static final int INLINE_NOTIFICATION_DURATION_MS = 2000;
    /**
     * The next completion is attempted this long after an inline notification is shown, which is
     * 250 ms more than the duration handed to the notification itself.
     */
    private static final int POPUP_DISMISSAL_DELAY_MS = 2250;
    /**
     * Popup id matched in onShowPopup and onQuery, and reported as dismissed when a mystery box
     * flow starts with the custom tile rewards flow enabled.
     */
    private static final String DAILY_GOALS_POPUP_IDENTIFIER = "DailyGoals";
    /**
     * Challenge type passed to every repository query made here.
     */
    private ChallengeType challengeType = ChallengeType.DAILY_GOALS;

    private DailyGoalsEOSConfig dailyGoalsEosConfig;
    /**
     * Package-private like popupManager, application, taxonomyHelper and installTracker, all of
     * which are read from inside the anonymous popup container in presentNextCompletion.
     */
    CustomTileEOSConfig customTileEosConfig;
    private ReactNativeEOSConfig reactNativeEosConfig;
    private ChallengeRepository challengeRepository;
    private DailyGoalsRepository dailyGoalsRepository;
    private ChallengeManager challengeManager;
    /**
     * Null until the first challenge passes the filters in initialize, and reset to null by
     * logout; isNewChallenge compares against it to drop repeated emissions.
     */
    private DailyGoalsChallengeController activeChallenge;
    private DailyGoalsChallengeMapper challengeMapper;
    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;
    private InventoryManager inventoryManager;
    private ClaimableManager claimableManager;
    private EventBus eventBus;
    PopupManager popupManager;
    private W3DeepLinkManager deepLinkManager;
    private W3CreateGameNavigatorFactory createGameNavigatorFactory;
    private MysteryBoxManager mysteryBoxManager;
    private ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory;
    private OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;
    Words2Application application;
    private ImageLoaderManager imageLoaderManager;
    DailyGoalsTaxonomyHelper taxonomyHelper;
    private GameCenter gameCenter;
    private GameNavigatorFactory gameNavigatorFactory;
    private MatchOfTheDayManager matchOfTheDayManager;
    private W3WeeklyChallengeManager weeklyChallengeManager;
    private ServerTimeProvider serverTimeProvider;
    private W3DependencyManager dependencyManager;
    private EOSManager eosManager;
    Words2InstallTracker installTracker;
    private RNHelper rnHelper;
    private W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory;
    private CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory;
    private CoopJoinGameDialogNavigatorFactory coopJoinGameDialogNavigatorFactory;

    /**
     * Created in the constructor and again in logout, and unsubscribed once initialize gets past
     * the enabled check, so optimization changes only matter until a successful initialize.
     */
    private Subscription optimizationSubscription;
    /**
     * At most one expiry timer is pending because scheduleExpiryCheck cancels the previous one
     * before creating another.
     */
    private Subscription expiryTimerSubscription;
    /**
     * Created lazily by addSubscription and set to null in logout after unsubscribing, so the next
     * initialize starts with a fresh container instead of adding to an unsubscribed one, which in
     * RxJava would unsubscribe new entries at once.
     */
    protected CompositeSubscription subscriptions;

    /**
     * Set by the first successful compareAndSet in initialize; cleared again when daily goals are
     * disabled or on logout so that initialize can run anew.
     */
    private AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Ensures only one delayed inventory refresh and claimable pairing pass runs at a time;
     * cleared by queueClaimableRewards on completion or by onClaimError on failure.
     */
    private AtomicBoolean claimInProgress = new AtomicBoolean(false);

    /**
     * A BehaviorRelay, so each new subscriber of getUpdatedDailyGoalsChallenge first receives the
     * latest controller and then every later one.
     */
    private Relay<DailyGoalsChallengeController, DailyGoalsChallengeController> updatedChallengeRelay;

    // if there are completions, there is a mystery box to be opened.
    // we handle the completion page presentation as part of mystery box presentation.
    ChallengeGoalController pendingGoal;

    // completions waiting to be presented
    private Queue<DailyGoalsCompletionFlowData> completionFlowQueue;

    /**
     * Only onNext is used, through a method reference in initialize; the ad state value itself is
     * ignored and serves just as a trigger to try the next queued completion.
     */
    private Subscriber<Words2Application.InterstitialAdState> interstitialAdSubscriber =
            new Subscriber<Words2Application.InterstitialAdState>() {
                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable e) {
                }

                @Override
                public final void onNext(Words2Application.InterstitialAdState interstitialAdState) {
                    presentNextCompletion();
                }
            };

    /**
     * Stores the injected collaborators, creates the relay and the completion queue, registers for
     * background and foreground events, and starts observing the optimization that triggers
     * initialize.
     */
    @Inject
    public DailyGoalsManager(EventBus eventBus,
                             DailyGoalsEOSConfig dailyGoalsEosConfig,
                             CustomTileEOSConfig customTileEosConfig,
                             ReactNativeEOSConfig reactNativeEosConfig,
                             DailyGoalsRepository dailyGoalsRepository,
                             ChallengeManager challengeManager,
                             ChallengeRepository challengeRepository,
                             DailyGoalsChallengeMapper challengeMapper,
                             ExceptionLogger exceptionLogger,
                             Words2UserCenter userCenter,
                             InventoryManager inventoryManager,
                             ClaimableManager claimableManager,
                             PopupManager popupManager,
                             W3DeepLinkManager deepLinkManager,
                             W3CreateGameNavigatorFactory createGameNavigatorFactory,
                             MysteryBoxManager mysteryBoxManager,
                             ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
                             OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                             Words2Application application,
                             ImageLoaderManager imageLoaderManager,
                             DailyGoalsTaxonomyHelper taxonomyHelper,
                             W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory,
                             CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory,
                             CoopJoinGameDialogNavigatorFactory coopJoinGameDialogNavigatorFactory,
                             GameNavigatorFactory gameNavigatorFactory,
                             GameCenter gameCenter,
                             MatchOfTheDayManager matchOfTheDayManager,
                             W3WeeklyChallengeManager weeklyChallengeManager,
                             ServerTimeProvider serverTimeProvider,
                             W3DependencyManager dependencyManager,
                             EOSManager eosManager,
                             Words2InstallTracker installTracker,
                             RNHelper rnHelper)
    {
        this.eventBus = eventBus;
        this.dailyGoalsEosConfig = dailyGoalsEosConfig;
        this.customTileEosConfig = customTileEosConfig;
        this.reactNativeEosConfig = reactNativeEosConfig;
        this.dailyGoalsRepository = dailyGoalsRepository;
        this.challengeManager = challengeManager;
        this.challengeRepository = challengeRepository;
        this.challengeMapper = challengeMapper;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
        this.inventoryManager = inventoryManager;
        this.claimableManager = claimableManager;
        this.popupManager = popupManager;
        this.deepLinkManager = deepLinkManager;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.claimableMysteryBoxNavigatorFactory = claimableMysteryBoxNavigatorFactory;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.application = application;
        this.imageLoaderManager = imageLoaderManager;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.serverTimeProvider = serverTimeProvider;
        this.dependencyManager = dependencyManager;
        this.eosManager = eosManager;
        this.installTracker = installTracker;
        this.rnHelper = rnHelper;

        this.soloSeriesNavigatorFactory = soloSeriesNavigatorFactory;
        this.createRandomGameNavigatorFactory = createRandomGameNavigatorFactory;
        this.coopJoinGameDialogNavigatorFactory = coopJoinGameDialogNavigatorFactory;

        // initialize relay
        this.updatedChallengeRelay = BehaviorRelay.create();

        // initialize queue
        this.completionFlowQueue = new LinkedBlockingQueue<>();

        // Register for app background/foreground events
        this.eventBus.registerEvent(new Event.Type[] {Event.Type.APP_BACKGROUNDED,
                                                      Event.Type.APP_FOREGROUNDED}, this);

        // Kept last because an emission arriving on subscription would call initialize, which
        // relies on every field assigned above.
        observeOptimization();
    }

    /**
     * Subscribes to the optimization with the given key; errors go to the exception logger rather
     * than terminating silently.
     */
    private void observeOptimization() {
        this.optimizationSubscription = eosManager.getOptimizationObservable("wwf3_daily_goals_client")
                .subscribe(this::onOptimizationChanged, this.exceptionLogger::caughtException);
    }

    /**
     * The optimization value is ignored; any emission calls initialize, which does nothing after
     * the first successful run because of the initializing flag.
     */
    private void onOptimizationChanged(Optimization optimization) {
        initialize();
    }

    /**
     * Synchronized and guarded by compareAndSet so that concurrent optimization emissions run the
     * setup once. The challenge stream starts with the repository's current active challenge and
     * then takes later updates debounced by 500 ms, drops nulls and unchanged controllers, and is
     * subscribed on the executor scheduler. The ad state stream passes only the not-showing state
     * and waits 350 ms on the main thread before trying the next completion.
     */
    public synchronized void initialize() {
        // Only initialize once
        if (this.initializing.compareAndSet(false, true)) {

            // Load the eos config
            this.dailyGoalsEosConfig.initialize();

            // If DG EOS is turned off, don't do anything more.
            if (!this.dailyGoalsEosConfig.isDailyGoalsEnabled()) {
                // Cleared so a later optimization emission can retry; the optimization
                // subscription is left active in this case so that such an emission can still
                // arrive.
                this.initializing.set(false);
                return;
            }

            // Load the seen flag for the dg drawer.
            loadDrawerSeenFlag(true);

            // Load the active challenge and register to listen for updates.  Convert each
            // new challenge to our DG challenge and pass it on.
            addSubscription(
                this.challengeRepository.getActiveChallengeObservable(this.challengeType)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .startWith(this.challengeRepository.getActiveChallenge(this.challengeType))
                    .filter(DailyGoalsManager::isChallengePresent)
                    .map(this::toDailyGoalsChallenge)
                    .filter(this::isNewChallenge)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::onChallengeUpdated, this.exceptionLogger::caughtException));

            // Subscribe to ad state
            addSubscription(this.application.getInterstitialAdState()
                    .filter(DailyGoalsManager::isNotShowingInterstitial)
                    .delay(350L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(interstitialAdSubscriber::onNext, Actions.empty()));

            // register for the completion of the mystery box popup
            addSubscription(this.onMysteryBoxFlowFinishedUseCase.execute(null,
                this::completePendingGoal, Actions.empty()));

            // Setup is complete, so further optimization emissions are no longer needed; logout
            // subscribes again to allow a later re-initialize.
            if (this.optimizationSubscription != null) {
                this.optimizationSubscription.unsubscribe();
            }
        }
    }

    /**
     * Returns a boxed Boolean to serve as an Rx filter function; drops null controllers before
     * mapping.
     */
    private static Boolean isChallengePresent(ChallengeController challengeController) {
        return challengeController != null;
    }

    /**
     * Delegates to the mapper so that the rest of the chain deals only with daily-goals
     * controllers.
     */
    private DailyGoalsChallengeController toDailyGoalsChallenge(ChallengeController controller) {
        return this.challengeMapper.map(controller);
    }

    /**
     * Uses DailyGoalsChallengeController.equals, so an emission equal to the stored controller is
     * filtered out and onChallengeUpdated does not reprocess it.
     */
    private Boolean isNewChallenge(DailyGoalsChallengeController dailyGoalsChallengeController) {
        return (this.activeChallenge == null) ||
               !dailyGoalsChallengeController.equals(this.activeChallenge);
    }

    /**
     * Only the not-showing state lets the ad stream trigger presentNextCompletion, so completions
     * are not presented while an interstitial is up.
     */
    private static Boolean isNotShowingInterstitial(Words2Application.InterstitialAdState state) {
        return state == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    /**
     * Callback for the finished mystery box flow; the success flag is not read. A pending goal is
     * marked COMPLETED and a dismissal event is sent to React Native, then the queue is checked in
     * either case.
     */
    private void completePendingGoal(Boolean success) {
        // if there is a pending goal, move it to completed
        if (this.pendingGoal != null) {
            this.challengeRepository.setGoalState(this.pendingGoal, ChallengeGoalState.COMPLETED);

            // send event on successful completion of mystery box popup dismissal.
            this.rnHelper.sendEvent("dailyChallengeOnDismissMysteryBoxReward", null);

            // Cleared so that a second finish signal does not complete the same goal again.
            this.pendingGoal = null;
        }

        // check if any more completions have queued up
        presentNextCompletion();
    }

    /**
     * Creates the composite on first use, including the first use after logout set it to null.
     */
    private void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }

    // GETTERS /////////////////////////////////////////////////////////////////////////////////////

    @Nullable
    public DailyGoalsChallengeController getActiveChallenge() {
        // Null before any challenge has arrived and after logout; callers must check.
        return this.activeChallenge;
    }

    /**
     * Exposes the relay as a plain Observable so that callers can only subscribe, not push values.
     */
    public Observable<DailyGoalsChallengeController> getUpdatedDailyGoalsChallenge() {
        return this.updatedChallengeRelay;
    }

    // EVENT PROCESSING ////////////////////////////////////////////////////////////////////////////

    private synchronized void onChallengeUpdated(DailyGoalsChallengeController controller) {
        // Stored before the goal scan, so shouldShowDrawerCells, onQuery and the next
        // isNewChallenge call see this controller. After the state switch the expiry timer is
        // rescheduled and the controller is published through the relay.
        this.activeChallenge = controller;
        // When no goal has a mystery box, queued completions are presented here only if the
        // application should not show ads; otherwise the interstitial ad state subscription
        // triggers presentation.
        boolean hasPendingMysteryBoxRewardToClaim = false;

        // notify if any of the goals are newly completed
        List<DailyGoalsCompletedData> completedGoalPopups = new ArrayList<>();
        // Each newly completed goal becomes one DailyGoalsCompletedData. For example, with two
        // newly completed goals, one with a mystery box and one without, the first goes into
        // completedGoalPopups for the claim pass, while the second is set to COMPLETED at once and
        // queued directly.
        for (DailyGoalsChallengeGoalController goalController : this.activeChallenge.getGoals()) {
            if (goalController.newlyCompleted()) {
                DailyGoalsCompletedData completed = DailyGoalsCompletedData.builder()
                        .goal(goalController.goalController())
                        .goalPos(goalController.goalController().getIndex())
                        .goalType(goalController.goalController().getType().getServerKey())
                        .packageIdentifier(goalController.mysteryBoxPackageIdentifier())
                        .challenge(goalController.description())
                        .completed(goalController.completedText())
                        .target(goalController.targetProgress())
                        .notifTitle(goalController.notifTitle())
                        .notifSubtitle(goalController.notifSubtitle())
                        .notifImage(goalController.notifImage())
                        .build();
                // Mystery box goals are not marked completed here; completePendingGoal does that
                // once the player has finished the box flow.
                if (goalController.hasMysteryBoxReward()) {
                    completedGoalPopups.add(completed);
                    hasPendingMysteryBoxRewardToClaim = true;
                } else {
                    // no mystery box reward. just collect in completed state.
                    this.challengeRepository.setGoalState(
                            goalController.goalController(), ChallengeGoalState.COMPLETED);
                    // Paired with the goal's claimable reward id; presentNextCompletion starts the
                    // mystery box flow when that id is above zero and otherwise shows an inline
                    // notification.
                    DailyGoalsCompletionFlowData completionData = DailyGoalsCompletionFlowData.create(
                            completed,
                            goalController.goalController().getClaimableRewardId());
                    this.completionFlowQueue.add(completionData);
                }
            }
        }

        // if any of the completions have mystery boxes as rewards, wait for those
        // to be fetch from server. read claimables and show completions as part of
        // mystery box flow. otherwise, if there are no mystery boxes to be
        // claimed, then present any non-mystery-box completions now.
        if (hasPendingMysteryBoxRewardToClaim) {
            // Only one claim pass runs at a time; when one is already running, this call does not
            // start another.
            if (this.claimInProgress.compareAndSet(false, true)) {
                // The configured delay is in seconds and is rounded to milliseconds, so 1.5
                // becomes 1500 and 0.0004 becomes 0.
                float delay = Words2Config.getChallengeClaimableRewardDelay();
                long delayMs = Math.round(delay * 1000);
                // Refreshes the inventory, takes its first emission, delays the subscription by
                // delayMs on the executor, and pairs claimables with the completed goals only on
                // completion; an error logs and clears claimInProgress instead.
                this.inventoryManager.refreshInventoryItems()
                    .take(1)
                    .delaySubscription(delayMs, TimeUnit.MILLISECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                        DailyGoalsManager::onInventoryRefreshed,
                        this::onClaimError,
                        () -> queueClaimableRewards(completedGoalPopups));
            }
        } else if (!this.application.shouldShowAds()) {
            // without ads, present the queued completions now.
            presentNextCompletion();
        }

        // Update the challenge and dg states if necessary
        switch (this.activeChallenge.getState()) {
            // A new challenge whose start time has passed moves to IN_PROGRESS, and the
            // seen-since-rollover flag is cleared so that the new challenge counts as unseen.
            case NEW:
                // If the challenge is new but has already
                // started, update the challenge now.
                if (this.activeChallenge.hasStarted()) {
                    challengeManager.setState(this.activeChallenge.getChallenge(),
                            ChallengeState.IN_PROGRESS);
                    dailyGoalsRepository.setDailyGoalsSeenSinceRollover(false);
                }
                break;
            // Moves a just-finished challenge to COMPLETED so that the next update no longer
            // reports it as newly completed.
            case NEWLY_COMPLETED:
                this.challengeManager.setState(this.activeChallenge.getChallenge(),
                        ChallengeState.COMPLETED);
                break;
            default:
                // All other states don't require any additional updates.
                break;
        }

        // start the timer for the challenge
        scheduleExpiryCheck();

        // Tell everyone that we have the latest
        this.updatedChallengeRelay.call(this.activeChallenge);
    }

    /**
     * Clears the flag so that the next challenge update with mystery box rewards can start a new
     * claim pass.
     */
    private void onClaimError(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
        this.claimInProgress.set(false);
    }

    private void queueClaimableRewards(List<DailyGoalsCompletedData> completions) {
        // Spawn reward notifications.
        List<ClaimableItem> items = this.claimableManager.getClaimableItems(ClaimableItem.ClaimType.UNKNOWN);

        // get the rewards for the completed goals, and build out the
        // Alert cells for the completion notifications.
        for (DailyGoalsCompletedData completion: completions) {
            // Scans the remaining claimables for the first whose package id matches this
            // completion. String.matches treats packageId as a regex that must cover the whole
            // string, so completion "box_a" with items (7, "box_b") and (9, "box_a") queues the
            // pair with id 9. The matched item is removed so two completions cannot claim the same
            // item; a completion without a match is not queued.
            Iterator<ClaimableItem> i = items.iterator();
            while (i.hasNext()) {
                ClaimableItem item = i.next();
                long claimableId = item.id();
                String packageId = item.packageIdentifier();
                if (completion.packageIdentifier().matches(packageId)) {
                    DailyGoalsCompletionFlowData completionData = DailyGoalsCompletionFlowData.create(
                            completion, claimableId);
                    this.completionFlowQueue.add(completionData);
                    i.remove();
                    break;
                }
            }
        }

        // start the completion flow
        presentNextCompletion();
        // Reset only after the queue has been filled and presentation started, so a new pass
        // cannot interleave with this one's pairing.
        this.claimInProgress.set(false);
    }

    // CHALLENGE EXPIRATION HANDLING ///////////////////////////////////////////////////////////////

    private void scheduleExpiryCheck() {
        // Cancel any pending timer
        cancelExpiryTimer();

        // Only schedule the timer if we have a current challenge
        if (this.activeChallenge != null && this.activeChallenge.getChallenge() != null) {
            // End of the challenge in epoch milliseconds, compared with server-adjusted client
            // time.
            long end = this.activeChallenge.getChallenge().getEndTime().getTime();
            long now = this.serverTimeProvider.getClientServerAdjustedTime();

            // Fire 500ms after the challenge end time.
            long delta = Math.max(0L, (end - now) + 500L);
            // For example, an end of 10,000 and a now of 9,000 give a delay of 1,500 ms; an end
            // already 2,000 ms in the past gives max(0, -1,500), which is 0, so the refresh fires
            // at once.
            scheduleChallengeRefresh(delta);
        }
    }

    /**
     * A one-shot timer on the executor scheduler whose tick is observed on the main thread; the
     * previous timer, if any, must already be cancelled by the caller.
     */
    private void scheduleChallengeRefresh(long timerInMillis) {
        this.expiryTimerSubscription = Observable.timer(timerInMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshChallenges);
    }

    /**
     * The tick value is ignored; the call asks the repository to fetch challenges.
     */
    private void refreshChallenges(Long aLong) {
        this.challengeRepository.fetchChallenges();
    }

    /**
     * Setting the field to null afterwards keeps repeated calls harmless and lets
     * scheduleExpiryCheck start cleanly.
     */
    private void cancelExpiryTimer() {
        if (this.expiryTimerSubscription != null) {
            this.expiryTimerSubscription.unsubscribe();
            this.expiryTimerSubscription = null;
        }
    }

    // COMPLETION NOTIFICATIONS/POPUPS OPERATIONS //////////////////////////////////////////////////

    private void presentNextCompletion() {
        // String.matches needs the whole code to match, so "en" passes while "en-US" or "en_US"
        // does not.
        boolean isDeviceLanguageCodeEn =
                LocalizationManager.getDeviceUIGameLanguageCode().matches("en");
        // A completion is shown only when inline notifications are allowed, neither the
        // match-of-the-day nor the weekly challenge reward dialog is showing, and not both an
        // English device language and a ready state of the named dependency task hold. When this
        // is false the queue is left intact for the next trigger.
        boolean canShowCompletionPopup =
                Words2InlineNotification.canShowInlineNotif()
                && !this.matchOfTheDayManager.isRewardDialogShowing()
                && !this.weeklyChallengeManager.isRewardDialogShowing()
                && !(isDeviceLanguageCodeEn && this.dependencyManager.isTaskReady("w3_dictionary"));

        // Presents at most one completion per call; later ones follow from completePendingGoal
        // after the box flow or from presentNextCompletionDelayed after an inline notification.
        if (canShowCompletionPopup && !this.completionFlowQueue.isEmpty()) {
            // The item leaves the queue before the activity check, so it is not presented again
            // when no usable activity exists.
            DailyGoalsCompletionFlowData flowData = this.completionFlowQueue.poll();
            final Words2UXBaseActivity activity = this.application.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                // A positive claimable id selects the mystery box flow, with the completed and
                // challenge texts overriding its title and subtitle.
                if (flowData.claimableId() > 0) {
                    // launch the Mystery Box flow
                    final ClaimableMysteryBoxNavigatorData navigatorData =
                            ClaimableMysteryBoxNavigatorData.builder()
                                    .claimableId(flowData.claimableId())
                                    .titleOverride(flowData.completed())
                                    .subtitleOverride(flowData.challenge())
                                    .build();
                    // Bound to the activity current at this moment, even though it is executed
                    // later in onShow.
                    final ClaimableMysteryBoxNavigator navigator =
                            this.claimableMysteryBoxNavigatorFactory.create(activity);

                    // notify reactnative flow to reward flow component, if enabled
                    if (this.reactNativeEosConfig.isRewardFlowEnabled()) {
                        // Also hands the navigator data to the mystery box manager when the React
                        // Native reward flow is enabled; the native navigator still runs in
                        // onShow.
                        this.mysteryBoxManager.onReceiveMysteryBox(navigatorData);
                    }

                    // The container's onShow is what actually launches the flow, so pendingGoal
                    // and tracking are set only when it runs.
                    this.popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                            @Override
                            public final void onShow() {
                                // Starts the box flow, then records the goal as pending so that
                                // completePendingGoal can mark it COMPLETED when the flow
                                // finishes, and sends reward-claimed and goal-completed tracking.
                                navigator.execute(navigatorData);
                                if (customTileEosConfig.isRewardsFlowEnabled()) {
                                    popupManager.popupDismissed(DAILY_GOALS_POPUP_IDENTIFIER);
                                }
                                pendingGoal = flowData.goal();
                                taxonomyHelper.trackRewardClaimed(flowData.goalPos(), flowData.goalType(),
                                        flowData.packageIdentifier(), flowData.target());
                                installTracker.trackDailyGoalCompleted();
                            }

                            @Override
                            public final String getDebugName() {
                                // Debug label built from the completed text and the challenge text
                                // of this flow item.
                                return String.format("Daily Goals Mystery Box: %1$s %2$s",
                                    flowData.completed(), flowData.challenge());
                            }
                        });
                } else {
                    // show an inline notif for non-mystery rewards
                    final String completed = flowData.notifTitle();
                    // Captured as finals because the image listener below may run after this
                    // method has returned.
                    final String challenge = flowData.challenge();
                    final String imageUri = flowData.notifImage();
                    // After a notification is shown, the next completion is tried after
                    // POPUP_DISMISSAL_DELAY_MS.
                    final Runnable onCompleteCallback = () -> presentNextCompletionDelayed();
                    // Every loading outcome shows the notification; only onLoadingComplete
                    // supplies a bitmap, and cancel or failure fall back to no image.
                    W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
                        @Override
                        public final void onLoadingCancelled(String url, View view) {
                            showNotification(null);
                        }

                        @Override
                        public final void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                            showNotification(loadedImage);
                        }

                        @Override
                        public final void onLoadingFailed(String url, View view, W2ImageFailReason failReason) {
                            showNotification(null);
                        }

                        // Looks up the current activity again because it may have changed while
                        // the image was loading.
                        private void showNotification(@Nullable Bitmap image) {
                            Words2InlineNotification inlineNotif = null;
                            final Words2UXBaseActivity activity = application.getCurrentActivity();
                            if (activity != null) {
                                // no dismiss action is set for these notifications
                                inlineNotif = Words2InlineNotification.makeInlineNotif(activity,
                                        null,
                                        image,
                                        completed,
                                        challenge,
                                        null,
                                        INLINE_NOTIFICATION_DURATION_MS,
                                        (dismissAction) -> invokeDismissAction(
                                                null,
                                                dismissAction),
                                        null);
                            }

                            // When no activity is available, no notification is built and no
                            // follow-up is scheduled, so the queue waits for the next trigger.
                            if (inlineNotif != null) {
                                inlineNotif.show();
                                if (onCompleteCallback != null) {
                                    onCompleteCallback.run();
                                }
                            }
                        }
                    };

                    // An empty or null URI skips loading and calls onLoadingComplete directly with
                    // a null bitmap, which shows the notification without an image.
                    if (!TextUtils.isEmpty(imageUri)) {
                        this.imageLoaderManager.loadImageFromURL(imageUri, imageLoadingListener);
                    } else {
                        imageLoadingListener.onLoadingComplete(imageUri, null, null);
                    }
                }
            }
        }
    }

    // Present the next completion after a delay.
    private void presentNextCompletionDelayed() {
        // Runs presentNextCompletion on the UI thread after 2250 ms.
        UIUtils.runOnUIThreadDelayed(
                () -> presentNextCompletion(),
                POPUP_DISMISSAL_DELAY_MS);
    }

    /**
     * The view argument is unused; at its only call site the action is null, so the call does
     * nothing.
     */
    private static void invokeDismissAction(@Nullable Runnable action, View view) {
        if (action != null) {
            action.run();
        }
    }

    /**
     * True only when daily goals are both enabled and visible in the EOS config and a challenge
     * has been received.
     */
    public boolean shouldShowDrawerCells() {
        return  this.dailyGoalsEosConfig.isDailyGoalsEnabled()
                && this.dailyGoalsEosConfig.isDailyGoalsVisible()
                && this.activeChallenge != null;
    }

    // EVENT HANDLING //////////////////////////////////////////////////////////////////////////////

    @Override
    public void onEventDispatched(Event event) {
        // Returning to the foreground recomputes the delay from the current time, so a challenge
        // that ended while in the background gets a refresh with zero delay.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                scheduleExpiryCheck();
                break;
            case APP_BACKGROUNDED:
                cancelExpiryTimer();
                break;
            default:
                break;
        }
    }

    // LOGOUT //////////////////////////////////////////////////////////////////////////////////////

    public void logout() {

        // Clearing the controller makes the next challenge emission pass isNewChallenge even if it
        // equals the old one.
        this.activeChallenge = null;

        // Allow initializing again and cancel any outstanding timer.
        this.initializing.set(false);
        // The timer is cancelled so that no refresh fires for the logged-out user.
        cancelExpiryTimer();

        // Unsubscribe from any updates from the challenge repository.
        if (this.subscriptions != null) {
            // Stops the challenge, ad state and mystery box finish streams set up by initialize.
            this.subscriptions.unsubscribe();
        }

        // unsubscribe from eos changes.
        if (optimizationSubscription != null) {
            this.optimizationSubscription.unsubscribe();
        }
        // Subscribes again so that the next optimization emission can re-run initialize.
        observeOptimization();

        // Drop all outstanding subscriptions.
        this.subscriptions = null;

        // Clean out any data from our repositories.
        this.dailyGoalsRepository.logout();
        // Clears the repository and EOS config state; initialize calls the config's initialize
        // again before reading it.
        this.dailyGoalsEosConfig.logout();
    }

    // HELPERS /////////////////////////////////////////////////////////////////////////////////////

    private boolean loadDrawerSeenFlag(boolean logError) {
        // Seen only when the stored user property is exactly "1"; an empty, missing or other value
        // counts as unseen.
        boolean seen = false;

        // If no user is found, the drawer flag is set to unseen rather than kept from before.
        try {
            String prop = this.userCenter.getUserDataObject("daily_goals_milestone1_seen");
            seen = (!TextUtils.isEmpty(prop) && prop.equals("1"));
            this.dailyGoalsRepository.setDailyGoalsSeenInDrawer(seen);
        }
        catch (UserNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Exception when attempting to retrieve drawer seen flag for DG: ").append(e.getMessage());
            // Make sure we fall back to 'unseen' as the default state.
            this.dailyGoalsRepository.setDailyGoalsSeenInDrawer(false);
        }

        return(seen);
    }


    /**
     * Routes the player to where the goal's progress can be made, chosen by the goal type; types
     * not listed do nothing.
     */
    public void goToActionPointForGoal(DailyGoalsChallengeGoalController goal) {

        switch (goal.goalController().getType()) {
            case BINGOS:
            case CONSECUTIVE_DAYS_PLAYED:
            case DAYS_PLAYED:
            case GAME:
            case GREATER_THAN_POINT:
            case JQXZ:
            case MULTIPLE_WORDS_IN_TURN:
            case PLAY_LETTERS_FROM_THEME:
            case POINTS:
            case TWO_LETTER:
            case USE_CONSUMABLE:
            case WIN_DELTA_SCORE_GAME:
            case WIN_GAME:
            case WORD:
            case THREE_LETTER:
            case CLASSIC_GAME_WORDS:
            case CLASSIC_GAME_MOVES:
            case ANY_BONUS_TILE:
            case WORD_LENGTH:
                // Try launching a game
                Words2UXBaseActivity activity = this.application.getCurrentActivity();
                // Without a current activity nothing is launched. Otherwise the first your-turn
                // game that is neither solo progression nor offline is opened, and when none
                // qualifies a new game is created.
                if (activity != null) {
                    // Search for the first game that is neither solo nor offline.
                    Game game = null;
                    for (Game next : this.gameCenter.getNextYourTurnGames()) {
                        if (!next.isSoloProgression() && !next.isOfflineGame()) {
                            game = next;
                            break;
                        }
                    }

                    // If we found a game, launch it.
                    if (game != null) {
                        // The navigator takes the game id as a boxed Long.
                        this.gameNavigatorFactory.create(activity).execute(
                                Long.valueOf(game.getGameId()));
                    }
                    else {
                        launchCreateGame();
                    }
                }
                break;
            // Goals about creating games or meeting new players go straight to game creation, even
            // when games are waiting on the player's turn.
            case NEW_GAMES_CREATED:
            case NEW_PEOPLE:
                // Start a new game
                launchCreateGame();
                break;
            // Solo Series Entry Points
            case DEFEAT_SOLOSERIES_BOT:
            // Solo series goals open the solo series screen with no argument.
            case SOLO_SERIES_CHALLENGE_COMPLETION:
            case SOLO_SERIES_TIER_COMPLETION:
                // Send user to solo series
                Words2UXBaseActivity ssActivity = this.application.getCurrentActivity();
                if (ssActivity != null) {
                    this.soloSeriesNavigatorFactory.create(ssActivity).execute(null);
                }
                break;
            // Opens random game creation tagged with the smart match button type.
            case SMART_MATCH_GAME:
                // A game that was the result of SMART Matching
                Words2UXBaseActivity smartActivity = this.application.getCurrentActivity();
                if (smartActivity != null) {
                    this.createRandomGameNavigatorFactory.create(smartActivity).execute(
                            GameCreateType.FABSmartMatchButton);
                }
                break;
            // Both coop goal types open the join dialog for a lightning round, marked as coming
            // from entry points.
            case TVT_GAMES:
            case TVT_GAME_MOVES:
                Words2UXBaseActivity tvtActivity = this.application.getCurrentActivity();
                if (tvtActivity != null) {
                    CoopJoinGameDialogNavigator navigator = this.coopJoinGameDialogNavigatorFactory.create(tvtActivity);
                    CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData data =
                            CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.builder()
                                    .sourceType(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS)
                                    .coopGameType(CoopGameType.LIGHTNING_ROUND)
                                    .build();
                    navigator.execute(data);
                }
                break;
            // Any other goal type leaves the player where they are.
            default:
                break;
        }
    }

    /**
     * Does nothing when there is no current activity.
     */
    private void launchCreateGame() {
        Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity != null) {
            this.createGameNavigatorFactory.create(activity).execute(null);
        }
    }

    // POPUP STUFF//////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isPopupImmediate() {
        // The daily-goals popup is never requested as immediate.
        return false;
    }

    @Override
    public boolean isShowingPopup() {
        // Always reports that no popup is showing.
        return false;
    }

    @Override
    public void onShowPopup(String popupId, Context context) {
        // Showing the daily-goals popup only dispatches an auto popup event for the reward drawer;
        // ids for other popups are ignored.
        if (popupId.equals(DAILY_GOALS_POPUP_IDENTIFIER)) {
            this.eventBus.dispatchEvent(new Event(Event.Type.REWARD_DRAWER_AUTO_POPUP_RECEIVED));
        }

    }

    @Override
    public PopupManager.QueryState onQuery(String popupId) {
        // Only the daily-goals id can want to show.
        if (!popupId.equals(DAILY_GOALS_POPUP_IDENTIFIER)) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        // Wants to show only when daily goals are enabled, the drawer auto-slide is on, and the
        // active challenge has at least one goal.
        if (this.dailyGoalsEosConfig.isDailyGoalsEnabled() &&
                this.dailyGoalsEosConfig.isDailyGoalsDrawerAutoSlide()) {
            if (this.activeChallenge != null &&
                    this.activeChallenge.getGoals() != null &&
                    this.activeChallenge.getGoals().size() > 0) {
                return PopupManager.QueryState.WANT_TO_SHOW;
            } else {
                return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
        } else {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    /**
     * The refreshed value is ignored; queueClaimableRewards runs from the completion callback
     * instead.
     */
    private static void onInventoryRefreshed(Void aVoid) {
        /* no-op */
    }
}
