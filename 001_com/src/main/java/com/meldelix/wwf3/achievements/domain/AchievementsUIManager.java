/*
 * Turns achievement data from AchievementsManager into popups. After initialize subscribes to its
 * level-up and claimable streams, each claimable item becomes an achievement-completed popup
 * through PopupManager, but only while a move was recently played on the gameboard. Each non-null
 * level-up is claimed and then queued as a level-up dialog. Event-bus callbacks drive a
 * Timer-based surfacing window: a played move sets movePlayed, and a SurfacingWindowTask clears it
 * after the configured number of seconds. Completed dialogs are capped per device day, and
 * claimables beyond the popup limit are claimed in the background. A map badge count kept here is
 * pushed to the React Native bridge and the event bus on each change.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.words2.achievements.domain.Tier;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class AchievementsUIManager implements EventBus.IEventHandler {

    AchievementsManager achievementsManager;
    private PopupManager popupManager;
    AchievementLevelupDialogNavigatorFactory levelUpDialogNavigatorFactory;
    private ExceptionLogger exceptionLogger;
    private EventBus eventBus;
    private AdsManager adsManager;
    private AchievementCompletedFtueNavigatorFactory completedFtueNavigatorFactory;
    private GetAchievementWithTiersUseCase getAchievementWithTiersUseCase;
    private SetHasSeenAchievementCompletedFtueUseCase setHasSeenCompletedFtueUseCase;
    Words2Application words2Application;
    private AchievementTaxonomyHelper achievementTaxonomyHelper;
    private AchievementsEOSConfig achievementsEOSConfig;

    /**
     * Count of level-up dialogs queued but not yet shown: it goes up by one when a dialog is
     * queued, down by one when the dialog shows, and back to 0 in onEnterMap.
     */
    int mapBadgeCount;

    /**
     * Stays false from the moment a level-up container is queued until its onShow displays the
     * dialog; getPendingLevelUpContainer hands the container out only while this is false.
     */
    boolean levelUpShown = false;

    /**
     * Highest level whose dialog has been displayed; a container for a level at or below it does
     * nothing when shown, so repeated level-ups to the same level give one dialog.
     */
    long lastShownLevel = 0;

    /**
     * Created only in initialize when the UI is enabled; the events that schedule on it are
     * registered in the same branch, so it exists whenever they arrive.
     */
    private Timer timer;
    private SurfacingWindowTask surfacingTask;
    /**
     * Set by a move event and cleared by SurfacingWindowTask; surfaceClaimableItem shows a popup
     * only while this is true.
     */
    private boolean movePlayed;
    private PopupManager.PresentAfterPopupsContainer pendingLevelUpContainer;

    /**
     * Holds the tier lookups started by completed-achievement containers so that logout can clear
     * them.
     */
    private CompositeSubscription subscriptions;

    private Subscription levelUpSubscription;
    private Subscription claimableSubscription;

    private W2AchievementsRNBridge rnBridge;

    @Inject
    public AchievementsUIManager(AchievementsManager achievementsManager,
                                 PopupManager popupManager,
                                 GetAchievementWithTiersUseCase getAchievementWithTiersUseCase,
                                 AchievementCompletedFtueNavigatorFactory completedFtueNavigatorFactory,
                                 SetHasSeenAchievementCompletedFtueUseCase setHasSeenCompletedFtueUseCase,
                                 EventBus eventBus,
                                 AchievementLevelupDialogNavigatorFactory levelUpDialogNavigatorFactory,
                                 ExceptionLogger exceptionLogger,
                                 AdsManager adsManager,
                                 Words2Application words2Application,
                                 AchievementTaxonomyHelper achievementTaxonomyHelper,
                                 AchievementsEOSConfig achievementsEOSConfig) {
        this.achievementsManager = achievementsManager;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.levelUpDialogNavigatorFactory = levelUpDialogNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
        this.adsManager = adsManager;
        this.completedFtueNavigatorFactory = completedFtueNavigatorFactory;
        this.getAchievementWithTiersUseCase = getAchievementWithTiersUseCase;
        this.setHasSeenCompletedFtueUseCase = setHasSeenCompletedFtueUseCase;
        this.words2Application = words2Application;
        this.achievementTaxonomyHelper = achievementTaxonomyHelper;
        this.achievementsEOSConfig = achievementsEOSConfig;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Does nothing unless achievementsEOSConfig enables the UI, leaving rnBridge, timer and both
     * stream subscriptions null; setMapBadgeCount and logout null-check those fields for that
     * case.
     */
    public void initialize() {
        if (achievementsEOSConfig.isUiEnabled()) {
            rnBridge = W3ComponentProvider.get().provideAchievementsRNBridge();

            timer = new Timer();
            this.eventBus.registerEvent(Event.Type.AFTER_PVP_MOVE_PLAYED, this);
            this.eventBus.registerEvent(Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED, this);
            this.eventBus.registerEvent(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN, this);
            this.eventBus.registerEvent(Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN, this);
            this.eventBus.registerEvent(Event.Type.APP_OFF_GAMEBOARD, this);
            this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);


            // Errors on either stream go to Actions.empty(), so they are dropped silently and that
            // subscription ends without being restarted.
            levelUpSubscription = this.achievementsManager.getLevelUpObservable()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::handleLevelUp, Actions.empty());

            claimableSubscription = this.achievementsManager.getClaimableObservable()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::handleClaimableItem, Actions.empty());

        }

    }

    private void handleLevelUp(ClaimableClaimResult.LevelUp levelUp) {
        if (levelUp != null) {
            claimLevelUp(levelUp);
        }
    }

    private void handleClaimableItem(ClaimableItem item) {
        // The backlog beyond the popup limit is claimed first, each time a new claimable arrives,
        // before the new item is considered for a popup.
        claimOverflowAchievements();
        surfaceClaimableItem(item);
    }

    @Override
    public void onEventDispatched(Event event) {
        // A move event opens or holds the surfacing window, and an interstitial event restarts it,
        // so a completion popup can only appear for a short time after play.
        switch(event.getEventType()) {
            case AFTER_PVP_INTERSTITIAL_SHOWN:
            case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
                scheduleSurfacingTask();
                break;
            case AFTER_PVP_MOVE_PLAYED:
            case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
                movePlayed = true;
                // When ads will show, the timer is cancelled so that movePlayed stays true through
                // the ad. The interstitial event then starts the window, so the window counts from
                // the end of the ad and not from the move.
                if (!this.adsManager.shouldShowAds()) {
                    scheduleSurfacingTask();
                } else {
                    cancelSurfacingTask();
                }
                break;
            case APP_BACKGROUNDED:
            case APP_OFF_GAMEBOARD:
                // Leaving the gameboard drops any queued achievement-completed container, so it
                // cannot pop up elsewhere.
                this.popupManager.dequeuePresentAfterPopupContainerForAchievementCompletedDialog();
                break;
            case APP_FOREGROUNDED:
                claimOverflowAchievements();
                break;
        }
    }

    private void cancelSurfacingTask() {
        if (surfacingTask != null) {
            surfacingTask.cancel();
        }
    }


    /**
     * Cancels the previous task first, so only the latest event's window is running. A new task
     * object is needed because a cancelled TimerTask cannot be scheduled again. For example, a
     * configured value of 10 seconds fires the task after 10,000 ms.
     */
    private void scheduleSurfacingTask() {
        cancelSurfacingTask();

        surfacingTask = new SurfacingWindowTask();

        long time = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementsSurfacingWindowSeconds());

        timer.schedule(surfacingTask, time);
    }

    /**
     * Synchronized because it runs from the claimable stream on the executor scheduler. The badge
     * count is refreshed even when the popup is skipped. With no move in the current window, or
     * with the app off the gameboard, the item is only tracked as a missed message.
     */
    private synchronized void surfaceClaimableItem(ClaimableItem claimableItem) {

        achievementsManager.updateListBadgeCount();

        if (!movePlayed || !words2Application.isOnGameboard()) {
            achievementTaxonomyHelper.trackMissedZoomMessage(claimableItem.achievementId(), claimableItem.achievementIndex());
            return;
        }
        if (!this.adsManager.shouldShowAds()) {
            this.popupManager.unsuppressPopups();
        }
        // The null callback makes the later claim count as a normal one, so the daily dialog cap
        // applies to it.
        this.popupManager.presentAfterPopups(createCompletedContainer(claimableItem, null));

    }

    /**
     * The tier lookup starts only when PopupManager shows the container, not when it is queued. A
     * non-null callback sets isFromEI in claimCompletedAchievement, which skips the daily cap and
     * leaves the daily counter unchanged.
     */
    PopupManager.PresentAfterPopupsContainer createCompletedContainer(ClaimableItem claimableItem, BaseDialogPresenter.DialogResultCallback<Void> callback) {
        return new PopupManager.PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                subscriptions.add(
                        getAchievementWithTiersUseCase.execute(
                                (long) claimableItem.achievementId(),
                                (achievementWithTiers) -> claimCompletedAchievement(claimableItem, callback, achievementWithTiers),
                                AchievementsUIManager.this::logException
                        )
                );
            }

            @Override
            public String getDebugName() {
                return "AchievementCompleted";
            }
        };
    }

    /**
     * Returns the latest queued level-up container until it has displayed its dialog, and null
     * otherwise.
     */
    public PopupManager.PresentAfterPopupsContainer getPendingLevelUpContainer() {
        if (pendingLevelUpContainer != null && !levelUpShown) {
            return pendingLevelUpContainer;
        }
        return null;
    }

    private void claimCompletedAchievement(ClaimableItem claimableItem,
                                           BaseDialogPresenter.DialogResultCallback callback,
                                           AchievementWithTiers achievementWithTiers) {

        // Checking to see if we can show the completion dialog
        long firstSecondOfTheDayInSeconds = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();

        // The daily counter is reset on a new day on either path, and only the non-EI path
        // counts toward the cap.
        boolean isFromEI = callback != null;

        // The stored start of day is compared with today's. For example, if the stored value
        // belongs to yesterday, it is smaller, so it is replaced and the counter resets to 0
        // before it is read below.
        if (firstSecondOfTheDayInSeconds > achievementsManager.getFirstSecondOfTheDay()) {
            achievementsManager.setFirstSecondOfTheDay(firstSecondOfTheDayInSeconds);
            achievementsManager.setAchievementCompleteDialogSeenToday(0);
        }

        int dialogSeenToday = achievementsManager.getAchievementCompleteDialogSeenToday();

        if ((achievementWithTiers == null || dialogSeenToday >= achievementsEOSConfig.getCompletionDialogCap()) && !isFromEI) {
            // No tier data or daily dialog cap reached: only refresh the badge count
            achievementsManager.updateListBadgeCount();
            return;
        }

        // achievementIndex is 1-based: index 1 reads tiers().get(0), and index 3 reads
        // tiers().get(2).
        Tier nextTier = achievementWithTiers.tiers().get(claimableItem.achievementIndex() - 1);

        if (nextTier.cumulativeTargetScore() == null || nextTier.cumulativeTargetScore() == 0) {
            // No target score for this tier: refresh progress instead of claiming
            achievementsManager.fetchAchievementProgress();
            achievementsManager.updateListBadgeCount();
            return;
        }

        // The claim runs on the executor and the dialog runs on the main thread. The badge refresh
        // below runs at once, without waiting for the claim result.
        achievementsManager.claimAchievementComplete(claimableItem.id())
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(claimResult -> showAchievementCompleteDialog(isFromEI,
                        dialogSeenToday,
                        achievementWithTiers,
                        claimableItem,
                        callback,
                        claimResult),
                        throwable -> onClaimAchievementError(achievementWithTiers, claimableItem, throwable));

        achievementsManager.updateListBadgeCount();
    }

    private void logException(Throwable exception) {
        this.exceptionLogger.caughtException(exception);
    }

    /**
     * dialogSeenToday is the value read before the claim, so the new count is that value plus one.
     * For example, 2 dialogs seen earlier gives a stored count of 3.
     */
    private void showAchievementCompleteDialog(boolean isFromEI,
                                               int dialogSeenToday,
                                               AchievementWithTiers achievementWithTiers,
                                               ClaimableItem claimableItem,
                                               BaseDialogPresenter.DialogResultCallback callback,
                                               ExtendedClaimResult claimResult) {
        if (!isFromEI) {
            achievementsManager.setAchievementCompleteDialogSeenToday(dialogSeenToday + 1);
        }

        int tier = claimableItem.achievementIndex();

        // Only the first completed dialog ever is marked as FTUE. The seen flag is saved before
        // navigating, so the next dialog is a regular one.
        boolean isFtue = !achievementsManager.getAchievementsCompletedFTUESeen();

        AchievementCompleteDialogPresenterData data = AchievementCompleteDialogPresenterData.builder()
                .description(achievementWithTiers.getLocalizedDescription(tier))
                .achievementCategory(achievementWithTiers.achievement().category())
                .title(achievementWithTiers.getTitle(tier))
                .imageSrc(achievementWithTiers.getImage())
                .tierFrameIndex(tier)
                .xpReward(achievementWithTiers.getXpReward(tier))
                .isFtue(isFtue)
                .callback(callback)
                .build();

        if (isFtue) {
            this.setHasSeenCompletedFtueUseCase.execute(null);
        }
        this.completedFtueNavigatorFactory.create(words2Application.getCurrentActivity()).execute(data);
    }

    /**
     * Reports the failed claim to taxonomy tracking under the ACHIEVEMENT_COMPLETE context and to
     * the exception logger; no dialog is shown.
     */
    private void onClaimAchievementError(AchievementWithTiers achievementWithTiers, ClaimableItem claimableItem, Throwable throwable) {
        achievementTaxonomyHelper.trackClaimAchievementError(
                Collections.singletonList(achievementWithTiers.achievement().id()),
                Collections.singletonList(claimableItem.id()),
                AchievementTaxonomyHelper.ClaimAchievementContext.ACHIEVEMENT_COMPLETE,
                throwable.toString());
        exceptionLogger.caughtException(throwable);
    }

    /**
     * Synchronized because it is called from the level-up stream on the executor scheduler. The
     * dialog is queued on the main thread after the server claim succeeds.
     */
    private synchronized void claimLevelUp(ClaimableClaimResult.LevelUp levelUp) {
        final long claimId = levelUp.levelUpId();
        achievementsManager.claimLevelUp(claimId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showLevelUpDialog(result),
                            throwable -> onClaimLevelUpError(levelUp, claimId, throwable));
    }

    private void showLevelUpDialog(ExtendedClaimResult claimResult) {
        final long level = claimResult.userLevelUpdate().level();
        final AchievementLevelupDialogPresenterData data = AchievementLevelupDialogPresenterData.builder()
                .newLevel(level)
                .build();

        // Each successful claim replaces any earlier pending container and marks it as not yet
        // shown.
        levelUpShown = false;

        pendingLevelUpContainer = new PopupManager.PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                // Only a level above the last one shown produces a dialog. For example, with
                // lastShownLevel 4, a container for level 5 shows and sets it to 5, and a second
                // container for level 5 then does nothing.
                if (lastShownLevel < level) {
                    AchievementsUIManager.this.levelUpDialogNavigatorFactory.create(AchievementsUIManager.this.words2Application.getCurrentActivity()).execute(data);
                    lastShownLevel = level;
                    levelUpShown = true;
                    Words2Callbacks.onLevelUp();
                    setMapBadgeCount(--mapBadgeCount);
                }
            }

            @Override
            public String getDebugName() {
                return "LevelUpDialog";
            }
        };

        // The badge count goes up as soon as the dialog is queued and goes down in onShow, so the
        // map badge counts queued dialogs that have not been displayed.
        setMapBadgeCount(mapBadgeCount + 1);
        popupManager.presentAfterPopups(pendingLevelUpContainer);
    }

    private void onClaimLevelUpError(ClaimableClaimResult.LevelUp levelUp, long claimId, Throwable throwable) {
        achievementTaxonomyHelper.trackClaimLevelUpErrorWithClaimIds(
                levelUp.levelNumber(),
                Collections.singletonList(claimId),
                throwable.toString());
        exceptionLogger.caughtException(throwable);
    }

    /**
     * Claims nothing unless there are more claimables than the popup limit. For example, with a
     * limit of 3 and 5 claimables, the items at sorted positions 3 and 4 are claimed.
     */
    private void claimOverflowAchievements() {
        List<ClaimableItem> achievementCompleteClaimables = achievementsManager.getAchievementCompleteClaimables();
        if (achievementCompleteClaimables.size() > Words2Config.getAchievementsCompletedPopupLimit()) {
            List<ClaimableItem> overflowClaimables = getOverflowClaimables(achievementCompleteClaimables);
            claimInBackground(overflowClaimables);
        }
    }

    /**
     * Keeps everything after the first popup-limit entries of the sorted list, so the
     * highest-priority items stay available for popups.
     */
    private List<ClaimableItem> getOverflowClaimables(List<ClaimableItem> claimables) {
        List<ClaimableItem> sortedClaimables = sortClaimables(claimables);
        List<ClaimableItem> overflowClaimables = new ArrayList<>();
        for (int i = Words2Config.getAchievementsCompletedPopupLimit(); i < sortedClaimables.size(); i++) {
            overflowClaimables.add(sortedClaimables.get(i));
        }
        return overflowClaimables;
    }

    /**
     * Sends all overflow claims as one batch with no dialogs. A failure is only tracked in
     * taxonomy, under the OVERFLOW context.
     */
    private void claimInBackground(List<ClaimableItem> overflowClaimables) {
        List<Long> claimIds = new ArrayList<>();
        for (ClaimableItem claimableItem: overflowClaimables) {
            claimIds.add(claimableItem.id());
        }
        List<Long> achievementIds = new ArrayList<>();
        for (ClaimableItem claimableItem: overflowClaimables) {
            achievementIds.add((long) claimableItem.achievementId());
        }

        achievementTaxonomyHelper.trackBackgroundClaimedAchievement(achievementIds, claimIds);
        achievementsManager.claimAchievementComplete(claimIds)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(),
                        (Throwable throwable) -> onBackgroundClaimError(achievementIds, claimIds, throwable));

    }

    private void onBackgroundClaimError(List<Long> achievementIds, List<Long> claimIds, Throwable throwable) {
        achievementTaxonomyHelper.trackClaimAchievementError(
                achievementIds,
                claimIds,
                AchievementTaxonomyHelper.ClaimAchievementContext.OVERFLOW,
                throwable.toString());
    }

    /**
     * Sorts the given list in place with Collections.sort and returns that same list.
     */
    private static List<ClaimableItem> sortClaimables(List<ClaimableItem> claimables) {
        java.util.Collections.sort(claimables, AchievementsUIManager::compareClaimables);
        return claimables;
    }

    /**
     * Orders by more coin products first, then by higher id. For example, an item with 2 coin
     * products comes before one with 1, and with equal counts id 9 comes before id 7.
     */
    private static int compareClaimables(final ClaimableItem lhc, final ClaimableItem rhc) {
        int lhcPriority = lhc.coinProducts().size();
        int rhcPriority = rhc.coinProducts().size();

        // Same number of coin products: higher id first
        if (lhcPriority == rhcPriority) {
            return -Long.compare(lhc.id(), rhc.id());
        }
        // Otherwise more coin products first
        return -Integer.compare(lhcPriority, rhcPriority);
    }


    public int getListBadgeCount() {
        return achievementsManager.getListBadgeCount();
    }

    public void onEnterMap() {
        setMapBadgeCount(0);
    }

    /**
     * Every change is pushed to the React Native bridge when there is one (otherwise an exception
     * is logged) and is also announced through both badge events.
     */
    private void setMapBadgeCount(int count) {
        mapBadgeCount = count;
        if (rnBridge != null) {
            rnBridge.updateAchievementsMapBadgeCount(mapBadgeCount);
        } else {
            exceptionLogger.caughtException(AchievementsUIManager.class.getSimpleName(), new Exception("RNBridge has not been initialized"));
        }
        eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_BADGE_UPDATE));
        eventBus.dispatchEvent(new Event(Event.Type.HUD_BADGE_COUNT_UPDATED));
    }

    /**
     * Besides hiding the game-list FTUE badge, opening the list claims any overflow, as
     * foregrounding does.
     */
    public void onEnterList() {
        this.achievementsManager.setShowGameslistFtueBadge(false);
        claimOverflowAchievements();
    }

    public int getMapBadgeCount() {
        return mapBadgeCount;
    }

    public int getHudBadgeCount() {
        return getYourInfoBadgeCount();
    }

    /**
     * Counts badges and not items, so the result is 0 to 2. For example, a list count of 5 and a
     * map count of 0 give 1.
     */
    public int getYourInfoBadgeCount() {
        int count = 0;
        count += getListBadgeCount() > 0 ? 1 : 0;
        count += getMapBadgeCount() > 0 ? 1 : 0;
        return count;
    }

    /**
     * Clears the tier lookups, the surfacing window and both stream subscriptions.
     */
    public void logout() {
        subscriptions.clear();
        cancelSurfacingTask();
        if(levelUpSubscription != null) {
            levelUpSubscription.unsubscribe();
        }
        if(claimableSubscription != null) {
            claimableSubscription.unsubscribe();
        }
    }

    /**
     * Runs on the Timer's thread when the surfacing window ends; it only closes the window.
     */
    final class SurfacingWindowTask extends TimerTask {
        @Override
        public final void run() {
            movePlayed = false;
        }
    }
}
