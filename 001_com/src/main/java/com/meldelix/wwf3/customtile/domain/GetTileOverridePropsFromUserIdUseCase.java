/*
 * Resolves which tileset a user's tiles should show and produces the matching TileOverrideProps.
 * The equipped id comes from CustomTileManager at subscription time. The "default" id
 * short-circuits to empty props. Any other id zips the gameslist tile bitmap with the repository's
 * tileset data to build props carrying the id, bitmap and text colour.
 */
package com.meldelix.wwf3.customtile.domain;

import android.graphics.Bitmap;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.TileOverrideProps;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetTileOverridePropsFromUserIdUseCase extends UseCase<TileOverrideProps, Long> {

    private final CustomTileRepository customTileRepository;
    private final CustomTileManager customTileManager;
    private CustomTileAssetManager customTileAssetManager;

    @Inject
    GetTileOverridePropsFromUserIdUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                          @Named("scheduler_observer") Scheduler observerScheduler,
                                          CustomTileManager customTileManager, CustomTileRepository customTileRepository,
                                          CustomTileAssetManager customTileAssetManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileManager = customTileManager;
        this.customTileRepository = customTileRepository;
        this.customTileAssetManager = customTileAssetManager;
    }

    @Override
    public Observable<TileOverrideProps> buildUseCaseObservable(Long userId) {
        // defer postpones the manager lookup until subscription, so each subscriber sees the
        // tileset equipped at that moment rather than when the observable was built.
        return Observable.defer(() -> loadOverridePropsForUser(userId));
    }

    private Observable<TileOverrideProps> loadOverridePropsForUser(Long userId) {

        String tilesetId = customTileManager.getEquippedTilesetIdToDisplay(userId);

        // The default tileset needs no overrides
        boolean isDefaultTileset = tilesetId.equals("default");
        if (isDefaultTileset) {
            return Observable.just(new TileOverrideProps());
        }

        // Observable.just emits once, so zip emits at most one result. If the asset source or the
        // data source completes without emitting, the zip is empty and defaultIfEmpty supplies
        // blank props instead.
        return Observable.zip(
                Observable.just(tilesetId),
                customTileAssetManager.loadAssetFromTilesetId(tilesetId, CustomTileAssetType.GAMESLIST_TILE),
                customTileRepository.getTilesetData(),
                GetTileOverridePropsFromUserIdUseCase::createOverrideProps)
                .defaultIfEmpty(new TileOverrideProps());
    }

    private static TileOverrideProps createOverrideProps(String tilesetId, Bitmap tilesBitmap, Map<String, CustomTilesetDatabaseModel> tilesetDataMap) {
        // A tileset absent from the data map still yields props, with a null text colour, as long
        // as its bitmap was emitted.
        String textColor = tilesetDataMap.containsKey(tilesetId) ? tilesetDataMap.get(tilesetId).textColor(): null;
        return new TileOverrideProps(tilesetId, tilesBitmap, textColor);
    }

}
