package com.meldelix.words2.badge.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMetaDataController;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

/**
 * Reads go through an in-memory cache first, then the database, and a database hit is copied into
 * the cache. Writes go to both the cache and the database.
 */
@Singleton
public class BadgeRepository {

    private final BadgeProvider badgeProvider;
    private final Gson gson;
    private final SharedPreferences sharedPreferences;
    private final EventBus eventBus;
    private final ServerTimeProvider serverTimeProvider;

    private final BadgeDatabaseStorage badgeStorage;
    private final BadgeUserDataDatabaseStorage badgeUserDataStorage;
    private final BadgeMetaDataDatabaseStorage badgeMetaDataStorage;

    private BadgeMapper badgeMapper;
    private BadgeMetaDataMapper badgeMetaDataMapper;
    private BadgeUserDataMapper badgeUserDataMapper;

    private BadgeCache badgeCache;
    private BadgeUserDataCache badgeUserDataCache;
    private BadgeMetaDataCache badgeMetaDataCache;

    private String ftueStateKey = "badge_ftue_state";
    public static String PREFS_NAME = "badge_ftue_state_shared_preferences";

    @Inject
    public BadgeRepository(WFBadgeProvider badgeProvider,
                           EventBus eventBus,
                           @Named("badge_gson") Gson gson,
                           ServerTimeProvider serverTimeProvider,
                           SharedPreferences sharedPreferences,
                           BadgeDatabaseStorage badgeStorage,
                           BadgeUserDataDatabaseStorage badgeUserDataStorage,
                           BadgeMetaDataDatabaseStorage badgeMetaDataStorage,
                           BadgeMapper badgeMapper,
                           BadgeMetaDataMapper badgeMetaDataMapper,
                           BadgeUserDataMapper badgeUserDataMapper,
                           BadgeCache badgeCache,
                           BadgeUserDataCache badgeUserDataCache,
                           BadgeMetaDataCache badgeMetaDataCache) {
        this.badgeProvider = badgeProvider;
        this.gson = gson;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.sharedPreferences = sharedPreferences;
        this.badgeStorage = badgeStorage;
        this.badgeUserDataStorage = badgeUserDataStorage;
        this.badgeMetaDataStorage = badgeMetaDataStorage;
        this.badgeMapper = badgeMapper;
        this.badgeMetaDataMapper = badgeMetaDataMapper;
        this.badgeUserDataMapper = badgeUserDataMapper;
        this.badgeCache = badgeCache;
        this.badgeUserDataCache = badgeUserDataCache;
        this.badgeMetaDataCache = badgeMetaDataCache;
    }

    /**
     * Save the badge sync result to storage
     *
     * @param userId     the user id that owns the sync result.
     * @param syncResult the result of the sync networking call.
     */
    private void saveSyncResult(long userId, BadgesSyncResult syncResult) {
        List<Badge> badges = new ArrayList<>();
        List<BadgeUserData> userDatas = new ArrayList<>();
        // The converter fills both lists in place.
        BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, syncResult, badges, userDatas);

        // Badges are saved before user data, so that getBadge can resolve the badge of each user
        // data row afterwards.
        saveBadges(badges);
        saveUserDatas(userDatas);
    }

    /**
     * @return a List of controllers that are stored in local storage.
     */
    private Observable<List<BadgeUserDataController>> toControllerList(long userId, BadgesSyncResult syncResult) {
        return getBadgeUserDataObservableForUser(userId)
                .toList();
    }

    /**
     * @param userId the server id of a {@link User} that you wish to observe.
     */
    private Observable<BadgeMetaDataController> deferBadgeMetaDataForUser(long userId) {
        // Deferred so that the cache and database lookup runs at subscription time, not when the
        // chain is built.
        return Observable.defer(() ->
                badgeMetaDataObservableForUser(userId));
    }

    /**
     * @param userId the server id of a {@link User} that you wish to observe.
     */
    private Observable<BadgeMetaDataController> badgeMetaDataObservableForUser(long userId) {
        BadgeMetaDataController badgeMetaDataController =
                getBadgeMetaDataForUser(userId);

        if (badgeMetaDataController != null) {
            return Observable.just(badgeMetaDataController);
        }
        // An empty observable, when no metadata is stored, makes the zip in its callers complete
        // without emitting anything.
        return Observable.empty();
    }

    /**
     * @param userId the universal id of a {@link User} that you wish to observe.
     * @return the Observable. Will call onNext once per stored object, and onCompleted after.
     */
    private Observable<BadgeUserDataController> getBadgeUserDataObservableForUser(long userId) {
        return badgeUserDataStorage.getBadgeUserDatasObservableForUser(userId)
                .map(this::toUserDataController);
    }

    private BadgeUserDataController toUserDataController(BadgeUserData badgeUserData) {
        // The badge may be missing, in which case a null controller is passed on to the mapper.
        BadgeController badgeController = getBadge(badgeUserData.getBadgeId());
        return mapUserDataController(badgeUserData, badgeController);
    }

    /**
     * @param badgeId the id of the badge whose user datas you wish to observe.
     * @return an Observable emitting the List of controllers for that badge.
     */
    public Observable<List<BadgeUserDataController>> getBadgeUserDataControllerForBadge(long badgeId) {
        return badgeUserDataStorage.getBadgeUserDatasObservableForBadge(badgeId)
                .map(this::createUserDataController)
                .toList();
    }

    private BadgeUserDataController createUserDataController(BadgeUserData badgeUserData) {
        BadgeController badgeController = getBadge(badgeUserData.getBadgeId());
        return mapUserDataController(badgeUserData, badgeController);
    }

    /**
     * Only returns {@link BadgeUserData} that have custom attributes.
     *
     * @param userId the universal id of a {@link User} that you wish to observe.
     * @return an Observable emitting the filtered List.
     */
    private Observable<List<BadgeUserDataController>> getUserDataWithCustomAttributes(long userId) {
        // Rows whose badge is not stored are skipped, so the count check sends the caller to the server.
        return badgeUserDataStorage.getBadgeUserDatasObservableForUser(userId)
                .filter(badgeUserData -> getBadge(badgeUserData.getBadgeId()) != null)
                .map(this::toUserDataController)
                .filter(BadgeUserDataController::hasCustomAttributes)
                .toList();
    }

    /**
     * The stored user data is trusted only if its count equals the recorded badge count. For
     * example, metadata of 5 with 3 rows yields an empty list, which forces a network fetch.
     */
    private static List filterByBadgeCount(BadgeMetaDataController badgeMetaDataController, List badgeUserDataControllers) {
        return (badgeMetaDataController.numBadges() == badgeUserDataControllers.size()) ?
                badgeUserDataControllers :
                new ArrayList<>();
    }

    /**
     * If no metadata is stored for the user, zip emits nothing and an empty list is used instead,
     * which leads to a fetch.
     */
    public Observable<List<BadgeUserDataController>> getAllBadgesForUser(long userId) {
        return Observable.zip(
                deferBadgeMetaDataForUser(userId),
                getUserDataWithCustomAttributes(userId),
                BadgeRepository::filterByBadgeCount)
                .defaultIfEmpty(new ArrayList<>())
                .flatMap(userDatas -> fetchBadgesIfEmpty(userId, userDatas));
    }

    /**
     * If the list is currently empty, i.e. badges have not been fetched, then fetch from
     * badge provider. Otherwise, return the supplied List.
     */
    private Observable fetchBadgesIfEmpty(long userId, List<BadgeUserDataController> userDatas)  {
        if (ListUtils.isEmpty(userDatas)) {
            return badgeProvider.fetchBadgesForUser(userId)
                    .doOnNext(syncResult -> saveSyncResult(userId, syncResult))
                    .flatMap(syncResult -> toControllerList(userId, syncResult));
        } else {
            return Observable.just(userDatas);
        }
    }

    /**
     * Get a Cached List of UserDatas, taking the first non-empty List.
     */
    public Observable<List<BadgeUserDataController>> getCachedBadgesForUser(long userId) {
        // Unlike getAllBadgesForUser, this skips the count check and never fetches. first() fails
        // with an error if the list is empty or no metadata is stored.
        return Observable.zip(deferBadgeMetaDataForUser(userId), getUserDataWithCustomAttributes(userId), BadgeRepository::keepBadgeList)
                .flatMap(BadgeRepository::toObservableIfNotEmpty)
                .first();
    }

    private static List keepBadgeList(BadgeMetaDataController metadata, List<BadgeUserDataController> badgeUserData) {
        return badgeUserData;
    }

    private static Observable toObservableIfNotEmpty(List<BadgeUserDataController> metadata) {
        if (metadata.size() == 0) {
            return Observable.empty();
        } else {
            return Observable.just(metadata);
        }
    }

    public void grantBadgeToUser(long userId, long badgeId) {
        // Create
        BadgeUserData badgeUserData = new BadgeUserData(badgeId, userId, serverTimeProvider.getClientServerAdjustedDate(), true);

        // Cache
        badgeUserDataCache.put(badgeUserData);

        // Storage
        badgeUserDataStorage.saveAllFields(badgeUserData);

        // Event
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /** Creates a Badge Controller instance from the Push notifications data
     * and saves the badge to storage if it is new or has changed.
     * @param json - Json string of data from push notifications
      */
    @Nullable
    public BadgeController createBadge(@Nullable String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            Badge badge;
            // Malformed JSON returns null. A valid parse that converts to no badge also returns
            // null.
            BadgesSyncResult.BadgeSyncResult syncResult = gson.fromJson(json, BadgesSyncResult.BadgeSyncResult.class);
            badge = BadgeSyncResultConverter.convertBadgeSyncResult(syncResult);

            if (badge != null) {
                // save badge to storage.
                saveBadge(badge);
            }
            return createBadgeController(badge);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Creates a Badge Controller instance from the {@link BadgesSyncResult.BadgeSyncResult}
     * and saves the badge to storage if it is new or has changed.
     * @param badgeSyncResult - object from userData json
     */
    @Nullable
    public BadgeController createBadge(@Nullable BadgesSyncResult.BadgeSyncResult badgeSyncResult) {
        if (badgeSyncResult == null) {
            return null;
        }

        Badge badge;
        badge = BadgeSyncResultConverter.convertBadgeSyncResult(badgeSyncResult);
        if (badge != null) {
            // save badge to storage.
            saveBadge(badge);
        }

        return createBadgeController(badge);
    }

    /**
     * Get the badge from local storage for the badge id, if any.
     * Return synchronously.
     */
    @Nullable
    public BadgeController getBadge(long badgeId) {
        Badge badge = badgeCache.get(badgeId);
        // A cache hit skips the database entirely.
        if (badge != null) {
            return createBadgeController(badge);
        }

        try {
            badge = badgeStorage.get(badgeId);
            badgeCache.put(badge);
            return createBadgeController(badge);
        } catch (ModelObjectNotFoundException e) {
            return null;
        }
    }

    /**
     * Get the badge metadata from local storage for the User ID, if any.
     * Return synchronously.
     */
    @Nullable
    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        BadgeMetaData badgeMetaData = badgeMetaDataCache.get(userId);
        if (badgeMetaData == null) {
            try {
                badgeMetaData = badgeMetaDataStorage.get(userId);
                badgeMetaDataCache.put(badgeMetaData);
            } catch (ModelObjectNotFoundException e) {
                return null;
            }
        }

        if (badgeMetaData != null) {
            return badgeMetaDataMapper.map(badgeMetaData);
        }
        return null;
    }

    @WorkerThread
    public void onBadgeMetaDataReceived(long userId, JSONObject json) {
        // Only JsonSyntaxException is caught by the createBadge overload for strings, but this
        // method catches nothing, so a parse error propagates to the caller.
        BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaDataSyncResult =
                gson.fromJson(json.toString(), BadgeMetaDatasSyncResult.BadgeMetaData.class);

        List<Badge> badges = new ArrayList<>();
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        List<BadgeMetaData> badgeMetaDatas = new ArrayList<>();

        // The converter takes the full wrapper type, so the parsed inner object is wrapped in an
        // anonymous subclass.
        BadgeSyncResultConverter.convertBadgeMetaDataSyncResultForUser(
                userId,
                new BadgeMetaDatasSyncResult() {
                    @Override
                    public final BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData() {
                        return badgeMetaDataSyncResult;
                    }
                },
                badges,
                badgeUserDatas,
                badgeMetaDatas);

        if (badges.size() > 0) {
            saveBadges(badges);
        }

        if (badgeUserDatas.size() > 0) {
            saveUserDatas(badgeUserDatas);
        }

        if (badgeMetaDatas.size() > 0) {
            saveBadgeMetaDatas(badgeMetaDatas);
        }
    }

    @WorkerThread
    public void onBadgeDataReceived(long userId, JSONObject json) {
        BadgesSyncResult badgeSync = gson.fromJson(json.toString(), BadgesSyncResult.class);
        onBadgeDataReceived(userId, badgeSync);
    }

    @WorkerThread
    public void onBadgeDataReceived(long userId, BadgesSyncResult badgeSync) {
        List<Badge> badges = new ArrayList<>();
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();

        BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId,
                badgeSync,
                badges,
                badgeUserDatas);

        saveBadges(badges);
        saveUserDatas(badgeUserDatas);

        //save the correct badge metadata
        BadgeMetaData badgeMetaData = new BadgeMetaData(userId, badges.size());
        saveBadgeMetaData(badgeMetaData);

        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /**
     * Marks the BadgeUserData as seen if it was unseen.
     *
     * @param badgeUserDataController - the badge user data controller.
     */
    public void markBadgeUserDataAsSeen(@NonNull BadgeUserDataController badgeUserDataController) {
        BadgeUserDataController updatedController = badgeUserDataController.withIsUnseen(false);
        // The unique id is built from the badge id and the user id, and is the key for both the
        // cache and storage.
        String uniqueId = BadgeUserData.getUniqueId(updatedController.badgeController().id(), updatedController.userId());

        BadgeUserData localBadgeUserData = badgeUserDataCache.get(uniqueId);
        if (localBadgeUserData == null) {
            try {
                localBadgeUserData = badgeUserDataStorage.get(uniqueId);
            } catch (ModelObjectNotFoundException e) {
                // No existing data for badge.
                return;
            }
        }

        // Update seen state only if badge is unseen.
        if (localBadgeUserData.isUnseen()) {
            localBadgeUserData.setIsUnseen(false);
            badgeUserDataCache.put(localBadgeUserData);
            badgeUserDataStorage.updateIsUnseen(uniqueId, false);
        }
    }

    public void setBadgeFtueState(BadgeFtueState badgeFtueState) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(ftueStateKey, badgeFtueState.getValue());
        editor.apply();
    }

    public BadgeFtueState getBadgeFtueState() {
        // A missing key defaults to UNSEEN. A stored value that is not recognised reads back as
        // INVALID.
        int value = sharedPreferences.getInt(ftueStateKey, BadgeFtueState.UNSEEN.getValue());
        return BadgeFtueState.fromValue(value);
    }

    public int getUnseenBadgeCountForUser(long userId) {
        return badgeUserDataStorage.getUnseenBadgeCountForUser(userId);
    }

    // This function checks if a user data object with same badgeId and userId exists in cache or db
    public boolean doesBadgeUserDataExist(String uniqueId) {
        return badgeUserDataCache.get(uniqueId) != null || badgeUserDataStorage.doesBadgeUserDataExist(uniqueId);
    }

    @Nullable
    private BadgeController createBadgeController(@Nullable Badge badge) {
        if (badge != null) {
            return badgeMapper.map(badge);
        } else {
            return null;
        }
    }

    @Nullable
    private BadgeUserDataController mapUserDataController(@Nullable BadgeUserData badgeUserData, BadgeController badgeController) {
        if (badgeUserData != null) {
            return badgeUserDataMapper.map(badgeUserData, badgeController);
        } else {
            return null;
        }
    }

    private void saveBadges(List<Badge> badges) {
        for (Badge badge : badges) {
            saveBadge(badge);
        }
    }

    private void saveBadge(@NonNull Badge badge) {
        Badge storedBadge = badgeCache.get(badge.getId());
        // Writes happen only when the badge is new or differs from the cached copy. A badge that
        // is only in the database is written again.
        if (storedBadge == null || !storedBadge.equals(badge)) {
            // Save in cache
            badgeCache.put(badge);
            // Save in storage.
            badgeStorage.save(badge);
        }
    }

    private void saveBadgeMetaDatas(List<BadgeMetaData> badgeMetaDatas) {
        for (BadgeMetaData badgeMetaData : badgeMetaDatas) {
            saveBadgeMetaData(badgeMetaData);
        }
    }

    private void saveBadgeMetaData(@NonNull BadgeMetaData badgeMetaData) {
        BadgeMetaData storedBadgeMetaData = badgeMetaDataCache.get(badgeMetaData.getUserId());
        if (storedBadgeMetaData == null || !storedBadgeMetaData.equals(badgeMetaData)) {
            // Save in cache
            badgeMetaDataCache.put(badgeMetaData);
            // Save in storage.
            badgeMetaDataStorage.save(badgeMetaData);
        }
    }

    private void saveUserDatas(List<BadgeUserData> userDatas) {
        for (BadgeUserData userData : userDatas) {
            BadgeUserData storedData = badgeUserDataCache.get(userData.getUniqueId());
            // saveServerFields is used, so a sync does not overwrite fields that are kept only
            // locally.
            if (storedData == null || !storedData.equals(userData)) {
                // Save in cache
                badgeUserDataCache.put(userData);

                // Save in storage.
                badgeUserDataStorage.saveServerFields(userData);
            }
        }
    }

    /**
     * This clears all three caches and tables, then every key in the injected SharedPreferences,
     * not just the FTUE state.
     */
    public void clearData() {
        // cache
        badgeCache.cache.clear();
        // storage
        badgeStorage.deleteAll();

        // cache
        badgeUserDataCache.cache.clear();
        // storage
        badgeUserDataStorage.deleteAll();

        // cache
        badgeMetaDataCache.cache.clear();
        // storage
        badgeMetaDataStorage.deleteAll();

        //storage
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
