package com.meldelix.wwf3.customtile.data;

import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.wwf3.common.network.WFNetworkException;
import com.meldelix.words2.common.network.utils.RetryExponentialBackoff;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.reactnative.RNObservableInt;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Represents the Data Store / Cache for ALL of the Custom Tiles related data.
 */
@Singleton
public class CustomTileRepository extends W2CustomTilesRepository {

    private static final String TAG = "CustomTileRepository";
    private CustomTileStorageService storageService;
    private CustomTileNetworkProvider networkProvider;
    private Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;
    private CompositeSubscription subscriptions;

    /**
     * A relay subject that notifies subscribers of the currently active tileset
     */
    private Relay<String, String> activeTileset = BehaviorRelay.create();

    /**
     * A relay subject that notifies subscribers of the currently favorited common tileset
     */
    private Relay<String, String> favoriteCommon = BehaviorRelay.create();

    /**
     * A relay subject that notifies subscribers of the currently favorited rare tileset
     */
    private Relay<String, String> favoriteRare = BehaviorRelay.create();

    private int cachedBadgeCount = 0;

    /**
     * A relay subject that notifies subscribers when the badge count changes
     */
    private Relay<Integer, Integer> badgeCount = BehaviorRelay.create(0);

    /**
     * Map of id -> DB Models for all of the known tilesets from the server
     */
    private Map<String, CustomTilesetDatabaseModel> tilesetsById = new HashMap<>();

    /**
     * A relay subject that notifies subscribers when the tileset database contents have been updated
     */
    private Relay<Map<String, CustomTilesetDatabaseModel>, Map<String, CustomTilesetDatabaseModel>> tilesetData = BehaviorRelay.create();

    /**
     * Map of ids -> DB Models for all of the known completed user data instances
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> completedUserDatas = new HashMap<>(0);

    /**
     * A relay subject that notifies subscribers when the complete user datas have been updated
     */
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> completedUserDataRelay = BehaviorRelay.create();

    /**
     * Map of ids -> DB Models for all of the known in-progress user data instances of the common roll group
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> commonInProgressUserDatas = new HashMap<>(0);

    /**
     * A relay subject that notifies subscribers when the common user datas have been updated
     */
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> commonInProgressRelay = BehaviorRelay.create();

    /**
     * Map of ids -> DB Models for all of the known in-progress user data instances of the rare roll group
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> rareInProgressUserDatas = new HashMap<>(0);

    /**
     * A relay subject that notifies subscribers when the rare user datas have been updated
     */
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> rareInProgressRelay = BehaviorRelay.create();

    /**
     * Map of userIds -> DB Models for all of the known meta data instances
     */
    private Map<Long, CustomTilesetMetaDataDatabaseModel> metaDataByUserId = new HashMap<>();

    /**
     * A relay subject that notifies subscribers when a single tileset completion has been granted (could have claimable tiles).
     */
    private Relay<CustomTilesetDatabaseModel, CustomTilesetDatabaseModel> claimableCompleted = BehaviorRelay.create();

    private CustomTilesetDatabaseStorage tilesetStorage;
    private CustomTilesetUserDataDatabaseStorage userDataStorage;
    private CustomTilesetMetaDataDatabaseStorage metaDataStorage;

    private CustomTilesetResponseToDBMapper tilesetMapper;
    private CustomTilesetUserDataResponseToUserDataDBMapper userDataMapper;
    private CustomTilesetUserDataResponseToMetaDataDBMapper metaDataMapper;

    private RNObservableInt badgeCountObservable;

    @Inject
    public CustomTileRepository(CustomTileNetworkProvider networkProvider, CustomTileStorageService storageService, Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider,
                                CustomTilesetDatabaseStorage tilesetStorage, CustomTilesetUserDataDatabaseStorage userDataStorage, CustomTilesetMetaDataDatabaseStorage metaDataStorage,
                                CustomTilesetResponseToDBMapper tilesetMapper, CustomTilesetUserDataResponseToUserDataDBMapper userDataMapper,
                                CustomTilesetUserDataResponseToMetaDataDBMapper metaDataMapper) {
        this.storageService = storageService;
        this.networkProvider = networkProvider;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;

        this.tilesetStorage = tilesetStorage;
        this.userDataStorage = userDataStorage;
        this.metaDataStorage = metaDataStorage;

        this.tilesetMapper = tilesetMapper;
        this.userDataMapper = userDataMapper;
        this.metaDataMapper = metaDataMapper;

        // This runs before hydrate(), so the caches are still empty and only the FTUE flags can
        // make the initial value non-zero.
        this.badgeCountObservable = new RNObservableInt("customTiles.badgeCount",computeBadgeCount());
    }

    /**
     * Initial data hydration for the local data layer
     */
    public void hydrate() {
        // Load the tilesets stored in the db
        loadStoredTilesets();

        // Now that the tilesets are initialized, refresh the badge count
        refreshBadgeCount();

        // Grab the stored favorite common tileset
        String common = storageService.getFavoriteForRollGroup(TilesetRollGroup.COMMON);
        // Empty stored favorites are not emitted, so subscribers see nothing until a real value
        // arrives.
        if (!TextUtils.isEmpty(common)) {
            this.favoriteCommon.call(common);
        }

        // Grab the stored favorite rare tileset
        String rare = storageService.getFavoriteForRollGroup(TilesetRollGroup.RARE);
        if (!TextUtils.isEmpty(rare)) {
            this.favoriteRare.call(rare);
        }

        // Grab the activeTileset for the current user
        CustomTilesetMetaDataDatabaseModel metaData = this.getMetaDataForUser(this.userCenter.getCurrentUserId());
        // When the user has no metadata, the active tileset falls back to "default".
        if (metaData != null) {
            this.activeTileset.call(metaData.equippedTilesetId());
        } else {
            // Currently active tile is the default
            this.activeTileset.call("default");
        }

        loadUserDatas();
    }

    private void loadStoredTilesets() {
        // Cache any tilesets that already exist in the db
        final List<CustomTilesetDatabaseModel> activeTilesets = this.tilesetStorage.find();

        // When the DB has no tilesets, the previous cache and relay value are left unchanged
        // rather than cleared.
        if (!ListUtils.isEmpty(activeTilesets)) {
            // Cache the tilesets as a map of the id -> model (O(1) access)
            this.cacheTilesets(activeTilesets);
        }
    }

    /**
     * The badge is one per pending FTUE flag plus one per unseen completed tileset. Example:
     * inventory FTUE pending and 2 unseen completions gives 3. The favoriting FTUE cannot add to
     * it while the inventory FTUE is pending.
     */
    private int computeBadgeCount() {
        // How many new things are there to see?
        int totalNewTiles = 0;

        // Inventory FTUE
        boolean showInventoryFTUE = this.shouldShowInventoryFTUE();
        if (showInventoryFTUE) {
            totalNewTiles++;
        }

        // Collection FTUE
        boolean showCollectionFTUE = this.shouldShowInventoryFavoritingFTUE();
        if (showCollectionFTUE) {
            totalNewTiles++;
        }

        // Duplicate the keys in the cached completed datas
        List<String> uniqueIds = new ArrayList<>(this.completedUserDatas.keySet());

        // For every key here
        String uniqueId;
        CustomTilesetDatabaseModel tileset;
        // Only completed tilesets that are still in the tileset cache are counted; a null isSeen
        // counts as unseen.
        for (int i = 0, l = uniqueIds.size(); i < l; i++) {
            uniqueId = uniqueIds.get(i);

            tileset = this.tilesetsById.get(uniqueId);
            if (tileset != null) {
                if (tileset.isSeen() == null || !tileset.isSeen()) {
                    // Count completed tilesets the user has not seen yet
                    totalNewTiles++;
                }
            }
        }

        // Return the total
        return totalNewTiles;
    }

    private void refreshBadgeCount() {
        this.cachedBadgeCount = computeBadgeCount();

        this.badgeCount.call(this.cachedBadgeCount);
        this.badgeCountObservable.set(this.cachedBadgeCount);
    }

    /**
     * Method which caches tilesets on the repository
     *
     * @param tilesets - list of tilesets to cache within the data store
     */
    private void cacheTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        // Stores the tilesets off as a map of id -> CustomTilesetDatabaseModel
        Map<String, CustomTilesetDatabaseModel> mapping = new HashMap<>();
        for (CustomTilesetDatabaseModel tileset : tilesets) {
            mapping.put(tileset.tilesetId(), tileset);
        }

        // Cache them off
        this.tilesetsById = mapping;

        // Next, notify of latest contents
        this.tilesetData.call(this.tilesetsById);
    }

    /**
     * Initialization step for the inventory contents
     */
    private void loadUserDatas() {
        // Get the current user's user data (if it exists)
        long currentUserId = this.userCenter.getCurrentUserId();

        // Fetch and cache the stored user datas for quicker future reads and access
        List<CustomTilesetUserDataDatabaseModel> userDatas = this.userDataStorage.getCustomTilesetUserDatasForUser(currentUserId);
        if (!ListUtils.isEmpty(userDatas)) {
            // Then cache the data off for quicker access
            this.partitionUserDatas(userDatas);
        }
    }

    /**
     * Method which slices the user datas into three different buckets for quicker future access
     *
     * @param userDatas - list of custom tileset user data
     */
    private void partitionUserDatas(List<CustomTilesetUserDataDatabaseModel> userDatas) {
        Map<String, CustomTilesetUserDataDatabaseModel> completed = new HashMap<>();
        Map<String, CustomTilesetUserDataDatabaseModel> common = new HashMap<>();
        Map<String, CustomTilesetUserDataDatabaseModel> rare = new HashMap<>();

        List<String> uniqueIds = new ArrayList<>();

        CustomTilesetUserDataDatabaseModel userData;
        for (int i = 0, l = userDatas.size(); i < l; i++) {
            userData = userDatas.get(i);

            try {
                // Get the tileset model which is representative of the user data
                CustomTilesetDatabaseModel tilesetModel = this.tilesetStorage.get(userData.tilesetId());

                // A positive completedAt puts the entry in completed whatever its roll group; only
                // incomplete entries are split into common or rare, and entries in any other roll
                // group are dropped from all three maps.
                if (userData.completedAt() > 0) {
                    completed.put(userData.tilesetId(), userData);
                } else if (TilesetRollGroup.COMMON.id().matches(tilesetModel.tileRollGroup())) {
                    common.put(userData.tilesetId(), userData);
                } else if (TilesetRollGroup.RARE.id().matches(tilesetModel.tileRollGroup())) {
                    rare.put(userData.tilesetId(), userData);
                }
            } catch (ModelObjectNotFoundException mnfe) {
                StringBuilder sb = new StringBuilder("Error - ");
                sb.append(mnfe.toString());

                uniqueIds.add(CustomTilesetUserDataDatabaseModel.getUniqueId(userData));
            }
        }

        if (!uniqueIds.isEmpty()) {
            this.userDataStorage.removeUnsyncedTilesetUserDatas(uniqueIds);
        }

        // The maps are replaced as a whole, not mutated, so subscribers that still hold the
        // previously emitted maps never see them change.
        this.completedUserDatas = completed;
        this.commonInProgressUserDatas = common;
        this.rareInProgressUserDatas = rare;

        this.completedUserDataRelay.call(this.completedUserDatas);
        this.commonInProgressRelay.call(this.commonInProgressUserDatas);
        this.rareInProgressRelay.call(this.rareInProgressUserDatas);
    }

// region Tileset related methods

    /* PUBLIC */

    public Observable<Map<String, CustomTilesetDatabaseModel>> getTilesetData() {
        return this.tilesetData.asObservable();
    }

    /**
     * Fetches the static tileset data from the server, persists it to the SQLite DB and refreshes the cache.
     */
    public Observable<List<CustomTilesetDatabaseModel>> fileTilesetData() {
        // Fetch errors are retried with exponential backoff; persisting happens as a side effect
        // for each mapped emission.
        return this.networkProvider.fetchStaticData()
                .retryWhen(new RetryExponentialBackoff())
                .map(this::mapTilesets)
                .doOnNext(this::persistTilesets);
    }

    private List<CustomTilesetDatabaseModel> mapTilesets(List responses) {
        return this.tilesetMapper.map(responses);
    }

    /**
     * Every received tileset is saved, then stored tilesets not in this list are removed, then the
     * cache is reloaded from the DB. Note that the seen flags come from the mapper's output, so
     * they may be replaced.
     */
    private void persistTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        StringBuilder sb = new StringBuilder("persistTilesets ");
        sb.append(tilesets.size());

        // Stored all of the Tilesets locally, and broadcast something has changed
        List<String> uniqueIds = new ArrayList<>();
        CustomTilesetDatabaseModel tileset;
        for (int i = 0, l = tilesets.size(); i < l; i++) {
            tileset = tilesets.get(i);
            uniqueIds.add(tileset.tilesetId());
            this.tilesetStorage.save(tileset);
        }

        // Remove not in list
        this.tilesetStorage.removeUnsyncedTilesets(uniqueIds);

        // Update all the internal cache, and notify the tilesets have been updated
        this.loadStoredTilesets();

        // Update the badge count
        this.refreshBadgeCount();
    }

// endregion

// region User Data related methods

    /**
     * Fetches the current user's tileset user data, meta data and favorites and persists them locally.
     */
    public Observable<Boolean> fetchCurrentUserData() {
        return this.networkProvider.fetchCurrentUserData()
                .map(this::applyUserDataResponse);
    }

    /**
     * The user datas are persisted before the metadata, and the favorites are stored and then
     * broadcast, even when a favorite is null or empty.
     */
    private Boolean applyUserDataResponse(CustomTilesetUserDataResponse userDataResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(userDataResponse.toString());

        // Map + differentiate between the user data instances and the metadata instances for (the current user)
        List<CustomTilesetUserDataDatabaseModel> userDatas = this.userDataMapper.map(userDataResponse);
        // The partition uses only this response's list, not what the DB holds, so local-only
        // entries drop out of the cached maps until the next loadUserDatas.
        this.persistUserDatas(userDatas);

        // Store / persist the metadata instance locally
        this.persistMetaData(this.metaDataMapper.map(userDataResponse));

        // Save the favorites
        CustomTilesetUserDataFavoritesResponse favoritesResponse = userDataResponse.favorites();

        sb = new StringBuilder("saveFavorites - ");
        sb.append(favoritesResponse.commonRollGroup()).append(", ").append(favoritesResponse.rareRollGroup());
        this.storageService.setFavorites(favoritesResponse.commonRollGroup(), favoritesResponse.rareRollGroup());

        // Broadcast to the world of the latest information ^^
        this.favoriteCommon.call(favoritesResponse.commonRollGroup());
        this.favoriteRare.call(favoritesResponse.rareRollGroup());

        // Mark the persistence has occurred & new data is available
        return true;
    }

    private void persistUserDatas(List<CustomTilesetUserDataDatabaseModel> userDatas) {
        // Persist all of the user datas
        CustomTilesetUserDataDatabaseModel userData;
        for (int i = 0, l = userDatas.size(); i < l; i++) {
            userData = userDatas.get(i);

            StringBuilder sb = new StringBuilder("persistUserDatas - ");
            sb.append(userData.toString());

            this.userDataStorage.save(userData);
        }

        // Partition the user data and cache it off
        this.partitionUserDatas(userDatas);
    }

    @Override
    public void persistMetaDatas(List<CustomTilesetMetaDataDatabaseModel> userMetaDatas) {
        for (CustomTilesetMetaDataDatabaseModel userMetaData : userMetaDatas) {
            this.persistMetaData(userMetaData);
        }
    }

    private void persistMetaData(CustomTilesetMetaDataDatabaseModel userMetaData) {
        // Store this custom tileset meta data locally in SQLite
        StringBuilder sb = new StringBuilder("persistMetaData - ");
        sb.append(userMetaData.toString());

        this.metaDataStorage.save(userMetaData);

        // Cache it off
        this.metaDataByUserId.put(userMetaData.userId(), userMetaData);

        // Metadata for other users is only cached; only the current user's metadata drives the
        // active tileset relay.
        if (userMetaData.userId() == this.userCenter.getCurrentUserId()) {
            // Current user's tileset metadata has changed, so notify that we're on a new equipped tileset
            this.activeTileset.call(userMetaData.equippedTilesetId());
        }
    }

// endregion

    // region Inventory updates

    /**
     * Updates local inventory on a PurchaseResult.
     *
     * @param inventoryRewards product identifier -> quantity
     * @return all non-tile based purchases
     */
    @Override
    public Map<String, Integer> updateTileInventoryFromPurchaseResult(Map<String, Integer> inventoryRewards) {

        final UpdateResult result = buildInventoryResult(inventoryRewards);

        applyUpdateResult(result);

        return result.getFiltered();
    }

    @Override
    public void updateTileInventoryFromClaimableResult(ClaimableClaimResult result) {

        final UpdateResult updateResult = buildInventoryResult(result.grantedProducts());

        applyUpdateResult(updateResult);
    }

    private void applyUpdateResult(final UpdateResult updateResult) {
        // Order matters here: the tileset is marked unseen before the badge recount, so the newly
        // completed tileset is counted as a new badge item.
        if (updateResult.getHasSingularCompletion()) {
            // This can be null if the id is not in the cache; the relay then emits null, since
            // grantTileset skipped the unknown id but the flag was still set.
            final CustomTilesetDatabaseModel completed = tilesetsById.get(updateResult.getCompletedTilesetId());
            claimableCompleted.call(completed);
            markUnseen(updateResult.getCompletedTilesetId());
            this.refreshBadgeCount();
        }

        // if we had at least one completion, update the inventory. doesn't matter how many!
        if (updateResult.getHasCompletion()) {
            // Any completion triggers a full refetch of the user data on the executor scheduler;
            // the subscription is tracked so logout can cancel it.
            trackSubscription(fetchCurrentUserData().subscribeOn(W2Schedulers.executorScheduler()).subscribe(
                    success -> { },
                    error -> { }));
        }
    }

    private UpdateResult buildInventoryResult(Map<String, Integer> inventoryRewards) {
        // A null or empty reward map returns that same map as the filtered result, with no grants
        // and no completion flags; callers of updateTileInventoryFromPurchaseResult can therefore
        // get null back.
        if (MapUtils.isEmpty(inventoryRewards)) return new UpdateResult(false, false, null, inventoryRewards);

        boolean hasCompletion = false;
        boolean hasSingularCompletion = false;
        String completedTilesetId = null;
        final Map<String, Integer> spirtedInventoryRewards = new HashMap<>();
        final Map<String, Integer> tilesetRewards = new HashMap<>();
        for (Map.Entry<String, Integer> entry : inventoryRewards.entrySet()) {
            // The exact key "tileset_completed" must be checked before the "tileset_" prefix test
            // below, otherwise it would be treated as a tileset id and granted.
            if (entry.getKey().equals("tileset_completed")) {
                hasCompletion = true;
                continue;
            }

            if (entry.getKey().startsWith("tileset_")) {
                tilesetRewards.put(entry.getKey(), entry.getValue());
                // With several tileset keys this keeps whichever one HashMap iteration yields
                // last; it is only used when exactly one tileset key exists.
                completedTilesetId = entry.getKey();
                continue;
            }

            // Anything that is not a tileset key is passed back to the caller as the filtered,
            // non-tile rewards.
            spirtedInventoryRewards.put(entry.getKey(), entry.getValue());
        }

        // A completion counts as singular only when exactly one tileset key arrived alongside
        // "tileset_completed". Example: {"tileset_completed":1, "tileset_a":3} is singular, while
        // adding "tileset_b" makes it non-singular, so neither tileset gets a completion time.
        hasSingularCompletion = hasCompletion && tilesetRewards.size() == 1;

        // record all tilesets.
        for (Map.Entry<String, Integer> entry : tilesetRewards.entrySet()) {
            // Each grant saves to the DB and re-partitions all user datas, so the completed map is
            // current before applyUpdateResult reads it for the badge count.
            grantTileset(entry.getKey(), entry.getValue(), hasSingularCompletion);
        }

        return new UpdateResult(hasCompletion, hasSingularCompletion, hasSingularCompletion ? completedTilesetId : null, spirtedInventoryRewards);
    }

    /**
     * Updates inventory per tile identified product
     */
    @Override
    public void updateTileInventoryFromProductGrant(Product product) {
        grantTileset(product.productIdentifier(), product.quantity(), false);
    }

    // endregion

    public CustomTilesetUserDataDatabaseModel getUserDataForUserAndTileset(long userId, String tilesetId) {
        return this.userDataStorage.getUserDataForUserAndTileset(userId, tilesetId);
    }

    /**
     * Adds to the collection progress of the Tileset for the current user, creating the user data if it does not exist yet.
     *
     * @param tileset         identifier
     * @param collectionDelta how much of this custom tileset we have received
     * @param completed       whether the tileset has been completed; sets the completion time
     */
    private void grantTileset(String tileset, int collectionDelta, boolean completed) {
        // Ids missing from the tileset cache are ignored, so grants that arrive before the static
        // data loads are not recorded.
        if (!this.tilesetsById.containsKey(tileset)) {
            StringBuilder sb = new StringBuilder();
            sb.append(tileset).append(" is not recognized by the client currently as a valid tileset.");

            return;
        }

        long userId = this.userCenter.getCurrentUserId();

        CustomTilesetUserDataDatabaseModel userData = this.userDataStorage.getUserDataForUserAndTileset(userId, tileset);

        // A non-completing grant keeps any completion time already stored for this entry, and
        // writes 0 for a new entry.
        long time = completed
                ? this.serverTimeProvider.getClientServerAdjustedTimeInSeconds()
                : (userData != null ? userData.completedAt() : 0L);

        // Apply additional progress to the server received data
        if (userData != null) {
            StringBuilder sb = new StringBuilder("Updating current tileset - ");
            sb.append(tileset).append(" by +").append(collectionDelta);

            userData = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(userData.serverId())
                    .userId(userData.userId())
                    .tilesetId(userData.tilesetId())
                    .collectionProgress(userData.collectionProgress() + collectionDelta)
                    .completedAt(time)
                    .build();
        } else {
            // Create a place holder stub user data for the non-existent data
            StringBuilder sb = new StringBuilder("Creating new tileset - ");
            sb.append(tileset).append(" with quantity ").append(collectionDelta);

            userData = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(0L)
                    .userId(userId)
                    .tilesetId(tileset)
                    .collectionProgress(collectionDelta)
                    .completedAt(time)
                    .build();
        }

        this.userDataStorage.save(userData);

        // Partition the user data again
        this.loadUserDatas();
    }

    private void equipTileset(String tileset) {
        long userId = this.userCenter.getCurrentUserId();
        CustomTilesetMetaDataDatabaseModel metaData = this.getMetaDataForUser(userId);

        // Without stored metadata, equipping changes nothing locally, although callers still emit
        // the tileset on the active relay.
        if (metaData != null) {
            // Equipping also sets the display toggle to true.
            CustomTilesetMetaDataDatabaseModel updatedMetaData = metaData.withEquippedTilesetIdAndToggle(tileset, true);

            // Cache the updated metadata
            this.metaDataByUserId.put(userId, updatedMetaData);

            // Save it in the DB
            this.metaDataStorage.save(updatedMetaData);

            if (this.markSeen(tileset)) {
                this.refreshBadgeCount();
            }
        }
    }

    /* PUBLIC */

    public Observable<Boolean> setActive(String tileset) {
        return this.setActive(tileset, false);
    }

    public Observable<Boolean> setActive(String tileset, boolean optimistic) {
        // In the non-optimistic path the previous id is never used, so it stays "default".
        String prevTilesetId = "default";

        if (optimistic) {
            CustomTilesetMetaDataDatabaseModel metaData = this.getMetaDataForCurrentUser();
            prevTilesetId = metaData == null
                    ? "default"
                    : metaData.equippedTilesetId();

            // Preemptively update the user's metadata and broadcast this has changed
            this.equipTileset(tileset);
            this.activeTileset.call(tileset);
        }

        final String previousTilesetId = prevTilesetId;
        return this.networkProvider.setActive(tileset).flatMap(response -> handleSetActiveResponse(optimistic, tileset, previousTilesetId, response));
    }

    private Observable handleSetActiveResponse(boolean optimistic, String tileset, String prevTilesetId, Response response) {
        if (response.isSuccessful()) {
            if (!optimistic) {
                // Apply the newly equipped tileset now that the server accepted it
                this.equipTileset(tileset);

                // Broadcast the equip event
                this.activeTileset.call(tileset);
            }

            return Observable.just(true);
        }

        // Rollback re-equips the previous tileset. That marks it seen again and still returns a
        // network error to the caller.
        if (optimistic) {
            // Revert back to previous
            this.equipTileset(prevTilesetId);
            this.activeTileset.call(prevTilesetId);
        }

        // Something failed, so let's send back a network exception with the response code and information
        return Observable.error(new WFNetworkException(response));
    }

// endregion

// region Favorite related methods

    /* PUBLIC */

    public Observable<Boolean> setFavorite(String tileset, TilesetRollGroup rollGroup) {
        return this.setFavorite(tileset, rollGroup, false);
    }

    public Observable<Boolean> setFavorite(String tileset, TilesetRollGroup rollGroup, boolean optimistic) {
        String prevTilesetId = null;

        if (optimistic) {
            // The previous value is read before overwriting it, so a failed request can restore
            // it.
            prevTilesetId = this.storageService.getFavoriteForRollGroup(rollGroup);
            switch (rollGroup) {
                case COMMON:
                    // Preemptively update the favorite and broadcast this has changed
                    this.favoriteCommon.call(tileset);
                    // A null is passed for the other roll group; this relies on setFavorites
                    // leaving a null slot unchanged.
                    this.storageService.setFavorites(tileset, null);
                    break;

                case RARE:
                    // Preemptively update the favorite and broadcast this has changed
                    this.favoriteRare.call(tileset);
                    this.storageService.setFavorites(null, tileset);
                    break;

                default:
                    break;
            }
        }

        final String previousTilesetId = prevTilesetId;
        return this.networkProvider.setFavorite(tileset, rollGroup.id())
                .flatMap(response -> handleSetFavoriteResponse(optimistic, rollGroup, tileset, previousTilesetId, response));
    }

    private Observable handleSetFavoriteResponse(boolean optimistic, TilesetRollGroup rollGroup, String tileset, String prevTilesetId, Response response) {
        if (response.isSuccessful()) {
            if (!optimistic) {
                switch (rollGroup) {
                    case COMMON:
                        this.favoriteCommon.call(tileset);
                        this.storageService.setFavorites(tileset, null);
                        break;

                    case RARE:
                        this.favoriteRare.call(tileset);
                        this.storageService.setFavorites(null, tileset);
                        break;

                    default:
                        break;
                }
            }

            return Observable.just(true);
        }

        if (optimistic) {
            // Revert back to previous
            switch (rollGroup) {
                case COMMON:
                    this.favoriteCommon.call(prevTilesetId);
                    // The restored value may be null if there was no previous favorite, and the
                    // relay then emits null.
                    this.storageService.setFavorites(prevTilesetId, null);
                    break;

                case RARE:
                    this.favoriteRare.call(prevTilesetId);
                    this.storageService.setFavorites(null, prevTilesetId);
                    break;

                default:
                    break;
            }
        }

        // Something failed, so let's send back a network exception with the response code and information
        return Observable.error(new WFNetworkException(response));
    }

// endregion

// region Display Toggle methods

    @Override
    public void updateDisplayToggleForCurrentUser(boolean toggleTo) {
        final long currentUserId = this.userCenter.getCurrentUserId();
        final CustomTilesetMetaDataDatabaseModel metaData = this.getMetaDataForUser(currentUserId);

        if (metaData != null) {
            // Update the metaData & save it off locally
            CustomTilesetMetaDataDatabaseModel updatedMetaData = metaData.withDisplayToggle(toggleTo);

            // Cache the updated metadata
            this.metaDataByUserId.put(currentUserId, updatedMetaData);

            // Save it in the DB
            this.metaDataStorage.save(updatedMetaData);
        }
    }

    /**
     * Method that attempts to set the display toggle setting
     *
     * @param toggleTo - the flag we're toggling to
     * @return Observable - emits the new flag on success, errors otherwise
     */
    public Observable<Boolean> setDisplayToggle(final boolean toggleTo) {
        return this.networkProvider.setDisplayToggle(toggleTo)
                .flatMap(response -> handleDisplayToggleResponse(toggleTo, response));
    }

    private Observable handleDisplayToggleResponse(boolean toggleTo, Response response) {
        if (response.isSuccessful()) {
            // Local state changes only after the server accepts the toggle, and the change is
            // skipped when no metadata exists.
            this.updateDisplayToggleForCurrentUser(toggleTo);

            return Observable.just(toggleTo);
        }

        // Something failed, so let's send back a network exception with the response code and information
        return Observable.error(new WFNetworkException(response));
    }

// endregion

// region Public getters & setters

    /* getters */

    public Observable<String> getActiveTileset() {
        return this.activeTileset.asObservable();
    }

    public Observable<String> getFavoriteCommonTileset() {
        return this.favoriteCommon.asObservable();
    }

    public Observable<String> getFavoriteRareTileset() {
        return this.favoriteRare.asObservable();
    }

    public Observable<CustomTilesetDatabaseModel> getClaimableCompletedTileset() {
        return this.claimableCompleted.asObservable();
    }

    public boolean hasDataForTileset(String tilesetId) {
        return this.tilesetsById.containsKey(tilesetId);
    }

// endregion

// region Badge count & related methods

    private boolean markUnseen(String tileset) {
        CustomTilesetDatabaseModel tilesetModel = this.tilesetsById.get(tileset);
        if (tilesetModel == null) {
            // The tileset is not known to the cache
            return false;
        }

        Boolean isSeen = tilesetModel.isSeen();

        // Only tilesets that were seen are flipped; a null isSeen is already counted as unseen, so
        // nothing is written.
        if (isSeen != null && isSeen) {
            tilesetModel = tilesetModel.withSeen(false);
            this.tilesetsById.put(tileset, tilesetModel);
            this.tilesetStorage.save(tilesetModel);

            // Mark the tileset unseen, so we know it was completed to prompt completion UI flow
            return true;
        }

        // Already unseen, nothing to update
        return false;
    }

    private boolean markSeen(String tileset) {
        CustomTilesetDatabaseModel tilesetModel = this.tilesetsById.get(tileset);
        if (tilesetModel == null) {
            // The tileset is not known to the cache
            return false;
        }

        Boolean isSeen = tilesetModel.isSeen();
        if (isSeen != null && isSeen) {
            // Already seen, nothing to update
            return false;
        }

        tilesetModel = tilesetModel.withSeen(true);
        this.tilesetsById.put(tileset, tilesetModel);
        this.tilesetStorage.save(tilesetModel);

        // Marked the tileset seen
        return true;
    }

    // getters & setters for external modification:

    public Observable<Boolean> acknowledgeAllCompletedTilesets() {
        // Deferred, so the work runs at subscription time on the subscriber's scheduler, not when
        // this method is called.
        return Observable.defer(() -> markAllSeen());
    }

    private Observable markAllSeen() {
        List<String> keys = new ArrayList<>(this.completedUserDatas.keySet());

        String key;
        for (int i = 0, l = keys.size(); i < l; i++) {
            key = keys.get(i);

            // Each changed model is saved one by one; the badge is recomputed once after the loop.
            this.markSeen(key);
        }

        // All of the tilesets are now modified correctly. need to ack to fire off changes
        this.refreshBadgeCount();

        return Observable.just(true);
    }

    public Observable<Integer> getBadgeCount() {
        return this.badgeCount.asObservable();
    }

    public int getCachedBadgeCount(){
        return this.cachedBadgeCount;
    }

// endregion

// region User data segment getters (completed/common/rare/generic)

    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getCompletedTilesets() {
        return this.completedUserDataRelay.asObservable();
    }

    /**
     * Returns the RxObservable to subscribe to for data instances of the given roll group not completed for the current user
     *
     * @param rollGroup - you can request data for common or rare tilesets
     * @return Observable<Map < String, CustomTilesetUserDataDatabaseModel>>
     */
    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getInProgressTilesets(TilesetRollGroup rollGroup) {
        // Any roll group other than COMMON, including null, gets the rare relay.
        if (rollGroup == TilesetRollGroup.COMMON) {
            return this.commonInProgressRelay.asObservable();
        }

        return this.rareInProgressRelay.asObservable();
    }

// endregion

// region Meta Data methods

    public CustomTilesetMetaDataDatabaseModel getMetaDataForCurrentUser() {
        return this.getMetaDataForUser(this.userCenter.getCurrentUserId());
    }

    public CustomTilesetMetaDataDatabaseModel getMetaDataForUser(long userId) {
        CustomTilesetMetaDataDatabaseModel metaData = this.metaDataByUserId.get(userId);

        // First access means that we have not fetched it yet, so let's look in SQLite
        if (metaData == null) {
            try {
                metaData = this.metaDataStorage.get(userId);
                this.metaDataByUserId.put(userId, metaData);
            } catch (ModelObjectNotFoundException e) {
                // No stored metadata for this user
            }
        }

        return metaData;
    }

    public Observable<CustomTilesetMetaDataDatabaseModel> getMetaDataForUserObservable(long userId) {
        return Observable.defer(() -> metaDataObservable(userId));
    }

    private Observable metaDataObservable(long userId) {
        CustomTilesetMetaDataDatabaseModel metaData = this.getMetaDataForUser(userId);

        if (metaData == null) {
            // A missing record completes with no item instead of emitting null, which relays
            // cannot accept here.
            return Observable.empty();
        }

        return Observable.just(metaData);
    }

// endregion

// region First Time User toggles of related behavior

    public void setShouldShowInventoryFTUE(boolean shouldShow) {
        this.storageService.setShouldShowInventoryFTUE(shouldShow);
        this.refreshBadgeCount();
    }

    public boolean shouldShowInventoryFTUE() {
        return this.storageService.getShouldShowInventoryFTUE();
    }

    public void setShouldShowInventoryFavoritingFTUE(boolean shouldShow) {
        this.storageService.setShouldShowInventoryFavoritingFTUE(shouldShow);
        this.refreshBadgeCount();
    }

    public boolean shouldShowInventoryFavoritingFTUE() {
        // The favoriting FTUE stays hidden while the inventory FTUE is still pending, so both
        // FTUEs never show at once.
        return this.storageService.getShouldShowInventoryFavoritingFTUE() && !shouldShowInventoryFTUE();
    }

// endregion

// region Private util methods

    private synchronized void trackSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }

        this.subscriptions.add(subscription);
    }

// endregion

// region Logout related methods

    public void logout() {
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
        }
        // Unsubscribing a CompositeSubscription makes it reject new additions, so it is dropped
        // and recreated on the next track call.
        this.subscriptions = null;
        this.storageService.logout();
    }

// endregion

    final class UpdateResult {

        private boolean hasCompletion;
        private boolean hasSingularCompletion;
        private String completedTilesetId;
        private Map<String, Integer> filtered;

        /**
         * The no-argument result has a null filtered map.
         */
        public UpdateResult() {
            this(false, false, null, null);
        }

        public UpdateResult(boolean hasCompletion, boolean hasSingularCompletion, String completedTilesetId, Map<String, Integer> filtered) {
            this.hasCompletion = hasCompletion;
            this.hasSingularCompletion = hasSingularCompletion;
            this.completedTilesetId = completedTilesetId;
            this.filtered = filtered;
        }

        public final boolean getHasSingularCompletion() {
            return hasSingularCompletion;
        }

        public final boolean getHasCompletion() {
            return hasCompletion;
        }

        public final String getCompletedTilesetId() {
            return completedTilesetId;
        }

        public final Map<String, Integer> getFiltered() {
            return filtered;
        }
    }
}
