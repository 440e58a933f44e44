/*
 * Runs the live reward multiplier event challenge on top of the shared event-challenge manager,
 * using challenge type LIVE_REWARD_MULTIPLIER. It turns itself on only when Words Live and the
 * prize multiplier EOS config are both enabled, and it re-initializes each time the
 * "words_live_prize_multiplier" optimization emits. After initialization it caches a controller
 * built from expired challenges of this type. getDisplayedChallenge prefers the unexpired active
 * challenge and otherwise uses that cache while its game time is still ahead. Progress updates can
 * raise a throttled inline, reward dialogs are queued or held pending through two atomic flags,
 * and buildPrizeMultiplierResponsePayload writes the same state out as JSON.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.InvalidEventChallengeDataException;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogData;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogNavigatorFactory;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierInlineNotif;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.exceptions.Exceptions;

@Singleton
public class MultiplierEventChallengeManager extends EventChallengeManager<MultiplierEventChallengeController>
        implements Words2AnalyticsConstants, WordsLiveConstants {
    /**
     * Debug label passed to the popup manager by the anonymous container in
     * showPendingRewardDialog.
     */
    private static final String rewardDialogDebugName = MultiplierEventChallengeManager.class.getSimpleName() + " Reward Dialog";

    /**
     * True from the moment a reward dialog is queued with the popup manager until its onShow runs.
     * compareAndSet on this flag stops a second dialog from being queued in the meantime.
     */
    private AtomicBoolean rewardDialogShowing = new AtomicBoolean(false);
    /**
     * Records a reward request that arrived while the UI could not show it.
     * tryToDisplayPendingRewardDialog clears it with compareAndSet, so only one caller acts on a
     * given request.
     */
    private AtomicBoolean pendingRewardDialog = new AtomicBoolean(false);

    private final WordsLiveManager wordsLiveManager;
    private final WordsLivePrizeMultiplierEOSConfig prizeMultiplierEosConfig;
    private final EOSManager eosManager;
    private final MultiplierEventChallengeTaxonomyHelper multiplierTaxonomyHelper;

    private final WordsLiveNavigatorFactory wordsLiveNavigatorFactory;
    private MultiplierEventChallengeRewardDialogNavigatorFactory multiplierRewardDialogNavigatorFactory;

    /**
     * Written only inside the synchronized setCachedChallenge. Readers copy it to a local before
     * using it. It may be null after the stream emits a null start value.
     */
    private MultiplierEventChallengeController cachedChallenge;

    /**
     * Passes LIVE_REWARD_MULTIPLIER as the last super argument, which fixes challengeType for
     * every repository query the base and this class make. The constructor also starts the
     * optimization subscription, so every construction adds one more listener.
     */
    @Inject
    public MultiplierEventChallengeManager(Words2Application application, ChallengeRepository challengeRepository,
                                           Words2ZoomController zoomController, EconomyManager economyManager,
                                           EconomyEOSConfig economyEOSConfig,
                                           EventChallengeConfig eventChallengeConfig,
                                           ImageLoaderManager imageLoaderManager, ExceptionLogger exceptionLogger,
                                           EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory,
                                           EventRewardDialogNavigatorFactory eventRewardDialogNavigatorFactory,
                                           ChallengeManager challengeManager, EventBus eventBus,
                                           EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                                           PopupManager popupManager, Words2UserCenter userCenter,
                                           ServerTimeProvider serverTimeProvider, InventoryManager inventoryManager,
                                           WordsLiveManager wordsLiveManager,
                                           WordsLivePrizeMultiplierEOSConfig prizeMultiplierEosConfig,
                                           EOSManager eosManager,
                                           MultiplierEventChallengeTaxonomyHelper multiplierTaxonomyHelper,
                                           WordsLiveNavigatorFactory wordsLiveNavigatorFactory,
                                           MultiplierEventChallengeRewardDialogNavigatorFactory multiplierRewardDialogNavigatorFactory) {
        super(application, challengeRepository, zoomController, economyManager, economyEOSConfig,
              eventChallengeConfig, imageLoaderManager, exceptionLogger, eventChallengeWebViewNavigatorFactory,
              eventRewardDialogNavigatorFactory, challengeManager, eventBus, eventChallengeTaxonomyHelper, popupManager,
              userCenter, serverTimeProvider, inventoryManager, ChallengeType.LIVE_REWARD_MULTIPLIER);

        this.wordsLiveManager = wordsLiveManager;
        this.prizeMultiplierEosConfig = prizeMultiplierEosConfig;
        this.eosManager = eosManager;
        this.multiplierTaxonomyHelper = multiplierTaxonomyHelper;
        this.wordsLiveNavigatorFactory = wordsLiveNavigatorFactory;
        this.multiplierRewardDialogNavigatorFactory = multiplierRewardDialogNavigatorFactory;

        // Each emission of this optimization re-reads the config and reruns initialize. Because of
        // this, a remote config change can switch the feature on or off while the app runs. Work
        // runs on the executor scheduler, and errors go to the exception logger.
        eosManager.getOptimizationObservable("words_live_prize_multiplier")
                  .subscribeOn(W2Schedulers.executorScheduler())
                  .subscribe(optimization -> {
                      onOptimizationChanged(optimization);
                  }, this.exceptionLogger::caughtException);
    }

    private void onOptimizationChanged(Optimization optimization) {
        // The config must refresh before initialize(), because shouldInitialize reads
        // prizeMultiplierEosConfig.isEnabled() and would otherwise see stale values.
        prizeMultiplierEosConfig.initialize();
        initialize(); // Re-initialize
    }

    @Override
    public void onPostInitialize() {
        super.onPostInitialize();

        // The stream feeds setCachedChallenge. The argument to startWith is evaluated as soon as
        // this chain is built, so the latest expired challenge is read on the calling thread, not
        // on the executor. The result may be null. Later expired emissions are debounced by 500
        // ms, so a burst collapses to its last item. A mapping failure ends the whole stream
        // through the error handler.
        registerSubscription(
                challengeRepository.getExpiredChallengeObservable(challengeType)
                                   .debounce(500, TimeUnit.MILLISECONDS)
                                   .map(this::createChallengeController)
                                   .startWith(showActiveChallengeReward())
                                   .subscribeOn(W2Schedulers.executorScheduler())
                                   .subscribe(this::setCachedChallenge, exceptionLogger::caughtException));
    }

    private MultiplierEventChallengeController createChallengeController(ChallengeController challengeController) {
        // Wraps the checked InvalidEventChallengeDataException as an unchecked Rx error so it can
        // be used inside map. That error terminates the subscription in onPostInitialize instead
        // of skipping one item.
        try {
            return createTypedChallengeController(challengeController);
        } catch (InvalidEventChallengeDataException e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    protected MultiplierEventChallengeController createTypedChallengeController(@NonNull ChallengeController challengeController) throws InvalidEventChallengeDataException {
        // The controller also receives the application and server time provider, which it uses for
        // its multiplier text and its Words Live game timestamp.
        return new MultiplierEventChallengeController(challengeController, application, serverTimeProvider);
    }

    @Override
    protected void processUpdatedEventChallenge(@NonNull MultiplierEventChallengeController oldChallenge,
                                                @NonNull MultiplierEventChallengeController updatedChallenge) {
        super.processUpdatedEventChallenge(oldChallenge, updatedChallenge);

        // After the base class has processed the update, each goal still reporting NEWLY_COMPLETED
        // is stored as COMPLETED. This means the newly-completed state is seen by only one update
        // pass.
        for (ChallengeGoalController goalController : updatedChallenge.getGoals()) {
            if (goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED
                    && goalController.getState() != ChallengeGoalState.COMPLETED) {
                challengeRepository.setGoalState(goalController, ChallengeGoalState.COMPLETED);
            }
        }

        // Display Inline (make sure we are on the UI thread for this)
        UIUtils.runOnUIThread(() -> maybeShowProgressInline(oldChallenge, updatedChallenge));
    }

    // Inline notification handling.
    private void onGoalNotificationShownFallback(ChallengeGoalController goalController) {
        // Passed as the shown callback of the progress inline. It tracks "viewed" with the goal's
        // current and target progress at the time the inline was built.
        multiplierTaxonomyHelper.trackProgressInline("viewed", goalController.getCurrentProgress(), goalController.getTargetProgress());
    }

    private void onGoalNotificationClicked(ChallengeGoalController goalController) {
        // Tracks "opened" first, so the event is recorded even when there is no usable activity
        // and Words Live is not opened.
        multiplierTaxonomyHelper.trackProgressInline("opened", goalController.getCurrentProgress(), goalController.getTargetProgress());

        // Call into thing to start word live.
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // A null or finishing activity means there is nowhere to navigate, so the click does
        // nothing further. Otherwise Words Live opens with empty navigator data.
        if (activity != null && !activity.isFinishing()) {
            wordsLiveNavigatorFactory.create(activity)
                                     .execute(
                                         WordsLiveNavigatorData
                                             .builder()
                                             .build()
                                     );
        }
    }

    @Override
    public Words2InlineNotification createInlineNotification(String title, String content,
                                                             Bitmap bitmap, @Nullable Runnable clickRunnable,
                                                             String tag, Set<Integer> activeNotificationTypes) {
        // Builds the multiplier-styled inline for the base class. The bitmap, tag and
        // activeNotificationTypes arguments are not used here.
        Words2UXBaseActivity activity = application.getCurrentActivity();
        MultiplierEventChallengeController displayedChallenge = getDisplayedChallenge();
        if (activity == null || activity.isFinishing() || displayedChallenge == null) {
            // Cancel empty inlines here
            return null;
        }

        // Only the first goal is read, so the displayed challenge must have at least one goal, or
        // get(0) throws. The close tracker uses the progress captured when the inline is built.
        ChallengeGoalController challengeGoalController = displayedChallenge.getChallenge().getGoals().get(0);

        // The title, content and multiplier text come from the caller and the displayed challenge.
        // The duration comes from Words2Config, cast to int.
        Words2InlineNotification inlineNotification =
            WordsLivePrizeMultiplierInlineNotif
                .makeInlineNotif(
                        activity, null, title, content, (int) Words2Config.getInlineNotifShowDuration(),
                        v -> invokeOnClick(clickRunnable, v),
                        v -> trackClosed(challengeGoalController, v),
                        displayedChallenge.getMultiplierText()
                );

        // visualListener comes from the base class and is attached before the inline is returned.
        inlineNotification.setVisualListener(visualListener);
        return inlineNotification;
    }

    /**
     * Lets a null click action be passed without a check at each call site. The View argument is
     * not used.
     */
    private static void invokeOnClick(@Nullable Runnable clickRunnable, View v) {
        if (clickRunnable != null) {
            clickRunnable.run();
        }
    }

    private void trackClosed(ChallengeGoalController goalController, View v) {
        // Tracks "closed" with the progress snapshot bound in createInlineNotification.
        multiplierTaxonomyHelper.trackProgressInline("closed", goalController.getCurrentProgress(), goalController.getTargetProgress());
    }

    @Override
    public boolean shouldInitialize() {
        // Initialization depends on the same two feature gates as the "feature_enabled" payload
        // field.
        return loadActiveChallenge();
    }

    @Override
    public boolean isEnabled() {
        // Counts both an unexpired active challenge and a cached challenge whose game time is
        // still ahead. Either one enables the feature after initialization.
        return initialized.get() && (getDisplayedChallenge() != null);
    }

    public boolean usePrizeMultiplierFTUEState() {
        // False if the ftue for wwf3 words live hasn't completed yet.
        return initialized.get()
               && wordsLiveManager.getNumberOfAcceptedWordsLiveGameRules() > 0
               && (getActiveChallenge() != null);
    }

    private boolean loadActiveChallenge() {
        // Both Words Live and the prize multiplier config must be enabled. If either is off,
        // initialization is skipped and the payload reports false.
        return wordsLiveManager.isEnabled() && prizeMultiplierEosConfig.isEnabled();
    }

    private synchronized void setCachedChallenge(MultiplierEventChallengeController challenge) {
        // If the incoming challenge has the same id as the cached one, it is dropped, so repeated
        // emissions are not republished. A null input replaces the cache with null.
        if (cachedChallenge != null && challenge != null
            && (cachedChallenge.getChallengeId() == challenge.getChallengeId())) {
            return;
        }

        cachedChallenge = challenge;
        // The new cache is pushed to challengeRelay only when no unexpired active challenge exists
        // and the cached game time is still in the future.
        if (!hasActiveChallenge() && isCachedChallengeActive()) {
            challengeRelay.call(cachedChallenge);
        }
    }

    private MultiplierEventChallengeController showActiveChallengeReward() {
        // Despite its name, this method shows nothing. It returns the latest expired challenge of
        // this type as a typed controller, or null. Unlike createChallengeController, it logs
        // invalid data instead of throwing, so a bad start value does not end the stream.
        ChallengeController eventChallengeController = challengeRepository.getLatestExpiredChallenge(challengeType);
        if (eventChallengeController != null) {
            try {
                return createTypedChallengeController(eventChallengeController);
            } catch (InvalidEventChallengeDataException e) {
                exceptionLogger.caughtException(className, e);
            }
        }
        return null;
    }

    private boolean isCachedChallengeActive() {
        // A local copy makes the null check and the timestamp read use the same instance even if
        // setCachedChallenge swaps the field. Both sides of the comparison are in seconds.
        MultiplierEventChallengeController challenge = cachedChallenge;
        // The comparison is strict. For example, a game timestamp of 1000 is active at adjusted
        // time 999 and inactive at 1000.
        return (challenge != null) &&
                (challenge.getWordsLiveGameTimestamp() > serverTimeProvider.getClientServerAdjustedTimeInSeconds());
    }

    // Nullable on purpose.
    private MultiplierEventChallengeController getDisplayedChallenge() {
        // An unexpired active challenge wins. The cached challenge is used only when there is none
        // and the cache is still active. When neither exists, the method returns null.
        MultiplierEventChallengeController displayedChallenge = null;
        if (hasActiveChallenge()) {
            displayedChallenge = getActiveChallenge();
        }

        if (displayedChallenge == null && isCachedChallengeActive()) {
            displayedChallenge = cachedChallenge;
        }

        return displayedChallenge;
    }

    @Override
    public boolean hasActiveChallenge() {
        // Narrows the base check: the active controller must also be non-null and not expired.
        // Callers therefore never receive an expired active challenge through hasActiveChallenge.
        if (super.hasActiveChallenge()) {
            MultiplierEventChallengeController challenge = getActiveChallenge();
            return challenge != null && !challenge.hasExpired();
        }
        return false;
    }

    @Override
    public String getPopupManagerId() {
        return "MultiplierEventChallengeReward";
    }

    @Override
    public void showRewardDialog(@NonNull EventChallengeController challengeController) {
        // The passed controller is ignored. The dialog always shows generic multiplier reward
        // data, either now or once the UI frees up.
        if (canShowRewardDialog()) {
            showPendingRewardDialog();
        } else {
            pendingRewardDialog.set(true);
        }
    }

    @Override
    public void tryToDisplayPendingRewardDialog() {
        // The condition is tested first, so the pending flag is consumed only when the dialog can
        // actually be shown.
        if (canShowRewardDialog() && pendingRewardDialog.compareAndSet(true, false)) {
            showPendingRewardDialog();
        }
    }

    private void showPendingRewardDialog() {
        // Clears the pending flag because this request is now queued. onShow resets the showing
        // flag before it checks the activity, so with no live activity the dialog is dropped and
        // not put back into pending.
        if (rewardDialogShowing.compareAndSet(false, true)) {
            pendingRewardDialog.set(false);
            popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                @Override
                public void onShow() {
                    rewardDialogShowing.set(false);
                    Words2UXBaseActivity baseActivity = application.getCurrentActivity();
                    if (baseActivity != null && !baseActivity.isFinishing()) {
                        multiplierRewardDialogNavigatorFactory
                            .create(baseActivity)
                            .execute(MultiplierEventChallengeRewardDialogData.create());
                    }
                }

                @Override
                public String getDebugName() {
                    return rewardDialogDebugName;
                }
            });
        }
    }

    public void onRewardDialogAcknowledged() {
        // User clicked collected on the reward dialog
        setChallengeCompleted();
    }

    @Override
    public void setChallengeCompleted() {
        // The base completion runs first. Tracking then uses whatever getDisplayedChallenge
        // returns at that point, which may be null.
        super.setChallengeCompleted();
        multiplierTaxonomyHelper.trackCompletion(getDisplayedChallenge());
        userCenter.getCurrentUserData();
    }

    private boolean canShowRewardDialog() {
        // A reward dialog waits while any inline notification is counted as active.
        return canShowUI() && (activeNotificationCount == 0);
    }

    public JsonElement buildPrizeMultiplierResponsePayload() {
        JsonObject prizeMultiplierDataObject = new JsonObject();
        // Each call builds a new JSON object. "current_native_time" is the adjusted server time in
        // seconds.
        prizeMultiplierDataObject.addProperty("feature_enabled", loadActiveChallenge());
        prizeMultiplierDataObject.addProperty("current_native_time", serverTimeProvider.getClientServerAdjustedTimeInSeconds());

        Integer earnedMultiplier = getEarnedMultiplier();
        // A multiplier of 1 or lower, or a missing one, leaves out "earned_multiplier". For
        // example, mult 3 is written and mult 1 is not.
        if (earnedMultiplier != null && earnedMultiplier > 1) {
            prizeMultiplierDataObject.addProperty("earned_multiplier", earnedMultiplier);
        }

        JsonObject prizeMultiplierChallengeObject = buildMultiplierChallengeJson();
        // "challenge" appears only when isEnabled() is true.
        if (prizeMultiplierChallengeObject != null) {
            prizeMultiplierDataObject.add("challenge", prizeMultiplierChallengeObject);
        }

        return prizeMultiplierDataObject;
    }

    @Nullable
    private Integer getEarnedMultiplier() {
        // Reads the "mult" value from the "words_live" object in the current user's person stats.
        try {
            return JsonUtils.getAsInteger(
                    JsonUtils.getAsJsonObject(
                        WordsLiveMessageUtils.getPersonStatsObject(userCenter.getUser()),
                        "words_live"
                    ),
                    "mult"
            );
        } catch (UserNotFoundException e) {
            // A missing user is logged and reported as no multiplier, not as an error.
            exceptionLogger.caughtException(className, e);
        }
        return null;
    }

    @Nullable
    private synchronized JsonObject buildMultiplierChallengeJson() {
        // Shares the monitor with setCachedChallenge, so the cached challenge cannot be replaced
        // while the JSON is built. isEnabled has just confirmed that a displayed challenge exists.
        if (!isEnabled()) {
            return null;
        }

        MultiplierEventChallengeController displayedChallenge = getDisplayedChallenge();
        ChallengeController challengeController = displayedChallenge.getChallenge();

        JsonObject challengeData = new JsonObject();
        // Date milliseconds are divided by 1000 into whole seconds, truncating, so
        // 1,700,000,000,999 ms becomes 1,700,000,000. game_start_time is already in seconds.
        challengeData.addProperty("start_time", challengeController.getStartTime().getTime() / 1000);
        challengeData.addProperty("end_time", challengeController.getEndTime().getTime() / 1000);
        challengeData.addProperty("game_start_time", displayedChallenge.getWordsLiveGameTimestamp());
        challengeData.addProperty("expired", challengeController.isExpired());

        // If the multiplier is null, Gson stores JSON null under "multiplier" and does not omit
        // the key.
        Double multiplier = displayedChallenge.getMultiplier();

        JsonArray goalsArray = new JsonArray();
        for (ChallengeGoalController goal : challengeController.getGoals()) {
            JsonObject goalJson = new JsonObject();
            goalJson.addProperty("description", ChallengeManagerUtils.getGoalDescriptionText(goal, application));
            goalJson.addProperty("progress", goal.getCurrentProgress());
            goalJson.addProperty("goal", goal.getTargetProgress());
            goalsArray.add(goalJson);
        }

        JsonObject multiplerJson = new JsonObject();
        multiplerJson.addProperty("multiplier", multiplier);
        multiplerJson.add("goals", goalsArray);

        challengeData.add("multiple_goals_data", multiplerJson);
        return challengeData;
    }

    /**
     * 6 × 3,600 × 1,000 = 21,600,000 ms. The value is used when the config gives no positive
     * cooldown.
     */
    private static final long DEFAULT_PROGRESS_COOLDOWN_MILLIS = (long) (6 * 60*60 * 1000); // 6 hours.

    private void maybeShowProgressInline(@NonNull MultiplierEventChallengeController oldChallenge,
                                         @NonNull MultiplierEventChallengeController newChallenge) {
        // Progress inlines are only for partial progress. A completed challenge and a disabled
        // progress-inline flag both end this method early.
        if (newChallenge.isCompleted()) {
            return; // Don't notify the user about completes.
        }

        if (!prizeMultiplierEosConfig.isProgressInlineEnabled()) {
            return;
        }

        // Get the goal progress.
        ChallengeGoalController oldGoalController = oldChallenge.getGoals().get(0);
        ChallengeGoalController newGoalController = newChallenge.getGoals().get(0);
        // The progress fraction is scaled and truncated. For example, 0.379 becomes 37, and any
        // fraction below 0.01 becomes 0 and is skipped.
        int percentDone = (int) (newGoalController.getProgressPercentage() * 100);
        // Don't show notifications if there is 0% progress for the whole challenge!
        if (percentDone == 0) {
            return;
        }

        long lastProgressNotifTimestamp = challengeRepository.getLastProgressNotifTimestamp(newChallenge.getChallenge());
        // Get the cooldown time here.
        int progressInlineCooldownSeconds = prizeMultiplierEosConfig.getProgressInlineCooldownSeconds();
        // A positive config value is read as seconds, so 3600 becomes 3,600,000 ms. Zero or a
        // negative value falls back to six hours.
        long cooldownTime = (progressInlineCooldownSeconds > 0) ? (progressInlineCooldownSeconds * 1000L) : DEFAULT_PROGRESS_COOLDOWN_MILLIS;
        // Elapsed time is in milliseconds, the same unit as the stored timestamp. An elapsed time
        // exactly equal to the cooldown still counts as on cooldown.
        boolean onCooldown = ((serverTimeProvider.getClientServerAdjustedTime() - lastProgressNotifTimestamp) <= cooldownTime);

        if (onCooldown) {
            // Show though if the progress % has counted for 25% more progress.
            long previousGoalProgress = oldGoalController.getCurrentProgress();

            long currentGoalProgress = newGoalController.getCurrentProgress();
            float goalTarget = newGoalController.getTargetProgress();

            // The rate of showing these goal ticks is a notification for every 25% progress, as we calculate percentages.
            boolean shouldShowOnProgressAchieved =
                    ((currentGoalProgress / goalTarget) >= (((Math.floor((previousGoalProgress / goalTarget) / 0.25f) + 1)) * 0.25));

            if (!shouldShowOnProgressAchieved) {
                return;
            }
        }

        // Display & Track inline.
        displayInlineNotification(
                application.getString(R.string.words_live_prize_multiplier_inline_title),
                application.getString(
                        R.string.words_live_prize_multiplier_inline_sub_title, percentDone,
                        newChallenge.getMultiplierText(), newChallenge.getWordsLiveGameMonthDayText()),
                null,
                () -> onGoalNotificationShownFallback(newGoalController),
                () -> onGoalNotificationClicked(newGoalController)
        );

        // Update time stamp for next cool down.
        challengeRepository.storeLastProgressNotifTimestamp(newChallenge.getChallenge(), serverTimeProvider.getClientServerAdjustedTime());
    }

}
