/*
 * Keeps badge definitions, per-user badge records and per-user badge counts in step between the
 * server, JSON payloads and a local BadgeStorageService, and hands them out as controller objects.
 * Server data arrives through fetchBadgesForUser, onBadgeDataReceived or onBadgeMetaDataReceived.
 * BadgeSyncResultConverter splits it into Badge, BadgeUserData and BadgeMetaData lists, which are
 * then stored. Reads turn stored records back into BadgeController and BadgeUserDataController.
 * The stored count is what getAllBadgesForUser checks to decide whether the cached records are
 * complete.
 */
package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeFtueState;
import com.meldelix.words2.badge.data.BadgeMetaData;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgeSyncResultConverter;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.badge.data.BadgeProvider;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.WFBadgeProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

@Singleton
public class BadgeRepository {
    /**
     * All local reads and writes go through this service; badgeProvider is used only for the
     * remote fetch in getAllBadgesForUser.
     */
    private final BadgeStorageService storageService;
    private final BadgeProvider badgeProvider;
    private final Gson gson;

    private final EventBus eventBus;

    private final ServerTimeProvider serverTimeProvider;

    @Inject
    public BadgeRepository(final BadgeStorageService badgeStorageService,
                              final WFBadgeProvider wfBadgeProvider,
                              final EventBus eventBustParam,
                              @Named("badge_gson") final Gson gsonParam,
                              final ServerTimeProvider serverTimeProviderParam) {
        storageService = badgeStorageService;
        badgeProvider = wfBadgeProvider;
        gson = gsonParam;
        serverTimeProvider = serverTimeProviderParam;
        eventBus = eventBustParam;
    }

    /**
     * The converter fills both empty lists from the sync result, and the badge definitions are
     * written before the per-user records. Unlike onBadgeDataReceived, this neither updates the
     * stored badge count nor dispatches an event.
     */
    public static void storeBadgesSyncResultForUser(final BadgeRepository badgeRepository, final long userId,
                                                    final BadgesSyncResult badgesSyncResult)
    {
        final ArrayList<Badge> badges = new ArrayList<>();
        final ArrayList<BadgeUserData> badgesUserData = new ArrayList<>();

        BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, badgesSyncResult, badges, badgesUserData);

        badgeRepository.storageService.storeBadges(badges);
        badgeRepository.storageService.storeBadgeUserDatasFromRemote(badgesUserData);
    }

    /**
     * Emits one controller per stored record for the user, doing a synchronous badge lookup in
     * storage for each one inside map.
     */
    Observable<BadgeUserDataController> getBadgeUserDataControllersForUser(final long userId) {
        return storageService.getBadgeUserDatasObservableForUser(userId)
                .map(new Func1<BadgeUserData, BadgeUserDataController>() {
                    @Override
                    public BadgeUserDataController call(final BadgeUserData badgeUserData) {
                        return createBadgeUserDataController(badgeUserData);
                    }
                });
    }

    private BadgeUserDataController createBadgeUserDataController(@Nullable final BadgeUserData badgeUserData)
    {
        BadgeUserDataController controller = null;
        // If the badge definition is not in storage, the controller is still built, around a null
        // BadgeController; the cache path of getAllBadgesForUser filters those out.
        final Badge badge = storageService.getBadge(badgeUserData.getBadgeId());

        if (badgeUserData != null) {
            controller = new BadgeUserDataController(badgeUserData, createBadgeController(badge));
        }

        return controller;
    }

    /**
     * The metadata is read when this method is called, not when the result is subscribed. concat
     * tries the cache branch first and subscribes to the network branch only if the cache branch
     * completes empty; first takes the one list that wins. Example: a stored count of 5 with 5
     * cached records whose badges have custom attributes emits those 5 and never fetches. A count
     * of 5 with only 4 such records, a missing count, or a count of 0 fetches instead. If the
     * fetch emits nothing, first ends with NoSuchElementException.
     */
    public Observable<List<BadgeUserDataController>> getAllBadgesForUser(final long userId) {
        final BadgeMetaDataController metaDataController = getBadgeMetaDataForUser(userId);

        // cached badges are used only when they match the stored badge count, otherwise they are fetched from the server
        return Observable.concat(
                Observable.zip(
                        Observable.just(metaDataController),
                        getBadgeUserDataControllersForUser(userId)
                                .filter(BadgeRepository::isBadgeWithCustomAttributes)
                                .toList(),
                        new Func2<BadgeMetaDataController, List<BadgeUserDataController>, List<BadgeUserDataController>>() {
                            @Override
                            public List<BadgeUserDataController> call(final BadgeMetaDataController badgeMetaDataController,
                                                                      final List<BadgeUserDataController> badgesUserDataControllers) {
                                // A missing count or a size mismatch becomes an empty list, which
                                // the flatMap below turns into an empty Observable so that concat
                                // moves on to the network.
                                if (badgeMetaDataController == null
                                        || badgeMetaDataController.getNumBadges() != badgesUserDataControllers.size()) {
                                    return new ArrayList<>();
                                }

                                return badgesUserDataControllers;
                            }
                        }
                )
                        .flatMap(new Func1<List<BadgeUserDataController>, Observable<List<BadgeUserDataController>>>() {
                            @Override
                            public Observable<List<BadgeUserDataController>> call(List<BadgeUserDataController> badgesUserDataControllers) {
                                if (badgesUserDataControllers.size() == 0) {
                                    return Observable.empty();
                                }

                                return Observable.just(badgesUserDataControllers);
                            }
                        }),

                badgeProvider.fetchBadgesForUser(userId)
                        .doOnNext(badgesSyncResult -> storeBadgesSyncResultForUser(this, userId, badgesSyncResult))
                        .flatMap(new Func1<BadgesSyncResult, Observable<List<BadgeUserDataController>>>() {
                            // After storing, the list is read back from storage, so it holds every
                            // stored record for the user, not only those with custom attributes.
                            @Override
                            public Observable<List<BadgeUserDataController>> call(final BadgesSyncResult badgesSyncResult) {
                                return getBadgeUserDataControllersForUser(userId).toList();
                            }
                        })
        )
                .first();
    }

    /**
     * Returns false if the controller was built with a null badge.
     */
    private static Boolean isBadgeWithCustomAttributes(@NonNull final BadgeUserDataController badgeUserDataController) { return badgeUserDataController.badge != null && badgeUserDataController.badge.hasCustomAttributes(); }

    /**
     * The record is dated with the server-adjusted clock and stored through the local path rather
     * than the remote one; the unseen-count event is dispatched after the write.
     */
    public void grantBadgeToUser(final long userId, final long badgeId) {
        final BadgeUserData badgeUserData = new BadgeUserData(badgeId,
                userId,
                serverTimeProvider.getClientServerAdjustedDate(),
                true);

        storageService.storeBadgeUserDataFromLocal(badgeUserData);
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /**
     * Returns null for a null or empty string, for JSON that Gson cannot parse (the
     * JsonSyntaxException is swallowed), and when the converter yields no Badge. Only a non-null
     * Badge is stored, and it is stored before the controller is built.
     */
    @Nullable
    public BadgeController createBadge(@Nullable final String badgeSyncResultString) {
        BadgeController badgeController = null;

        if (!TextUtils.isEmpty(badgeSyncResultString)) {
            try {
                final BadgesSyncResult.BadgeSyncResult badgeSyncResult = gson.fromJson(badgeSyncResultString, BadgesSyncResult.BadgeSyncResult.class);
                final Badge badge = BadgeSyncResultConverter.convertBadgeSyncResult(badgeSyncResult);

                if (badge != null) {
                    storageService.storeBadge(badge);
                }

                badgeController = createBadgeController(badge);
            } catch (JsonSyntaxException jse) {
                // Unhandled
            }
        }

        return badgeController;
    }

    /**
     * Null when no badge with this id is stored.
     */
    @Nullable
    public BadgeController getBadge(final long badgeId) {
        final Badge badge = storageService.getBadge(badgeId);
        return createBadgeController(badge);
    }

    @Nullable
    public BadgeMetaDataController getBadgeMetaDataForUser(final long userId) {
        // Null when nothing is stored for the user, which getAllBadgesForUser treats as an
        // incomplete cache.
        final BadgeMetaData metaData = storageService.getBadgeMetaDataForUser(userId);

        return (metaData != null) ? new BadgeMetaDataController(metaData) : null;
    }

    /**
     * Parses the payload as a single BadgeMetaData section and wraps it in an anonymous
     * BadgeMetaDatasSyncResult, so the converter can split it into badges, user records and
     * counts. A malformed payload throws JsonSyntaxException out of this method. Each list is
     * written only when it is non-empty, and no event is dispatched.
     */
    @WorkerThread
    public void onBadgeMetaDataReceived(final long userId, final JSONObject rawBadgeMetaDatas) {
        final BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaDataToSync =
                gson.fromJson(rawBadgeMetaDatas.toString(), BadgeMetaDatasSyncResult.BadgeMetaData.class);

        final List<Badge> badgesToSync = new ArrayList<>();
        final List<BadgeUserData> badgeUserDsToSync = new ArrayList<>();
        final List<BadgeMetaData> badgeMetaDatasToSync = new ArrayList<>();

        BadgeSyncResultConverter.convertBadgeMetaDataSyncResultForUser(userId,
                                                                       new BadgeMetaDatasSyncResult() {
            @Override
            public BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData()
            {
                return badgeMetaDataToSync;
            }
        },
                badgesToSync,
                badgeUserDsToSync,
                badgeMetaDatasToSync
        );

        if (badgesToSync.size() > 0 ) {
            storageService.storeBadges(badgesToSync);
        }

        if (badgeUserDsToSync.size() > 0) {
            storageService.storeBadgeUserDatasFromRemote(badgeUserDsToSync);
        }

        if (badgeMetaDatasToSync.size() > 0) {
            storageService.storeBadgeMetaDatas(badgeMetaDatasToSync);
        }
    }

    /**
     * Stores everything the payload holds for the user and then records the number of badge
     * definitions as the user's badge count. Example: a payload with 7 badges stores a count of 7.
     * A malformed payload throws JsonSyntaxException before anything is stored.
     */
    @WorkerThread
    public void onBadgeDataReceived(final long userId, final JSONObject rawBadgeDatas) {
        final BadgesSyncResult badgesSyncResult = gson.fromJson(rawBadgeDatas.toString(), BadgesSyncResult.class);

        final List<Badge> badgesToSync = new ArrayList<>();
        final ArrayList<BadgeUserData> badgesUserDataToSync = new ArrayList<>();

        BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, badgesSyncResult, badgesToSync, badgesUserDataToSync);
        storageService.storeBadges(badgesToSync);
        storageService.storeBadgeUserDatasFromRemote(badgesUserDataToSync);

        final BadgeMetaData metaData = new BadgeMetaData(userId, badgesToSync.size());
        storageService.storeBadgeMetaData(metaData);
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /**
     * The in-memory flag is cleared first, then the stored record is updated by the unique id
     * built from the badge id and user id. The controller must carry a non-null badge, because its
     * id is read here.
     */
    public void markBadgeUserDataAsSeen(@NonNull final BadgeUserDataController badgeUserDataController) {
        badgeUserDataController.unseen = false;
        storageService.markBadgeUserDataAsSeen(
            BadgeUserData.getUniqueId(badgeUserDataController.getBadge().getId(), badgeUserDataController.getUserId()),
            false);
    }

    /**
     * The ftue state lives in the storage service; this method and the next one only forward to
     * it.
     */
    public void setBadgeFtueState(BadgeFtueState ftueState) { storageService.setBadgeFtueState(ftueState); }

    public BadgeFtueState getBadgeFtueState() { return storageService.getBadgeFtueState(); }

    public int getUnseenBadgeCountForUser(final long userId) { return storageService.getUnseenBadgeCountForUser(userId); }

    public void clearData() {
        storageService.clearData();
    }

    /**
     * Maps a null Badge to a null controller, which is why getBadge, createBadge and the
     * user-record controllers can all return or carry null.
     */
    @Nullable
    private static BadgeController createBadgeController(@Nullable final Badge badge)
    {
        BadgeController badgeController = null;

        if (badge != null) {
            badgeController = new BadgeController(badge);
        }

        return badgeController;
    }
}
