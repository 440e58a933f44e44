/*
 * Keeps a local copy of the user's active weekly challenge and decides when it surfaces in the UI:
 * as a prestitial or completion dialog, an inline progress notification, a game-list cell and a
 * settings switch. initialize() must run first; it subscribes to the challenge manager's updates,
 * and each weekly update calls updateWeeklyChallenge(), which on the executor scheduler swaps in
 * the new controller, compares old and new goal progress to arm the inline notification, and
 * dispatches a new-or-modified event. The popup manager calls onQuery() and onShowPopup(), while a
 * played PvP move may queue the completion dialog. onLogout() clears the challenge and
 * subscription so initialize() can run again.
 */
package com.meldelix.words2.weeklychallenge.domain;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.words2.challenge.data.ChallengeOptInStatus;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

@Singleton
public class WeeklyChallengeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver, WeeklyChallengeConstants {
    private final ChallengeManager challengeManager;

    // Local memory management. Keep this controller up to date by observing the list of active challenges.
    protected ChallengeController weeklyChallenge;

    private final EventBus eventBus;
    private final boolean shouldShowAds;

    /**
     * Built at the same moment inlineNotifPending becomes true and handed to the inline presenter
     * by showInlineNotifIfPossible(); it is left in place after the notification is shown.
     */
    private WeeklyChallengeInlineNotifViewModel inlineNotifViewModel;
    /**
     * Set on the executor thread by updateWeeklyChallenge() and cleared by onShowInlineNotif(),
     * hence atomic; while it stays true for an opted-in user, later updates skip the goal
     * comparison and cannot overwrite the waiting notification.
     */
    private final AtomicBoolean inlineNotifPending = new AtomicBoolean(false);

    private W2BadgeEOSConfig badgeConfig;
    protected EconomyEOSConfig economyConfig;
    private WeeklyChallengeEOSConfig weeklyChallengeConfig;
    private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    private IWeeklyChallengeDialogPresenterFactory dialogPresenterFactory;

    private PopupManager popupManager;

    // Whether initialize() has already set up the subscriptions
    private boolean initialized;

    /**
     * Created eagerly so onLogout() always has a subscriber to unsubscribe, even before
     * initialize() has run.
     */
    private Subscriber<ChallengeController> updateSubscriber = newUpdateSubscriber();

    private Subscriber<ChallengeController> newUpdateSubscriber() {
        return new Subscriber<ChallengeController>() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
            }

            @Override
            public final void onNext(ChallengeController weeklyChallenge) {
                updateWeeklyChallenge();
            }
        };
    }

    @Inject
    public WeeklyChallengeManager(ChallengeManager challengeManager, EventBus eventBus, EconomyEOSConfig economyEOSConfig, W2BadgeEOSConfig badgeEOSConfig, IWeeklyChallengeDialogPresenterFactory dialogPresenterFactory, WeeklyChallengeEOSConfig weeklyChallengeConfig, @Named("should_show_ads") boolean shouldShowAds, WeeklyChallengeGoalPresenterFactory goalPresenterFactory, PopupManager popupManager) {
        this.challengeManager = challengeManager;

        this.eventBus = eventBus;

        this.economyConfig = economyEOSConfig;
        this.badgeConfig = badgeEOSConfig;

        this.shouldShowAds = shouldShowAds;

        this.dialogPresenterFactory = dialogPresenterFactory;
        this.weeklyChallengeConfig = weeklyChallengeConfig;
        this.goalPresenterFactory = goalPresenterFactory;
        this.popupManager = popupManager;

        // Passes the badge config to WeeklyChallengeUtils, whose static helpers this class calls
        // for validation.
        WeeklyChallengeUtils.setBadgeEOSConfig(badgeEOSConfig);
        // Registered at construction rather than in initialize(), so move events can arrive before
        // initialize(); onEventDispatched copes because genericUISurfacingChecks rejects a null
        // challenge.
        eventBus.registerEvent(Event.Type.AFTER_PVP_MOVE_PLAYED, this);
    }

    /**
     * Runs at most once per login; when the feature is disabled, initialized stays false, so a
     * later call retries once the config enables it.
     */
    public synchronized void initialize() {
        if (!initialized && isEnabled()) {
            this.challengeManager.initialize();
            // Loads the current challenge right away instead of waiting for the first emission
            // from getUpdatedChallenges().
            updateWeeklyChallenge();
            if (updateSubscriber.isUnsubscribed()) {
                updateSubscriber = newUpdateSubscriber();
            }
            // Only weekly-type controllers pass the filter, and the subscription work runs on the
            // executor scheduler.
            this.challengeManager.getUpdatedChallenges()
                    .filter(WeeklyChallengeManager::isWeeklyType)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(updateSubscriber);
            // Registers under the "WeeklyChallenge" id so the popup manager will call onQuery()
            // and onShowPopup() on this instance.
            this.popupManager.registerPopupQuery("WeeklyChallenge", this);
            initialized = true;
        }
    }

    /**
     * Returns a boxed Boolean to fit the filter function; a controller of any other ChallengeType
     * is dropped.
     */
    private static Boolean isWeeklyType(ChallengeController weeklyChallenge) {
        return weeklyChallenge.getType() == ChallengeType.WEEKLY;
    }

    public boolean isEnabled() {
        return this.weeklyChallengeConfig.isWeeklyChallengeEnabled();
    }

    /**
     * Unsubscribing makes this subscriber permanently unsubscribed, so a later initialize
     * subscribes a new instance.
     */
    public synchronized void onLogout() {
        // With the challenge cleared, every surfacing check fails until the next initialize()
        // reloads it.
        weeklyChallenge = null;
        updateSubscriber.unsubscribe();
        initialized = false;
    }

    @Nullable
    public ChallengeController getWeeklyChallenge() {
        return weeklyChallenge;
    }

    @Nullable
    public ChallengeGoalController getGoal() {
        // Returns the first goal only, or null when no challenge is loaded.
        return weeklyChallenge != null ? weeklyChallenge.getGoals().get(0) : null;
    }

    /**
     * Does nothing for a missing or finishing activity or an invalid challenge. The dialog kind
     * follows the state: NEW gives WELCOME, NEWLY_COMPLETED or COMPLETED give COMPLETION, and any
     * other state keeps PROGRESS.
     */
    public void showDialog(@Nullable Activity mainActivity, boolean fromPrestitial) {
        if (mainActivity == null || mainActivity.isFinishing() || !WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallenge)) {
            return;
        }

        // A null goal presenter factory is reported as a caught exception with the current stack
        // trace, and no dialog is shown.
        if (goalPresenterFactory == null) {
            final String message = "ERROR: WeeklyChallengeGoalPresenterFactory is unexpectedly null\n" + Utils.getStackTraceString("WeeklyChallengeManager", Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception(message));
            return;
        }

        // The dialog is built and shown on the UI thread.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public final void run() {
                DIALOG_TAXONOMY taxonomy = DIALOG_TAXONOMY.PROGRESS;
                switch (weeklyChallenge.getState()) {
                    case NEW:
                        taxonomy = DIALOG_TAXONOMY.WELCOME;
                        break;
                    case NEWLY_COMPLETED:
                    case COMPLETED:
                        taxonomy = DIALOG_TAXONOMY.COMPLETION;
                        break;
                    default:
                        break;
                }

                // The end-of-season flag is true only when the economy feature is on and the
                // challenge is NEWLY_COMPLETED, so an already acknowledged COMPLETED challenge
                // gets the plain completion dialog.
                final DialogMvpPresenter dialogPresenter = createDialogPresenter(taxonomy, economyConfig.isEconomyEnabled() && weeklyChallenge != null && weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED, fromPrestitial);
                dialogPresenter.setAutoDismissWhenOffline(true);

                // The state advances only after the dialog actually showed: NEW becomes
                // IN_PROGRESS and NEWLY_COMPLETED becomes COMPLETED, on the executor scheduler, so
                // onQuery() and the post-move check stop asking for the same dialog.
                if (dialogPresenter.show(mainActivity)) {
                    Observable.defer(new Func0<Observable<Boolean>>() {
                        @Override
                        public final Observable<Boolean> call() {
                            if (weeklyChallenge.getState() == ChallengeState.NEW) {
                                challengeManager.setState(weeklyChallenge, ChallengeState.IN_PROGRESS);
                            } else if (weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                                challengeManager.setState(weeklyChallenge, ChallengeState.COMPLETED);
                            }
                            return Observable.just(true);
                        }
                    }).subscribeOn(W2Schedulers.executorScheduler()).subscribe();
                }
            }
        });
    }

    /**
     * Protected seam over the injected factory, so a subclass can supply a different presenter for
     * a taxonomy.
     */
    protected DialogMvpPresenter createDialogPresenter(DIALOG_TAXONOMY taxonomy, boolean isEndOfSeason, boolean fromPrestitial) {
        return this.dialogPresenterFactory.createTypedInstance(taxonomy, isEndOfSeason, fromPrestitial);
    }

    /**
     * Shows only when remote config enables inline notifications and an update has armed the flag;
     * the flag stays armed until onShowInlineNotif() is called.
     */
    public void showInlineNotifIfPossible() {
        if (this.weeklyChallengeConfig.isInlineNotificationEnabled() && inlineNotifPending.get()) {
            new WeeklyChallengeInlineNotifPresenter(this).show(inlineNotifViewModel);
        }
    }

    public void onShowInlineNotif() {
        inlineNotifPending.set(false);
    }

    /**
     * Wraps the caller's callback: each result reports isOptedIn() re-read from the challenge
     * manager instead of the returned ChallengeOptInStatus, so the caller receives a boolean.
     */
    public void optIn(final RemoteServiceCallback<Boolean> listener) {
        this.challengeManager.optInWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public final void onComplete(int i, ChallengeOptInStatus challengeOptInStatus) {
                listener.onComplete(i, isOptedIn());
            }

            @Override
            public final void onError(int i, RemoteServiceErrorCode e, String errMsg) {
                listener.onError(i, e, errMsg);
            }

            @Override
            public final void onPostExecute(int taskId, int cmdId, int subtaskId, boolean isCanceled, boolean isError, ChallengeOptInStatus status) {
                listener.onPostExecute(taskId, cmdId, subtaskId, isCanceled, isError, isOptedIn());
            }
        });
    }

    /**
     * Same translation as optIn(), except that a null listener is accepted and the result is then
     * dropped.
     */
    public void optOut(final RemoteServiceCallback<Boolean> listener) {
        this.challengeManager.optOutWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public final void onComplete(int taskId, ChallengeOptInStatus optInStatus) {
                if (listener != null) {
                    listener.onComplete(taskId, isOptedIn());
                }
            }

            @Override
            public final void onError(int taskId, RemoteServiceErrorCode e, String errMsg) {
                if (listener != null) {
                    listener.onError(taskId, e, errMsg);
                }
            }

            @Override
            public final void onPostExecute(int taskId, int cmdId, int statusCode, boolean isCanceled, boolean isError, ChallengeOptInStatus optInStatus) {
                if (listener != null) {
                    listener.onPostExecute(taskId, cmdId, statusCode, isCanceled, isError, isOptedIn());
                }
            }
        });
    }

    /**
     * Any status other than OUT counts as opted in.
     */
    public boolean isOptedIn() {
        return this.challengeManager.getOptInStatusForChallengeType(ChallengeType.WEEKLY) != ChallengeOptInStatus.OUT;
    }

    ////////////////////////////// UI SURFACING CHECKS ////////////////////////////////////////////

    public boolean shouldShowCloseButtonOnGamelistCell() {
        // Shown only for a challenge that passes the shared checks and is COMPLETED or
        // NEWLY_COMPLETED.
        if (!genericUISurfacingChecks("Close Button", "Not showing close button:")) {
            return false;
        }

        ChallengeState challengeState = this.weeklyChallenge.getState();
        return challengeState == ChallengeState.COMPLETED || challengeState == ChallengeState.NEWLY_COMPLETED;
    }

    /**
     * The refresh reloads the challenge on the executor and dispatches an event so listeners can
     * redraw; once isHidden() is true, genericUISurfacingChecks fails for every surface.
     */
    public void markCurrentChallengeHidden() {
        this.challengeManager.setIsHidden(weeklyChallenge, true);

        updateWeeklyChallenge();
    }

    public boolean shouldShowInlineNotif() {
        // Needs both an armed notification and an opted-in user; updateWeeklyChallenge() also
        // reads this so a waiting notification is not replaced.
        return inlineNotifPending.get() && isOptedIn();
    }

    /**
     * The game-list cell needs only the shared checks.
     */
    public boolean shouldShowGamelistCell() {
        if (!genericUISurfacingChecks("Gamelist Cell", "Not showing gamelist cell")) {
            return false;
        }
        return true;
    }

    /**
     * Both the feature flag and the settings opt-out flag must be on; no loaded challenge is
     * required.
     */
    public boolean shouldShowSettingsSwitch() {
        if (!this.weeklyChallengeConfig.isWeeklyChallengeEnabled()) {
            return false;
        }

        if (!this.weeklyChallengeConfig.isSettingsOptOutEnabled()) {
            return false;
        }

        return true;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    //region IPopupReceiver

    @Override
    public void onShowPopup(String popupId, Context appContext) {
        // Only an Activity context can host the dialog; other contexts are ignored, and
        // fromPrestitial is passed as true.
        if (appContext != null && appContext instanceof Activity) {
            showDialog((Activity)appContext, true);
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String popupId) {
        // Without a goal presenter factory the answer is MAY_WANT_TO_SHOW rather than a refusal;
        // otherwise the popup is wanted only for a challenge passing the shared checks in state
        // NEW or NEWLY_COMPLETED, the two states showDialog() then advances.
        if (goalPresenterFactory == null) {
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        } else {
            boolean shouldShowPopup = genericUISurfacingChecks("Prestitial", "Not showing prestitial:");
            if (shouldShowPopup) {
                ChallengeState challengeState = weeklyChallenge.getState();
                shouldShowPopup = challengeState == ChallengeState.NEW || challengeState == ChallengeState.NEWLY_COMPLETED;
            }

            return shouldShowPopup ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public boolean isShowingPopup() {
        // Reads the static flag on WeeklyChallengeDialogPresenter, so an open weekly-challenge
        // dialog counts whichever caller opened it.
        return WeeklyChallengeDialogPresenter.isShowingDialog();
    }

    //endregion

    public synchronized void updateWeeklyChallenge() {
        // The synchronized lock covers only scheduling; the body below runs later on the executor
        // scheduler.
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                ChallengeController newWeeklyChallenge = challengeManager.getActiveWeeklyChallenge();
                // An active challenge that fails validation is treated as no challenge.
                newWeeklyChallenge = WeeklyChallengeUtils.isWeeklyChallengeValid(newWeeklyChallenge) ? newWeeklyChallenge : null;
                final boolean newWeeklyChallengeExists = weeklyChallenge != null || newWeeklyChallenge != null;

                // When there was no challenge before and none now, nothing changes and no event is
                // sent.
                if (!newWeeklyChallengeExists) {
                    return Observable.just(false);
                }

                // A different challenge id, or a first challenge after none, gives
                // NEW_WEEKLY_CHALLENGE_RECEIVED; the same id, or a challenge that disappeared (new
                // one null), gives WEEKLY_CHALLENGE_MODIFIED.
                final Event.Type notificationType = (newWeeklyChallenge != null && (weeklyChallenge == null || weeklyChallenge.getChallengeId() != newWeeklyChallenge.getChallengeId())) ? Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED : Event.Type.WEEKLY_CHALLENGE_MODIFIED;

                // Old goals are captured before the swap so progress can be compared across the
                // update.
                final List<ChallengeGoalController> oldGoals = weeklyChallenge != null ? weeklyChallenge.getGoals() : null;
                weeklyChallenge = newWeeklyChallenge;
                final List<ChallengeGoalController> updatedGoals = weeklyChallenge != null ? weeklyChallenge.getGoals() : null;

                // Goals are compared by index, so this runs only for an update of the same
                // challenge with an equal goal count, and only when no opted-in notification is
                // already waiting.
                if (oldGoals != null && updatedGoals != null && notificationType != Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED && !shouldShowInlineNotif() && updatedGoals.size() == oldGoals.size()) {
                    // check each goal for inline notif
                    for (int i = 0; i < updatedGoals.size(); i++) {
                        boolean isChallengePoints = updatedGoals.get(i).getType() == ChallengeGoalType.POINTS && !updatedGoals.get(i).hasSubtype();
                        long startProgress = oldGoals.get(i).getCurrentProgress();
                        long endProgress = updatedGoals.get(i).getCurrentProgress();
                        long targetProgress = updatedGoals.get(i).getTargetProgress();

                        // first case is active from goal not already completed to newly completed
                        inlineNotifPending.set(startProgress < targetProgress && endProgress >= targetProgress);
                        if (inlineNotifPending.get()) {
                            inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(weeklyChallenge, badgeConfig.isFeatureEnabled(), shouldShowAds);
                            break;
                        }

                        // second case is points goal & has incremented by a passed percentile
                        if (isChallengePoints) {
                            // Example: start 30, end 55, target 100, percentile 0.25 gives old
                            // 0.30, floor(0.30 / 0.25) = 1, next milestone (1 + 1) * 0.25 = 0.50,
                            // and 0.55 is at least 0.50 and below 1.0, so the flag is set with
                            // 0.55 passed to the view model.
                            float oldPercentage = startProgress / (float)targetProgress;
                            float newPercentage = endProgress / (float)targetProgress;

                            float percentileIncrement = weeklyChallengeConfig.getInlinePercentile();
                            double lowerMilestonePercentile = Math.floor(oldPercentage / percentileIncrement);
                            double lowerPercentileTarget = (lowerMilestonePercentile + 1.0) * percentileIncrement;

                            // The upper bound below 1.0 leaves reaching the target to the
                            // completion case above.
                            inlineNotifPending.set(newPercentage >= lowerPercentileTarget && newPercentage < 1.0f);
                            if (inlineNotifPending.get()) {
                                inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(weeklyChallenge, badgeConfig.isFeatureEnabled(), shouldShowAds, newPercentage);
                                break;
                            }
                        }
                    }
                }

                // The event goes out whether or not a notification was armed.
                eventBus.dispatchEvent(new Event(notificationType));

                return Observable.just(true);
            }
        }).subscribeOn(W2Schedulers.executorScheduler()).subscribe();
    }

    /**
     * Shared gate for every surface: feature enabled, a challenge loaded with at least one goal,
     * active and not hidden.
     */
    protected boolean genericUISurfacingChecks(String checkName, String failureLogTag) {
        if (!this.weeklyChallengeConfig.isWeeklyChallengeEnabled()) {
            return false;
        }

        if (weeklyChallenge == null) {
            return false;
        }

        if (weeklyChallenge.getGoals().size() <= 0) {
            return false;
        }

        if (!weeklyChallenge.isActive()) {
            return false;
        }

        if (weeklyChallenge.isHidden()) {
            return false;
        }

        return true;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case AFTER_PVP_MOVE_PLAYED:
                // After each PvP move, a challenge that passes the shared checks and is
                // NEWLY_COMPLETED queues the completion dialog behind any other popups.
                boolean shouldShowPopup = genericUISurfacingChecks("Completion Dialog", "Not showing Completion Dialog:");
                if (shouldShowPopup) {
                    shouldShowPopup = weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED;

                    if (shouldShowPopup) {
                        this.popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                            @Override
                            public final void onShow() {
                                // The activity is looked up when the popup manager runs onShow(),
                                // not when the move event arrived.
                                showDialog(Words2Application.getInstance().getCurrentActivity(), true);
                            }

                            @Override
                            public final String getDebugName() {
                                return "Weekly Challenge Completion";
                            }
                        });
                    }
                }
                break;
        }
    }
}
