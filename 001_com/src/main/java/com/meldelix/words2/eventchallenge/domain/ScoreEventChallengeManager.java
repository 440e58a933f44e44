/*
 * Runs the score-type event challenge on top of the generic EventChallengeManager. Each updated
 * event is compared with the previously seen challenge state. Goals and interval rewards are moved
 * through completion in the challenge repository, and inline notifications report goal progress or
 * score progress. Rewards that reach completion are claimed after an inventory refresh on a
 * background scheduler, matched against claimable items, and turned into entries in a FIFO reward
 * dialog queue. The queue is drained only while UI can be shown and no dialog is current or open.
 * Several things are shared across calls: the claim-pending flag, the deferred event-complete
 * flag, the theme-word-claimed flag and the remembered goal index and progress.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeRewardType;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * One instance per injector. The mutable fields below carry state from one event update to the
 * next, so every update and claim for the score event must go through this object.
 */
@Singleton
public class ScoreEventChallengeManager extends EventChallengeManager<ScoreEventChallengeController> {
    /**
     * Tag passed to the exception logger when a reward claim fails.
     */
    private static final String TAG = "ScoreEventChallengeManager";
    private InventoryManager inventoryManager;
    private Words2InstallTracker installTracker;
    private ClaimableManager claimableManager;
    private W2BadgeEOSConfig badgeEosConfig;
    private MysteryBoxRepository mysteryBoxRepository;
    private EventInlineEOSConfig inlineEosConfig;
    /**
     * Set by compareAndSet just before a claim chain starts, and cleared in claimRewards or
     * onClaimFailed, so at most one claim chain runs at a time. While it is set, showRewardDialog
     * defers the event complete check instead of running it.
     */
    private AtomicBoolean rewardClaimPending;
    /**
     * The dialog currently on screen, supplied through setCurrentRewardDialogData. A non-null
     * value blocks canShowRewardDialog and counts as "queued" in both duplicate checks.
     */
    private volatile ScoreEventChallengePresenterData currentRewardDialogData;
    /**
     * Must be zero for canShowRewardDialog to allow a new reward dialog.
     */
    private int openDialogCount;
    /**
     * Raised by showRewardDialog while a claim is pending. claimRewards consumes it with
     * compareAndSet(true, false), so the event complete check runs once per deferral.
     */
    protected AtomicBoolean deferredEventCompleteCheck;
    /**
     * Pending reward dialogs in insertion order. queueRewardDialog adds to it and
     * checkForNextRewardDialog polls it.
     */
    private Queue<ScoreEventChallengePresenterData> rewardDialogQueue;
    /**
     * State of the event at the end of the previous processUpdatedEventChallenge call. Goal
     * handling runs only when this was IN_PROGRESS, so the first update after construction (state
     * INVALID) only records the state.
     */
    private ChallengeState lastChallengeState;
    /**
     * Goal whose completion feeds getThemeWordCompleteDialogData. It is set when a theme word goal
     * newly completes, or found again by openUnclaimedMysteryBoxes.
     */
    protected ChallengeGoalController lastCompletedGoal;
    /**
     * Together with lastGoalProgress, -1 means no baseline yet. The first pass records the current
     * goal's index and progress silently; later passes notify only when progress rises on that
     * same index.
     */
    private int currentGoalIndex = -1;
    private long lastGoalProgress = -1;
    /**
     * Goal shown by getNextThemeWordDialogData. It is assigned between queueing
     * THEME_WORD_COMPLETE and THEME_WORD_NEXT.
     */
    protected ChallengeGoalController nextGoal;
    /**
     * Flipped to true by whichever caller first queues a theme word reward dialog, in claimRewards
     * or openUnclaimedMysteryBoxes. Callers that find it already true do not queue another one.
     */
    public AtomicBoolean themeWordRewardClaimed;
    /**
     * Used to sort newly completed goals by their position in the configured inline priority list.
     */
    private Comparator<ChallengeGoalController> goalComparator = (goal1, goal2) -> compareGoalsByPriority(goal1, goal2);

    /**
     * Serves both as the filter for received claimables and as the type list requested from the
     * claimable manager.
     */
    private static final List<ClaimableItem.ClaimType> SUPPORTED_CLAIM_TYPES = new ArrayList<ClaimableItem.ClaimType>() {{
        add(ClaimableItem.ClaimType.SCORE_EVENT);
        add(ClaimableItem.ClaimType.THEME_WORD_GOAL);
    }};

    /**
     * An interval reward with this completion percentage is the reward for finishing the event. It
     * is shown through the EVENT_COMPLETE dialog rather than as an INTERVAL_REWARD.
     */
    private static int EVENT_COMPLETE_INTERVAL = 100;

    @Inject
    public ScoreEventChallengeManager(Words2Application application,
                                      ChallengeRepository challengeRepository,
                                      Words2ZoomController zoomController,
                                      EconomyManager economyManager,
                                      EconomyEOSConfig economyEosConfig,
                                      EventChallengeConfig eventChallengeConfig,
                                      ImageLoaderManager imageLoaderManager,
                                      ExceptionLogger exceptionLogger,
                                      EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                      EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                      ChallengeManager challengeManager,
                                      EventBus eventBus,
                                      EventChallengeTaxonomyHelper taxonomyHelper,
                                      PopupManager popupManager,
                                      Words2UserCenter userCenter,
                                      ServerTimeProvider serverTimeProvider,
                                      InventoryManager inventoryManager,
                                      ClaimableManager claimableManager,
                                      W2BadgeEOSConfig badgeEosConfig,
                                      MysteryBoxRepository mysteryBoxRepository,
                                      EventInlineEOSConfig inlineEosConfig,
                                      Words2InstallTracker installTracker) {
        // Shared dependencies go to the base class together with ChallengeType.SCORE. The
        // remaining ones are kept here for claiming, badges, mystery boxes and inline config.
        super(application, challengeRepository, zoomController, economyManager, economyEosConfig,
                eventChallengeConfig, imageLoaderManager, exceptionLogger,
                webViewNavigatorFactory, rewardDialogNavigatorFactory, challengeManager,
                eventBus, taxonomyHelper, popupManager, userCenter, serverTimeProvider, inventoryManager,
                ChallengeType.SCORE);
        this.inventoryManager = inventoryManager;
        this.installTracker = installTracker;
        this.claimableManager = claimableManager;
        this.badgeEosConfig = badgeEosConfig;
        this.mysteryBoxRepository = mysteryBoxRepository;
        this.inlineEosConfig = inlineEosConfig;
        // All flags start false and the last state starts INVALID, so nothing is treated as in
        // progress until a real update has been seen.
        this.rewardClaimPending = new AtomicBoolean(false);
        this.deferredEventCompleteCheck = new AtomicBoolean(false);
        this.themeWordRewardClaimed = new AtomicBoolean(false);
        this.rewardDialogQueue = new LinkedBlockingQueue<>();
        this.lastChallengeState = ChallengeState.INVALID;
    }

    @Override
    protected void onPostInitialize() {
        // Claimables arriving from the claimable manager are filtered to the supported types on
        // the main thread. Errors are swallowed by the empty action.
        registerSubscription(this.claimableManager.getClaimableItemReceivedObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ScoreEventChallengeManager::isScoreClaimable)
                .subscribe(this::onClaimableItemReceived, Actions.empty()));
    }

    /**
     * True only for SCORE_EVENT and THEME_WORD_GOAL claim types.
     */
    private static Boolean isScoreClaimable(ClaimableItem claimableItem) {
        return SUPPORTED_CLAIM_TYPES.contains(claimableItem.claimType());
    }

    private void onClaimableItemReceived(ClaimableItem claimableItem) {
        // Reacts only when a Words2UXActivity is current and not finishing. It then rescans all
        // unclaimed items rather than handling just the received one.
        Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof Words2UXActivity)) {
            return;
        }
        openUnclaimedMysteryBoxes();
    }

    @Override
    protected ScoreEventChallengeController createTypedChallengeController(@NonNull ChallengeController challengeController) throws InvalidEventChallengeDataException {
        // Wraps the generic controller in the score-specific one, which also gets the application
        // and server time.
        return new ScoreEventChallengeController(challengeController, this.application, this.serverTimeProvider);
    }

    @Override
    protected void processUpdatedEventChallenge(@NonNull ScoreEventChallengeController oldEvent, @NonNull ScoreEventChallengeController newEvent) {
        // Decides whether the score progress notification is shown at the end. Only the pre-1.5
        // branch can set it to true.
        boolean displayProgressInlineNotif = false;

        String themeWordClaimableId = null;
        // Config version 1.5 and above treats goals as sequential theme words; older versions go
        // through handleNewlyCompletedGoals.
        if (newEvent.getConfigVersion() >= 1.5) {
            if (this.lastChallengeState == ChallengeState.IN_PROGRESS) {
                List<ChallengeGoalController> goals = newEvent.getGoals();
                // Walks goals in list order, skips completed ones, and handles only the first goal
                // that is not COMPLETED before breaking out.
                for (int i = 0; i < goals.size(); i++) {

                    ChallengeGoalController goal = goals.get(i);
                    if (goal.getState() == ChallengeGoalState.COMPLETED) {
                        continue;
                    }

                    // Within a run of newly completed goals, all but the last are marked COMPLETED
                    // here without tracking. For example, if goals 0 and 1 are both
                    // NEWLY_COMPLETED, goal 0 is only marked, and goal 1 gets tracking and
                    // dialogs.
                    if (i < goals.size() - 1 && goals.get(i + 1).getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                        // following goal was newly completed so update the one before it to completed
                        this.challengeRepository.setGoalState(goal, ChallengeGoalState.COMPLETED);
                        continue;
                    }

                    // Uses getIndex() as a list position. With three goals and goal 1 completing,
                    // nextGoalIndex is 2, hasNextGoal is true and the baseline becomes goal 2's
                    // progress. If goal 2 (the last) completes, the baseline becomes 0 and no
                    // dialogs are queued, but its claimable id is still claimed below.
                    if (goal.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                        this.challengeRepository.setGoalState(goal, ChallengeGoalState.COMPLETED);
                        trackGoalCompletion(newEvent, goal);
                        int nextGoalIndex = goal.getIndex() + 1;
                        boolean hasNextGoal = goals.size() > nextGoalIndex;
                        this.currentGoalIndex = nextGoalIndex;
                        this.lastGoalProgress = hasNextGoal ? goals.get(this.currentGoalIndex).getCurrentProgress() : 0;
                        themeWordClaimableId = goal.getFirstClaimableIdFromRewardsData();
                        this.lastCompletedGoal = goal;
                        if (hasNextGoal) {
                            // THEME_WORD_COMPLETE is queued before THEME_WORD_NEXT so that
                            // checkForNextRewardDialog finds them adjacent and shows them
                            // together.
                            queueRewardDialog(ScoreEventRewardsDialogType.THEME_WORD_COMPLETE, null, -1L);
                            this.nextGoal = goals.get(nextGoalIndex);
                            queueRewardDialog(ScoreEventRewardsDialogType.THEME_WORD_NEXT, null, -1L);
                            checkForNextRewardDialog();
                        }
                        break;
                    } else if (this.lastGoalProgress == -1) {
                        this.currentGoalIndex = goal.getIndex();
                        this.lastGoalProgress = goal.getCurrentProgress();
                        break;
                    } else {
                        // Notifies only if both attempt meta keys are present, the goal is still
                        // the remembered one and progress strictly rose. For example, a baseline
                        // of 2 and a current value of 3 notifies and moves the baseline to 3.
                        Map<String, Object> currentAttemptMetaMap = goal.getAttemptMeta();
                        if (currentAttemptMetaMap.get("current_progress") != null
                                && currentAttemptMetaMap.get("current_word") != null
                                && this.currentGoalIndex == goal.getIndex()
                                && this.lastGoalProgress < goal.getCurrentProgress()) {
                            this.lastGoalProgress = goal.getCurrentProgress();
                            Map<String, String> substitutionsMap = new HashMap<>();
                            substitutionsMap.put("{current_score}", Long.toString(goal.getCurrentProgress()));
                            substitutionsMap.put("{target_score}", Long.toString(goal.getTargetProgress()));

                            // Every '_' position in the current_progress text becomes an index to
                            // fade. For example, "A_B_" yields {1, 3}.
                            Set<Integer> lettersToFade = new HashSet<>();
                            String currentWord = currentAttemptMetaMap.get("current_progress").toString();
                            for (int j = 0; j < currentWord.length(); j++) {
                                if (currentWord.charAt(j) == '_') {
                                    lettersToFade.add(j);
                                }
                            }

                            String currentLetters = currentAttemptMetaMap.get("current_word").toString();

                            // Newer configs use the event's doober image and no title suffix for
                            // this notification.
                            displayGoalCompletionInlineNotif(goal, substitutionsMap, newEvent.getDooberImageUrl(), null, currentLetters, lettersToFade);
                        }
                        break;
                    }
                }
            }

            // The score progress notification is never used for version 1.5 and above.
            displayProgressInlineNotif = false;
        } else {
            // older config versions
            displayProgressInlineNotif = handleNewlyCompletedGoals(newEvent);
        }

        // check interval reward state
        List<ChallengeIntervalRewardController> intervalRewards = newEvent.getScoreChallengeIntervalRewards();

        List<ChallengeIntervalRewardController> rewardsToClaim = new ArrayList<>();
        if (!ListUtils.isEmpty(intervalRewards)) {
            // Completion is floored to a whole percent. For example, 0.499 becomes 49, so a reward
            // at interval 50 is not yet reached.
            int roundedCompletionPercent = (int) Math.floor(100 * newEvent.getCompletionPercent(true));
            ChallengeIntervalRewardController intervalReward;
            for (int i = 0; i < intervalRewards.size(); i++) {
                intervalReward = intervalRewards.get(i);

                // Only claimable-package rewards wait for a claim. Once the floored percent
                // reaches the interval, an INVALID or IN_PROGRESS reward is moved to COMPLETED and
                // tracked as a milestone.
                if (intervalReward.getType() == ChallengeRewardType.CLAIMABLE_PACKAGE) {
                    // check to see if we hit a goal
                    if (roundedCompletionPercent >= intervalReward.getInterval()
                            && (intervalReward.getState() == ChallengeIntervalRewardState.INVALID || intervalReward.getState() == ChallengeIntervalRewardState.IN_PROGRESS)) {
                        // we hit the goal, now wait for the claim
                        this.challengeRepository.setIntervalRewardState(intervalReward, ChallengeIntervalRewardState.COMPLETED);
                        trackMilestoneCompletion(newEvent, intervalReward);
                    }

                    // Any reward whose state reads COMPLETED is collected for the claim step.
                    if (intervalReward.getState() == ChallengeIntervalRewardState.COMPLETED) {
                        // completed rewards wait to be claimed
                        rewardsToClaim.add(intervalReward);
                    }
                } else {
                    // Non-claimable reward types skip the claim step and go straight to AWARDED.
                    this.challengeRepository.setIntervalRewardState(intervalReward, ChallengeIntervalRewardState.AWARDED);
                }
            }
        }

        // If a claim is already pending, this update starts no new claim and also shows no
        // progress notification.
        if (!ListUtils.isEmpty(rewardsToClaim) || !TextUtils.isEmpty(themeWordClaimableId)) {
            if (this.rewardClaimPending.compareAndSet(false, true)) {
                // The configured delay is in seconds and is converted to milliseconds. For
                // example, 1.5 becomes 1500.
                long delayMillis = Math.round(Words2Config.getChallengeClaimableRewardDelay() * 1000.0F);
                // The theme word id variable is reassigned above, so it is copied into a local
                // that the completion lambda can capture.
                String claimableIdToClaim = themeWordClaimableId;
                // refresh inventory, then claim the rewards
                this.inventoryManager.refreshInventoryItems()
                        .take(1)
                        .delaySubscription(delayMillis, TimeUnit.MILLISECONDS)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(ScoreEventChallengeManager::consumeVoid, this::onClaimFailed, () -> claimRewards(rewardsToClaim, claimableIdToClaim));
            }
        } else if (displayProgressInlineNotif) {
            tryDisplayProgressNotif(newEvent);
        }

        // Recorded last so that the next update compares against this event's state.
        this.lastChallengeState = newEvent.getState();
    }

    /**
     * Logs the failure and clears the pending flag, so a later update can start a new claim.
     */
    private void onClaimFailed(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
        this.rewardClaimPending.set(false);
    }

    /**
     * Emission handler that ignores the value; only completion of the refresh matters.
     */
    private static void consumeVoid(Void v) {
    }

    /**
     * Runs after the inventory refresh. Each collected reward whose unique id matches a current
     * claimable's package id becomes AWARDED; otherwise it becomes CLAIMED. A dialog is queued
     * only for awarded, non-event-complete rewards that are not already shown or queued. The theme
     * word reward, the pending flag reset, the queue drain and the deferred check follow.
     */
    private void claimRewards(List<ChallengeIntervalRewardController> intervalRewards, String themeWordClaimableIdentifier) {
        ChallengeIntervalRewardState intervalRewardState;
        Map<String, ClaimableItem> claimableItems = getClaimableItemsByPackageId();

        ChallengeIntervalRewardController intervalReward;
        for (int i = 0; i < intervalRewards.size(); i++) {
            intervalReward = intervalRewards.get(i);
            if (claimableItems.containsKey(intervalReward.getUniqueIdForRewardType())) {
                // success
                intervalRewardState = ChallengeIntervalRewardState.AWARDED;
            } else {
                // if we couldn't award the item, mark it as claimed so we don't keep trying
                intervalRewardState = ChallengeIntervalRewardState.CLAIMED;
            }

            this.challengeRepository.setIntervalRewardState(intervalReward, intervalRewardState);
            new StringBuilder("Interval Reward: ").append(intervalReward.getUniqueIdForRewardType());
            new StringBuilder("Interval Reward State: ").append(intervalRewardState);
            // Event-complete rewards are left to the EVENT_COMPLETE dialog path, so they are
            // skipped here.
            if (intervalRewardState == ChallengeIntervalRewardState.AWARDED && intervalReward.getInterval() != EVENT_COMPLETE_INTERVAL
                    && !isIntervalRewardQueued(intervalReward)) {
                // The lookup cannot miss here, because AWARDED is chosen only when the map
                // contains this key.
                long claimableId = claimableItems.get(intervalReward.getUniqueIdForRewardType()).id();
                queueRewardDialog(ScoreEventRewardsDialogType.INTERVAL_REWARD, intervalReward, claimableId);
                new StringBuilder("Interval Reward Added to Queue: ").append(intervalReward.getUniqueIdForRewardType());
            }
        }

        // The flag lets only the first successful match queue a THEME_WORD_REWARD dialog.
        if (claimableItems.containsKey(themeWordClaimableIdentifier)
                && this.themeWordRewardClaimed.compareAndSet(false, true)) {
            long id = claimableItems.get(themeWordClaimableIdentifier).id();
            queueRewardDialog(ScoreEventRewardsDialogType.THEME_WORD_REWARD, null, id);
        }

        // Cleared after all queueing so that a new update can start another claim.
        this.rewardClaimPending.set(false);

        checkForNextRewardDialog();
        // decide if we should show the event complete dialog as well
        if (this.deferredEventCompleteCheck.compareAndSet(true, false)) {
            showEventCompleteDialogIfNeeded();
        }
    }

    // check if the interval reward is shown or queued
    private boolean isIntervalRewardQueued(ChallengeIntervalRewardController intervalRewardController) {
        boolean queued = false;

        if (this.currentRewardDialogData != null) {
            queued = intervalRewardController.equals(this.currentRewardDialogData.rewardController());
        }
        // if not current, check interval key in queue & set if found
        if (!queued) {
            for (ScoreEventChallengePresenterData queuedData : rewardDialogQueue) {
                if (intervalRewardController.equals(queuedData.rewardController())) {
                    queued = true;
                    break;
                }
            }
        }

        return queued;
    }

    // check if dialog type is in queue
    private boolean isDialogTypeQueued(ScoreEventRewardsDialogType rewardsDialogType) {
        boolean queued = false;

        // check dialog type & set queued if dialog type that we're adding is the same as current presenter data
        if (this.currentRewardDialogData != null) {
            queued = this.currentRewardDialogData.dialogType() == rewardsDialogType;
        }

        // check presenter queue & set queued if we find dialog type that we're adding is the same as one in the queue
        if (!queued) {
            for (ScoreEventChallengePresenterData queuedData : rewardDialogQueue) {
                if (queuedData.dialogType() == rewardsDialogType) {
                    queued = true;
                    break;
                }
            }
        }

        return queued;
    }

    private Map<String, ClaimableItem> getClaimableItemsByPackageId() {
        // Keys are package identifiers. If two claimables share one, the later item in the list
        // replaces the earlier.
        Map<String, ClaimableItem> claimableItemsMap = new HashMap<>();

        List<ClaimableItem> claimableItems = this.claimableManager.getClaimableItems(SUPPORTED_CLAIM_TYPES, false);
        for (ClaimableItem item : claimableItems) {
            claimableItemsMap.put(item.packageIdentifier(), item);
        }

        return claimableItemsMap;
    }

    // look through all rewards for one with the event complete interval
    private ChallengeIntervalRewardController findEventCompleteReward() {

        if (getActiveChallenge() != null) {
            List<ChallengeIntervalRewardController> intervalRewards = getActiveChallenge().getScoreChallengeIntervalRewards();
            if (!ListUtils.isEmpty(intervalRewards)) {
                for (ChallengeIntervalRewardController intervalReward : intervalRewards) {
                    if (intervalReward.getInterval() == EVENT_COMPLETE_INTERVAL) {
                        return intervalReward;
                    }
                }
            }
        }


        return null;
    }

    /**
     * A non-null value keeps canShowRewardDialog false and is included in both duplicate checks.
     */
    public void setCurrentRewardDialogData(ScoreEventChallengePresenterData currentRewardDialogData) {
        this.currentRewardDialogData = currentRewardDialogData;
    }

    /**
     * Shows at most one queued dialog per call, or two when a THEME_WORD_COMPLETE is directly
     * followed by THEME_WORD_NEXT. Remaining entries wait for a later call.
     */
    public void checkForNextRewardDialog() {
        new StringBuilder("Check to display a dialog: can show reward dialog: ").append(canShowRewardDialog())
                .append(", presenter queue empty: ").append(rewardDialogQueue.isEmpty());

        if (canShowRewardDialog() && !rewardDialogQueue.isEmpty()) {
            ScoreEventChallengePresenterData dialogToDisplay = rewardDialogQueue.poll();
            displayRewardDialog(dialogToDisplay);

            // Peeking rather than polling leaves any other type in the queue for a later call.
            ScoreEventChallengePresenterData followingDialog = rewardDialogQueue.peek();
            if (dialogToDisplay.dialogType() == ScoreEventRewardsDialogType.THEME_WORD_COMPLETE &&
                    followingDialog != null && followingDialog.dialogType() == ScoreEventRewardsDialogType.THEME_WORD_NEXT) {
                //display following interstitial inline with theme word complete dialog
                dialogToDisplay = rewardDialogQueue.poll();
                displayRewardDialog(dialogToDisplay);
            }
        }
    }

    public void displayRewardDialog(ScoreEventChallengePresenterData data) {
    }

    /**
     * Queues the EVENT_COMPLETE dialog once, even without a matching reward. The claimable id
     * stays -1 when no reward exists, when that reward is already queued, or when no claimable
     * matches its id.
     */
    private void showEventCompleteDialogIfNeeded() {
        // queue the event complete dialog unless it is already shown or queued
        if (!isDialogTypeQueued(ScoreEventRewardsDialogType.EVENT_COMPLETE)) {
            ChallengeIntervalRewardController eventCompleteController = findEventCompleteReward();

            long claimableId = -1L;

            if (eventCompleteController != null && !isIntervalRewardQueued(eventCompleteController)) {
                Map<String, ClaimableItem> claimableItems = getClaimableItemsByPackageId();
                if (claimableItems.containsKey(eventCompleteController.getUniqueIdForRewardType())) {
                    claimableId = claimableItems.get(eventCompleteController.getUniqueIdForRewardType()).id();
                }
            }

            // queueRewardDialog still drops this entry unless the mystery box repository lists its
            // claimable id as uncollected.
            queueRewardDialog(ScoreEventRewardsDialogType.EVENT_COMPLETE, eventCompleteController, claimableId);
            checkForNextRewardDialog();
        }
    }

    /**
     * The base class calls this hook to retry showing queued dialogs.
     */
    @Override
    protected void tryToDisplayPendingRewardDialog() {
        checkForNextRewardDialog();
    }

    protected void tryDisplayProgressNotif(@NonNull ScoreEventChallengeController event) {
        // The default cooldown is 21,600,000 ms, which is six hours.
        long lastProgressTimestamp = this.challengeRepository.getLastProgressNotifTimestamp(event.getChallenge());
        long cooldownMillis = 21600000L;

        int progressInlineCooldown = this.inlineEosConfig.getProgressInlineCooldown();

        // master flag behavior check
        if (this.inlineEosConfig.isMasterOn() && progressInlineCooldown > 0) {
            // eos config time is in secs and convert to millis
            cooldownMillis = progressInlineCooldown * 1000L;
        }

        // Shows only when strictly more than the cooldown has passed since the stored timestamp,
        // measured in server-adjusted time.
        if (this.serverTimeProvider.getClientServerAdjustedTime() - lastProgressTimestamp > cooldownMillis) {
            Map<String, String> substitutionsMap = new HashMap<>();
            substitutionsMap.put("{current_score}", Long.toString(event.getWinCondition().getCurrentScore()));
            substitutionsMap.put("{target_score}", Long.toString(event.getWinCondition().getScoreToWin()));

            String title = performStringSubstitions(event.getProgressInlineNotificationTitle(), substitutionsMap);
            String subtitle = performStringSubstitions(event.getProgressInlineNotificationSubtitle(), substitutionsMap);
            // Prefers the badge image and falls back to the event widget image when the badge URL
            // is null or empty.
            String imageUrl = getBadgeImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = event.getWidgetImageUrl();
            }

            displayInlineNotification(title, subtitle,
                    imageUrl,
                    () -> onProgressNotifDisplayed(event),
                    () -> onProgressNotifClicked(event)
            );

            // storing the time that we show the notif so we don't display it again too soon
            this.challengeRepository.storeLastProgressNotifTimestamp(event.getChallenge(), this.serverTimeProvider.getClientServerAdjustedTime());
        }
    }

    /**
     * Reports the event name with the current and target score when the notification appears.
     */
    private void onProgressNotifDisplayed(@NonNull ScoreEventChallengeController event) {
        this.taxonomyHelper.trackProgressInlineNotifDisplayed(event.getName(),
                event.getWinCondition().getCurrentScore(),
                event.getWinCondition().getScoreToWin());
    }

    private void onProgressNotifClicked(@NonNull ScoreEventChallengeController event) {
        // A tap opens the event web view, then records the click with the same score values.
        displayEventChallengeWebView();

        this.taxonomyHelper.trackProgressInlineNotifClicked(event.getName(),
                event.getWinCondition().getCurrentScore(),
                event.getWinCondition().getScoreToWin());
    }

    protected void trackGoalCompletion(@NonNull ScoreEventChallengeController event, @NonNull ChallengeGoalController goal) {
        String eventName = event.getName();
        String goalType = goal.getType().getServerKey();
        long eventScore = event.getWinCondition().getCurrentScore();
        // Version 1.5 and above reports the goal's position; older configs report how many times
        // the goal was completed.
        long goalCount = event.getConfigVersion() >= 1.5 ? goal.getIndex() : goal.getNumTimesCompleted();
        long earnedScore = goal.getCompletionScore();
        boolean isBonus = goal.isRepeatable();

        this.taxonomyHelper.trackGoalComplete(eventName, goalType, goalCount, eventScore, earnedScore, isBonus);
    }

    protected void trackMilestoneCompletion(@NonNull ScoreEventChallengeController event, @NonNull ChallengeIntervalRewardController intervalReward) {
        String eventName = event.getName();
        int interval = intervalReward.getInterval();
        long currentScore = event.getWinCondition().getCurrentScore();
        // Converts the percentage into points. For example, interval 25 with a score to win of
        // 2000 gives 500.
        long milestoneScore = Math.round((interval / 100f) * event.getWinCondition().getScoreToWin());
        String rewardId = intervalReward.getUniqueIdForRewardType();

        this.taxonomyHelper.trackMilestoneComplete(eventName, interval, milestoneScore, currentScore, rewardId);

        // find which milestone this is; only the first and third are tracked
        List<ChallengeIntervalRewardController> intervalRewards = event.getScoreChallengeIntervalRewards();
        // The position is found by the first reward with an equal interval. Only positions 0 and 2
        // are reported to the install tracker.
        for (int i = 0; i < intervalRewards.size(); i++) {
            if (intervalRewards.get(i).getInterval() == intervalReward.getInterval()) {
                if (i == 0) {
                    this.installTracker.trackEventMilestone1Completed();
                } else if (i == 2) {
                    this.installTracker.trackEventMilestone3Completed();
                }
                break;
            }
        }
    }

    @Override
    protected void showRewardDialog(@NonNull EventChallengeController eventChallengeController) {
        // While a claim chain is running, the check is deferred to claimRewards so that the event
        // complete dialog can pick up the claimed reward.
        if (!this.rewardClaimPending.get()) {
            showEventCompleteDialogIfNeeded();
        } else {
            // if claim is in progress, defer until the claim has finished
            this.deferredEventCompleteCheck.set(true);
        }
    }

    private boolean canShowRewardDialog() {
        // All three conditions are required: the base class allows UI, no dialog is current, and
        // the open count is zero.
        return canShowUI() && currentRewardDialogData == null && openDialogCount == 0;
    }

    @UiThread
    @Override
    public boolean openUnclaimedMysteryBoxes() {
        // Scans every unclaimed supported claimable and queues the matching dialogs. It returns
        // true whenever the queue is non-empty afterwards, even if nothing could be shown right
        // away.
        boolean shouldShowDialog = false;

        // find interval rewards that map to claimables/mystery boxes
        List<ClaimableItem> claimableItems = this.claimableManager.getClaimableItems(SUPPORTED_CLAIM_TYPES, false);
        for (ClaimableItem claimableItem : claimableItems) {

            //if its a theme word reward, check if theme word reward task has already been queued
            if (claimableItem.claimType() == ClaimableItem.ClaimType.THEME_WORD_GOAL
                    && getActiveChallenge() != null && themeWordRewardClaimed.compareAndSet(false, true)) {
                List<ChallengeGoalController> goals = getActiveChallenge().getGoals();
                //add last completed goal to lastCompletedGoal variable
                for (int i = goals.size() - 1; i >= 0; i--) {
                    if (goals.get(i).getState() == ChallengeGoalState.COMPLETED || goals.get(i).getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                        this.lastCompletedGoal = goals.get(i);
                        queueRewardDialog(ScoreEventRewardsDialogType.THEME_WORD_REWARD, null, claimableItem.id());
                        break;
                    }
                }
            } else {
                ChallengeIntervalRewardController intervalRewardController = null;

                // look for the interval reward that matches this claimable
                if (getActiveChallenge() != null) {
                    List<ChallengeIntervalRewardController> intervalRewards = getActiveChallenge().getScoreChallengeIntervalRewards();
                    if (!ListUtils.isEmpty(intervalRewards)) {
                        for (ChallengeIntervalRewardController controller : intervalRewards) {
                            // Matches a claimable to the active challenge's interval reward by
                            // comparing the reward's unique id with the claimable's package
                            // identifier.
                            if (controller.getUniqueIdForRewardType().equals(claimableItem.packageIdentifier())) {
                                intervalRewardController = controller;
                                break;
                            }
                        }
                    }
                }

                if (intervalRewardController != null && !isIntervalRewardQueued(intervalRewardController)) {
                    // A matched reward at 100 percent uses the EVENT_COMPLETE dialog; any other
                    // uses INTERVAL_REWARD.
                    queueRewardDialog(intervalRewardController.getInterval() == EVENT_COMPLETE_INTERVAL
                                    ? ScoreEventRewardsDialogType.EVENT_COMPLETE : ScoreEventRewardsDialogType.INTERVAL_REWARD,
                            intervalRewardController, claimableItem.id());
                }
            }
        }

        if (!this.rewardDialogQueue.isEmpty()) {
            checkForNextRewardDialog();
            shouldShowDialog = true;
        }

        return shouldShowDialog;
    }

    /**
     * Lets outside callers write an interval reward state straight through to the repository.
     */
    public void setIntervalRewardState(ChallengeIntervalRewardController rewardController, ChallengeIntervalRewardState rewardState) {
        this.challengeRepository.setIntervalRewardState(rewardController, rewardState);
    }

    private void queueRewardDialog(ScoreEventRewardsDialogType dialogType, ChallengeIntervalRewardController intervalRewardController, long claimableId) {
        // The callers' checks handle duplicates, so only reward availability is checked here.
        boolean addToQueue = true;

        switch (dialogType) {
            case EVENT_COMPLETE:
            case INTERVAL_REWARD:
            case THEME_WORD_REWARD:
                // Reward-bearing types are queued only if the mystery box repository lists this
                // claimable id among its uncollected ids. Every other type, including
                // THEME_WORD_NEXT, is always queued.
                addToQueue = this.mysteryBoxRepository.getUncollectedIds(new HashSet<Long>() {{
                    add(claimableId);
                }}).contains(claimableId);
                break;

            case THEME_WORD_COMPLETE: // always allow X Word Complete dialog to be added, even if there is no mystery box associated
            default:
                break;
        }

        if (addToQueue) {
            ScoreEventChallengePresenterData presenterData = createPresenterData(dialogType, intervalRewardController, claimableId);
            rewardDialogQueue.add(presenterData);
        }
    }

    /**
     * Constructs a {@link ScoreEventChallengePresenterData} instance, the object the View constructs in order to correctly render a reward dialog.
     *
     * @param dialogType           the dialog type
     * @param rewardController     the interval reward controller
     * @param rewardClaimableId      the claimable id
     * @return presenter data
     */
    private ScoreEventChallengePresenterData createPresenterData(ScoreEventRewardsDialogType dialogType,
                                                                ChallengeIntervalRewardController rewardController,
                                                                long rewardClaimableId) {
        // The title is the active event name, and the interval becomes text. For example, 25
        // becomes "25". Either is null when its source is missing.
        String title =  getActiveChallenge() != null ? getActiveChallenge().getName() : null;
        String interval = rewardController != null ? Integer.toString(rewardController.getInterval()) : null;

        return ScoreEventChallengePresenterData.create(dialogType, rewardController, rewardClaimableId,
                title, interval);
    }

    private String getBadgeImageUrl() {
        ScoreEventChallengeController activeChallenge = getActiveChallenge();
        // Returns null when the badge feature is off, when there is no active challenge, or when
        // the challenge has no badge.
        return this.badgeEosConfig.isFeatureEnabled() && activeChallenge != null && activeChallenge.getBadge() != null ?
                W2BadgeUtils.getImageUrl(activeChallenge.getBadge(), activeChallenge.usingSponsoredContent()) : null;
    }

    /**
     * With a priority list of ["a", "b"]: a before b gives -1, a listed type before an unlisted
     * one gives -1, and two unlisted types give 0. An empty list makes all goals equal, so the
     * sort keeps their original order.
     */
    private int compareGoalsByPriority(ChallengeGoalController o1, ChallengeGoalController o2) {
        // highest priority goal first (smaller priority values are higher priority)
        List<String> priorityList = this.inlineEosConfig.getInlinePriorityList();
        if (!ListUtils.isEmpty(priorityList)) {
            int priority1 = priorityList.indexOf(o1.getType().getServerKey());
            int priority2 = priorityList.indexOf(o2.getType().getServerKey());

            if (priority1 == priority2) {
                return 0;
            } else if (priority1 == -1) {
                return 1;
            } else if (priority2 == -1) {
                return -1;
            } else if (priority1 < priority2) {
                return -1;
            } else {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Used only for pre-1.5 configs. When the last state was IN_PROGRESS, it marks each newly
     * completed goal COMPLETED and tracks it, then shows either one aggregated notification or one
     * per goal. It returns whether any goal completed, which triggers the score progress
     * notification.
     */
    private boolean handleNewlyCompletedGoals(@NonNull ScoreEventChallengeController event) {
        List<ChallengeGoalController> newlyCompletedGoals = new ArrayList<>();
        long totalNewlyCompletedPoints = 0;
        boolean handleInlineNotifications = this.lastChallengeState == ChallengeState.IN_PROGRESS;
        boolean goalCompleted = false;

        if (handleInlineNotifications) {
            // always track newly completed goals while in progress
            List<ChallengeGoalController> allGoals = event.getGoals();
            for (ChallengeGoalController goal : allGoals) {
                if (goal.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                    totalNewlyCompletedPoints += goal.getCompletionScore();
                    newlyCompletedGoals.add(goal);

                    // track goal complete within the challenge repo so we don't reshow the goal
                    // completed notifications if we pull down a challenge again
                    this.challengeRepository.setGoalState(goal, ChallengeGoalState.COMPLETED);

                    trackGoalCompletion(event, goal);
                    goalCompleted = true;
                }
            }
        }


        boolean aggregate = false;
        List<String> priorityList = this.inlineEosConfig.getInlinePriorityList();
        // Aggregation requires the master flag, a non-empty priority list and more than one
        // completed goal.
        aggregate = this.inlineEosConfig.isMasterOn() && !ListUtils.isEmpty(priorityList) && newlyCompletedGoals.size() > 1;

        ChallengeGoalController goalController;

        if (aggregate) {
            // For example, goals worth 100, 50 and 25 give a score_earned of 175. The
            // highest-priority goal is shown, and the plural suffix is built for the remaining 2.
            Map<String, String> substitutionsMap = new HashMap<>();
            substitutionsMap.put("{score_earned}", Long.toString(totalNewlyCompletedPoints));
            Collections.sort(newlyCompletedGoals, this.goalComparator);
            // take top or first item in array
            goalController = newlyCompletedGoals.remove(0);

            int numAggregated = newlyCompletedGoals.size();
            String aggregateNotifTitle = this.application.getResources().getQuantityString(R.plurals.event_inline_aggregation_title_suffix, numAggregated, numAggregated);

            displayGoalCompletionInlineNotif(goalController, substitutionsMap,  getBadgeImageUrl(),  aggregateNotifTitle);
        } else {
            // display notif for each newly completed goal
            for (ChallengeGoalController goal : newlyCompletedGoals) {
                // Without aggregation, each notification shows only that goal's own completion
                // score.
                Map<String, String> substitutionsMap = new HashMap<>();
                substitutionsMap.put("{score_earned}", Long.toString(goal.getCompletionScore()));

                displayGoalCompletionInlineNotif(goal, substitutionsMap,  getBadgeImageUrl(),  null);
            }
        }

        return goalCompleted;
    }

    /**
     * Constructs and returns {@link ScoreEventChallengeDialogData} for the last completed theme word.
     */
    public ScoreEventChallengeDialogData getThemeWordCompleteDialogData(Context context) {
        // The final goal is the one whose index equals the goal count minus one, and only it gets
        // the mystery box subtitle override. Without an active challenge, the default doober name
        // string is used.
        ScoreEventChallengeController activeChallenge = getActiveChallenge();

        long score = lastCompletedGoal.getCompletionScore();

        String doobersName = activeChallenge != null ? activeChallenge.getDooberName(score) : context.getString(R.string.doobers_display_name);

        String mysteryBoxSubtitleOverride = null;
        if (activeChallenge != null && lastCompletedGoal.getIndex() == activeChallenge.getGoals().size() - 1) {
            //final reward
            mysteryBoxSubtitleOverride = context.getString(R.string.theme_word_mystery_box_subtitle);
        }

        return ScoreEventChallengeDialogData.builder()
                .title(context.getString(R.string.theme_word_complete_title))
                .subtitle(context.getString(R.string.theme_word_complete_subtitle))
                .message(context.getString(R.string.theme_word_complete_message, score, doobersName))
                .wordTiles(lastCompletedGoal.getSubtype())
                .score(score)
                .mysteryBoxSubtitleOverride(mysteryBoxSubtitleOverride)
                .build();
    }

    /**
     * Constructs and returns {@link ScoreEventChallengeDialogData} for the next theme word.
     */
    public ScoreEventChallengeDialogData getNextThemeWordDialogData(Context context) {
        // The tiles are shown faded, and the goal index is passed on so the dialog can show which
        // word is next.
        long score = nextGoal.getCompletionScore();

        String doobersName = getActiveChallenge() != null ? getActiveChallenge().getDooberName(score) : context.getString(R.string.doobers_display_name);

        return ScoreEventChallengeDialogData.builder()
                .title(context.getString(R.string.next_theme_word_title))
                .message(context.getString(R.string.next_theme_word_message, score, doobersName))
                .wordTiles(nextGoal.getSubtype())
                .areWordTilesFaded(true)
                .buttonText(context.getString(R.string.next_theme_word_button_text))
                .progressButtonText(context.getString(R.string.next_theme_word_progress_button_text))
                .goalIndex(nextGoal.getIndex())
                .build();
    }

}
