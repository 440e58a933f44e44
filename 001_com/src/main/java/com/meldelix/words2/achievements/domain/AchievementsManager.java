/*
 * Tracks claimable achievement rewards for the current user and keeps achievement data fresh. When
 * the EOS config enables the feature, initialize subscribes to zoom messages, claimable-item and
 * claim-result streams and inventory refreshes, fetches stale definitions, progress and levels,
 * and repeats that refresh whenever the app is foregrounded. Completed-achievement messages and
 * reward items land in claimableItemsById, whose size drives the badge count. Claims made through
 * the claim methods or reported on the claim stream remove entries, update user level data and
 * push level-ups to levelUpRelay; backfill items are claimed in bulk on inventory refresh.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.responses.AchievementBackfillZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;

@Singleton
public class AchievementsManager implements EventBus.IEventHandler {

    private static final String logTag = AchievementsManager.class.getSimpleName();

    private Words2ZoomController zoomController;
    private ClaimableManager claimableManager;
    private ExceptionLogger exceptionLogger;
    private UserRepository userRepository;
    private AchievementsEOSConfig eosConfig;
    AchievementsRepository achievementsRepository;
    private GetAchievementUserProgressUseCase getProgressUseCase;
    private SystemTimeProvider systemTimeProvider;
    private EventBus eventBus;
    private InventoryManager inventoryManager;
    private AchievementClaimableItemMapper claimableItemMapper;
    private RxSubscriptionHandler subscriptionHandler;
    private Words2UserCenter userCenter;
    private AchievementTaxonomyHelper taxonomyHelper;


    /**
     * Server-side name of the achievement reward claim type, compared against claim result
     * metadata in isAchievementClaim and handleClaimResult.
     */
    private static final String achievementRewardServerKey = ClaimableItem.ClaimType.ACHIEVEMENT_REWARD.getServerKey();

    /**
     * Publish relays emit only to subscribers present at the time of the call and never complete
     * or error, so late subscribers miss earlier items.
     */
    private PublishRelay<ClaimableItem> claimableItemRelay = PublishRelay.create();
    private PublishRelay<ClaimableClaimResult.LevelUp> levelUpRelay = PublishRelay.create();

    /**
     * Pending achievement rewards keyed by claimable id; a repeated id replaces the earlier item,
     * and the TreeMap makes getAchievementCompleteClaimables list them in ascending id order.
     */
    private Map<Long, ClaimableItem> claimableItemsById = new TreeMap<>();

    @Inject
    protected AchievementsManager(
            final AchievementsEOSConfig eosConfig,
            final AchievementsRepository achievementsRepository,
            final Words2ZoomController zoomController,
            final ClaimableManager claimableManager,
            final ExceptionLogger exceptionLogger,
            final UserRepository userRepository,
            final AchievementClaimableItemMapper claimableItemMapper,
            final GetAchievementUserProgressUseCase getProgressUseCase,
            final SystemTimeProvider systemTimeProvider,
            final EventBus eventBus,
            final InventoryManager inventoryManager,
            final RxSubscriptionHandler subscriptionHandler,
            final Words2UserCenter userCenter,
            final AchievementTaxonomyHelper taxonomyHelper) {

        this.eosConfig = eosConfig;
        this.achievementsRepository = achievementsRepository;
        this.zoomController = zoomController;
        this.claimableManager = claimableManager;
        this.exceptionLogger = exceptionLogger;
        this.userRepository = userRepository;
        this.getProgressUseCase = getProgressUseCase;
        this.claimableItemMapper = claimableItemMapper;
        this.systemTimeProvider = systemTimeProvider;
        this.eventBus = eventBus;
        this.inventoryManager = inventoryManager;
        this.subscriptionHandler = subscriptionHandler;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;

        // Subscriptions start as soon as the object is built, so every injected collaborator must
        // already be usable at construction.
        initialize();
    }

    @VisibleForTesting
    public void initialize(){
        // With the feature off nothing is subscribed or registered, the map stays empty and the
        // badge count comes only from the FTUE flag.
        if(eosConfig.isFeatureEnabled()) {
            Subscription subscription = zoomController.getZoomMessages()
                .filter(zoomMessage -> isAchievementMessage(zoomMessage))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::handleZoomMessage);
            subscriptionHandler.register(subscription);

            // Reward items from the claimable manager go through addClaimableItem, which also
            // inserts them back into that same manager.
            Subscription zoomClaimableSub = claimableManager
                    .getClaimableItemReceivedObservable()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .filter(claimableItem -> isAchievementRewardItem(claimableItem))
                    .subscribe(this::addClaimableItem);
            subscriptionHandler.register(zoomClaimableSub);

            Subscription claimResponseSub = claimableManager
                    .getExtendedClaimObservable()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .filter(extendedClaimResult -> isAchievementClaim(extendedClaimResult))
                    .subscribe(this::handleClaimResult);
            subscriptionHandler.register(claimResponseSub);

            Observable<Void> inventoryRefreshObservable = inventoryManager.onInventoryRefreshedObservable()
                    .subscribeOn(W2Schedulers.executorScheduler());
            // Each inventory refresh triggers a bulk claim of any achievement backfill items;
            // errors on this stream go to the exception logger.
            Subscription inventoryRefreshSub = inventoryRefreshObservable
                    .subscribe(v -> claimBackfillItems(v), exceptionLogger::caughtException);
            subscriptionHandler.register(inventoryRefreshSub);

            // Runs once at start; onEventDispatched repeats it on each APP_FOREGROUNDED event
            // registered just below.
            refreshStaleAchievementData();

            eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
        }
    }

    /**
     * Stale definitions are fetched instead of progress; progress is fetched only when definitions
     * are fresh, the repository says a fetch is due and the app has cold-launched more than twice.
     * Levels are checked independently of both.
     */
    private void refreshStaleAchievementData() {
        if (isAchievementDefinitionsStale()) {
            achievementsRepository.fetchAchievementDefinitions();
        } else {
            if (achievementsRepository.shouldFetchAchievementsProgress()
                    && achievementsRepository.hasColdLaunchedMoreThanTwice()) {
                fetchAchievementProgress();
            }
        }
        if (isLevelsStale()) {
            // subscribeOn moves the fetch subscription onto the executor scheduler rather than the
            // calling thread.
            achievementsRepository.fetchAchievementLevels()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                            response -> onLevelsFetched(response),
                            throwable -> onLevelsFetchError(throwable)
                    );
        }
    }

    /**
     * Stores the current system time as the progress fetch time right after requesting the fetch.
     */
    public void fetchAchievementProgress() {
        achievementsRepository.fetchAchievementProgress();
        achievementsRepository.setAchievementsProgressLastFetchTime(systemTimeProvider.getSystemTime());
    }

    private static void onLevelsFetched(AchievementLevels response) {
    }

    private static void onLevelsFetchError(Throwable throwable) {
        // This a stub
    }

    /**
     * Stale when nothing was ever fetched (time 0 or less) or the age exceeds the configured
     * interval. Example: 3600 s gives 3,600,000 ms; a fetch at 1,000,000 ms checked at 4,700,000
     * ms has a delta of 3,700,000 and counts as stale.
     */
    private boolean isAchievementDefinitionsStale() {
        long lastFetchTime = achievementsRepository.getAchievementsDefinitionLastFetchTime();
        long delta = systemTimeProvider.getSystemTime() - lastFetchTime;
        long staleDelta = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementDefinitionsStalenessIntervalSeconds());
        return lastFetchTime <= 0 || delta > staleDelta;
    }

    /**
     * Same rule as isAchievementDefinitionsStale, using the level fetch time and the levels
     * staleness interval.
     */
    private boolean isLevelsStale() {
        long lastFetchTime = achievementsRepository.getLevelLastFetchTime();
        long delta = systemTimeProvider.getSystemTime() - lastFetchTime;
        long staleDelta = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementLevelsStalenessIntervalSeconds());
        return lastFetchTime <= 0 || delta > staleDelta;
    }

    /**
     * Runs the progress use case with a null parameter and keeps only goalXp from each emitted
     * progression value.
     */
    public Observable<Long> getXpLevelGoal() {
        return getProgressUseCase.buildUseCaseObservable(null).map(AchievementsManager::extractGoalXp);
    }

    private static Long extractGoalXp(AchievementsUserProgressionData achievementsUserProgressionData) {
        return achievementsUserProgressionData.goalXp();
    }

    public Observable<String> getLevelCompletedDate(final long level) {
        return achievementsRepository.getAchievementLevel(level).map(AchievementsManager::extractCompletedDate);
    }

    private static String extractCompletedDate(AchievementLevelsDatabaseModel achievementLevelsDatabaseModel) {
        return achievementLevelsDatabaseModel.completedDate();
    }

    /**
     * Reads the same stored level row as getLevelCompletedDate but keeps its XP goal, which
     * handleClaimResult sends to the repository on level changes.
     */
    public Observable<Long> getLevelXpGoal(final long level) {
        return achievementsRepository.getAchievementLevel(level).map(AchievementsManager::extractLevelXpGoal);
    }

    private static Long extractLevelXpGoal(AchievementLevelsDatabaseModel achievementLevelsDatabaseModel) {
        return achievementLevelsDatabaseModel.levelXPGoal();
    }

    public Observable<ClaimableItem> getClaimableObservable() {
        return claimableItemRelay.asObservable();
    }

    public Observable<ClaimableClaimResult.LevelUp> getLevelUpObservable() {
        return levelUpRelay.asObservable();
    }

    /**
     * Lets through only completed and backfill achievement messages, matching the two branches of
     * handleZoomMessage.
     */
    private static Boolean isAchievementMessage(final ZoomMessage zoomMessage) {
        return zoomMessage.messageType() == ZoomMessageType.ACHIEVEMENT_COMPLETED ||
                zoomMessage.messageType() == ZoomMessageType.ACHIEVEMENT_BACKFILL;
    }

    private static Boolean isAchievementRewardItem(ClaimableItem item) {
        return item.claimType() == ClaimableItem.ClaimType.ACHIEVEMENT_REWARD;
    }

    @WorkerThread
    private void handleZoomMessage(ZoomMessage zoomMessage) {
        // A completed message is persisted first, then mapped; a null mapping stops before the
        // item is stored or announced on claimableItemRelay.
        if (zoomMessage instanceof AchievementCompletedZoomMessage) {
            AchievementCompletedZoomMessage achievementZoomMessage = ((AchievementCompletedZoomMessage) zoomMessage);
            achievementsRepository.persistAchievementTierResponse(achievementZoomMessage);

            ClaimableItem claimableItem = claimableItemMapper.map(achievementZoomMessage);

            if (claimableItem != null) {
                addClaimableItem(claimableItem);
                claimableItemRelay.call(claimableItem);
            }

        } else if (zoomMessage instanceof AchievementBackfillZoomMessage) {
            AchievementBackfillZoomMessage backfillMessage = (AchievementBackfillZoomMessage) zoomMessage;
            // Backfill messages are claimed here only when they carry exactly one id; messages
            // with zero or several ids are not claimed on this path.
            if (backfillMessage.claimableIds().size() == 1) {
                claimAchievementIds(backfillMessage.claimableIds());
            }
        }
    }

    /**
     * Synchronized with addClaimableItem so stream callbacks on the executor scheduler do not
     * change the TreeMap at the same time; each change refreshes the badge count.
     */
    private synchronized void removeClaimableItem(final long claimableId) {
        claimableItemsById.remove(claimableId);
        updateListBadgeCount();
    }

    /**
     * Called from both the zoom and claimable-item streams; the insert into the claimable manager
     * happens on each call, including for items that came from that manager.
     */
    private synchronized void addClaimableItem(ClaimableItem claimableItem) {
        claimableItemsById.put(claimableItem.id(), claimableItem);
        claimableManager.insert(claimableItem);
        updateListBadgeCount();
    }

    /**
     * The claim and its side effects run only once the returned observable is subscribed; each
     * emitted result removes the item and dispatches ACHIEVEMENT_COMPLETE.
     */
    public Observable<ExtendedClaimResult> claimAchievementComplete(final long claimableId) {
        return this.claimableManager.extendedClaim(claimableId)
                .doOnNext(claimResult -> onAchievementClaimed(claimableId, claimResult));
    }

    private void onAchievementClaimed(long claimableId, ExtendedClaimResult claimResult) {
        removeClaimableItem(claimableId);
        this.eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENT_COMPLETE));
    }

    /**
     * Bulk variant: after every id in the list is removed, one ACHIEVEMENT_COMPLETE is dispatched
     * per emitted result.
     */
    public Observable<ExtendedClaimResult> claimAchievementComplete(final List<Long> claimableIds) {
        return this.claimableManager.extendedClaim(claimableIds)
                .doOnNext(claimResult -> onAchievementsClaimed(claimableIds, claimResult));
    }

    private void onAchievementsClaimed(List claimableId, ExtendedClaimResult claimResult) {
        // The parameter is a raw List whose elements are taken as Long ids.
        for (final Long id : (List<Long>) claimableId) {
            removeClaimableItem(id);
        }
        this.eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENT_COMPLETE));
    }

    /**
     * Unlike the achievement claims, a level-up claim only removes the item and dispatches no
     * event.
     */
    public Observable<ExtendedClaimResult> claimLevelUp(final long claimableId) {
        return this.claimableManager.extendedClaim(claimableId)
                .doOnNext(claimResult -> onLevelUpClaimed(claimableId, claimResult));
    }

    private void onLevelUpClaimed(long claimableId, ExtendedClaimResult claimResult) {
        removeClaimableItem(claimableId);
    }

    /**
     * Returns a copy, so callers can iterate it while the map changes.
     */
    public List<ClaimableItem> getAchievementCompleteClaimables() {
        return new ArrayList<>(claimableItemsById.values());
    }

    /**
     * Expects at least one claim result; only the first is checked, and its type is compared
     * ignoring case.
     */
    private boolean isAchievementClaim(@NonNull ExtendedClaimResult response) {
        return response.claimResults().get(0).metaData().claimTypeString().equalsIgnoreCase(achievementRewardServerKey);
    }

    /**
     * The Void argument is unused; only backfill-type items held by the claimable manager are
     * claimed, and no claim is sent when there are none.
     */
    private void claimBackfillItems(Void v) {
        List<ClaimableItem> backfillItems = claimableManager.getClaimableItems(ClaimableItem.ClaimType.ACHIEVEMENT_BACKFILL);
        if (backfillItems.size() > 0) {
            List<Long> backfillIds = claimableManager.extractIds(backfillItems);
            claimAchievementIds(backfillIds);
        }
    }

    /**
     * Subscribes immediately: a successful claim updates the FTUE flag, a failed one is tracked
     * and logged, and the subscription is kept by the subscription handler.
     */
    private void claimAchievementIds(final List<Long> backfillIds) {
        Subscription subscription = claimableManager.extendedClaim(backfillIds)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(
                        result -> updateFtueSeenState(result),
                        error -> onBackfillClaimError(backfillIds, error));
        subscriptionHandler.register(subscription);
    }

    private void updateFtueSeenState(ExtendedClaimResult result) {
        userCenter.getCurrentUserData(new SimpleAppModelCallback<UserData>() {
            @Override
            public void onComplete(@NonNull UserData currentUser) {
                // Users above level 1 have the gamelist FTUE marked as unseen; level 1 users keep
                // the stored flag.
                if (currentUser.level() > 1){
                    achievementsRepository.setHasSeenAchievementsGamelistFtue(false);
                }
            }
        });
    }

    private void onBackfillClaimError(final List<Long> backfillIds, Throwable throwable) {
        // Track error in taxonomy
        try {
            // Without a current user the taxonomy event is skipped, but the exception below is
            // still logged.
            User user = userCenter.getUser();
            taxonomyHelper.trackBackfillErrorWithClaimIds(user.getLevel(), backfillIds, throwable.toString());
        } catch (UserNotFoundException e) {
            // NOOP
        }
        // log this error for dev team
        exceptionLogger.caughtException(throwable);
    }

    private void handleClaimResult(ExtendedClaimResult claimResult) {
        // Only the first claim result's item is removed from the pending map.
        ClaimableClaimResult claimResponse = claimResult.claimResults().get(0);
        removeClaimableItem(Long.valueOf(claimResponse.claimableId()));
        // A level update rewrites the user's XP and level and the XP goal for that level; if the
        // user is missing, the error is logged and the goal update still runs.
        if (claimResult.userLevelUpdate() != null) {
            // handle level up stuff
            ExtendedClaimResult.UserLevelUpdate userLevelUpdate = claimResult.userLevelUpdate();
            try {
                userRepository.updateCurrentUserData(userLevelUpdate.xpForCurrentLevel(), userLevelUpdate.level());
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(logTag, e);
            }
            achievementsRepository.updateLevelXpGoal(
                    userLevelUpdate.level(), userLevelUpdate.xpToNextLevel()
            );
        } else {
            exceptionLogger.caughtException(logTag, new Exception("No User data in Achievements ClaimableClaimResult"));
        }

        // Runs even when the level update was missing; unlike isAchievementClaim this comparison
        // is case-sensitive, so a type differing only in case is removed above but emits no
        // level-up.
        if (claimResponse.metaData().claimTypeString().equals(achievementRewardServerKey) &&
                claimResponse.levelUp() != null) {
            levelUpRelay.call(claimResponse.levelUp());
        }
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Only APP_FOREGROUNDED is handled; other events fall through the switch.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                refreshStaleAchievementData();
                break;
        }
    }

    public boolean getAchievementsCompletedFTUESeen() {
        return achievementsRepository.getAchievementsCompletedFTUESeen();
    }

    /**
     * Changes the FTUE term of the badge count, so badge events are sent right away.
     */
    public void setShowGameslistFtueBadge(boolean show) {
        achievementsRepository.setShowGameslistFtueBadge(show);
        updateListBadgeCount();
    }

    /**
     * Call when a user logs out to clear data
     */
    public void logout() {
        // Clears stored data, stream subscriptions and pending items; no badge update is
        // dispatched here.
        achievementsRepository.clearData();
        subscriptionHandler.clear();
        claimableItemsById.clear();
    }

    /**
     * Sends two badge events, then pushes the current count to the React Native bridge, which is
     * looked up through the component provider at call time rather than injected.
     */
    public void updateListBadgeCount() {
        eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_BADGE_UPDATE));
        eventBus.dispatchEvent(new Event(Event.Type.HUD_BADGE_COUNT_UPDATED));
        W2ComponentProvider.get().provideAchievementsRNBridge().updateAchievementsListBadgeCount(getListBadgeCount());
    }

    public long getFirstSecondOfTheDay() {
        return achievementsRepository.getFirstSecondOfTheDay();
    }

    public void setFirstSecondOfTheDay(long seconds) {
        achievementsRepository.setFirstSecondOfTheDay(seconds);
    }

    public int getAchievementCompleteDialogSeenToday() {
        return achievementsRepository.getAchievementCompleteDialogSeenToday();
    }

    public void setAchievementCompleteDialogSeenToday(int seenToday) {
        achievementsRepository.setAchievementCompleteDialogSeenToday(seenToday);
    }

    public int getListBadgeCount() {
        // Example: three pending rewards with the FTUE badge shown gives 4; with the badge hidden,
        // 3.
        return claimableItemsById.size() + (achievementsRepository.getShowGameslistFtueBadge() ? 1 : 0);
    }
    
}
