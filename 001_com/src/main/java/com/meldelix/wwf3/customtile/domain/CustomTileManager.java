/*
 * Keeps the current user's custom tileset state and connects it to the repository, inventory,
 * mystery box flow and popups. initialize() runs once until logout(). It prepares config and
 * repository and queues newly completed tilesets. It shows their completion dialogs when a mystery
 * box flow finishes, and fetches tileset and user data before starting session tracking and
 * special reward registration. The enabled flag follows an inventory flag item, which is granted
 * after the first inventory refresh if it is missing. Display lookups fall back to "default" and
 * start a data fetch for unknown ids. logout() cancels tracked subscriptions and resets state so
 * initialize() can run again.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigator;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Manages the custom tile state of the current user. It is initialized once and reset on logout.
 */
@Singleton
public class CustomTileManager {
    /**
     * Tag passed to the exception logger when a requested tileset id is still unknown after a
     * refetch.
     */
    static final String logTag = CustomTileManager.class.getSimpleName();

    private Words2Application application;
    CustomTileRepository repository;
    private CustomTileEOSConfig eosConfig;
    private Words2UserCenter userCenter;
    private InventoryManager inventoryManager;
    private MysteryBoxManager mysteryBoxManager;
    private GrantPackageUseCase grantPackageUseCase;
    private CustomTileSpecialRewardHandlerFactory specialRewardHandlerFactory;
    private CustomTileTaxonomyHelper taxonomyHelper;
    private TilesetCompletionDialogNavigatorFactory navigatorFactory;
    private PopupManager popupManager;
    private OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;
    private ExceptionLogger exceptionLogger;
    // Lifecycle management for the customtile related subscriptions.
    private CompositeSubscription subscriptions;
    /**
     * Set by the first initialize() call and cleared by logout(); compareAndSet turns every other
     * call into a no-op while it is true.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Completed tilesets still waiting for their completion dialog; addClaimableTileset skips
     * duplicates, and an entry leaves only when its popup is shown.
     */
    List<CustomTilesetDatabaseModel> claimableTilesets = new ArrayList<>();
    /**
     * Ids asked for display that had no local data and whose refetch has started; an id stays here
     * until a refetch brings its data, so getEquippedTilesetIdToDisplay starts only one fetch per
     * unknown id.
     */
    private List<String> pendingUnknownTilesetIds = new ArrayList<>();
    /**
     * True once the inventory holds CUSTOM_TILES_FTUE_FLAG or the grant in initialize() completes;
     * logout() sets it back to false.
     */
    boolean customTilesEnabled = false;

    /**
     * Only stores collaborators; no subscription or fetch starts until initialize().
     */
    @Inject
    public CustomTileManager(Words2Application application,
            CustomTileRepository repository, CustomTileEOSConfig eosConfig,
            Words2UserCenter userCenter, InventoryManager inventoryManager, MysteryBoxManager mysteryBoxManager,
            GrantPackageUseCase grantPackageUseCase, CustomTileSpecialRewardHandlerFactory factory,
            CustomTileTaxonomyHelper taxonomyHelper, TilesetCompletionDialogNavigatorFactory navigatorFactory,
            PopupManager popupManager, OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
            ExceptionLogger exceptionLogger) {
        this.application = application;
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.userCenter = userCenter;
        this.inventoryManager = inventoryManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.grantPackageUseCase = grantPackageUseCase;
        this.specialRewardHandlerFactory = factory;
        this.taxonomyHelper = taxonomyHelper;
        this.navigatorFactory = navigatorFactory;
        this.popupManager = popupManager;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.exceptionLogger = exceptionLogger;
    }

    public boolean isCustomTilesEnabled() {
        return this.customTilesEnabled;
    }

    /**
     * Because the method is synchronized as well as guarded by the atomic flag, concurrent callers
     * wait their turn and then fall through once the flag is already true.
     */
    public synchronized void initialize() {
        if (initialized.compareAndSet(false, true)) {
            final CustomTileManager manager = this;

            // Both are prepared before the subscriptions below, which read from the repository.
            eosConfig.initialize();
            repository.hydrate();


            // EVENT HANDLERS
            // Handles a completed tileset during the game's life cycle. It will track all the tilesets that
            // were completed in this active session.
            addSubscription(repository.getClaimableCompletedTileset().subscribeOn(W2Schedulers.executorScheduler()).subscribe(tileset -> manager.addClaimableTileset(tileset)));

            // Handles mystery box flow.
            addSubscription(onMysteryBoxFlowFinishedUseCase.execute(null, mysteryWon -> manager.presentCompletionDialogs(mysteryWon), Actions.empty()));

            // Kicks off the fetch of tileset data and user data and start singleton side tracking. It then handles
            // registering any applicable special rewards needed per tileset in the application
            addSubscription(repository.fileTilesetData()
                    .flatMap(notUsed -> manager.fetchUserData(notUsed))
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(none -> manager.startTilesetTracking(none), CustomTileManager::logTilesetFetchError));

            // The first read uses the inventory as currently loaded; the refresh handler below
            // reads it again.
            customTilesEnabled = inventoryManager.hasItem(InventoryItemType.CUSTOM_TILES_FTUE_FLAG);

            // take(1) limits this to the first inventory refresh after initialize(); later
            // refreshes do not re-check the flag.
            inventoryManager.onInventoryRefreshedObservable().take(1)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {}

                        @Override
                        public void onNext(Void aVoid) {
                            customTilesEnabled = inventoryManager.hasItem(InventoryItemType.CUSTOM_TILES_FTUE_FLAG);
                            if (!customTilesEnabled) {
                                // The flag is still missing after the refresh, so the FTUE package
                                // is granted. Success is signalled through onCompleted, as onNext
                                // ignores the product.
                                grantPackageUseCase.execute(GrantPackageUseCaseData.create("wwf3_custom_tiles_ftue"), new Subscriber<Product>() {
                                    @Override
                                    public void onCompleted() {
                                        // After a completed grant the feature turns on, the
                                        // inventory FTUE is marked to show, and the current user's
                                        // data is fetched again.
                                        customTilesEnabled = true;
                                        repository.setShouldShowInventoryFTUE(true);
                                        // Fire and forget; the result is not needed here.
                                        addSubscription(repository.fetchCurrentUserData().subscribeOn(W2Schedulers.executorScheduler()).subscribe(fetched -> { }, CustomTileManager::logTilesetFetchError));
                                    }

                                    @Override
                                    public void onError(Throwable e) {}

                                    @Override
                                    public void onNext(Product product) {}
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Walks the queue and, for each tileset, builds dialog data and hands PopupManager a popup to
     * show after other popups. A tileset leaves the queue only in onShow, so when there is no
     * current activity, or it is finishing, the tileset is skipped and stays queued for the next
     * finished mystery box flow. For example, three queued tilesets with no activity are all kept;
     * with a live activity all three get popups and leave one by one as each is shown.
     */
    private void presentCompletionDialogs(Boolean nothing) {
        Iterator<CustomTilesetDatabaseModel> iterator = claimableTilesets.iterator();
        while (iterator.hasNext()) {
            CustomTilesetDatabaseModel claimableTileset = iterator.next();
            Words2UXBaseActivity currentActivity = application.getCurrentActivity();

            if (currentActivity == null || currentActivity.isFinishing()) {
                // skip
                continue;
            }

            // The navigator is bound to the activity that is current when the popup is queued, not
            // when it is shown.
            final TilesetCompletionDialogNavigator navigator = navigatorFactory.create(currentActivity);
            final TilesetCompletionDialogPresenterData data = TilesetCompletionDialogPresenterData.builder()
                    .name(claimableTileset.getDisplayName())
                    .rarity(claimableTileset.rarity())
                    .tilesetId(claimableTileset.tilesetId())
                    .build();

            popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                @Override
                public void onShow() {
                    navigator.execute(data);
                    claimableTilesets.remove(claimableTileset);
                }

                @Override
                public String getDebugName() {
                    // Includes the tileset id so that each queued popup carries its own name.
                    return "completed_tileset_popup_" + claimableTileset.tilesetId();
                }
            });
        }
    }

    /**
     * Returns the repository's fetch of the current user's data. In initialize() it runs only
     * after fileTilesetData emits, because it sits inside the flatMap.
     */
    private Observable<Boolean> fetchUserData(List<CustomTilesetDatabaseModel> tilesetIdsWithNoLocalData) {
        // Fetch the current user's data from the server into the repository.
        Observable<Boolean> userDataFetchingObservable = repository.fetchCurrentUserData();

        return userDataFetchingObservable;
    }

    /**
     * Error handler for the fetch subscriptions in initialize() and for the fire-and-forget
     * refetch after a grant; once it is called, that subscription has ended.
     */
    private static void logTilesetFetchError(Throwable throwable) {
        new StringBuilder("error fetching static and user data: ").append(throwable);
    }

    /**
     * Runs on the executor after user data is fetched. It dereferences the current user's metadata
     * directly, so it relies on the fetch having stored metadata for that user.
     */
    private void startTilesetTracking(Boolean ignored) {
        CustomTilesetMetaDataDatabaseModel metaData = repository.getMetaDataForCurrentUser();

        // The session start event carries the user's display toggle and equipped tileset id.
        taxonomyHelper.trackSessionStarts(true, metaData.displayToggle(), metaData.equippedTilesetId());

        final CustomTileManager manager = this;

        // Track session start for collection progress of the in-progress tilesets.
        Observable.combineLatest(
                repository.getTilesetData(),
                repository.getInProgressTilesets(TilesetRollGroup.COMMON),
                repository.getInProgressTilesets(TilesetRollGroup.RARE),
                (allTilesets, inProgressCommanTilesets, inProgressRareTilesets) -> manager.trackCollectionProgress(allTilesets, inProgressCommanTilesets, inProgressRareTilesets)
        ).subscribeOn(W2Schedulers.executorScheduler()).subscribe();

        // Register all the special rewards for client side tracking.
        addSubscription(repository.getTilesetData().subscribeOn(W2Schedulers.executorScheduler()).subscribe(tilesets -> manager.registerSpecialRewards(tilesets)));
    }

    /**
     * Sums progress and target over the in-progress tilesets of each rarity, e.g. progress 3 of 10
     * and 5 of 20 report 8 of 30. In-progress ids missing from allTilesets are skipped.
     */
    private Observable trackCollectionProgress(Map<String, CustomTilesetDatabaseModel> allTilesets,
                                               Map<String, CustomTilesetUserDataDatabaseModel> inProgressCommanTilesets,
                                               Map<String, CustomTilesetUserDataDatabaseModel> inProgressRareTilesets) {
        int commonCollectionTotal = 0, commonCollectionTarget = 0;
        for (final CustomTilesetUserDataDatabaseModel tilesetUserDataModel : inProgressCommanTilesets.values()) {
            final CustomTilesetDatabaseModel tileset = allTilesets.get(tilesetUserDataModel.tilesetId());
            if (tileset == null) {
                continue;
            }
            commonCollectionTotal += tilesetUserDataModel.collectionProgress();
            commonCollectionTarget += tileset.collectionTarget();
        }
        // The boolean selects common (true) here and rare (false) below.
        taxonomyHelper.trackSessionStartsPerRarity(true, commonCollectionTotal, commonCollectionTarget);

        int rareCollectionTotal = 0, rareCollectionTarget = 0;
        for (final CustomTilesetUserDataDatabaseModel tilesetUserDataModel : inProgressRareTilesets.values()) {
            final CustomTilesetDatabaseModel tileset = allTilesets.get(tilesetUserDataModel.tilesetId());
            if (tileset == null) {
                continue;
            }
            rareCollectionTotal += tilesetUserDataModel.collectionProgress();
            rareCollectionTarget += tileset.collectionTarget();
        }
        taxonomyHelper.trackSessionStartsPerRarity(false, rareCollectionTotal, rareCollectionTarget);

        // The returned value only becomes combineLatest's output, which its subscriber ignores.
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Registers one handler per map entry under the entry's key; each handler wraps that entry's
     * tileset model.
     */
    private void registerSpecialRewards(Map<String, CustomTilesetDatabaseModel> tilesets) {
        for (final Map.Entry<String, CustomTilesetDatabaseModel> entry : tilesets.entrySet()) {
            mysteryBoxManager.registerSpecialReward(entry.getKey(), specialRewardHandlerFactory.create(entry.getValue()));
        }
    }

    public void setActive(final String tilesetId) {
        repository.setActive(tilesetId);
    }

    /**
     * Returns true when the config turns the toggle feature off or when the current user has no
     * metadata; otherwise the stored toggle decides.
     */
    public boolean getDisplayToggleForCurrentUser() {
        if (!eosConfig.isDisplayToggleEnabled()) {
            return true;
        }
        final CustomTilesetMetaDataDatabaseModel currentUserMetaData = repository.getMetaDataForCurrentUser();
        return (currentUserMetaData == null || currentUserMetaData.displayToggle());
    }

    /**
     * Pass in userId corresponding to the player whose tileset we want to fetch.
     * @param userId Long
     * @return tilesetId String
     */
    public String getEquippedTilesetIdToDisplay(final long userId) {
        // Any of these gives "default": the feature is off, the current user's own toggle is off,
        // there is no metadata for userId, or that user's toggle is off.
        if (!isCustomTilesEnabled()) {
            return "default";
        }
        if (!getDisplayToggleForCurrentUser()) {
            return "default";
        }

        final CustomTilesetMetaDataDatabaseModel opponentMetaData = repository.getMetaDataForUser(userId);
        if (opponentMetaData == null) {
            return "default";
        }
        if (!opponentMetaData.displayToggle()) {
            return "default";
        }
        final String tilesetId = opponentMetaData.equippedTilesetId();

        // A non-default id is returned even when its data is missing locally, while the fetch
        // below runs in the background. For example, the first call with an unknown id adds it to
        // the pending list and starts fileTilesetData; a second call before the data arrives takes
        // the else branch and starts nothing.
        if (!tilesetId.equals("default")) {
            if (!repository.hasDataForTileset(tilesetId)) {
                new StringBuilder("checking data for - ").append(tilesetId);
                if (!pendingUnknownTilesetIds.contains(tilesetId)) {
                    pendingUnknownTilesetIds.add(tilesetId);
                    new StringBuilder("unknown tileset id fetch started - ").append(tilesetId);
                    final CustomTileManager manager = this;
                    repository.fileTilesetData()
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .subscribe(notUsed -> manager.onUnknownTilesetsFetched(notUsed), CustomTileManager::logUnknownTilesetFetchError);
                } else {
                    new StringBuilder("tileset on not found list already - ").append(tilesetId);
                }
            }
        }
        return tilesetId;
    }

    /**
     * Pass in userId corresponding to the player whose tileset we want to fetch.
     * @param userId Long
     * @return tilesetId String
     */
    public String getEquippedTilesetId(final long userId) {
        final CustomTilesetMetaDataDatabaseModel opponentMetaData = repository.getMetaDataForUser(userId);
        if (opponentMetaData == null) {
            return "default";
        }
        if (!opponentMetaData.displayToggle()) {
            return "default";
        }
        return opponentMetaData.equippedTilesetId();
    }

    /**
     * Returns the tileset id to display for the current user.
     * @return tilesetId String
     */
    public String getEquippedTilesetIdToDisplay() {
        // Passes the current user's id, so both the viewer check and the owner check read the
        // current user's own metadata.
        return getEquippedTilesetIdToDisplay(userCenter.getCurrentUserId());
    }

    /**
     * Called when a refetch started for an unknown id completes. Ids now present locally leave the
     * pending list; ids still missing stay in it and are logged as exceptions, so later display
     * calls for them start no new fetch.
     */
    private void onUnknownTilesetsFetched(List<CustomTilesetDatabaseModel> response) {
        Iterator<String> iterator = pendingUnknownTilesetIds.iterator();
        while (iterator.hasNext()) {
            final String tilesetId = iterator.next();
            if (repository.hasDataForTileset(tilesetId)) {
                iterator.remove();
            } else {
                // The fetched data did not include the requested id; log it.
                exceptionLogger.caughtException(logTag, new Throwable("UNKNOWN TILESET - " + tilesetId + " BEING REQUESTED"));
            }
        }
    }

    private static void logUnknownTilesetFetchError(Throwable throwable) {
        new StringBuilder("error fetching static after unknown tileset id: ").append(throwable);
    }

    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getCompletedTilesets() {
        return this.repository.getCompletedTilesets();
    }
    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getInProgressTilesets(final TilesetRollGroup tilesetRollGroup) {
        return this.repository.getInProgressTilesets(tilesetRollGroup);
    }

    public boolean shouldShowInventoryInProfile() {
        return isCustomTilesEnabled();
    }
    public boolean shouldShowInventoryFTUE() {
        return this.repository.shouldShowInventoryFTUE();
    }
    public boolean shouldShowInventoryFavoritingFTUE() {
        return this.repository.shouldShowInventoryFavoritingFTUE();
    }

    /**
     * contains uses the model's equals, so an equal tileset emitted again is not queued twice.
     */
    private void addClaimableTileset(CustomTilesetDatabaseModel tileset) {
        if (!this.claimableTilesets.contains(tileset)) {
            this.claimableTilesets.add(tileset);
        }
    }

    /**
     * Synchronized and lazy because logout() nulls the composite. A fresh one is created on the
     * next add, since an unsubscribed CompositeSubscription in RxJava 1 immediately unsubscribes
     * anything added to it afterwards.
     */
    private synchronized void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }

    /**
     * Clears the flags first so that a later initialize() starts over, then cancels every
     * subscription added through addSubscription and clears the repository's state.
     */
    public void logout() {
        customTilesEnabled = false;
        initialized.set(false);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
        repository.logout();
    }
}
