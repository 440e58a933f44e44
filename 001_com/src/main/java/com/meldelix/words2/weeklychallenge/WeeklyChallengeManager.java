/*
 * Tracks the single active weekly challenge and decides which weekly-challenge UI to show for it.
 * initialize() runs on the first call or on an EOS_ASSIGN_SUCCEEDED event. It reads remote
 * optimization flags, and if the feature is enabled it refreshes the challenge, subscribes to
 * challenge updates and registers with PopupManager. updateWeeklyChallenge() runs on the io
 * scheduler: it swaps in the latest valid challenge, compares old and new goal progress to queue
 * an inline notification, and dispatches events. The should* queries, the popup callbacks and
 * showDialog all read the shared weeklyChallenge field. onLogout() resets the flags, unsubscribes
 * and clears initialized, so the next initialize() starts over.
 */
package com.meldelix.words2.weeklychallenge;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.events.ForcePrestitialEvent;
import com.meldelix.words2.events.ForcePrestitialEvent$PRESITIAL_TYPE;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifViewModel;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Manager to handle the Weekly Challenge
 */
@Singleton
public class WeeklyChallengeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver, WeeklyChallengeConstants {
    /**
     * False until initialize() reads the configuration; it gates isActiveChallenge() and the
     * settings switch, so every query reports nothing before then.
     */
    private boolean enabled;
    private boolean optOutSettingsVisible;
    private boolean inlineProgressEnabled;
    /**
     * Progress step, as a fraction of the goal target, at which an inline notification fires; 0.25
     * gives tiers at 25%, 50% and 75%.
     */
    float inlineProgressPercentile;
    public final String logTag = "WeeklyChallenge";

    /**
     * Current valid challenge, replaced by updateWeeklyChallenge() on an io thread; null when
     * there is none or after logout.
     */
    ChallengeController weeklyChallenge;
    final ChallengeManager challengeManager;
    private final EOSManager eosManager;
    final EventBus eventBus;
    W2BadgeManager badgeManager;
    final EconomyManager economyManager;
    private final Words2ZTrackHelper trackHelper;
    final boolean shouldShowAds;
    Words2Application application;
    Words2UserCenter userCenter;
    /**
     * Set only at the end of a successful enabled initialize(); a disabled run leaves it false, so
     * a later call reads the configuration again.
     */
    private boolean initialized;

    WeeklyChallengeGoalPresenterFactory goalPresenterFactory;

    /**
     * Written by updateWeeklyChallenge() on a background thread and read from UI code, hence
     * atomic; cleared by onShowInlineNotif().
     */
    final AtomicBoolean inlineNotifPending = new AtomicBoolean(false);
    /**
     * Built at the same moment inlineNotifPending becomes true, so it describes the progress step
     * that triggered it.
     */
    WeeklyChallengeInlineNotifViewModel inlineNotifViewModel;
    
    /**
     * Replaced in initialize() after logout, because an unsubscribed Subscriber cannot be reused.
     */
    private Subscriber<ChallengeController> challengeUpdateSubscriber = newChallengeUpdateSubscriber();

    /**
     * Each emitted weekly challenge triggers a full refresh. Errors and completion are ignored,
     * and after onError the stream delivers nothing more.
     */
    private Subscriber<ChallengeController> newChallengeUpdateSubscriber() {
        return new Subscriber<ChallengeController>() {

        @Override
        public final void onCompleted() {
            // do nothing
        }

        @Override
        public final void onError(Throwable e) {
            // do nothing
        }

        @Override
        public final void onNext(ChallengeController challengeController) {
            // The emitted controller is not used; the refresh re-queries
            // getActiveWeeklyChallenge() instead.
            updateWeeklyChallenge();
        }
    };
    }

    /**
     * Only stores dependencies and reads no configuration, so the manager behaves as disabled
     * until initialize() runs.
     */
    @Inject
    public WeeklyChallengeManager(Words2Application application,
                                  ChallengeManager challengeManager,
                                  EOSManager eosManager,
                                  EventBus eventBus,
                                  Words2ZTrackHelper trackHelper,
                                  Words2UserCenter userCenter,
                                  EconomyManager economyManager,
                                  @Named("should_show_ads")
                                  boolean shouldShowAds) {
        this.application = application;
        this.challengeManager = challengeManager;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        this.shouldShowAds = shouldShowAds;
        this.userCenter = userCenter;
        this.economyManager = economyManager;
    }

    // The challengeManager, eosManager, and eventBus have been injected, but we don't expect queries
    //   to do anything until call initialize() or receive EOS_ASSIGN_SUCCEEDED.
    public void setBadgeManager(W2BadgeManager badgeManager) {
        this.badgeManager = badgeManager;


        // The static WeeklyChallengeUtils helpers receive the same instance.
        WeeklyChallengeUtils.setBadgeManager(badgeManager);
    }


    /**
     * Must be set before showDialog(); without it showDialog() reports an exception and shows
     * nothing.
     */
    public void setWeeklyChallengeGoalPresenterFactory(WeeklyChallengeGoalPresenterFactory goalPresenterFactory) {
        this.goalPresenterFactory = goalPresenterFactory;
    }

    /**
     * Synchronized with the initialized flag, so repeated or concurrent calls set up the
     * subscription and popup registration only once.
     */
    public synchronized void initialize() {
        if (!initialized) {

            Optimization optimization = eosManager.getOptimization("wwf2_weekly_challenge");
            if (optimization != null) {
                this.enabled = optimization.getVariable("wc_enabled", false);
                this.optOutSettingsVisible = optimization.getVariable("wc_opt_out_settings_visible", false);
                this.inlineProgressEnabled = optimization.getVariable("wc_progress_inline_enabled", false);
                this.inlineProgressPercentile = optimization.getVariable("wc_progress_inline_percentile", 0.25f);
            } else {
                // With no optimization available, every feature is on with a 25% step. The logout
                // defaults, by contrast, are all off.
                this.enabled = true;
                this.optOutSettingsVisible = true;
                this.inlineProgressEnabled = true;
                this.inlineProgressPercentile = 0.25f;
            }

            // Returns before initialized is set, so a later EOS assignment can enable the feature.
            if (!isEnabled()) {
                return;
            }

            // Make sure the challengeManager is initialized before use
            challengeManager.initialize();

            // Refreshes once before subscribing, so state exists even if no update is ever
            // emitted.
            updateWeeklyChallenge();

            // Listen to any time challenges get changed
            if (challengeUpdateSubscriber.isUnsubscribed()) {
                challengeUpdateSubscriber = newChallengeUpdateSubscriber();
            }
            // Only weekly challenges pass the filter, and the subscription work runs on the io
            // scheduler.
            challengeManager.getUpdatedChallenges()
                    .filter(WeeklyChallengeManager::isWeeklyChallenge)
                    .subscribeOn(Schedulers.io())
                    .subscribe(challengeUpdateSubscriber);

            // Registered under the same key that onQuery() reports back with.
            PopupManager.getInstance().registerPopupQuery("WeeklyChallenge", this);

            initialized = true;
        }
    }


    // Helper to uniformly handle whether a challenge is or is not a weekly challenge
    public static Boolean isWeeklyChallenge(ChallengeController controller) {
        // The boxed Boolean return lets this serve directly as the Rx filter predicate.
        return controller.getType() == ChallengeType.WEEKLY;
    }




    /**
     * Clears the challenge and turns every feature off, unlike the enabled defaults used when no
     * optimization exists. Clearing initialized lets the next initialize() re-read the
     * configuration and resubscribe.
     */
    public synchronized void onLogout() {
        weeklyChallenge = null;

        // reset to default settings
        this.enabled = false;
        this.inlineProgressPercentile = 0.25f;
        this.optOutSettingsVisible = false;
        this.inlineProgressEnabled = false;

        // Once unsubscribed, an RxJava Subscriber stays unsubscribed, so a later initialize()
        // creates a new instance.
        challengeUpdateSubscriber.unsubscribe();

        initialized = false;

    }

    @Override
    public void onEventDispatched(Event event) {
        // Only EOS_ASSIGN_SUCCEEDED is handled; it triggers initialize(), which is a no-op once
        // initialization has succeeded.
        switch(event.getEventType()) {
            default:
                break;
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
        }
    }

    public @Nullable ChallengeController getWeeklyChallenge() {
        return weeklyChallenge;
    }

    public @Nullable ChallengeGoalController getGoal() {
        // Returns the first goal of the current challenge, or null when there is no challenge.
        return weeklyChallenge != null ? weeklyChallenge.getGoals().get(0) : null;
    }

    /**
     * alreadyQueued is true when the call comes through PopupManager via onShowPopup(), and false
     * for direct calls; it is passed to the presenter.
     */
    public void showDialog(@Nullable Activity activity, boolean alreadyQueued) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }
        if (WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallenge)) {
            if (goalPresenterFactory == null) {
                // Reports the problem with a stack trace through the application's exception hook
                // instead of throwing; no dialog is shown.
                String message = "ERROR: WeeklyChallengeGoalPresenterFactory is unexpectedly null\n" + Utils.getStackTraceString("WeeklyChallengeManager", Thread.currentThread());
                Words2Application.getInstance().caughtException(new Exception(message));
            } else {
                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public void run() {
                        // State to dialog kind: NEW gives WELCOME, COMPLETED and NEWLY_COMPLETED
                        // give COMPLETION, and every other state gives PROGRESS.
                        DIALOG_TAXONOMY dialogTaxonomy = DIALOG_TAXONOMY.PROGRESS;
                        switch (weeklyChallenge.getState()) {
                            case NEW:
                                dialogTaxonomy = DIALOG_TAXONOMY.WELCOME;
                                break;
                            case COMPLETED: // fallthrough
                            case NEWLY_COMPLETED:
                                dialogTaxonomy = DIALOG_TAXONOMY.COMPLETION;
                                break;
                            default:
                                break;
                        }

                        // True only when the economy is enabled and the challenge is
                        // NEWLY_COMPLETED.
                        boolean hasUnreservedChests = economyManager.isEnabled() && weeklyChallenge != null && weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED;
                        // The activity is cast to Words2UXBaseActivity for the navigators, so
                        // callers must pass that type.
                        WeeklyChallengeDialogPresenter dialogPresenter = new WeeklyChallengeDialogPresenter(dialogTaxonomy,
                                Words2ZTrackHelper.getInstance(),
                                WeeklyChallengeManager.this,
                                goalPresenterFactory,
                                new W2BadgeCaseNavigator((Words2UXBaseActivity) activity),
                                new SettingsNavigator((Words2UXBaseActivity) activity, application),
                                userCenter, eventBus, badgeManager, economyManager, hasUnreservedChests, alreadyQueued);
                        // Only after the dialog actually shows, the state advances on an io
                        // thread: NEW becomes IN_PROGRESS and NEWLY_COMPLETED becomes COMPLETED.
                        // onQuery() then stops asking to show the welcome or completion dialog
                        // again.
                        if (dialogPresenter.show(activity)) {
                            Observable.defer(new Func0<Observable<Boolean>>() {
                                @Override
                                public Observable<Boolean> call() {
                                    if (weeklyChallenge.getState() == ChallengeState.NEW) {
                                        challengeManager.setState(weeklyChallenge, ChallengeState.IN_PROGRESS);
                                    } else if (weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                                        challengeManager.setState(weeklyChallenge, ChallengeState.COMPLETED);
                                    }
                                    return Observable.just(true);
                                }
                            }).subscribeOn(Schedulers.io()).subscribe();
                        }
                    }
                });
            }
        }

    }

    /**
     * Requires both the remote flag and a pending notification built by updateWeeklyChallenge().
     */
    public void showInlineNotifIfPossible() {
        if (!(inlineProgressEnabled && inlineNotifPending.get())) {
            return;
        }
        WeeklyChallengeInlineNotifPresenter presenter = new WeeklyChallengeInlineNotifPresenter(this);
        presenter.show(inlineNotifViewModel);
    }

    public void onShowInlineNotif() {
        // Clearing this lets updateWeeklyChallenge() evaluate progress again; it skips evaluation
        // while a notification is still pending.
        inlineNotifPending.set(false);
    }

    /**
     * The raw ChallengeOptInStatus result is ignored. The caller receives isOptedIn() re-read
     * after the call, and the callback must not be null here.
     */
    public void optIn(final RemoteServiceCallback<Boolean> callback) {
        challengeManager.optInWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onError(int id, RemoteServiceErrorCode errorCode, String errorMessage) {
                callback.onError(id, errorCode, errorMessage);
            }

            @Override
            public void onPostExecute(int id, int offset, int count, boolean hasMore, boolean forcedRefresh, ChallengeOptInStatus result) {
                callback.onPostExecute(id, offset, count, hasMore, forcedRefresh, isOptedIn());
            }

            @Override
            public void onComplete(int id, ChallengeOptInStatus result) {
                callback.onComplete(id, isOptedIn());
            }
        });
    }

    /**
     * Same translation as optIn(), but a null callback is allowed and simply skipped.
     */
    public void optOut(final RemoteServiceCallback<Boolean> callback) {
        challengeManager.optOutWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onError(int id, RemoteServiceErrorCode errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(id, errorCode, errorMessage);
                }
            }

            @Override
            public void onPostExecute(int id, int offset, int count, boolean hasMore, boolean forcedRefresh, ChallengeOptInStatus result) {
                if (callback != null) {
                    callback.onPostExecute(id, offset, count, hasMore, forcedRefresh, isOptedIn());
                }
            }

            @Override
            public void onComplete(int id, ChallengeOptInStatus result) {
                if (callback != null) {
                    callback.onComplete(id, isOptedIn());
                }
            }
        });
    }


    public boolean isOptedIn() {
        // Any status other than OUT counts as opted in.
        return challengeManager.getOptInStatusForChallengeType(ChallengeType.WEEKLY) != ChallengeOptInStatus.OUT;
    }

    /**
     * Shown only for an active challenge that is COMPLETED or NEWLY_COMPLETED.
     */
    public boolean shouldShowCloseButtonOnGamelistCell() {
        boolean shouldShowCloseButtonOnGamelistCell = false;
        if (isActiveChallenge()) {
            ChallengeState state = weeklyChallenge.getState();
            if (state == ChallengeState.COMPLETED || state == ChallengeState.NEWLY_COMPLETED) {
                shouldShowCloseButtonOnGamelistCell = true;
            }
        }
        return shouldShowCloseButtonOnGamelistCell;
    }

    public void markCurrentChallengeHidden() {
        // After hiding, the refresh dispatches an event, and isActiveChallenge() now returns
        // false, so the game-list cell and popups stop.
        challengeManager.setIsHidden(weeklyChallenge, true);
        updateWeeklyChallenge();
    }

    public boolean shouldShowGameboardToaster() {
        // Always false; the gameboard toaster is never requested.
        return false;
    }

    public boolean shouldShowCompletionDialog() {
        boolean shouldShowCompletionDialog = false;
        if (isActiveChallenge()) {
            ChallengeState state = weeklyChallenge.getState();
            if (state == ChallengeState.NEWLY_COMPLETED) {
                shouldShowCompletionDialog = true;
            }
        }
        return shouldShowCompletionDialog;
    }

    /**
     * Unlike showInlineNotifIfPossible(), this does not check inlineProgressEnabled; it needs a
     * pending notification and an opted-in user.
     */
    public boolean shouldShowInlineNotif() {
        boolean shouldShowInlineNotif = false;

        if (inlineNotifPending.get() && isOptedIn()) {
            shouldShowInlineNotif = true;
        }

        return shouldShowInlineNotif;
    }

    public boolean shouldShowGamelistCell() {

        return isActiveChallenge();
    }

    public boolean shouldShowSettingsSwitch() {
        // Both the feature and its remote settings flag must be on.
        return isEnabled() && optOutSettingsVisible;
    }



    //
    // Deferred Dialog showing coming from Popup Manager
    //

    @Override
    public void onShowPopup(Context context) {
        // Deferred path from PopupManager: only an Activity context can host the dialog, so other
        // contexts are ignored.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;

            showDialog(activity, true);
        }
    }

    @Override
    public boolean isShowingPopup() {
        // Reads the presenter's static flag, so any open weekly-challenge dialog counts.
        return WeeklyChallengeDialogPresenter.isShowingDialog();
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback) {
        // Asks to show only for an active challenge in NEW or NEWLY_COMPLETED; showDialog()
        // advances those states once the dialog shows.
        PopupManager.QueryState queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        boolean shouldShowPopup = false;
        if (isActiveChallenge()) {
            ChallengeState state = weeklyChallenge.getState();
            if (state == ChallengeState.NEW || state == ChallengeState.NEWLY_COMPLETED) {
                shouldShowPopup = true;
            }
        }
        if (shouldShowPopup) {
            queryState = PopupManager.QueryState.WANT_TO_SHOW;

        }

        // Reports under the same key used in registerPopupQuery().
        callback.onQueryComplete("WeeklyChallenge", queryState);
    }

    /**
     * The lock only covers scheduling; the deferred body runs later on an io thread, outside this
     * lock.
     */
    public synchronized void updateWeeklyChallenge() {
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {

                // Get the newly updated weekly challenge, and then update the rest
                ChallengeController newWeeklyChallenge = challengeManager.getActiveWeeklyChallenge();

                // An invalid challenge is treated the same as having none.
                if (!WeeklyChallengeUtils.isWeeklyChallengeValid(newWeeklyChallenge)) {
                    newWeeklyChallenge = null;
                }
                // With neither an old nor a new challenge, no events are sent.
                if (weeklyChallenge == null && newWeeklyChallenge == null) {
                    return Observable.just(false);
                }
                // A challenge counts as new when none was held or the ids differ. Losing a
                // challenge (new one null) is reported as WEEKLY_CHALLENGE_MODIFIED.
                boolean startedNewChallenge = newWeeklyChallenge != null && (weeklyChallenge == null || weeklyChallenge.getChallengeId() != newWeeklyChallenge.getChallengeId());
                Event.Type eventType = startedNewChallenge ? Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED : Event.Type.WEEKLY_CHALLENGE_MODIFIED;

                // Old goals are captured before the field is replaced, so progress can be
                // compared.
                List<ChallengeGoalController> oldGoals = weeklyChallenge != null ? weeklyChallenge.getGoals() : null;
                weeklyChallenge = newWeeklyChallenge;
                List<ChallengeGoalController> newGoals = weeklyChallenge != null ? weeklyChallenge.getGoals() : null;
                // Progress is compared only within the same challenge, when both goal lists exist.
                if (oldGoals != null && newGoals != null && eventType != Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED) {
                    // Skips when a notification is still pending, so it is not overwritten, or
                    // when the goal count changed, because goals are paired by index.
                    if (shouldShowInlineNotif() || newGoals.size() != oldGoals.size()) {
                        // do nothing
                    } else {
                        // Each iteration overwrites the pending flag, and the first goal that sets
                        // it stops the loop.
                        for (int i=0; i<newGoals.size(); i++) {
                            // only handle basic POINTS goals for inline notif
                            boolean isBasicPointsGoal = newGoals.get(i).getType() == ChallengeGoalType.POINTS && !newGoals.get(i).hasSubtype();
                            long oldProgress = oldGoals.get(i).getCurrentProgress();
                            long newProgress = newGoals.get(i).getCurrentProgress();
                            long target = newGoals.get(i).getTargetProgress();
                            // Example: old 90, new 100, target 100 gives true. Old 100, new 110
                            // gives false, because the goal was already complete.
                            boolean justCompleted = oldProgress < target && newProgress >= target;
                            inlineNotifPending.set(justCompleted);
                            if (inlineNotifPending.get()) {
                                boolean shouldShowAnimationOnGamelistCell = badgeManager != null && badgeManager.isFeatureEnabled();
                                inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(weeklyChallenge, shouldShowAnimationOnGamelistCell, shouldShowAds);
                                break;
                            } else if (!isBasicPointsGoal) {
                                // only handle basic POINTS if we haven't completed it
                                continue;
                            } else { // can handle newProgress < target case
                                // Example with step 0.25 and target 200. Old 40 gives 0.2, tier
                                // floor(0.8)=0, threshold 0.25; new 60 gives 0.3, so a
                                // notification is queued. Old 60 (0.3) gives tier 1 and threshold
                                // 0.5, so new 90 (0.45) queues nothing.
                                float oldProgressPerc = (float) oldProgress / target;
                                float newProgressPerc = (float) newProgress / target;
                                double oldPercentileTier = Math.floor(oldProgressPerc / inlineProgressPercentile);
                                double threshold = (oldPercentileTier + 1) * inlineProgressPercentile;
                                // Progress at or above 1 is excluded, because completion is
                                // handled by the justCompleted branch.
                                inlineNotifPending.set(newProgressPerc >= threshold && newProgressPerc < 1f);
                                if (inlineNotifPending.get()) {
                                    boolean shouldShowAnimationOnGamelistCell = badgeManager != null && badgeManager.isFeatureEnabled();
                                    inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(weeklyChallenge, shouldShowAnimationOnGamelistCell, shouldShowAds, newProgressPerc);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Requests a forced prestitial on every refresh while the active challenge is
                // still NEW.
                if (isActiveChallenge() && weeklyChallenge.getState() == ChallengeState.NEW) {
                    eventBus.dispatchEvent(new ForcePrestitialEvent(ForcePrestitialEvent$PRESITIAL_TYPE.WEEKLY_CHALLENGE));
                }
                // Sent on every refresh that holds or held a challenge, after the prestitial
                // request.
                eventBus.dispatchEvent(new Event(eventType));

                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /* package */ final boolean isActiveChallenge() {

        // Requires the feature enabled, a challenge with at least one goal, active and not hidden.
        // The game-list, completion, close-button and popup decisions all depend on this.
        return isEnabled() && weeklyChallenge != null &&
                weeklyChallenge.getGoals().size() > 0 &&
                weeklyChallenge.isActive() &&
                !weeklyChallenge.isHidden();
    }

}
