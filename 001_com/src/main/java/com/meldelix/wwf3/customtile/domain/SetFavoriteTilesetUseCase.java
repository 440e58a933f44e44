/*
 * Use case that takes a ProfileTileset and asks the repository to mark it as a favorite. It
 * returns the repository's observable unchanged.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFavoriteTilesetUseCase extends UseCase<Boolean, ProfileTilesets.ProfileTileset> {

    private final CustomTileRepository customTileRepository;

    @Inject
    public SetFavoriteTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                     CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(ProfileTilesets.ProfileTileset tileset) {
        // Always passes true, so this use case can only set a favorite, never clear one. The
        // tileset must be non-null. Only its id and roll group reach the repository, so its other
        // fields, including its current favorite flag, have no effect.
        return customTileRepository.setFavorite(tileset.tilesetId(), tileset.rollGroup(), true);
    }
}
