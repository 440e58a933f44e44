/*
 * Fetches the id of a favorite tileset for a roll group, choosing between the repository's common
 * and rare favorites according to the TilesetRollGroup parameter.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFavoriteCommonTilesetUseCase extends UseCase<String, TilesetRollGroup> {
    private final CustomTileRepository repository;

    @Inject
    public GetFavoriteCommonTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                           @Named("scheduler_observer") Scheduler observerScheduler,
                                           CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.repository = customTileRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(TilesetRollGroup requestedGroup) {
        // Only COMMON selects the common favorite. Every other value, and also null because == is
        // used, falls through to getFavoriteRareTileset, so passing null returns the rare
        // favorite's observable.
        if (requestedGroup == TilesetRollGroup.COMMON) {
            return repository.getFavoriteCommonTileset();
        } else {
            return repository.getFavoriteRareTileset();
        }
    }
}
