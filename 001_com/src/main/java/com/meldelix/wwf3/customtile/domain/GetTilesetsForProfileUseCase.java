/*
 * Assembles the profile's tileset view: owned tilesets, in-progress common and rare tilesets, and
 * the display toggle. Five repository streams are combined, and the whole ProfileTilesets is
 * rebuilt whenever any of them emits. Each user-data map is joined with the tileset definitions
 * into ProfileTileset entries and sorted. The default tileset is then appended to the owned list,
 * with its equipped flag taken from the user's metadata. Entries whose definition is missing are
 * reported to ExceptionLogger and left out.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The input type is Void, so the result depends only on repository state and the current user.
 */
public class GetTilesetsForProfileUseCase extends UseCase<ProfileTilesets, Void> {

    private final CustomTileRepository customTileRepository;
    private final CustomTileManager customTileManager;
    private final ExceptionLogger exceptionLogger;
    private Words2UserCenter words2UserCenter;

    @Inject
    GetTilesetsForProfileUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") Scheduler observerScheduler,
                                 CustomTileRepository customTileRepository,
                                 CustomTileManager customTileManager,
                                 ExceptionLogger exceptionLogger,
                                 Words2UserCenter words2UserCenter) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
        this.customTileManager = customTileManager;
        this.exceptionLogger = exceptionLogger;
        this.words2UserCenter = words2UserCenter;
    }

    @Override
    public Observable<ProfileTilesets> buildUseCaseObservable(Void ignored) {
        // combineLatest emits nothing until all five sources have emitted once. After that, any
        // later emission triggers a rebuild that reuses the latest values of the other sources.
        // The current user id is read once, when this observable is built, so later user changes
        // do not re-target the metadata stream.
        return Observable.combineLatest(
                customTileRepository.getTilesetData(),
                customTileRepository.getCompletedTilesets(),
                customTileRepository.getInProgressTilesets(TilesetRollGroup.COMMON),
                customTileRepository.getInProgressTilesets(TilesetRollGroup.RARE),
                customTileRepository.getMetaDataForUserObservable(words2UserCenter.getCurrentUserId()),
                this::buildProfileTilesets);

    }

    private ProfileTilesets buildProfileTilesets(Map<String, CustomTilesetDatabaseModel> tilesetDatabaseModelMap,
                                                 Map<String, CustomTilesetUserDataDatabaseModel> ownedTilesetsUserDataMap,
                                                 Map<String, CustomTilesetUserDataDatabaseModel> commonTilesetsUserDataMap,
                                                 Map<String, CustomTilesetUserDataDatabaseModel> rareTilesetsUserDataMap,
                                                 CustomTilesetMetaDataDatabaseModel customTilesetMetaDataDatabaseModel) {
        // All three calls share the same definitions and metadata, and only the user-data map
        // differs.
        List<ProfileTilesets.ProfileTileset> ownedTilesets = buildProfileTilesetList(ownedTilesetsUserDataMap, tilesetDatabaseModelMap, customTilesetMetaDataDatabaseModel);
        List<ProfileTilesets.ProfileTileset> commonTilesets = buildProfileTilesetList(commonTilesetsUserDataMap, tilesetDatabaseModelMap, customTilesetMetaDataDatabaseModel);
        List<ProfileTilesets.ProfileTileset> rareTilesets = buildProfileTilesetList(rareTilesetsUserDataMap, tilesetDatabaseModelMap, customTilesetMetaDataDatabaseModel);

        // Owned tilesets sort by newest completion first, and the two progress lists sort by
        // highest progress first. Collections.sort is stable, so ties keep the map's iteration
        // order.
        Collections.sort(ownedTilesets, (ProfileTilesets.ProfileTileset first, ProfileTilesets.ProfileTileset second) -> GetTilesetsForProfileUseCase.compareByCompletedAt(first, second));
        Collections.sort(commonTilesets, (ProfileTilesets.ProfileTileset first, ProfileTilesets.ProfileTileset second) -> GetTilesetsForProfileUseCase.compareByCommonProgress(first, second));
        Collections.sort(rareTilesets, (ProfileTilesets.ProfileTileset first, ProfileTilesets.ProfileTileset second) -> GetTilesetsForProfileUseCase.compareByRareProgress(first, second));

        String equippedTileset = customTilesetMetaDataDatabaseModel.equippedTilesetId();
        // equals on the default id gives false rather than an exception when the equipped id is
        // null.
        Boolean isDefaultTilesetEquipped = ProfileTilesets.ProfileTileset.defaultTileset.tilesetId().equals(equippedTileset);
        ProfileTilesets.ProfileTileset defaultTileset = ProfileTilesets.ProfileTileset.defaultTileset
                .toBuilder().equipped(isDefaultTilesetEquipped).build();

        // Added after sorting, so the default tileset is always the last owned entry, whatever the
        // completion times of the others.
        ownedTilesets.add(defaultTileset);
        return ProfileTilesets.builder()
                .displayToggleOn(customTileManager.getDisplayToggleForCurrentUser())
                .ownedTilesets(ownedTilesets)
                .inProgressCommonTilesets(commonTilesets)
                .inProgressRareTilesets(rareTilesets)
                .build();
    }

    /**
     * Maps each user-data entry to a ProfileTileset by looking up its definition under the same
     * key. The third argument is the user's metadata, read here only for its equipped tileset id.
     */
    private List<ProfileTilesets.ProfileTileset> buildProfileTilesetList(Map<String, CustomTilesetUserDataDatabaseModel> userTilesets,
                                                                         Map<String, CustomTilesetDatabaseModel> allTilesets,
                                                                         CustomTilesetMetaDataDatabaseModel equippedTilesetDatabaseModel) {
        List<ProfileTilesets.ProfileTileset> profileTilesets = new ArrayList<>();
        // An empty user map yields an empty ArrayList, still mutable, which the owned list relies
        // on when the default tileset is added.
        if (MapUtils.isEmpty(userTilesets)) {
            return profileTilesets;
        }
        for (Map.Entry<String, CustomTilesetUserDataDatabaseModel> tilesetUserData : userTilesets.entrySet()) {
            CustomTilesetDatabaseModel tilesetDatabaseModel = allTilesets.get(tilesetUserData.getKey());
            // A user entry with no matching definition is logged and skipped rather than failing
            // the whole emission.
            if (tilesetDatabaseModel == null) {
                exceptionLogger.caughtException(new Exception("No CustomTilesetDatabaseModel found for id: " + tilesetUserData.getKey()));
                continue;
            }
            CustomTilesetUserDataDatabaseModel userData = tilesetUserData.getValue();
            // Progress uses float division, so 3 collected of a target of 12 gives 0.25. A target
            // of 0 gives Infinity, or NaN when nothing is collected, instead of throwing. Owned
            // means completedAt is above 0, and equipped compares this id with the metadata's
            // equipped id.
            profileTilesets.add(
                    ProfileTilesets.ProfileTileset.builder()
                            .name(tilesetDatabaseModel.getDisplayName())
                            .tilesetId(tilesetDatabaseModel.tilesetId())
                            .rollGroup(TilesetRollGroup.fromId(tilesetDatabaseModel.tileRollGroup()))
                            .rarity(TilesetRarity.fromId(tilesetDatabaseModel.rarity()))
                            .collectedValue(userData.collectionProgress())
                            .collectionTarget(tilesetDatabaseModel.collectionTarget())
                            .progress((float) userData.collectionProgress() / (float) tilesetDatabaseModel.collectionTarget())
                            .owned(userData.completedAt() > 0)
                            .completedAt(userData.completedAt())
                            .equipped(tilesetDatabaseModel.tilesetId().equals(equippedTilesetDatabaseModel.equippedTilesetId()))
                            .build()
            );
        }
        return profileTilesets;
    }

    /**
     * The arguments are reversed to sort in descending order. A completedAt of 200 comes before
     * 100, and entries with 0 sort last.
     */
    private static int compareByCompletedAt(ProfileTilesets.ProfileTileset first, ProfileTilesets.ProfileTileset second) {
        return Long.compare(second.completedAt(), first.completedAt());
    }

    /**
     * Reversed Float.compare puts higher progress first, so 0.8 comes before 0.25.
     */
    private static int compareByCommonProgress(ProfileTilesets.ProfileTileset first, ProfileTilesets.ProfileTileset second) {
        return Float.compare(second.progress(), first.progress());
    }

    /**
     * Same descending ordering as the common comparator, applied to the rare list.
     */
    private static int compareByRareProgress(ProfileTilesets.ProfileTileset first, ProfileTilesets.ProfileTileset second) {
        return Float.compare(second.progress(), first.progress());
    }
}
